/*
 * Adapts the framework CallBack for mall screens. The final onSuccess, onFailure and
 * onHTTPException methods act only while the Activity is non-null and not finishing, then delegate
 * to doSuccess, doFailure and doHTTPException, which subclasses override. The default handlers
 * show error dialogs, and the session-timeout codes lead to the login screen.
 */
package com.ih.mallstore.handler;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.ih.impl.base.CallBack;
import com.ih.impl.xml.XmlParse;
import com.ih.mallstore.util.MallStoreJsonUtil;
import com.ih.mallstore.util.PromptUtil;

public class MallCallBack extends CallBack {
	Activity mContext;

	public MallCallBack(Activity con) {
		mContext = con;
	}

	@Override
	public final void onFailure(String whichServer, String jsonMessage) {
		if (mContext != null && !mContext.isFinishing()) {
			doFailure(whichServer, jsonMessage);
		}
	}

	public void doFailure(String whichServer, String jsonMessage) {
		String return_code = MallStoreJsonUtil.getJSONCode(jsonMessage);
		// Return codes "-112004" and "-240016" are treated as a session timeout. Any other code
		// shows the server's message in a dialog titled with the code.
		if (return_code.equals("-112004") || return_code.equals("-240016")) {
			PromptUtil.singleButtonDialog(mContext, return_code, "会话超时，请重新登录",
					new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							Class mLoadClass;
							try {
								// 跳转至登录页面
								mLoadClass = mContext
										.getClassLoader()
										.loadClass(
												XmlParse.getIntentLoginAction(mContext));
								Intent intent = new Intent(mContext,
										mLoadClass);
								intent.putExtra("autoLogin", true);
								intent.putExtra("returnCode", true);
								intent.putExtra("fromCode", true);
								mContext.startActivityForResult(intent, 999);
							} catch (ClassNotFoundException e) {
								e.printStackTrace();
							}
							// Runs after the try block, so the dialog closes even when the class
							// cannot be loaded.
							PromptUtil.dialogClose();

						}
					});
		} else {
			String return_message = MallStoreJsonUtil
					.getJSONMessage(jsonMessage);
			PromptUtil.singleButtonDialog(mContext, return_code,
					return_message);
		}
	}

	@Override
	public final void onHTTPException(String whichServer, String httpStatusInfo) {
		if (mContext != null && !mContext.isFinishing()) {
			doHTTPException(whichServer, httpStatusInfo);
		}
	}

	public void doHTTPException(String whichServer, String httpStatusInfo) {
		// An empty status text is replaced with a default message, so the dialog never shows blank
		// text.
		if (httpStatusInfo.equals("")) {
			httpStatusInfo = "抱歉，服务器正在维护，请您稍后重试。";
		}
		PromptUtil.singleButtonDialog(mContext, "提示", httpStatusInfo);
	}

	@Override
	public final void onSuccess(String whichServer, String jsonData) {
		if (mContext != null && !mContext.isFinishing()) {
			doSuccess(whichServer, jsonData);
		}

	}

	/**
	 * Does nothing by default; subclasses override it to use the response data.
	 */
	public void doSuccess(String whichServer, String jsonData) {
	}

}
