/*
 * HTTP task for hotel calls that swaps in a progress dialog built by reflection, records the
 * method name in doInBackground, and in onPostExecute sorts the response: network errors and
 * server messages become dialogs, success goes to the callback, and two session-timeout codes lead
 * to a login screen once the user taps the dialog.
 */
package braviria.com.cn.http;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.sellatec.citywallet.util.LogUtil;
import com.sellatec.citywallet.util.SharedPreferencesUtil;
import com.ih.impl.xml.XmlParse;

import braviria.com.cn.util.PromptUtil;

import java.util.HashMap;
import java.util.Map;

public class HotelHttpAsyncTask extends com.ih.impl.http.HttpAsyncTask{
	private Activity mContext;
	private com.ih.impl.base.HttpCallback mHttpCb;
	private String mPrgInfo;
	private String method;
	/**
	 * Keyed by method name; only the keys are checked. A method found in unDoneMethod is delivered
	 * to the callback whatever its return code; one in noProgressMethod loses its progress dialog.
	 */
	private Map<String ,String> unDoneMethod = new HashMap<String, String>(); //无论返回码如何都回调的接口
	private Map<String ,String> noProgressMethod = new HashMap<String, String>(); //进度条控制
	private boolean unDone = false;
	public HotelHttpAsyncTask(Activity context,com.ih.impl.base.HttpCallback httpCb) {
		super(context, httpCb);
		mPrgInfo = "数据加载中...";
		mContext = context;
		mHttpCb = httpCb;
		addSpecialMethod();
		Dialog dialogTmp = null;
		try {
			// The dialog class name comes from XmlParse; it is built with its no-argument
			// constructor and getProgressDialog(Context, String). Any failure is logged and the
			// superclass dialog stays.
			Class clazz = mContext.getClassLoader().loadClass(XmlParse.getDialogProgress(mContext));
			Object owner = clazz.newInstance();
			dialogTmp = (Dialog) clazz.getMethod("getProgressDialog", new Class[] { Context.class,
					String.class }).invoke(owner, new Object[] { mContext, mPrgInfo });
		} catch (Exception e) {
			LogUtil.ePrint(e);
		}
		if (dialogTmp != null) {
			mPrgDlg = dialogTmp;
		}
	}
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}
//	params[0]: String url
//	params[1]: String method
//	params[2]: HashMap<String, String> paramsMap
	@Override
	protected String doInBackground(Object... params) {
		if(noProgressMethod.containsKey((String)params[1])){
			mPrgDlg = null;
		}
		if(unDoneMethod.containsKey((String)params[1])){
			unDone = true;
		}
		// params[1] is kept so onPostExecute can pass the method name to the callback.
		method  = (String)params[1];
		return super.doInBackground(params);
	}
	private void addSpecialMethod() {
	}
	@Override
	protected void onPostExecute(String result) {
		if (mPrgDlg != null) {
			mPrgDlg.dismiss();
		}
		// No dialog or callback is driven once the activity is finishing.
		if (!mContext.isFinishing()) {
			String return_code = HotelJsonUtil.getJSONCode(result);
			LogUtil.i("HttpAsyncTask", result);
			if (result.equals("抱歉，服务器正在维护，请您稍后重试。") || return_code.equals("无法与服务器通讯,请连接到移动数据网络或者wifi")) {//网络异常   
					PromptUtil.singleButtonDialog(mContext, "提示", "无法与服务器通讯,请连接到移动数据网络或者wifi");
			}  else if ("0".equals(return_code)||unDone) {
				mHttpCb.httpCallback(method, result.trim());
			}  else if (return_code.equals("-112004") || return_code.equals("-240016")) {	//会话超时
				PromptUtil.singleButtonDialog(mContext, return_code, "会话超时，请重新登录", new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// The session id is reset to the ___no_data___ marker before opening the
						// login screen, whose class also comes from XmlParse, with request code
						// 999.
						SharedPreferencesUtil.setSessionid(mContext, "___no_data___");
						Class mLoadClass;
						try {
							mLoadClass = mContext.getClassLoader().loadClass(XmlParse.getIntentLoginAction(mContext));
							Intent intent = new Intent(mContext, mLoadClass);
							intent.putExtra("returnCode", true);
							intent.putExtra("fromCode", true);
							mContext.startActivityForResult(intent, 999);
						} catch (ClassNotFoundException e) {
							e.printStackTrace();
						}
						
						PromptUtil.dialogClose();
					}
				});
			}  else {
				String msg = HotelJsonUtil.getJSONMessage(result);
				// A blank server message falls back to the network-error text.
				if(msg.trim().equals("")){
					msg = "无法与服务器通讯,请连接到移动数据网络或者wifi";
					PromptUtil.singleButtonDialog(mContext, "提示", msg, new View.OnClickListener() {
						@Override
						public void onClick(View v) {
								PromptUtil.dialogClose();
						}
					});
				}else{
					PromptUtil.singleButtonDialog(mContext, HotelJsonUtil.getJSONCode(result), HotelJsonUtil.getJSONMessage(result));
				}
			} 
		}
	}
	}
