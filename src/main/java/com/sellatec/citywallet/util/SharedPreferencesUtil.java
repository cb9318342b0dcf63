package com.sellatec.citywallet.util;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;

import com.sellatec.citywallet.bean.InMoneyPeople;
import com.sellatec.citywallet.bean.InitMessage;
import com.sellatec.citywallet.bean.PalmAccountBalance;
import com.sellatec.citywallet.bean.TransferHttpRequest;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Static-only holder; every method takes a Context because no SharedPreferences handle is cached
 * between calls.
 */
public final class SharedPreferencesUtil
{
    private static final String SHARED_PREFERENCES_NAME = "data";
    
    /**
     * Store used by setString/getString, the int and boolean helpers, MallInit, queued transfer
     * requests and the init message; delShare wipes it.
     */
    private static final String SHARED_PREFERENCES_BANK = "jilinBank";
    
    /**
     * Store for bill numbers, the car number and VipItems; neither clearData nor delShare touches
     * it, so these values survive both.
     */
    private static final String SHARED_PREFERENCES_Persistence = "persistence";
    
    private static final String TAG = "SharedPreferencesUtil";
    
    /**
     * In-memory cache behind the *TmpData methods; it lives as long as the process and is never
     * written to disk. Hashtable rejects null keys, so a null key passed to getTmpData,
     * saveTmpData or removeTmpData throws NullPointerException.
     */
    private static final Hashtable<String, Object> DATA = new Hashtable<String, Object>();
    
    /**
     * Sentinel for absent values returned by getString, getData, getTmpData and the
     * persistence-store readers; compare it with equals, as the readers in this class do.
     */
    public static final String FAILURE_STRING = "___no_data___";
    
    /**
     * Equal to Integer.MIN_VALUE, the smallest int.
     */
    public static final int FAILURE_INT = 0x80000000;
    
    /**
     * 写入String
     */
    public static void setString(Context context, String key, String strValue)
    {
        // The value is stored in converted form; the log records only the key, not the value.
        String convertValue = ActUtil.convert(strValue, true);
        LogUtil.i("DemoTest", "setString key-->" + key);
        SharedPreferences preferences =
            context.getSharedPreferences(SHARED_PREFERENCES_BANK, Activity.MODE_PRIVATE);
        Editor editor = preferences.edit();
        editor.putString(key, convertValue);
        editor.commit();
    }
    
    /**
     * 读取String
     */
    public static String getString(Context context, String key)
    {
        SharedPreferences preferences =
            context.getSharedPreferences(SHARED_PREFERENCES_BANK, Activity.MODE_PRIVATE);
        // The default is the FAILURE_STRING text, so a missing key lacks the marker and takes the
        // else branch below.
        String value = preferences.getString(key, "___no_data___");
        // Only a value bracketed by the marker on both sides is treated as encoded; anything else
        // is returned as stored.
        if (value.startsWith("0-0-0-0") && value.endsWith("0-0-0-0"))
        {
            // replaceAll removes every marker occurrence, including any inside the payload, before
            // decoding with convert(..., false).
            String replaceValue = value.replaceAll("0-0-0-0", "");
            value = ActUtil.convert(replaceValue, false);
            LogUtil.i("DemoTest", "getString key-->" + key);
        }
        else
        {
            // A plain value is rewritten through setString, so it is stored converted from now on,
            // while this call still returns it unchanged. For a missing key, this stores the
            // converted FAILURE_STRING under that key, so the key then exists in the store.
            setString(context, key, value);
        }
        return value;
    }
    
    /**
     * 写入int值
     */
    public static void setInt(Context context, String key, int intValue)
    {
        SharedPreferences preferences =
            context.getSharedPreferences(SHARED_PREFERENCES_BANK, Activity.MODE_PRIVATE);
        Editor editor = preferences.edit();
        editor.putInt(key, intValue);
        editor.commit();
    }
    
    /**
     * 获取int值
     */
    public static int getInt(Context context, String key)
    {
        SharedPreferences preferences =
            context.getSharedPreferences(SHARED_PREFERENCES_BANK, Activity.MODE_PRIVATE);
        // Returns -1 when the key is absent; use the three-argument overload when -1 can be a real
        // stored value.
        int value = preferences.getInt(key, -1);
        return value;
    }

    /**
     * 获取int值，没有时返回defValue
     */
    public static int getInt(Context context, String key, int defValue)
    {
        SharedPreferences preferences =
            context.getSharedPreferences(SHARED_PREFERENCES_BANK, Activity.MODE_PRIVATE);
        return preferences.getInt(key, defValue);
    }
    
    /**
     * Stores the JSON as is, without convert, so a later getString on "MallInit" finds no marker
     * and rewrites the value through setString.
     */
    public static void setMallInitJson(Context context, String json)
    {
        SharedPreferences preferences =
            context.getSharedPreferences(SHARED_PREFERENCES_BANK, Activity.MODE_PRIVATE);
        Editor editor = preferences.edit();
        editor.putString("MallInit", json);
        editor.commit();
    }
    
    /**
     * 删除String
     */
    public static void delString(Context context, String key)
    {
        SharedPreferences preferences =
            context.getSharedPreferences(SHARED_PREFERENCES_BANK, Activity.MODE_PRIVATE);
        Editor editor = preferences.edit();
        editor.remove(key);
        editor.commit();
    }
    
