/*
 * Pulls single values out of JSON response text. It reads the top-level return code, message and
 * data, picks picture paths by type from a hotel's "pics" array, and takes a city name from an
 * address list. The string getters parse the text again on each call and return an empty string
 * when the key is missing or the text does not parse. The picture helpers instead throw
 * JSONException to their caller.
 */
package braviria.com.cn.http;

import android.util.Log;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HotelJsonUtil
{

    /**
     * This is an int while getJSONCode returns a String, so callers must convert one side before
     * comparing them.
     */
    public static final int SUCCESS_RETURN_CODE = 0;
    public final static String FAILURE_STRING = "无法与服务器通讯,请连接到移动数据网络或者wifi";
    public static final String TAG = "CampusServiceParseJson.java";

    /**
     * 取jsonString中key为KeyStr的值
     * 
     * @param jsonStr
     * @param keyStr
     * @return
     */
    public static String getString(String jsonStr, String keyStr)
    {
        try
        {
            // A parse failure is caught silently and falls through to the empty-string return, so
            // "" means either a missing key or unreadable text.
            JSONObject jsonObject = new JSONObject(jsonStr);
            if (jsonObject.has(keyStr))
                return jsonObject.getString(keyStr);
        }
        catch (JSONException e)
        {

        }
        return "";
    }

    /**
     * 取得json字典里面返回码的值
     * 
     * @param jsonStr
     * @return
     */
    public static String getJSONCode(String jsonStr)
    {
        final String return_code_key = "return_code";
        try
        {
            // This repeats getString with the key fixed, so the same "" rule applies to a missing
            // return_code.
            JSONObject jsonObject = new JSONObject(jsonStr);
            if (jsonObject.has(return_code_key))
                return jsonObject.getString(return_code_key);
        }
        catch (JSONException e)
        {

        }
        return "";
    }

    /**
     * 取得json字典里面返回提示信息的值
     * 
     * @param jsonStr
     * @return
     */
    public static String getJSONMessage(String jsonStr)
    {
        final String return_message_key = "return_message";
        try
        {
            JSONObject jsonObject = new JSONObject(jsonStr);
            if (jsonObject.has(return_message_key))
                return jsonObject.getString(return_message_key);
        }
        catch (JSONException e)
        {

        }
        return "";
    }

    /**
     * @param jsonStr
     * @return
     */
    public static String getJSONData(String jsonStr)
    {
        final String data_key = "data";
        try
        {
            JSONObject jsonObject = new JSONObject(jsonStr);
            if (jsonObject.has(data_key))
                return jsonObject.getString(data_key);
        }
        catch (JSONException e)
        {

        }
        return "";
    }
    /**
     * 获得一个酒店对应类型的图片路径数组
     * @param obj 酒店JSONObject
     * @param type 图片类型
     * @return 某一类型的图片数组，不存在就是空的数组
     * @throws JSONException
     */
    private static ArrayList<String> getPicArray(JSONObject obj,String type) throws JSONException
    {
        ArrayList<String> pics = new ArrayList<String>();
        // This throws JSONException if "pics" is absent or an element lacks pic_type, so one
        // malformed entry aborts the whole lookup instead of being skipped.
        JSONArray picarray = obj.getJSONArray("pics");
        for(int x = 0; x < picarray.length(); x++)
        {
            JSONObject pic = picarray.getJSONObject(x);
            // Every matching entry is kept, in array order, so the list may hold several paths or
            // none.
            if(pic.getString("pic_type").equals(type))
                pics.add(pic.getString("pic_path"));
        }
        return pics;
    }
    /**
     * 获得一个酒店对应类型的图片路径
     * @param obj 酒店JSONObject
     * @param type 图片类型
     * @return 某一类型的图片，不存在就是空串
     * @throws JSONException
     */
    public static String getPic(JSONObject obj,String type) throws JSONException
    {
        JSONArray picarray = obj.getJSONArray("pics");
        for(int x = 0; x < picarray.length(); x++)
        {
            JSONObject pic = picarray.getJSONObject(x);
            // Only the first entry whose type matches is returned; later matches are ignored.
            if(pic.getString("pic_type").equals(type))
                return pic.getString("pic_path");
        }
        return "";
    }
    /**
     * 获取添加的城市名称
     * @param json
     * @return
     */
    public static String getCityName(String json)
    {
        try
        {
            JSONObject obj = new JSONObject(json);
            if(obj.has("addrList"))
            {
                JSONArray array = obj.getJSONArray("addrList");
                for(int i = 0; i < array.length(); i++)
                {
                    JSONObject obj1 = array.getJSONObject(i);
                    // The first entry with a non-null admName decides the result, and later
                    // entries are never examined, even when this one has no comma.
                    if(!obj1.isNull("admName"))
                    {
                        String city = obj1.getString("admName");
                        // With limit -1, empty fields are kept, so "X,Y,Z" gives "Y" and "X,"
                        // gives "" rather than an index error.
                        if(city.contains(","))
                            return city.split(",", -1)[1];
                        else
                            return "";
                    }
                }
            }
        }
        catch (JSONException e)
        {
            //解析json失败
            Log.e(TAG, "解析json失败", e);
        }
        // Reached when addrList is absent, holds no non-null admName, or parsing fails.
        return "";
    }
}
