/*
 * Runs one POST through GlbsNet.doPost off the UI thread and routes the reply on the UI thread. A
 * JSON code of "0" goes to the callback; anything else ends in a Pay_DialogAct. The arguments to
 * execute are, by position, the URL, a method name and a Map of form fields. A progress dialog is
 * shown through publishProgress with the method name and dismissed by a publishProgress call with
 * no arguments once the result arrives.
 */
package braviria.com.cn.http;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.view.View;

import braviria.com.cn.bean.JsonMessage;
import com.ih.cbswallet.act.core.GlbsNet;
import com.sellatec.citywallet.util.CustomProgressDialog;
import braviria.com.cn.util.JsonUtil;
import com.sellatec.citywallet.util.LogUtil;
import com.sellatec.citywallet.util.SharedPreferencesUtil;
import com.ih.impl.xml.XmlParse;
import braviria.com.cn.util.Pay_DialogAct;

import java.util.Map;

import org.apache.http.client.methods.HttpPost;

/**
 * AsyncTask 网络访问类
 * 
 */
public class HttpAsyncTask extends AsyncTask<Object, String, String[]> {

	public static final String TAG = "HttpAsyncTask";

	private String mPrgInfo = "数据玩命加载中...";

	private CustomProgressDialog mPrgDlg;

	private Activity mContext;

	private com.ih.impl.base.HttpCallback mHttpCb;

	private String mReqMethod;
	private Pay_DialogAct dialog;

	public HttpAsyncTask(Activity context, com.ih.impl.base.HttpCallback httpCb) {
		mHttpCb = httpCb;
		mContext = context;
	}

	@Override
	protected String[] doInBackground(Object... params) {
		// mReqMethod is set on the worker thread and read in onPostExecute, which AsyncTask runs
		// after doInBackground returns.
		mReqMethod = (String) params[1];
		publishProgress(mReqMethod);
		HttpPost mHttpRequest = new HttpPost();
		return new String[] { GlbsNet.doPost(mHttpRequest, (String) params[0],
				(Map<String, String>) params[2]) };
	}

	@Override
	protected void onPostExecute(final String[] result) {
		super.onPostExecute(result);
		// An empty publishProgress reaches onProgressUpdate with zero values, which dismisses the
		// dialog.
		publishProgress();

		JsonMessage jsonmsg = JsonUtil.logJson(result[0]);
		LogUtil.i(TAG, result[0]);
		if ("0".equals(jsonmsg.getCode())) {
			mHttpCb.httpCallback(mReqMethod, result[0]);
		} else if ("无法与服务器通讯。请连接到移动数据网络或者wifi。".equals(result[0])) {
			JsonMessage jsonMessage = new JsonMessage();
			jsonMessage.setCode("");
			jsonMessage.setMessage("无法与服务器通讯。请连接到移动数据网络或者wifi。");
			dialog = new Pay_DialogAct(mContext, 0, 0, "", "无法与服务器通讯。请连接到移动数据网络或者wifi。",
					new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							dialog.dismiss();
						}
					});
			dialog.show();
		} else if (jsonmsg.getCode().equals("-112004")
				|| jsonmsg.getCode().equals("-240016")
				|| jsonmsg.getCode().equals("-250003")
				|| jsonmsg.getCode().equals("-211006")) {
			// The four codes above are treated as an expired session. Clicking resets the stored
			// sessionid to the "___no_data___" marker, then opens the login Activity with request
			// code 999.
			dialog = new Pay_DialogAct(mContext, 0, 0, "提示",
					"会话超时，请重新登录", new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							SharedPreferencesUtil.setSessionid(mContext, "___no_data___");
							try {
								// The login class name comes from XmlParse at click time. If the
								// class cannot be loaded, the stack trace is printed and the
								// dialog still closes.
								Class mLoadClass = mContext.getClassLoader().loadClass(XmlParse.getIntentLoginAction(mContext));
								Intent intent = new Intent(mContext, mLoadClass);
								intent.putExtra("returnCode", true);
								intent.putExtra("fromCode", true);
								mContext.startActivityForResult(intent, 999);
							} catch (ClassNotFoundException e) {
								e.printStackTrace();
							}
							dialog.dismiss();
						}
					});
			dialog.show();
		} else {
			// Any other code becomes the dialog title, and the message is extracted from the raw
			// result by JsonUtil.
			dialog = new Pay_DialogAct(mContext, 0, 0, jsonmsg.getCode(),
					JsonUtil.getJSONMessage(result[0]), new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							dialog.dismiss();
						}
					});
			dialog.show();
		}
	}

	@Override
	protected void onProgressUpdate(String... values) {
		super.onProgressUpdate(values);
		try {
			// The dialog is created once per task and reused for both show and dismiss; any
			// exception here is logged rather than thrown.
			if (mPrgDlg == null)
				mPrgDlg = new CustomProgressDialog(mContext, mPrgInfo);
			if (values == null || values != null && values.length == 0) {
				mPrgDlg.dismiss();
			} else {
				// A method equal to Constantparams.method_getCommonInfo runs without showing the
				// dialog.
				if (!values[0].equals(Constantparams.method_getCommonInfo))
					mPrgDlg.show();
			}
		} catch (Exception e) {
			LogUtil.ePrint(e);
		}
	}

	@Override
	protected void onCancelled() {
		if (mPrgDlg != null)
			mPrgDlg.dismiss();
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}
}