    /**
     * The Boolean default is unboxed for getBoolean, so a null def throws NullPointerException;
     * setValue unboxes its argument the same way.
     */
    public static Boolean getValue(Context context, String key, Boolean def)
    {
        SharedPreferences preferences =
            context.getSharedPreferences(SHARED_PREFERENCES_BANK, Activity.MODE_PRIVATE);
        return preferences.getBoolean(key, def);
    }
    
    public static void setValue(Context context, String key, Boolean def)
    {
        SharedPreferences preferences =
            context.getSharedPreferences(SHARED_PREFERENCES_BANK, Activity.MODE_PRIVATE);
        Editor editor = preferences.edit();
        editor.putBoolean(key, def);
        editor.commit();
    }
    
    /**
     * Same conversion as setString, but in the SHARED_PREFERENCES_NAME store; the typed
     * get*SharedPreference readers share this store and would see the converted text.
     */
    public static void addData(Context context, String key, String value)
    {
        String convertValue = ActUtil.convert(value, true);
        LogUtil.i("DemoTest", "addData key-->" + key);
        SharedPreferences preferences =
            context.getSharedPreferences(SHARED_PREFERENCES_NAME, Activity.MODE_PRIVATE);
        Editor editor = preferences.edit();
        editor.putString(key, convertValue);
        editor.commit();
    }
    
    /**
     * Mirror of getString for the SHARED_PREFERENCES_NAME store: marker-wrapped values are
     * decoded, others are saved again through addData and returned unchanged. A missing key
     * therefore ends up stored as converted FAILURE_STRING.
     */
    public static String getData(Context context, String key)
    {
        SharedPreferences preferences =
            context.getSharedPreferences(SHARED_PREFERENCES_NAME, Activity.MODE_PRIVATE);
        String value = preferences.getString(key, "___no_data___");
        if (value.startsWith("0-0-0-0") && value.endsWith("0-0-0-0"))
        {
            String replaceValue = value.replaceAll("0-0-0-0", "");
            value = ActUtil.convert(replaceValue, false);
            LogUtil.i("DemoTest", "getString key-->" + key);
        }
        else
        {
            addData(context, key, value);
        }
        return value;
    }
    
    /**
     * Wipes the whole SHARED_PREFERENCES_NAME store: user id, phone, session, cards, payees and
     * any values saved with save*SharedPreference.
     */
    public static void clearData(Context context)
    {
        SharedPreferences preferences =
            context.getSharedPreferences(SHARED_PREFERENCES_NAME, Activity.MODE_PRIVATE);
        Editor editor = preferences.edit();
        editor.clear();
        editor.commit();
    }
    
    /**
     * 清除用户文件
     */
    public static void delShare(Context context)
    {
        // Counterpart of clearData for the SHARED_PREFERENCES_BANK store, removing queued transfer
        // requests, init data and the int and boolean flags.
        SharedPreferences preferences =
            context.getSharedPreferences(SHARED_PREFERENCES_BANK, Activity.MODE_PRIVATE);
        Editor editor = preferences.edit();
        editor.clear();
        editor.commit();
    }
    
    /*
     * 保存用户userid
     */
    public static void setUserid(Context context, String userid)
    {
        // String concatenation turns a null userid into the text "null" instead of failing.
        addData(context, "userid", "" + userid);
    }
    
    /*
     * 获取用户userid
     */
    public static String getUserid(Context context)
    {
        String useridStr = getData(context, "userid");
        return useridStr;
    }
    
    /**
     * 添加一张卡
     * 
     * @param context
     * @param card
     */
    public static void addCard(Context context, String card, String img)
    {
        // Both lists are read, appended in step and written back, so index i in one matches index
        // i in the other; the card is appended even if it is already present.
        List<String> cardList = getCardList(context);
        List<String> imgList = getImageList(context);
        cardList.add(card);
        imgList.add(img);
        // setCardList runs first; when the first card entry contains '!', it also writes
        // card_img_list, which setImgList then overwrites with the image list.
        setCardList(context, cardList);
        setImgList(context, imgList);
    }
    
    /**
     * 删除绑卡信息
     * 
     * @param context
     * @param card
     */
    public static void delCard(Context context, String card)
    {
        List<String> cardList = getCardList(context);
        List<String> imgList = getImageList(context);
        // Caching len works because the method returns right after the first removal. Only the
        // first matching card is removed, and imgList must have at least as many entries as
        // cardList or remove(i) throws.
        for (int i = 0, len = cardList.size(); i < len; i++)
        {
            String s = cardList.get(i);
            if (s.equals(card))
            {
                cardList.remove(i);
                imgList.remove(i);
                // After removing the last card the list is empty, and setCardList writes nothing
                // for an empty list, so the stored lists are removed directly in that case.
                setCardList(context, cardList);
                setImgList(context, imgList);
                if (cardList.isEmpty())
                {
                    Editor editor = getSharedPreferences(context).edit();
                    editor.remove("card_number_list");
                    editor.remove("card_img_list");
                    editor.commit();
                }
                return;
            }
        }
    }
    
