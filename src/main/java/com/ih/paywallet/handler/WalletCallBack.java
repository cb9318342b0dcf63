/*
 * Routes HTTP results to wallet screens, dropping any result that arrives when the activity is
 * null or finishing. The final onFailure, onHTTPException and onSuccess only perform that check,
 * then call the overridable doFailure, doHTTPException and doSuccess. Failure codes -112004,
 * -240016 and -466002 show a dialog whose confirm button opens the login screen. Other failures
 * and HTTP errors show a plain message dialog.
 */
package com.ih.paywallet.handler;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.ih.impl.base.CallBack;
import com.ih.impl.xml.XmlParse;
import com.ih.paywallet.util.WalletJsonUtil;
import com.ih.paywallet.view.WalletViewDialog;

public class WalletCallBack extends CallBack {

	// 当前Activity
	Activity mContext;

	/**
	 * Kept as a field so the confirm listener can dismiss the same dialog it belongs to.
	 */
	private WalletViewDialog dialog;
	
	/**
	 * 构造方法 当前包的类实例化必须传Activity
	 * 
	 * @param con
	 */
	public WalletCallBack(Activity con) {
		this.mContext = con;
	}

	@Override
	public final void onFailure(String method, String jsonMessageFail) {
		if (mContext != null && !mContext.isFinishing()) {
			doFailure(method, jsonMessageFail);
		}

	}

	public void doFailure(String method, String jsonMessageFail) {
		String return_code = WalletJsonUtil.getJSONCode(jsonMessageFail);
		if (return_code.equals("-112004") || return_code.equals("-240016") || return_code.equals("-466002")) {

			dialog = new WalletViewDialog(mContext, return_code, WalletJsonUtil.getJSONMessage(jsonMessageFail), "确定", new View.OnClickListener() {
				// 点击确定
				@Override
				public void onClick(View v) {
					Class mLoadClass;
					try {
						// The login activity class is loaded by the name XmlParse returns. If that
						// class is missing, the trace is printed, no screen opens, and the dialog
						// is still dismissed.
						mLoadClass = mContext.getClassLoader().loadClass(XmlParse.getIntentLoginAction(mContext));
						Intent intent = new Intent(mContext, mLoadClass);
						intent.putExtra("autoLogin", true);
						// 增加错误确认码
						intent.putExtra("returnCode", true);
						intent.putExtra("fromCode", true);
						// Started for result with request code 999, so the host activity can react
						// when the login screen returns.
						mContext.startActivityForResult(intent, 999);
					} catch (ClassNotFoundException e) {
						e.printStackTrace();
					}
					dialog.dismiss();
				}
			});
			dialog.show();

		} else {
			// 获取提示信息
			String return_message = WalletJsonUtil.getJSONMessage(jsonMessageFail);
			new WalletViewDialog(mContext, return_code, return_message).show();
		}
	}

	@Override
	public final void onHTTPException(String method, String jsonMessageExc) {
		if (mContext != null && !mContext.isFinishing()) {
			doHTTPException(method, jsonMessageExc);
		}
	}

	public void doHTTPException(String method, String jsonMessageExc) {
		// An empty message is replaced with a default maintenance notice, so the dialog always has
		// text.
		if (jsonMessageExc.equals("")) {
			jsonMessageExc = "抱歉，服务器正在维护，请您稍后重试。";
		}
		new WalletViewDialog(mContext, "提示", jsonMessageExc).show();
	}

	@Override
	public final void onSuccess(String method, String jsonMessageSuccess) {
		if (mContext != null && !mContext.isFinishing()) {
			doSuccess(method, jsonMessageSuccess);
		}
	}

	/**
	 * 请求成功时调用，子类按需重写
	 * 
	 * @param method
	 * @param jsonMessageSuccess
	 */
	public void doSuccess(String method, String jsonMessageSuccess) {

	}

}
