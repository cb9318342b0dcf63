/*
 * Runs one API request in the background and routes the reply. execute(url, methodName, params)
 * leads to doInBackground, which shows the progress dialog through publishProgress and posts
 * through GlbsNet.doPost. onPostExecute then hides the dialog and branches on the JSON code. Code
 * "0" goes to the callback, two codes open a re-login dialog, and other failures open an error
 * dialog that finishes the Activity. mReqMethod is written in the background and read afterwards
 * in onPostExecute.
 */
package com.sellatec.citywallet.plane.http;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.view.View;

import com.sellatec.citywallet.R;
import com.ih.cbswallet.act.core.GlbsNet;
import com.sellatec.citywallet.list.progress;
import com.sellatec.citywallet.login.AppLoginAct;
import com.sellatec.citywallet.bean.JsonMessage;
import com.sellatec.citywallet.util.CityJsonUtil;
import com.sellatec.citywallet.util.CustomProgressDialog;
import com.sellatec.citywallet.util.IntentKey;
import com.sellatec.citywallet.util.LogUtil;
import com.sellatec.citywallet.view.Pay_DialogAct;

import java.util.Map;

import org.apache.http.client.methods.HttpPost;

/**
 * @description 机票Http请求
 */
public class HttpAsyncTask extends AsyncTask<Object, String, String[]> {
	public final static String TAG = "HttpAsyncTask";
	private Activity mContext;
	/**
	 * Text of the progress dialog; it is only read when the dialog is first created.
	 */
	private String mPrgInfo = "数据努力加载中...";
	/**
	 * Created lazily on the first progress update and reused for both show and dismiss.
	 */
	private CustomProgressDialog mPrgDlg;
	private HttpCallback mHttpCb;
	
	private String mReqMethod;		// 请求方法名, 回调时传回
	
	// 初始化操作
	public HttpAsyncTask(Activity context, HttpCallback httpCb) {
		mHttpCb = httpCb;
		mContext = context;
	}

	@Override
	protected String[] doInBackground(Object... params) {
		// 显示进度条
		publishProgress(mPrgInfo);

		// Kept so the callback learns which request this reply answers.
		mReqMethod = (String) params[1];
		// 创建HttpRequest对象
		HttpPost post = new HttpPost();
		// Wrapped in a one-element array; index 0 is the only element onPostExecute reads.
		String str = GlbsNet.doPost(post, (String) params[0],
				(Map<String, String>) params[2]);
		return new String[] { str };
	}

	@Override
	protected void onPostExecute(String[] result) {
		super.onPostExecute(result);
		// 关闭进度条
		publishProgress();

		// 获取Code, 判断是否成功, 如果成功则返回json串, 失败返回错误信息
		String return_code = CityJsonUtil.getJSONCode(result[0]);
		LogUtil.i(TAG, result[0]);

		// On success the raw JSON string goes to the callback unparsed.
		if ("0".equals(return_code)) {
			mHttpCb.httpCallback(mReqMethod, result[0]);
		} else if ("网络超时,数据请求失败".equals(result[0])) {
			JsonMessage js = new JsonMessage();
			js.setCode("");
			js.setMessage("网络超时,数据请求失败");
		} else if (return_code.equals("-112004") || return_code.equals("-240016")){
			dialog = new Pay_DialogAct(mContext, R.style.dialog,0, return_code, "会话超时，请重新登录", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                	Intent intent = new Intent(mContext,AppLoginAct.class);
                	intent.putExtra(IntentKey.FROMCODE, true);
                	mContext.startActivity(intent);
                	dialog.dismiss();
                }
            });
            dialog.show();
		} else {
			// 根据requestInfo显示error信息
			try {
				String errorMessage = CityJsonUtil.getJSONMessage(result[0]);
		
				// A blank message is replaced by a prompt to connect to mobile data or wifi.
				if (errorMessage.trim().equals("")) {
					errorMessage = "无法与服务器通讯,请连接到移动数据网络或者wifi";
				}

				dialog = new Pay_DialogAct(mContext, R.style.dialog, 0,return_code, errorMessage,
		                new View.OnClickListener() {
		                        @Override
		                        public void onClick(View v) {
		                        	dialog.dismiss();
		                        	// Closing the error dialog also finishes the Activity that
		                        	// started the request.
		                        	mContext.finish();
		                        }
		                });
		        dialog.show();
			} catch (Exception e) {
				// Any exception while reading the message or building the dialog is printed and
				// swallowed, so no dialog is shown.
				e.printStackTrace();
			}
		}
	}
	/**
	 * Kept as a field so the click listeners can dismiss the dialog they belong to.
	 */
	private Pay_DialogAct dialog;
	/**
	 * 正在加载
	 */
	@Override
	protected void onProgressUpdate(String... values) {
		super.onProgressUpdate(values);
		try {
			if (mPrgDlg == null) {
				mPrgDlg = progress.getProgressDialog(mContext, mPrgInfo);
			}
			// Called with mPrgInfo from doInBackground to show the dialog, and with no values from
			// onPostExecute to dismiss it. If the dialog does not exist yet, it is created even on
			// a dismiss call.
			if (values == null || (values != null && values.length == 0)) {
				mPrgDlg.dismiss();
			} else {
				mPrgDlg.show();
			}
		} catch (Exception e) {
			LogUtil.ePrint(e);
		}

	}

	/**
	 * 异步请求取消
	 */
	@Override
	protected void onCancelled() {
		// Only dismisses a dialog that was already created.
		if (mPrgDlg != null) {
			mPrgDlg.dismiss();
		}
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();

	}
}
