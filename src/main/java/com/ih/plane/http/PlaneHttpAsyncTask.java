/*
 * Runs one signed API request through HttpAsyncTask and decides what the caller sees when it ends.
 * The constructor tries to swap in a progress dialog built by reflection. doInBackground records
 * the method name from the arguments before delegating. onPostExecute dismisses the dialog and
 * either passes the response to the HttpCallback or shows a prompt itself. Callers get
 * httpCallback only for a zero return code or for a method listed in unDoneMethod, so error
 * handling for other codes lives here.
 */
package com.ih.plane.http;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.ih.impl.base.HttpCallback;
import com.ih.impl.http.HttpAsyncTask;
import com.ih.impl.xml.XmlParse;
import com.ih.plane.util.JsonUtil;
import com.sellatec.citywallet.util.LogUtil;
import com.ih.plane.util.PromptUtil;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public class PlaneHttpAsyncTask extends HttpAsyncTask{

	private String mPrgInfo;
	private Activity mContext;
	private HttpCallback mHttpCb;
	private String method;
	/**
	 * Method names whose replies go to the callback whatever their return code; doInBackground
	 * checks the running method against it.
	 */
	private Map<String,String> unDoneMethod = new HashMap<String,String>();
	private Map<String,String> noProgressMethod = new HashMap<String,String>();
	/**
	 * Set once the running method is found in unDoneMethod, and read in onPostExecute.
	 */
	private boolean unDone=false;
	/**
	 * 构造函數
	 * @param context
	 * @param httpCb
	 */
	public PlaneHttpAsyncTask(Activity context, HttpCallback httpCb) {
		super(context, httpCb);
		mPrgInfo = "数据加载中...";
		mContext = context;
		mHttpCb = httpCb;
		addSpecialMethod();
		Dialog dialogTmp = null;
		try {
			// The dialog class name comes from XmlParse. The class needs a public no-argument
			// constructor and a getProgressDialog(Context, String) method that returns a Dialog.
			// Any failure is logged and leaves the superclass dialog in place.
			Class<?> clazz = mContext.getClassLoader().loadClass(XmlParse.getDialogProgress(mContext));
			Object owner = clazz.newInstance();
			Method method = clazz.getMethod("getProgressDialog", Context.class, String.class);
			dialogTmp = (Dialog)method.invoke(owner, mContext, mPrgInfo);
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

	@Override
	protected String doInBackground(Object... params) {
		// Index 1 holds the method name, because the handlers pass url, method, params, progress
		// text, flag in that order.
		if(unDoneMethod.containsKey((String)params[1])){
			unDone =true;
		}
		method =  (String)params[1];
		return super.doInBackground(params);
	}
	@Override
	protected void onPostExecute(String result) {

		if (mPrgDlg != null) {
			mPrgDlg.dismiss();
		}
		// Nothing is shown or called back once the activity is finishing, so no dialog opens on a
		// closing window.
		if(!mContext.isFinishing()){
			publishProgress();
			String return_code = JsonUtil.getJSONCode(result);
			LogUtil.i("HttpAsyncTask", result);
			if(result.equals("抱歉，服务器正在维护，请您稍后重试。") || return_code.equals("无法与服务器通讯,请连接到移动数据网络或者wifi")){
				PromptUtil.singleButtonDialog(
						mContext, 
						"提示", 
						"无法与服务器通讯,请连接到移动数据网络或者wifi"
						);
			}else{
				// This is the only place the callback fires. For example, a reply with code "0"
				// reaches httpCallback with the method name and the trimmed text. Any other code
				// is handled below, and the caller hears nothing.
				if ("0".equals(return_code) || unDone == true) {
					mHttpCb.httpCallback(method, result.trim());
				} else {
					// 会话超时的返回码
					if (return_code.equals("-112004")
							|| return_code.equals("-240016")
							|| return_code.equals("-230002")) {
						PromptUtil.singleButtonDialog(mContext, "提示","会话超时，请重新登录",
								new View.OnClickListener() {
									@Override
									public void onClick(View arg0) {
										try {
											// The login screen class is named through XmlParse; if
											// it cannot be loaded, the error is printed and the
											// dialog still closes.
											Class mLoadClass = mContext.getClassLoader().loadClass(XmlParse.getIntentLoginAction(mContext));
											mContext.startActivity(new Intent(mContext, mLoadClass));
										} catch (ClassNotFoundException e) {
											e.printStackTrace();
										} 
										PromptUtil.dialogClose();
									}
						});
					} else {
						String msg = JsonUtil.getJSONMessage(result);
						if(msg.trim().equals("")){
							msg = "无法与服务器通讯,请连接到移动数据网络或者wifi";
							PromptUtil.singleButtonDialog(
									mContext, 
									"提示", 
									msg, 
									new View.OnClickListener() {
										@Override
										public void onClick(View v) {
											PromptUtil.dialogClose();
										}
									}
									);
						}else{
							// Code and message are joined with " - "; for example, code -1 with
							// message "x" shows the toast "-1 - x".
							PromptUtil.showToast(mContext, JsonUtil.getJSONCode(result) + " - " + JsonUtil.getJSONMessage(result));
						}
						
					}
				}
			}
		}
	}


	private void addSpecialMethod() {
	}
	
}
