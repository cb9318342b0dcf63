/*
 * Posts a form-encoded request to a fixed location URL and returns the response body as text; it
 * also checks whether the device has a connected network. requestHotelList builds a new client on
 * each call, sends the fields action, req and compress, and passes the response to getContent.
 * Every exception is logged and turned into FailString, so callers always get a String back.
 * getContent returns the body only for status 200 and returns a fixed failure text otherwise.
 * netState9Init reports a missing or unconnected network through its listener.
 */
package braviria.com.cn.http;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.InterruptedIOException;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpResponseException;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.conn.HttpHostConnectException;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;

/**
 * Http请求类
 */

public class HotelOtherRequest
{
    private static String TAG = "Hotel_Http";

    /**
     * Returned after any exception; it differs from getContent's non-200 text, so callers can tell
     * the two failure kinds apart only by comparing strings.
     */
    private static String FailString = "请求失败,请稍后重试";
    /**
     * 发送请求并返回响应内容，失败时返回FailString
     * @param action 请求动作
     * @param req 请求参数
     */
    public static String requestHotelList(String action,String req)
    {
        HttpPost httpRequest = new HttpPost(Constantparams.HotalGetLocationUrl);//创建一个HttpPost对象
		try
		{
			// A new client is created on every call, so requests share no client state.
			DefaultHttpClient httpClient = new DefaultHttpClient();
			String itemParams = "";
			Log.i(TAG,"request URL:"+Constantparams.HotalGetLocationUrl);
			/********************** 设置请求参数 *****************************/
			List<NameValuePair> params = new ArrayList<NameValuePair>();
			params.add(new BasicNameValuePair("action", action));// 添加(参数名, 参数值)
			params.add(new BasicNameValuePair("req", req));// 添加(参数名, 参数值)
			// compress is always sent as the literal "false".
			params.add(new BasicNameValuePair("compress", "false"));

			Log.i(TAG, "params:" + params.toString());

			/********************** 封装请求参数 *****************************/
			HttpEntity httpentity = new UrlEncodedFormEntity(params, "UTF-8");
			// The form is encoded as UTF-8, so non-ASCII text in req is sent intact.
			httpRequest.setEntity(httpentity);
			/********************** 执行请求获取响应 **********************/
			HttpResponse httpResponse = httpClient.execute(httpRequest);
			// An IOException thrown while reading the body lands in the catch blocks below, and
			// the method then returns FailString.
			itemParams = getContent(httpResponse);

			return itemParams;

		}
		catch (HttpResponseException e)
		{
			// The catches go from subclass to superclass, with HttpResponseException before
			// ClientProtocolException and the timeout types before InterruptedIOException, all
			// ahead of IOException; reordering them would not compile.
			Log.e(TAG, "服务器异常", e);
		}
		catch (ClientProtocolException e)
		{
			Log.e(TAG, "网络请求地址有误：", e);
		}
		catch (HttpHostConnectException e)
		{
			Log.e(TAG, "服务器异常", e);
		}
		catch (SocketTimeoutException e)
		{
			Log.e(TAG, e.getMessage() + "");
		}
		catch (ConnectTimeoutException e)
		{
			Log.e(TAG, e.getMessage() + "");
		}
		catch (InterruptedIOException e)
		{
			Log.e(TAG, e.getMessage() + "");
		}
		catch (IllegalArgumentException e)
		{
			Log.e(TAG, "", e);
		}
		catch (IOException e)
		{
			Log.e(TAG, "=====> IO异常！", e);
		}
		catch (Throwable e)
		{
			Log.e(TAG, "网络請求发生未知错误", e);
		}
		finally
		{
			// This runs after the return value has been computed, so the request is aborted on
			// success and on failure alike.
			httpRequest.abort();
		}
        return FailString;
    }


    /**
     * 得到返回字符串
     * @param httpResponse
     * @return
     * @throws IllegalStateException
     * @throws IOException
     */
    public static String getContent(HttpResponse httpResponse)
            throws IllegalStateException, IOException
    {
        String strResult = "无法连接服务器，请重试";
        // Any status other than 200, such as 404 or 500, skips the body and returns the default
        // text.
        if (httpResponse.getStatusLine().getStatusCode() == 200)
        {
            HttpEntity httpentity = httpResponse.getEntity();
            InputStream is = httpentity.getContent();
            BufferedReader br = new BufferedReader(new InputStreamReader(is,
                    "UTF-8"));

            StringBuffer sb = new StringBuffer();
            String line = null;
            // readLine strips line breaks, so a body "a\nb" comes back as "ab".
            while ((line = br.readLine()) != null)
                sb.append(line);
            strResult = sb.toString();
            Log.v(TAG, "----------response str-------------" + sb.toString());
        }
        return strResult;
    }

    /**
     * 网络连接中断监听
     */
    public interface OnNetDisconnListener
    {
        public void onNetDisconnected();
    }

    /**
     * 网络监听处理
     *            网络中断监听回调处理
     */
    @SuppressWarnings("deprecation")
	public static boolean netState9Init(Context con,
            OnNetDisconnListener mOnNetDisconnListener)
    {
        // A null listener is rejected up front because every path that is not connected calls it.
        if (mOnNetDisconnListener == null)
            throw new IllegalArgumentException("网络中断监听不可以为空！");

        ConnectivityManager sConnManager = (ConnectivityManager) con
                .getSystemService(Context.CONNECTIVITY_SERVICE);

        con.getContentResolver();
        NetworkInfo netInfo = sConnManager.getActiveNetworkInfo();
        // With no active network, the listener is called and false is returned.
        if (netInfo == null)
        {
            Log.e(TAG, "无网络连接：NetworkInfo=" + netInfo);
            mOnNetDisconnListener.onNetDisconnected();
        }
        else
        {
            NetworkInfo.State netState = netInfo.getState();
            // Any state short of CONNECTED, such as CONNECTING, also counts as disconnected; only
            // CONNECTED returns true, and then the listener is not called.
            if (netState != NetworkInfo.State.CONNECTED)
            {
                Log.e(TAG, "网络暂时中断：" + netState.toString());
                mOnNetDisconnListener.onNetDisconnected();
            }
            else
                return true;
        }
        return false;
    }
}