    /**
     * 设置一张卡为默认卡
     * 
     * @param context
     * @param defaultCard
     */
    public static void setDefaultCard(Context context, String defaultCard)
    {
        // Moves the first matching card and its image to index 0 and keeps the rest in order, e.g.
        // [A, B, C] with defaultCard C becomes [C, A, B]; nothing is written when no card matches.
        List<String> cardList = getCardList(context);
        List<String> imgList = getImageList(context);
        for (int i = 0, len = cardList.size(); i < len; i++)
        {
            String card = cardList.get(i);
            if (card.equals(defaultCard))
            {
                String img = imgList.get(i);
                cardList.remove(i);
                imgList.remove(i);
                cardList.add(0, defaultCard);
                imgList.add(0, img);
                // Images are written before cards here, the reverse of addCard, so when the first
                // card contains '!', setCardList's copy of the card string is what remains in
                // card_img_list.
                setImgList(context, imgList);
                setCardList(context, cardList);
                return;
            }
        }
    }
    
    /**
     * 根据卡号的顺序存储卡信息
     * 
     * @param context
     * @param cardList
     */
    public static void setCardList(Context context, List<String> cardList)
    {
        // A null or empty list writes nothing and leaves the stored value in place. Joining [6222,
        // 6223] gives "6222,6223"; a card value that contains ',' splits into two entries when
        // read back.
        if (cardList != null)
        {
            int len = cardList.size();
            if (len > 0)
            {
                StringBuilder buf = new StringBuilder();
                for (int i = 0; i < len; i++)
                {
                    buf.append(cardList.get(i)).append(',');
                }
                // Drops the comma added after the last element; len > 0 guarantees that at least
                // one element was appended.
                buf.deleteCharAt(buf.length() - 1);
                addData(context, "card_number_list", buf.toString());
                // Entries of the form "x!card!image" carry both card and image, so the same string
                // is also stored as the image list; getCardList takes part 1 of each entry and
                // getImageList takes part 2.
                if (cardList.get(0).contains("!"))
                {
                    addData(context, "card_img_list", buf.toString());
                }
            }
        }
    }
    
    /**
     * Same comma-join as setCardList, but it writes only card_img_list.
     */
    public static void setImgList(Context context, List<String> cardList)
    {
        if (cardList != null)
        {
            int len = cardList.size();
            if (len > 0)
            {
                StringBuilder buf = new StringBuilder();
                for (int i = 0; i < len; i++)
                {
                    buf.append(cardList.get(i)).append(',');
                }
                buf.deleteCharAt(buf.length() - 1);
                addData(context, "card_img_list", buf.toString());
            }
        }
    }
    
    /**
     * 获取绑卡的顺序
     * 
     * @param context
     * @return
     */
    public static List<String> getCardList(Context context)
    {
        // Returns a new mutable list on each call, empty when the key is missing, blank or
        // FAILURE_STRING, so callers such as addCard can modify it.
        List<String> cardList = new ArrayList<String>();
        String cardListStr = getData(context, "card_number_list");
        if (cardListStr != null && !"".equals(cardListStr.trim()) && !FAILURE_STRING.equals(cardListStr))
        {
            String[] cardArr = cardListStr.split(",");
            int len = cardArr.length;
            // The format is decided by the first entry alone. If it contains '!', every entry is
            // split on '!' and part 1 is taken as the card, e.g. "a!6222!img1" gives "6222"; each
            // entry then needs at least two parts, or the indexing throws.
            if (cardArr != null && cardArr[0].contains("!"))
            {
                for (int i = 0; i < len; i++)
                {
                    String[] cardAccount = cardArr[i].split("!");
                    if (cardAccount != null)
                    {
                        cardList.add(cardAccount[1]);
                    }
                }
            }
            else
            {
                for (int i = 0; i < len; i++)
                {
                    cardList.add(cardArr[i]);
                }
            }
        }
        
        LogUtil.i("DemoTest", "getCardList---->" + cardList);
        return cardList;
    }
    
    /**
     * 获取绑卡图片的顺序
     * 
     * @param context
     * @return
     */
    public static List<String> getImageList(Context context)
    {
        List<String> imgList = new ArrayList<String>();
        String cardListStr = getData(context, "card_img_list");
        if (cardListStr != null && !"".equals(cardListStr.trim()) && !FAILURE_STRING.equals(cardListStr))
        {
            String[] cardArr = cardListStr.split(",");
            int len = cardArr.length;
            // Same parsing as getCardList, but in the '!' format part 2, the image, is taken, e.g.
            // "a!6222!img1" gives "img1"; each entry then needs three parts.
            if (cardArr != null && cardArr[0].contains("!"))
            {
                for (int i = 0; i < len; i++)
                {
                    String[] cardAccount = cardArr[i].split("!");
                    if (cardAccount != null)
                    {
                        imgList.add(cardAccount[2]);
                    }
                }
            }
            else
            {
                for (int i = 0; i < len; i++)
                {
                    imgList.add(cardArr[i]);
                }
            }
        }
        
        LogUtil.i("DemoTest", "getImageList---->" + imgList);
        return imgList;
    }
    
    public static void setIMSI(Context context, String imsi)
    {
        addData(context, "IMSI", imsi);
    }
    
    public static String getIMSI(Context context)
    {
        return getData(context, "IMSI");
    }
    
    public static void setIMEI(Context context, String imsi)
    {
        addData(context, "IMEI", imsi);
    }
    
    public static String getIMEI(Context context)
    {
        return getData(context, "IMEI");
    }
    
