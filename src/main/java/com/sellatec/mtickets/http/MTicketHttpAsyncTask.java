/*
 * Runs a request through the base HttpAsyncTask and screens its JSON reply before the caller sees
 * it. The constructor swaps in a progress dialog built by reflection, and doInBackground records
 * the method name taken from params[1]. onPostExecute dismisses the dialog and reads the return
 * code. Code "0" sends the trimmed result and method name to the HttpCallback, and other codes
 * show a prompt. Methods in noProgressMethod run without the dialog, and methods in unDoneMethod
 * reach the callback whatever their code.
 */
package com.sellatec.mtickets.http;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.ih.impl.base.HttpCallback;
import com.ih.impl.http.HttpAsyncTask;
import com.sellatec.citywallet.util.LogUtil;
import com.sellatec.citywallet.util.SharedPreferencesUtil;
import com.ih.impl.xml.XmlParse;
import com.sellatec.mtickets.http.parse.MTicketJsonUtil;
import com.sellatec.mtickets.util.PromptUtil;

import java.util.HashMap;
import java.util.Map;

public class MTicketHttpAsyncTask extends HttpAsyncTask{
	
	private Activity mContext;
	private HttpCallback mHttpCb;
	private String mPrgInfo = "数据加载中...";
	private Map<String, String> unDoneMethod = new HashMap<String, String>();
	private Map<String, String> noProgressMethod = new HashMap<String, String>();
	private boolean unDone = false;
	private String method;
	public MTicketHttpAsyncTask(Activity context, HttpCallback httpCb) {
		super(context, httpCb);
		this.mContext = context;
		this.mHttpCb = httpCb;
		addSpecialMethod();
		Dialog dialogTmp = null;
		try {
			// The configured class needs a no-arg constructor and getProgressDialog(Context,
			// String). If any reflection step fails, the error is logged and the base class's
			// mPrgDlg is kept.
			Class<?> clazz = mContext.getClassLoader().loadClass( XmlParse.getDialogProgress(mContext));
		    Object owner = clazz.newInstance();
		    dialogTmp = (Dialog) clazz.getMethod("getProgressDialog", Context.class, String.class).invoke(owner, mContext, mPrgInfo);
		    
		} catch (Exception e) {
			LogUtil.ePrint(e);
		}
		if(dialogTmp != null){
			mPrgDlg = dialogTmp;
		}
	}
	
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}
	
	@Override
	protected String doInBackground(Object... params) {
		// Clearing mPrgDlg here means onPostExecute has no dialog to dismiss for this request.
		if(noProgressMethod.containsKey((String)params[1])){
			mPrgDlg = null;
		}
		if(unDoneMethod.containsKey((String)params[1])){
			unDone = true;
		}
		method = (String)params[1];
		return super.doInBackground(params);
	}
	
	@Override
	protected void onPostExecute(String result) {
		if(mPrgDlg != null){
			mPrgDlg.dismiss();
		}
		
		if (!mContext.isFinishing()) {
			String return_code = MTicketJsonUtil.getJSONCode(result);	
			 LogUtil.i("HttpAsyncTask", result);
			 
			 // If the raw result is the maintenance text, or the code is the connection-failure
			 // text, one connection prompt is shown and the callback is never reached.
			 if(result.equals("抱歉，服务器正在维护，请您稍后重试。") || return_code.equals("无法与服务器通讯,请连接到移动数据网络或者wifi")){
				 PromptUtil.singleButtonDialog(mContext, "提示", "无法与服务器通讯,请连接到移动数据网络或者wifi");
				 return;
			 }
			
			if (!"0".equals(return_code) && !unDone){

				// These two codes are handled as session timeout. The button resets the stored
				// session id to the logged-out marker, opens the configured login Activity for a
				// result, and then closes the prompt.
				if(return_code.equals("-112004")||return_code.equals("-240016")){
					
					PromptUtil.singleButtonDialog(mContext,return_code, "会话超时，请重新登录", new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							SharedPreferencesUtil.setSessionid(mContext, "___no_data___");
							Class mLoadClass;
							try {
								mLoadClass = mContext.getClassLoader().loadClass(XmlParse.getIntentLoginAction(mContext));
								Intent intent = new Intent(mContext, mLoadClass);
								intent.putExtra("returnCode", true);
								intent.putExtra("fromCode", true);
								
								mContext.startActivityForResult(intent,999);
							} catch (ClassNotFoundException e) {
								e.printStackTrace();
							}
							PromptUtil.dialogClose();
						}
					});
				}else{
					
					String msg = MTicketJsonUtil.getJSONMessage(result);
					
					// A blank message falls back to the connection prompt. Otherwise the dialog
					// shows the code as its title and the server message as its body.
					if(msg.trim().equals("")){
						
						msg = "无法与服务器通讯,请连接到移动数据网络或者wifi";
						
						PromptUtil.singleButtonDialog(mContext, "提示", msg , new View.OnClickListener() {

							@Override
							public void onClick(View v) {
								PromptUtil.dialogClose();
							}
						});
					}else {
						PromptUtil.singleButtonDialog(mContext, MTicketJsonUtil.getJSONCode(result), MTicketJsonUtil.getJSONMessage(result) );
					}
				}
				
			}else{
				mHttpCb.httpCallback(method, result.trim());
			}
		}
	}
	
	private void addSpecialMethod(){
		
	}
}
