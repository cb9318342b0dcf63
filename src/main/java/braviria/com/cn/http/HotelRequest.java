/*
 * Sends form-encoded POST requests to the address in ConstantUtil.Localhost and returns the reply
 * as text. It also checks the device's connectivity before such a call. requestHotelList builds
 * the form and executes it on a new DefaultHttpClient, then hands the response to getContent,
 * which reads the body only on status 200. Any exception is logged and replaced by FailString.
 * netState9Init works on its own: it asks the ConnectivityManager for the active network and
 * reports a missing or unconnected one both to an OnNetDisconnListener and through its boolean
 * result.
 */
package braviria.com.cn.http;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.NetworkInfo.State;
import android.util.Log;

import braviria.com.cn.util.ConstantUtil;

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
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpResponseException;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.conn.HttpHostConnectException;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;

/**便捷通-酒店 网络请求
 */
public class HotelRequest {
	
	private static String TAG = "Hotel_Http";
	
	//请求错误返回结果
	private static String FailString = "请求失败,请稍后重试";
	
	/**
	 * 网络请求(便捷通主流程)<br>
	 * 请求类型：POST <br>
	 * 请求参数：
	 * Action - 请求的接口方法 <br>
	 * Req - 请求数据（jsonString） <br>
	 * compress - 是否对Req数据使用gzip压缩（为true时使用压缩）
	 * @return 失败返回FailString
	 * */
	public static String requestHotelList(String action, String req){
		String localhost = ConstantUtil.Localhost;
		HttpPost post = new HttpPost(localhost);//新建HttpPost对象
        try {
			//创建请求客户端
			DefaultHttpClient page = new DefaultHttpClient();
			//输出请求地址
			Log.i(TAG, "request URL:" + localhost);
			
			// Form fields go out in this order: action, req and compress. compress is always the
			// literal "false", so req is sent uncompressed whatever the caller passes.
			List<BasicNameValuePair> params = new ArrayList<BasicNameValuePair>();
			params.add(new BasicNameValuePair("action", action));
			params.add(new BasicNameValuePair("req", req));
			params.add(new BasicNameValuePair("compress", "false"));
			//输出请求参数
			Log.i(TAG, "params:"+ params.toString());
			//采用UTF-8编码
			HttpEntity entity = new UrlEncodedFormEntity(params,"UTF-8");
			//设置参数实体
			post.setEntity(entity);
			//获得响应对象
			HttpResponse response = page.execute(post);
			// getContent runs before the finally block, so the whole body is read into a String
			// before post.abort() releases the connection.
			return getContent(response);
        } catch(HttpResponseException e)  {  
        	Log.e(TAG, "服务器异常", e);  
        } catch (ClientProtocolException e) {  
        	Log.e(TAG, "网络请求地址有误：", e);  
        } catch(HttpHostConnectException e)  {  
        	Log.e(TAG, "服务器异常", e);  
        } catch (SocketTimeoutException e) { 
			Log.e(TAG,e.getMessage()+"");					
		} catch (ConnectTimeoutException e) {  
			Log.e(TAG,e.getMessage()+"");	
		} catch(InterruptedIOException e) {  
			Log.e(TAG,e.getMessage()+"");
        } catch (IllegalArgumentException  e) {
        	Log.e(TAG, "", e);
        } catch(IOException  e) {
        	Log.e(TAG, "=====> IO异常！", e);
        }  catch (Throwable e) {
        	Log.e(TAG, "网络請求发生未知错误", e);
        } finally {
            post.abort();  
        } 
		// Every caught failure ends here, so callers get FailString rather than an exception or
		// null.
		return FailString;
	}
	
	/**
	 * 获取请求返回结果
	 * */
	public static String getContent(HttpResponse response) 
		throws IllegalStateException, IOException{
		// Returned unchanged for any status other than 200; for example, a 404 or 500 yields this
		// message instead of the body.
		String strResult = "无法连接服务器，请重试";
		//获取Http响应
		if(response.getStatusLine().getStatusCode()==200){
			HttpEntity httpEntity = response.getEntity();
			InputStream is = httpEntity.getContent();//获得返回的数据流
			//获得字符处理流
			BufferedReader br = new BufferedReader(new InputStreamReader(is, "UTF-8"));
			StringBuffer sb = new StringBuffer();
			String line = null;
			// readLine drops line terminators, so a body of "a\nb" comes back as "ab".
			while ((line = br.readLine()) != null) {
				sb.append(line);
			}
			strResult = sb.toString();
			Log.v(TAG, "----------response str-------------"+sb.toString());
		}
		return strResult;
	}
	
	/**
     * 网络状态监听器<br>
     * @param context Context对象
     * @param lsn 监听器对象
     * @return 是否正常
     */
    public static boolean netState9Init(Context context, OnNetDisconnListener lsn){
        boolean bNetstateOk = false;
        
        // The listener is checked before any system call, so a null listener throws even when the
        // network is up.
        if (lsn == null)    throw (new IllegalArgumentException("网络中断监听不可以为空！"));
        ConnectivityManager sConnManager 
                = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
        context.getContentResolver();
        NetworkInfo ni = sConnManager.getActiveNetworkInfo();
        if (ni == null) {    //无网络连接情况
            Log.e(TAG, "无网络连接：NetworkInfo="+ni);
            lsn.onNetDisconnected();    //故障通知
        } else {
            State sta = ni.getState();
            // Only CONNECTED counts as usable. CONNECTING, DISCONNECTED and every other state
            // notify the listener and return false, just as a null NetworkInfo (no active network)
            // does.
            if (State.CONNECTED == sta) 
            {    //已经连接
                bNetstateOk = true;
            } else {
                Log.e(TAG, "网络暂时中断："+sta.toString());
                lsn.onNetDisconnected();
            }
        }
        
        return bNetstateOk;
    }
    
    /**
     * 网络中断监听器<br>
     * 可在收到中断通知后适当处理界面效果
     */
    public interface OnNetDisconnListener{
        /**
         * 网络中断时回调
         * */
        public void onNetDisconnected();
    }
}
