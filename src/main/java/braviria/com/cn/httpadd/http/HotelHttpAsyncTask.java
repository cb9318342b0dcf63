/*
 * Runs a hotel API call through the base HttpAsyncTask, showing a progress dialog built by
 * reflection from a configured class, then routes the reply by its return code. doInBackground
 * takes the method name from params[1] and an optional callback name from params[5]. onPostExecute
 * dismisses the dialog and, if the activity is still open, does one of three things. It passes
 * code "0" replies, or replies for methods marked unDone, to the callback; it offers a relogin
 * dialog for the session-timeout codes; and it shows an error prompt otherwise.
 */
package braviria.com.cn.httpadd.http;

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

import braviria.com.cn.http.HotelJsonUtil;
import braviria.com.cn.util.PromptUtil;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public class HotelHttpAsyncTask extends HttpAsyncTask {
	private Activity mContext;
    private HttpCallback mHttpCb;
    private String method;
    private String callbackMmethod;
    private String mPrgInfo = "数据加载中...";
    /**
     * Methods whose replies go to the callback whatever their return code.
     */
    private Map<String,String> unDoneMethod = new HashMap<String,String>();
    /**
     * Methods that run without a progress dialog.
     */
    private Map<String,String> noProgressMethod = new HashMap<String,String>();
    private boolean unDone = false;
    
	public HotelHttpAsyncTask(Activity context, HttpCallback httpCb) {
		super(context, httpCb);
		mContext = context;
		mHttpCb = httpCb;
		addSpecialMethod();
		Dialog dialogTmp = null;
		try {
			// 按配置的类名反射创建进度对话框
			Class mLoadClass = mContext.getClassLoader().loadClass(
					XmlParse.getDialogProgress(mContext));
			Object mLoadObject = mLoadClass.newInstance();
			Method methodMath = mLoadClass.getMethod("getProgressDialog", Context.class, String.class);
			dialogTmp = (Dialog) methodMath.invoke(mLoadObject, mContext, mPrgInfo);
		}catch (Exception e) {
			LogUtil.ePrint(e);
		}
		// If reflection fails, the dialog prepared by the base class is kept.
		if (dialogTmp != null) {
			mPrgDlg = dialogTmp;
		}
	}

	/**
	 * 运行在UI线程中，在调用doInBackground()之前执行
	 */
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}

	/**
	 * 运行在后台线程中
	 */
	@Override
	protected String doInBackground(Object... params) {
		if (noProgressMethod.containsKey((String)params[1])) {
			// With mPrgDlg null, onPostExecute skips the dismiss step.
			mPrgDlg = null;
		}
		
		if (unDoneMethod.containsKey((String)params[1])) {
			unDone = true;
		}
		
		method = (String)params[1];
		// params[5], when given, names the callback method; without it the method name is used.
		callbackMmethod = params.length > 5 ? (String)params[5] : method;
		return super.doInBackground(params);
	}

	/**
	 * 运行在UI线程中，在doInBackground()执行完毕后执行
	 */
	@Override
	protected void onPostExecute(String result) {
		if (mPrgDlg != null) {
			mPrgDlg.dismiss();
		}
		if (!mContext.isFinishing()) {
			// The return code decides which branch below handles the reply.
			String return_code = HotelJsonUtil.getJSONCode(result);
			LogUtil.i("HttpAsyncTask", result);
			// The maintenance text, or a code equal to the network message, both lead to the
			// network prompt.
			if (result.equals("抱歉，服务器正在维护，请您稍后重试。") || return_code.equals("无法与服务器通讯,请连接到移动数据网络或者wifi")) {
				PromptUtil.singleButtonDialog(mContext,
						 "提示","无法与服务器通讯,请连接到移动数据网络或者wifi");
		} else if ("0".equals(return_code)||unDone) {
			// The reply is trimmed and reported under the callback name, which defaults to the
			// request method.
			mHttpCb.httpCallback(callbackMmethod, result.trim());
		} else if (return_code.equals("-112004")||return_code.equals("-240016")) {
			// 会话超时：清除会话并跳转登录页
			PromptUtil.singleButtonDialog(mContext, return_code,
					"会话超时，请重新登录", new View.OnClickListener() {
						
						@Override
						public void onClick(View v) {
							 // The session is replaced with a placeholder before the login screen
							 // opens for result with request code 999.
							 SharedPreferencesUtil
							  .setSessionid(mContext,
							  "___no_data___");
							try {
								Class mLoadClass = mContext
										.getClassLoader()
										.loadClass(
												XmlParse.getIntentLoginAction(mContext));
								Intent mIntent2 = new Intent(
										mContext, mLoadClass);
								mIntent2.putExtra("returnCode", true);
								mIntent2.putExtra("fromCode", true);
								mContext.startActivityForResult(mIntent2, 999);
							} catch (ClassNotFoundException e) {
								e.printStackTrace();
							}
						PromptUtil.dialogClose();
						}
			});
		} else {

				String msg = HotelJsonUtil.getJSONMessage(result);

				// A blank server message is replaced with the network prompt, and the dialog
				// closes on tap.
				if(msg.trim().equals("")){
					msg = "无法与服务器通讯,请连接到移动数据网络或者wifi";
					PromptUtil.singleButtonDialog(mContext,
							 "提示",msg,new View.OnClickListener() {

								@Override
								public void onClick(View v) {
									PromptUtil.dialogClose();
								}
							});
				}else{
				// Uses the return code as the title and the server message as the body.
				PromptUtil.singleButtonDialog(mContext,
						HotelJsonUtil.getJSONCode(result),
						HotelJsonUtil.getJSONMessage(result));
				}
			}

		}

	}
    
	/**
	 * 添加HttpAsyncTask中不进行处理的特殊接口方法
	 */
	private void addSpecialMethod() {

	}
}