    /**
     * 保存收款人
     * 
     * @param context
     * @param payee_type 收款人类型
     * @param payeeList 收款人集合
     */
    public static void addPayeeInfo(Context context, String payee_type,
        List<InMoneyPeople> payeeList)
    {
        // 如果集合不合法，直接返回
        if (payeeList != null)
        {
            int len = payeeList.size();
            if (len > 0)
            {
                // All payee types share one JSON object under the 收款人 key, which maps each
                // payee_type to an array of payees.
                String payeeListJson = getData(context, "收款人");
                JSONObject src;
                JSONArray arr = new JSONArray();
                // On first use getData returns FAILURE_STRING, which is not JSON, so parsing fails
                // and an empty object is used instead.
                try
                {
                    src = new JSONObject(payeeListJson);
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                    src = new JSONObject();
                }
                
                try
                {
                    // Replaces the whole array for this payee_type with the given list rather than
                    // merging; arrays of other types in the object are kept. The array is attached
                    // before it is filled, and the objects added below still appear in it because
                    // the same instance is referenced.
                    src.put(payee_type, arr);
                    for (int i = 0; i < len; i++)
                    {
                        InMoneyPeople p = payeeList.get(i);
                        JSONObject obj = new JSONObject();
                        arr.put(obj);
                        obj.put("payee_id", p.getPayee_id());
                        obj.put("username", p.getUsername());
                        obj.put("phone", p.getPhone());
                        obj.put("payee_account", p.getPayee_account());
                        // A null or blank bank name or branch name is left out, so
                        // getPayeeInfoList leaves that field unset.
                        if (p.getBank_name() != null && !p.getBank_name().trim().equals(""))
                        {
                            obj.put("bank_name", p.getBank_name());
                        }
                        if (p.getBranch_name() != null && !p.getBranch_name().trim().equals(""))
                        {
                            obj.put("branch_name", p.getBranch_name());
                        }
                        obj.put("paysno", p.getPaysno());
                        obj.put("city_id", p.getCity_id());
                    }
                    payeeListJson = src.toString();
                    // Written only after every payee has been serialised; an exception in the loop
                    // skips this write and leaves the stored payees unchanged.
                    addData(context, "收款人", payeeListJson);
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
        }
    }
    
    public static void addTransferHttpRequest(Context context, List<TransferHttpRequest> requests)
    {
        // requests must not be null; an empty list deletes the stored "requests" entry instead of
        // storing "[]".
        int len = requests.size();
        if (len > 0)
        {
            JSONArray arr = new JSONArray();
            for (int i = 0; i < len; i++)
            {
                TransferHttpRequest request = requests.get(i);
                JSONObject src = new JSONObject();
                // Each object is added to the array before its fields are set, so a JSONException
                // partway through still leaves a partly filled entry in the array.
                arr.put(src);
                try
                {
                    src.put("payer_username", request.getPayer_username());
                    // payer_name, phone and payee_name repeat the values of payer_username,
                    // payee_phone and payee_username; getTransferHttpRequest reads both keys of
                    // each pair, and the second one read wins.
                    src.put("payer_name", request.getPayer_username());
                    src.put("payer_account", request.getPayer_account());
                    src.put("payee_phone", request.getInMoneyPeople().getPhone());
                    src.put("phone", request.getInMoneyPeople().getPhone());
                    src.put("payee_username", request.getInMoneyPeople().getUsername());
                    src.put("payee_name", request.getInMoneyPeople().getUsername());
                    src.put("paysno", request.getInMoneyPeople().getPaysno());
                    src.put("money", request.getMoney());
                    src.put("resume", request.getResume());
                    src.put("currency", request.getPb().getCurrency());
                    src.put("is_sms_notice", request.isIs_sms_notice() ? "1" : "0");
                    src.put("payee_account", request.getInMoneyPeople().getPayee_account());
                    src.put("payee_bank", request.getPayee_bank());
                    src.put("payee_branch", request.getPayee_branch());
                    src.put("payer_currency", request.getPayer_currency());
                    src.put("payee_currency", request.getPayee_currency());
                    src.put("transaction_id", request.getTransaction_id());
                    src.put("type", request.getType());
                    src.put("time", request.getTime());
                    src.put("intra_city", request.getIntra_city());
                    src.put("priority", request.getPriority());
                    // String.valueOf turns a null branch name into the text "null", which is
                    // stored as an ordinary string and read back as that text.
                    src.put("branceName", String.valueOf(request.getInMoneyPeople()
                        .getBranch_name()));
                    
                }
                catch (JSONException e)
                {
                    e.printStackTrace();
                }
                LogUtil.i("DemoTest", "arr---->" + arr.toString());
            }
            // Saved through setString, so the array is stored converted in the
            // SHARED_PREFERENCES_BANK store.
            setString(context, "requests", arr.toString());
        }
        else
        {
            delString(context, "requests");
        }
        
    }
    
    public static List<TransferHttpRequest> getTransferHttpRequest(Context context)
    {
        List<TransferHttpRequest> requests = new ArrayList<TransferHttpRequest>();
        // getString returns FAILURE_STRING when nothing is queued; parsing is then skipped and an
        // empty list is returned.
        String json = getString(context, "requests");
        if (!json.equals(FAILURE_STRING))
        {
            try
            {
                JSONArray arr = new JSONArray(json);
                int len = arr.length();
                for (int i = 0; i < len; i++)
                {
                    JSONObject obj = arr.getJSONObject(i);
                    // type is required: a missing type raises JSONException, which ends parsing
                    // with the requests read so far, and a non-numeric type raises
                    // NumberFormatException, which this catch does not handle.
                    int mode = Integer.valueOf(obj.getString("type"));
                    TransferHttpRequest request = new TransferHttpRequest(mode);
                    InMoneyPeople inMoneyPeople = new InMoneyPeople("");
                    PalmAccountBalance pb = new PalmAccountBalance();
                    // Keys that are absent or hold JSON null are skipped, leaving the defaults of
                    // the newly built objects; the balance object only ever receives the currency.
                    if (!obj.isNull("payer_username"))
                    {
                        request.setPayer_username(obj.getString("payer_username"));
                    }
                    if (!obj.isNull("payer_name"))
                    {
                        request.setPayer_username(obj.getString("payer_name"));
                    }
                    if (!obj.isNull("payer_account"))
                    {
                        request.setPayer_account(obj.getString("payer_account"));
                    }
                    if (!obj.isNull("payee_phone"))
                    {
                        inMoneyPeople.setPhone(obj.getString("payee_phone"));
                    }
                    if (!obj.isNull("phone"))
                    {
                        inMoneyPeople.setPhone(obj.getString("phone"));
                    }
                    if (!obj.isNull("payee_username"))
                    {
                        inMoneyPeople.setUsername(obj.getString("payee_username"));
                    }
                    if (!obj.isNull("payee_name"))
                    {
                        inMoneyPeople.setUsername(obj.getString("payee_name"));
                    }
                    if (!obj.isNull("paysno"))
                    {
                        inMoneyPeople.setPaysno(obj.getString("paysno"));
                    }
                    if (!obj.isNull("money"))
                    {
                        request.setMoney(obj.getString("money"));
                    }
                    if (!obj.isNull("resume"))
                    {
                        request.setResume(obj.getString("resume"));
                    }
                    if (!obj.isNull("currency"))
                    {
                        pb.setCurrency(obj.getString("currency"));
                    }
                    if (!obj.isNull("is_sms_notice"))
                    {
                        request.setIs_sms_notice(obj.getString("is_sms_notice").equals("1"));
                    }
                    if (!obj.isNull("payee_account"))
                    {
                        inMoneyPeople.setPayee_account(obj.getString("payee_account"));
                    }
                    if (!obj.isNull("payee_bank"))
                    {
                        request.setPayee_bank(obj.getString("payee_bank"));
                    }
                    if (!obj.isNull("payee_branch"))
                    {
                        request.setPayee_branch(obj.getString("payee_branch"));
                    }
                    if (!obj.isNull("payer_currency"))
                    {
                        request.setPayer_currency(obj.getString("payer_currency"));
                    }
                    if (!obj.isNull("payee_currency"))
                    {
                        request.setPayee_currency(obj.getString("payee_currency"));
                    }
                    if (!obj.isNull("transaction_id"))
                    {
                        request.setTransaction_id(obj.getString("transaction_id"));
                    }
                    if (!obj.isNull("time"))
                    {
                        request.setTime(obj.getString("time"));
                    }
                    if (!obj.isNull("intra_city"))
                    {
                        request.setIntra_city(obj.getString("intra_city"));
                    }
                    if (!obj.isNull("priority"))
                    {
                        request.setPriority(obj.getString("priority"));
                    }
                    if (!obj.isNull("branceName"))
                    {
                        inMoneyPeople.setBranch_name(obj.getString("branceName"));
                    }
                    
                    // The nested objects are attached only after all their fields have been
                    // filled.
                    request.setPb(pb);
                    request.setInMoneyPeople(inMoneyPeople);
                    requests.add(request);
                }
            }
            catch (JSONException e)
            {
                e.printStackTrace();
            }
        }
        return requests;
    }
    
    public static InitMessage getInitMessage(Context context)
    {
        InitMessage initMessage = new InitMessage();
        // Reads the "init" entry from SHARED_PREFERENCES_BANK. A missing entry yields
        // FAILURE_STRING, whose parse throws, so the InitMessage is returned as constructed.
        String json = getString(context, "init");
        LogUtil.i("test", "init = " + json);
        try
        {
            // Expected shape: {"data": {"user_status", "config": {...}, "remaining_time",
            // "update_info": {...}}}; each field is copied only when it is present and not null.
            JSONObject src = new JSONObject(json);
            if (!src.isNull("data"))
            {
                src = src.getJSONObject("data");
                if (!src.isNull("user_status"))
                {
                    initMessage.setUser_status(src.getString("user_status"));
                }
                if (!src.isNull("config"))
                {
                    JSONObject config = src.getJSONObject("config");
                    if (!config.isNull("PLANE_PIC_PATH"))
                    {
                        initMessage.setPLANE_PIC_PATH(config.getString("PLANE_PIC_PATH"));
                    }
                    if (!config.isNull("GOODS_PIC_URL"))
                    {
                        initMessage.setGOODS_PIC_URL(config.getString("GOODS_PIC_URL"));
                    }
                    if (!config.isNull("GOODS_CPIC_PATH"))
                    {
                        initMessage.setGOODS_CPIC_PATH(config.getString("GOODS_CPIC_PATH"));
                    }
                    if (!config.isNull("GOODS_SPIC_PATH"))
                    {
                        initMessage.setGOODS_SPIC_PATH(config.getString("GOODS_SPIC_PATH"));
                    }
                    if (!config.isNull("ALLCMALL_PIC_PATH"))
                    {
                        initMessage.setCMALL_PIC_PATH(config.getString("ALLCMALL_PIC_PATH"));
                    }
                    if (!config.isNull("GOODS_MPIC_PATH"))
                    {
                        initMessage.setGOODS_MPIC_PATH(config.getString("GOODS_MPIC_PATH"));
                    }
                    if (!config.isNull("GOODS_LPIC_PATH"))
                    {
                        initMessage.setGOODS_CPIC_PATH(config.getString("GOODS_LPIC_PATH"));
                    }
                    if (!config.isNull("GOODS_QRPIC_PATH"))
                    {
                        initMessage.setGOODS_QRPIC_PATH(config.getString("GOODS_QRPIC_PATH"));
                    }
                    if (!config.isNull("BANK_PUBLIC_KEY"))
                    {
                        initMessage.setJLBANK_PUBLIC_KEY(config.getString("BANK_PUBLIC_KEY"));
                    }
                    if (!config.isNull("GOODS_DELIVERYPIC_PATH"))
                    {
                        initMessage.setGOODS_DELIVERYPIC_PATH(config
                            .getString("GOODS_DELIVERYPIC_PATH"));
                    }
                    if (!config.isNull("COUPON_PIC_IPADDR"))
                    {
                        initMessage.setCOUPON_PIC_IPADDR(config.getString("COUPON_PIC_IPADDR"));
                    }
                    if (!config.isNull("MBANK_CROSS_BANK_RATE"))
                    {
                        initMessage.setMBANK_CROSS_BANK_RATE(config
                            .getString("MBANK_CROSS_BANK_RATE"));
                    }
                    if (!config.isNull("BANK_DATE_LIMITED"))
                    {
                        initMessage.setJLBANK_DATE_LIMITED(config.getString("BANK_DATE_LIMITED"));
                    }
                    
                    if (!config.isNull("BANK_TIME_LIMITED"))
                    {
                        initMessage.setJLBANK_TIME_LIMITED(config.getString("BANK_TIME_LIMITED"));
                    }
                    if (!config.isNull("DEBIT_CARD_PIC_PATH"))
                    {
                        initMessage.setDEBIT_CARD_PIC_PATH(config.getString("DEBIT_CARD_PIC_PATH"));
                    }
                    if (!config.isNull("BANK_DEMANDTOTERM_LEAST"))
                    {
                        initMessage.setJLBANK_DEMANDTOTERM_LEAST(config
                            .getString("BANK_DEMANDTOTERM_LEAST"));
                    }
                    if (!config.isNull("DINING_PIC_URL"))
                    {
                        initMessage.setDINING_PIC_URL(config.getString("DINING_PIC_URL"));
                    }
                    if (!config.isNull("WELCOME_PIC_PATH"))
                    {
                        initMessage.setWELCOME_PIC_PATH(config.getString("WELCOME_PIC_PATH"));
                    }
                    if (!config.isNull("MODULE_DISPLAY"))
                    {
                        initMessage.setMODULE_DISPLAY(config.getString("MODULE_DISPLAY"));
                    }
                    if (!config.isNull("JL_SERVICE_PHONE"))
                    {
                        initMessage.setJL_SERVICE_PHONE(config.getString("JL_SERVICE_PHONE"));
                    }
                    if (!config.isNull("ZK_SERVICE_PHONE"))
                    {
                        initMessage.setZK_SERVICE_PHONE(config.getString("ZK_SERVICE_PHONE"));
                    }
                    
                }
                if (!src.isNull("remaining_time"))
                {
                    initMessage.setRemaining_time(src.getString("remaining_time"));
                }
                if (!src.isNull("update_info"))
                {
                    JSONObject info = src.getJSONObject("update_info");
                    if (!info.isNull("update_type"))
                    {
                        initMessage.setUpdate_type(info.getString("update_type"));
                    }
                    if (!info.isNull("version_code"))
                    {
                        initMessage.setVersion_code(info.getString("version_code"));
                    }
                    if (!info.isNull("version"))
                    {
                        initMessage.setVersion(info.getString("version"));
                        
                    }
                    if (!info.isNull("version_desc"))
                    {
                        initMessage.setVersion_desc(info.getString("version_desc"));
                    }
                    if (!info.isNull("url"))
                    {
                        initMessage.setUrl(info.getString("url"));
                    }
                }
            }
        }
        catch (JSONException e)
        {
        }
        // Any JSONException is swallowed, so fields set before the failure stay filled and later
        // ones stay unset; callers cannot tell a partial parse from a complete one.
        return initMessage;
    }
    
    /**
     * 删除收款人
     * 
     * @param context
     * @param payee_type 收款人类型
     */
    public static void delPayeeInfo(Context context, String payee_type)
    {
        try
        {
            // A missing or unparsable 收款人 entry throws inside this try, and nothing is written.
            String payeeListJson = getData(context, "收款人");
            JSONObject src = new JSONObject(payeeListJson);
            // In org.json, putting a null value removes the mapping, so this drops the whole array
            // for payee_type and keeps the other types.
            src.put(payee_type, null);
            payeeListJson = src.toString();
            addData(context, "收款人", payeeListJson);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }
    
    /**
     * 获取收款人
     * 
     * @param context
     * @param payee_type 收款人类型
     * @return
     */
    public static List<InMoneyPeople> getPayeeInfoList(Context context, String payee_type)
    {
        // Returns an empty list when the entry is missing or unparsable, or when it has no array
        // for payee_type.
        List<InMoneyPeople> payeeList = new ArrayList<InMoneyPeople>();
        String payeeListJson = getData(context, "收款人");
        try
        {
            JSONObject obj = new JSONObject(payeeListJson);
            if (obj.has(payee_type))
            {
                JSONArray arr = obj.getJSONArray(payee_type);
                int len = arr.length();
                for (int i = 0; i < len; i++)
                {
                    JSONObject obj1 = arr.getJSONObject(i);
                    InMoneyPeople p = new InMoneyPeople(payee_type);
                    // Each payee is built with payee_type and added before its fields are read, so
                    // an exception partway through leaves a partly filled payee at the end of the
                    // returned list.
                    payeeList.add(p);
                    if (obj1.has("payee_id"))
                    {
                        p.setPayee_id(obj1.getString("payee_id"));
                    }
                    if (obj1.has("username"))
                    {
                        p.setUsername(obj1.getString("username"));
                    }
                    if (obj1.has("payee_account"))
                    {
                        p.setPayee_account(obj1.getString("payee_account"));
                    }
                    if (obj1.has("phone"))
                    {
                        p.setPhone(obj1.getString("phone"));
                    }
                    if (obj1.has("bank_name"))
                    {
                        p.setBank_name(obj1.getString("bank_name"));
                    }
                    if (obj1.has("branch_name"))
                    {
                        p.setBranch_name(obj1.getString("branch_name"));
                    }
                    if (obj1.has("paysno"))
                    {
                        p.setPaysno(obj1.getString("paysno"));
                    }
                    if (obj1.has("city_id"))
                    {
                        p.setCity_id(obj1.getString("city_id"));
                    }
                }
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return payeeList;
    }
    
    /*
     * 保存用户手机号
     */
    public static void setPhone(Context context, String phone)
    {
        addData(context, "phone", "" + phone);
    }
    
    /*
     * 获取用户手机号
     */
    public static String getPhone(Context context)
    {
        String usercodeStr = getData(context, "phone");
        return usercodeStr;
    }
    
    /*
     * 保存用户usercode
     */
    public static void setUsercode(Context context, String usercode)
    {
        addData(context, "usercode", "" + usercode);
    }
    
    /*
     * 获取用户usercode
     */
    public static String getUsercode(Context context)
    {
        String usercodeStr = getData(context, "usercode");
        return usercodeStr;
    }
    
    /*
     * 保存用户sessionid
     */
    public static void setSessionid(Context context, String sessionid)
    {
        addData(context, "sessionid", "" + sessionid);
    }
    
    /*
     * 获取用户sessionid
     */
    public static String getSessionid(Context context)
    {
        String sessionidStr = getData(context, "sessionid");
        return sessionidStr;
    }
    
    /**************************************************************************************/
    /*
     * 临时的hashTable的缓存数据，用于缩减Bundle的容量，防止bundle容量过大出现异常
     */
    /*
     * 获取hashTable临时数据
     */
    public static Object getTmpData(String key)
    {
        // Absent keys yield FAILURE_STRING rather than null, so callers must check for that
        // sentinel before casting the result.
        return DATA.containsKey(key) ? DATA.get(key) : SharedPreferencesUtil.FAILURE_STRING;
    }
    
    /*
     * 建立新的hashTable临时数据
     */
    public static void saveTmpData(String key, Object value)
    {
        // null and "" are ignored rather than stored, so saving either one leaves any earlier
        // value for the key in place; use removeTmpData to drop it.
        if (value == null || "".equals(value))
        {
            // 若是空空如也的vlaue就不要保存数据啦
            return;
        }
        DATA.put(key, value);
    }
    
    /*
     * 删除hashTable临时数据
     */
    public static void removeTmpData(String key)
    {
        DATA.remove(key);
    }
    
    /*
     * 删除hashTable临时数据
     */
    public static void clearTmpData()
    {
        // Empties only the in-memory cache; none of the SharedPreferences stores are affected.
        DATA.clear();
    }
    
    /**
     * Number of entries currently held in the in-memory cache.
     */
    public static int getSize()
    {
        return DATA.size();
    }
    
    // ==============================================================
    
    /**
     * 获取Boolean 类型配置参数
     */
    public static boolean getBooleanSharedPreference(Context context, String key, boolean defValue)
    {
        // These readers return raw values from SHARED_PREFERENCES_NAME; keys written by addData
        // hold converted text, so mixing the two APIs on one key returns the converted form.
        return getSharedPreferences(context).getBoolean(key, defValue);
    }
    
    /**
     * 获取long型配置参数
     */
    public static long getLongSharedPreference(Context context, String key, long defValue)
    {
        return getSharedPreferences(context).getLong(key, defValue);
    }
    
    public static String getStringSharedPreference(Context context, String key, String defValue)
    {
        return getSharedPreferences(context).getString(key, defValue);
    }
    
    public static int getIntSharedPreference(Context context, String key, int defValue)
    {
        return getSharedPreferences(context).getInt(key, defValue);
    }
    
    /**
     * static synchronized locks the class, which serialises these four writers against each other
     * but not against the unsynchronized writers above; the value is logged as plain text.
     */
    public static synchronized void saveBooleanSharedPreference(Context context, String key,
        boolean value)
    {
        LogUtil.i(TAG, "save Boolean data. key(" + key + "); value(" + value + ")");
        Editor editor = getSharedPreferences(context).edit();
        editor.putBoolean(key, value);
        editor.commit();
    }
    
    public static synchronized void saveStringSharedPreference(Context context, String key,
        String value)
    {
        LogUtil.i(TAG, "save String data. key(" + key + "); value(" + value + ")");
        Editor editor = getSharedPreferences(context).edit();
        editor.putString(key, value);
        editor.commit();
    }
    
    public static synchronized void saveLongSharedPreference(Context context, String key, long value)
    {
        LogUtil.i(TAG, "save long data. key(" + key + "); value(" + value + ")");
        Editor editor = getSharedPreferences(context).edit();
        editor.putLong(key, value);
        editor.commit();
    }
    
    public static synchronized void saveIntSharedPreference(Context context, String key, int value)
    {
        LogUtil.i(TAG, "save String data. key(" + key + "); value(" + value + ")");
        Editor editor = getSharedPreferences(context).edit();
        editor.putInt(key, value);
        editor.commit();
    }
    
    /**
     * Used by the typed helpers above and by delCard's direct removal, which ties them to the same
     * store as addData and getData.
     */
    private static SharedPreferences getSharedPreferences(Context context)
    {
        return context.getSharedPreferences(SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
    }
    
    /**
     * 保存用户选择选择的VipItems信息
     * 
     * @param context
     * @param s 用户选择的VipItems
     */
    public static void saveLastVipItems(Context context, String[] s)
    {
        // Joins the items with '#', e.g. {"1","0","1"} gives "1#0#1". An empty array stores "",
        // and a null array throws; an item that contains '#' splits into extra items when read
        // back.
        String value = "";
        for (int i = 0; i < s.length; i++)
        {
            if (i == 0)
            {
                value += s[i];
            }
            else
            {
                value += "#" + s[i];
            }
        }
        Editor editor =
            context.getSharedPreferences(SHARED_PREFERENCES_Persistence, Context.MODE_PRIVATE)
                .edit();
        editor.putString("VipItems", value);
        editor.commit();
    }
    
    /**
     * 获取用户上次选择的VipItems
     * 
     * @param context
     * @return
     */
    public static String[] getLastVipItems(Context context)
    {
        String defaultArrays[] = {"1", "1", "1", "1", "1", "1", "1", "1"};
        String name =
            context.getSharedPreferences(SHARED_PREFERENCES_Persistence, Context.MODE_PRIVATE)
                .getString("VipItems", FAILURE_STRING);
        // A missing value gives FAILURE_STRING, which contains no '#', so it splits into a single
        // element; split also drops trailing empty items, so "1#0#" gives two.
        String names[] = name.split("#");
        
        // Any result with at most one element falls back to eight "1" entries, so a saved
        // one-element array also reads back as the default. Otherwise the length matches what was
        // saved: "1#0#1" gives three items.
        if (names.length <= 1)
        {
            names = defaultArrays;
        }
        return names;
    }
    
    /**
     * 保存水费户号
     * 
     * @param context
     */
    public static void saveWaterBillNum(Context context, String num)
    {
        // Stored raw, without conversion; getsaveWaterBillNum returns FAILURE_STRING when nothing
        // has been saved, and the electric, TV and car numbers below follow the same pattern.
        Editor editor =
            context.getSharedPreferences(SHARED_PREFERENCES_Persistence, Context.MODE_PRIVATE)
                .edit();
        editor.putString("waterbillnum", num);
        editor.commit();
    }
    
    public static String getsaveWaterBillNum(Context context)
    {
        String num =
            context.getSharedPreferences(SHARED_PREFERENCES_Persistence, Context.MODE_PRIVATE)
                .getString("waterbillnum", FAILURE_STRING);
        return num;
    }
    
    /**
     * 保存电费户号
     * 
     * @param context
     */
    public static void saveElectricBillNum(Context context, String num)
    {
        Editor editor =
            context.getSharedPreferences(SHARED_PREFERENCES_Persistence, Context.MODE_PRIVATE)
                .edit();
        editor.putString("electricbillnum", num);
        editor.commit();
    }
    
    public static String getsaveElectricBillNum(Context context)
    {
        String num =
            context.getSharedPreferences(SHARED_PREFERENCES_Persistence, Context.MODE_PRIVATE)
                .getString("electricbillnum", FAILURE_STRING);
        return num;
    }
    
    /**
     * 保存有线电视收费户号
     * 
     * @param context
     */
    public static void saveTVBillNum(Context context, String num)
    {
        Editor editor =
            context.getSharedPreferences(SHARED_PREFERENCES_Persistence, Context.MODE_PRIVATE)
                .edit();
        editor.putString("tvbillnum", num);
        editor.commit();
    }
    
    public static String getsaveTVBillNum(Context context)
    {
        String num =
            context.getSharedPreferences(SHARED_PREFERENCES_Persistence, Context.MODE_PRIVATE)
                .getString("tvbillnum", FAILURE_STRING);
        return num;
    }
    
    /**
     * 保存车牌号
     * 
     * @param context
     */
    public static void saveCarNum(Context context, String num)
    {
        Editor editor =
            context.getSharedPreferences(SHARED_PREFERENCES_Persistence, Context.MODE_PRIVATE)
                .edit();
        editor.putString("carnum", num);
        editor.commit();
    }
    
    /**
     * Returns FAILURE_STRING when no car number has been saved; clearData and delShare do not
     * remove it because it lives in the persistence store.
     */
    public static String getCarNum(Context context)
    {
        String num =
            context.getSharedPreferences(SHARED_PREFERENCES_Persistence, Context.MODE_PRIVATE)
                .getString("carnum", FAILURE_STRING);
        return num;
    }
}
