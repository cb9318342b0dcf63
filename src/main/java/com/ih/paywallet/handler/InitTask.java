/*
 * Starts a UnionPay payment for the order string given as the first parameter, behind a
 * non-cancelable wait dialog. onPreExecute shows the dialog and doInBackground calls
 * UPPayAssistEx.startPayByJAR. The mode is "00" when the stored "url_api" starts with https and
 * "01" otherwise. onPostExecute then closes the dialog.
 */
package com.ih.paywallet.handler;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.AsyncTask;

import com.sellatec.citywallet.util.LogUtil;
import com.sellatec.citywallet.util.SharedPreferencesUtil;
import com.unionpay.UPPayAssistEx;
import com.unionpay.uppay.PayActivity;

public class InitTask extends AsyncTask<String, Void, Boolean> {

	private AlertDialog dialog;
	private String orderInfo = null;
	private Activity activity = null;
	private int ret = -1;

	public static final String SP_ID = "SpId"; // 控件ID
	public static final String SYS_PROVIDE = "SysProvide"; // 系统平台
	public static final String SECURITY_CHIP_TYPE = "SecurityChipType"; // 控件类型
	public static final String PAY_DATA = "PayData"; // 订单信息
	public static final String USE_TEST_MODE = "UseTestMode";// 测试模式

	public InitTask(Activity activity) {
		this.activity = activity;
	}

	protected void onPreExecute() {
		// An anonymous subclass is needed because AlertDialog's constructor is protected.
		dialog = new AlertDialog(activity) {
		};
		dialog.setTitle("提示信息");
		dialog.setMessage("请稍等正在获取订单交易信息!");
		dialog.setCancelable(false);
		// The dialog is not shown on a finishing activity, since attaching a window to it fails.
		if (!activity.isFinishing()) {
			dialog.show();
		}
	};

	@Override
	protected Boolean doInBackground(String... params) {
		LogUtil.i("totp", "orderInfo: "+params[0]);
		String url = SharedPreferencesUtil.getString(activity, "url_api");
		// https 地址使用 "00" 模式，否则使用 "01"
		if(url.startsWith("https")){
			UPPayAssistEx.startPayByJAR(activity, PayActivity.class, null, null, params[0], "00");
		}else{
			UPPayAssistEx.startPayByJAR(activity, PayActivity.class, null, null, params[0], "01");
		}
		// Always reports true; onPostExecute only dismisses the dialog and ignores the value.
		return true;
	}

	@Override
	protected void onPostExecute(Boolean isErr) {
		super.onPostExecute(isErr);
		dialog.dismiss();
	}
}
