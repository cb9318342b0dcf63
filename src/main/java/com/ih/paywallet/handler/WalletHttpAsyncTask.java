/*
 * Runs a wallet HTTP request through the base async task. When the body comes back, it either
 * hands it to the HttpCallback or shows a dialog chosen by its return code. Each constructor fills
 * unDoneMethod. doInBackground records the method from params[1] and flags it when it is listed
 * there, and onPostExecute uses that flag and the code to pick a branch. Some dialogs carry
 * listeners that start a login or charge activity.
 */
package com.ih.paywallet.handler;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.ih.impl.base.HttpCallback;
import com.ih.impl.http.HttpAsyncTask;
import com.sellatec.citywallet.util.LogUtil;
import com.sellatec.citywallet.util.SharedPreferencesUtil;
import com.ih.impl.xml.XmlParse;
import com.ih.paywallet.act.MyWallet_ChargeSelector;
import com.sellatec.citywallet.util.ActUtil;
import com.ih.paywallet.util.Constantparams;
import com.ih.paywallet.util.PromptUtil;
import com.ih.paywallet.util.WalletJsonUtil;

import java.util.HashMap;
import java.util.Map;

public class WalletHttpAsyncTask extends HttpAsyncTask {
	private Activity mContext;
	private HttpCallback mHttpCb;
	private String mPrgInfo = "数据加载中...";
	private String method;
	/**
	 * Used only as a set of method names, with empty values; both constructors fill it through
	 * addSpecialMethod.
	 */
	private Map<String, String> unDoneMethod = new HashMap<String, String>();
	/**
	 * Once doInBackground sets this, onPostExecute passes the result to the callback whatever its
	 * return code is.
	 */
	private boolean unDone = false;

	public WalletHttpAsyncTask(Activity context, HttpCallback httpCb) {
		super(context, httpCb);
		this.mContext = context;
		this.mHttpCb = httpCb;
		addSpecialMethod();
	}

	public WalletHttpAsyncTask(Activity context, HttpCallback httpCb, boolean showDialog) {
		super(context, httpCb, showDialog);
		this.mContext = context;
		this.mHttpCb = httpCb;
		addSpecialMethod();
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}

	@Override
	protected String doInBackground(Object... params) {
		// params[1] must be the method name as a String, or the cast throws.
		if (unDoneMethod.containsKey((String) params[1])) {
			unDone = true;
		}
		method = (String) params[1];
		return super.doInBackground(params);
	}

	@Override
	protected void onPostExecute(final String result) {
		// A finishing activity gets neither the callback nor a dialog.
		if (mContext.isFinishing()) {
			return;
		}
		publishProgress();
		String return_code = WalletJsonUtil.getJSONCode(result);
		LogUtil.i("HttpAsyncTask", result);
		if (result.equals("抱歉，服务器正在维护，请您稍后重试。") || return_code.equals("抱歉，您的网络无法连通，请您检查网络设置后重试。")) {
			PromptUtil.singleButtonDialog(mContext, "提示", "抱歉，您的网络无法连通，请您检查网络设置后重试。");
			return;
		}
		// Code "0" or a flagged method goes to the callback with the trimmed body, and no later
		// branch runs.
		if ("0".equals(return_code) || unDone) {
			// 正常
			mHttpCb.httpCallback(method, result.trim());
		} else if (return_code.equals("-112004") || return_code.equals("-240016") || return_code.equals("-230002")
				|| return_code.equals("-336004")) {
			// For these four codes the button loads the login activity class named by XmlParse and
			// starts it with three boolean extras set to true. A missing class is only printed,
			// and the dialog closes either way.
			PromptUtil.singleButtonDialog(mContext, return_code, WalletJsonUtil.getJSONMessage(result),
					new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							try {
								Class mLoadClass = mContext.getClassLoader().loadClass(
										XmlParse.getIntentLoginAction(mContext));
								Intent intent = new Intent(mContext, mLoadClass);
								intent.putExtra("returnCode", true);
								intent.putExtra("fromCode", true);
								intent.putExtra("autoLogin", true);
								mContext.startActivity(intent);
							} catch (ClassNotFoundException e) {
								e.printStackTrace();
							}
							PromptUtil.dialogClose();
						}
					});
		} else if (return_code.equals("-345003")) {
			PromptUtil.singleButtonDialog(mContext, return_code, WalletJsonUtil.getJSONMessage(result), new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// When the stored app_key matches this value, the charge selector is started
					// by class name through ActUtil; otherwise it is started by its class in this
					// package.
					if (SharedPreferencesUtil.getString(mContext, "app_key").equals("630065")) {
						mContext.startActivity(ActUtil.toActivity(mContext, "com.ih.nmmswallet.wallet.MyWallet_ChargeSelector"));
					} else {
						Intent intent = new Intent(mContext, MyWallet_ChargeSelector.class);
						mContext.startActivity(intent);
					}
					PromptUtil.dialogClose();
				}
			});
		} else if (ActUtil.isRunningForeground(mContext)) {
			String msg = WalletJsonUtil.getJSONMessage(result);
			// A blank message is replaced by a fixed connection text. Otherwise the code becomes
			// the dialog title and the message its body.
			if (msg.trim().equals("")) {
				msg = "无法与服务器通讯,请连接到移动数据网络或者wifi";
				PromptUtil.singleButtonDialog(mContext, "提示", msg, new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						PromptUtil.dialogClose();
					}
				});
			} else {
				PromptUtil.singleButtonDialog(mContext, WalletJsonUtil.getJSONCode(result),
						WalletJsonUtil.getJSONMessage(result));
			}
		}
	}

	private void addSpecialMethod() {
		unDoneMethod.put(Constantparams.method_checkSmsAuthCodeForWallet, "");
		unDoneMethod.put(Constantparams.method_getResultForFilm, "");
		unDoneMethod.put("ih.xdining.user.level", "");
	}
}
