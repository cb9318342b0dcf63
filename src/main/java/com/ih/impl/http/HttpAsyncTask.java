/*
 * Runs one HTTP request as an AsyncTask. The constructor may build a progress dialog, and
 * onPreExecute shows it. doInBackground sends a GET or a POST through GlbsNet and turns empty or
 * error replies into SERVER_ERROR. onPostExecute closes the dialog and passes the method name and
 * the reply to the HttpCallback. The method name is stored in doInBackground and read back in
 * onPostExecute, so each instance serves a single execute.
 */
package com.ih.impl.http;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

import com.ih.cbswallet.act.core.GlbsNet;
import com.ih.impl.base.HttpCallback;
import com.ih.impl.xml.XmlParse;
import com.sellatec.citywallet.util.LogUtil;

import java.lang.reflect.Method;
import java.util.Map;

import org.apache.http.client.methods.HttpPost;

/**
 * 异步执行HTTP请求：显示进度框，请求结束后把返回内容交给回调。
 * execute(url, method, Map参数, 进度提示, 是否GET[, 回调键])
 */
public class HttpAsyncTask extends AsyncTask<Object, Object, String> {

	private static final String TAG = "HttpAsyncTask";

	/** 请求失败（无返回、网络异常、服务器异常）时交给回调的内容 */
	public static final String SERVER_ERROR = "抱歉，服务器正在维护，请您稍后重试。";

	/** 进度框，子类可替换或修改；为 null 时不显示 */
	protected Dialog mPrgDlg;

	private Context mContext;
	private HttpCallback mHttpCb;
	private String mMethod;

	public HttpAsyncTask(Context context, HttpCallback httpCb) {
		this(context, httpCb, true);
	}

	public HttpAsyncTask(Context context, HttpCallback httpCb, boolean showDialog) {
		mContext = context;
		mHttpCb = httpCb;
		if (showDialog) {
			mPrgDlg = createProgressDialog(context);
		}
	}

	/** 进度框类名由 XmlParse 配置，取不到时用系统进度框 */
	private static Dialog createProgressDialog(Context context) {
		try {
			// The loaded class needs a public no-argument constructor and
			// getProgressDialog(Context, String). Any exception, or a null dialog, falls back to a
			// plain ProgressDialog.
			Class<?> clazz = context.getClassLoader().loadClass(XmlParse.getDialogProgress(context));
			Object owner = clazz.newInstance();
			Method method = clazz.getMethod("getProgressDialog", Context.class, String.class);
			Dialog dialog = (Dialog) method.invoke(owner, context, "数据加载中...");
			if (dialog != null)
				return dialog;
		} catch (Exception e) {
			LogUtil.ePrint(e);
		}
		ProgressDialog dialog = new ProgressDialog(context);
		dialog.setMessage("数据加载中...");
		return dialog;
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		if (mPrgDlg != null && canShow()) {
			try {
				mPrgDlg.show();
			} catch (Exception e) {
				LogUtil.ePrint(e);
			}
		}
	}

	@Override
	@SuppressWarnings("unchecked")
	protected String doInBackground(Object... params) {
		String url = (String) params[0];
		mMethod = (String) params[1];
		Map<String, String> map = (Map<String, String>) params[2];
		// A GET is sent only when a fifth argument exists and is true; with four arguments, or a
		// null fifth, the map in the third slot is POSTed.
		boolean isGet = params.length > 4 && params[4] != null && (Boolean) params[4];
		String result;
		if (isGet) {
			result = GlbsNet.doGet(url);
		} else {
			result = GlbsNet.doPost(new HttpPost(), url, map);
		}
		LogUtil.i(TAG, mMethod + " -> " + result);
		// Null, blank text and GlbsNet's error and timeout markers all become the one fixed
		// SERVER_ERROR text, so the callback never receives an empty reply.
		if (result == null || result.trim().length() == 0 || GlbsNet.HTTP_ERROR_MESSAGE.equals(result)
				|| GlbsNet.HTTP_ERROR_TIMEOUT.equals(result)) {
			return SERVER_ERROR;
		}
		return result;
	}

	@Override
	protected void onPostExecute(String result) {
		super.onPostExecute(result);
		dismissDialog();
		// The dialog is closed before this check so it is not left open. The callback is then
		// skipped so that it does not touch a finishing screen.
		if (mContext instanceof Activity && ((Activity) mContext).isFinishing()) {
			return;
		}
		if (mHttpCb != null) {
			mHttpCb.httpCallback(mMethod, result);
		}
	}

	@Override
	protected void onProgressUpdate(Object... values) {
		super.onProgressUpdate(values);
		// publishProgress() 不带参数时关闭进度框
		if (values == null || values.length == 0) {
			dismissDialog();
		}
	}

	/**
	 * A context that is not an Activity always counts as showable; an Activity that is finishing
	 * does not, because showing a dialog on it can throw.
	 */
	private boolean canShow() {
		return !(mContext instanceof Activity) || !((Activity) mContext).isFinishing();
	}

	private void dismissDialog() {
		if (mPrgDlg != null && mPrgDlg.isShowing()) {
			try {
				mPrgDlg.dismiss();
			} catch (Exception e) {
				LogUtil.ePrint(e);
			}
		}
	}
}
