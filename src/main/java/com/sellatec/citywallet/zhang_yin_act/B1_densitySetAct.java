/*
 * Activity for viewing and changing an account's single-transaction limit and daily total limit.
 * While the view is set up, getLimitTask fetches the current limits for the passed-in AccountBean
 * with card type BANK and shows them in the two fields with two decimals. The fetched Limit stays
 * in the limit field, and its account_id is what QueryTask later sends. The save button checks
 * both amounts before QueryTask submits the typed strings. Success closes the screen with a toast;
 * any failure opens an error screen built from the server JSON.
 */
package com.sellatec.citywallet.zhang_yin_act;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.sellatec.citywallet.R;
import com.sellatec.citywallet.act.core.GlbsHttpRequestFailureException;
import com.sellatec.citywallet.act.core.GlbsServerReturnCodeFaitureError;
import com.sellatec.citywallet.act.core.GlbsServerReturnJsonError;
import com.sellatec.citywallet.act.core.GlbsTask;
import com.sellatec.citywallet.act.core.GlbsToast;
import com.sellatec.citywallet.bean.AccountBean;
import com.sellatec.citywallet.bean.JsonMessage;
import com.sellatec.citywallet.bean.Limit;
import com.sellatec.citywallet.list.progress;
import com.sellatec.citywallet.util.ActUtil;
import com.sellatec.citywallet.util.Constantparams;
import com.sellatec.citywallet.util.SharedPreferencesUtil;
import com.sellatec.citywallet.util.ZYActUtil;
import com.sellatec.citywallet.util.ZYJsonUtil;
import com.sellatec.citywallet.util.ZYSignatureUtil;

import java.text.DecimalFormat;
import java.util.HashMap;

public final class B1_densitySetAct extends AppFrameAct {
	private AccountBean mBean;
	private EditText mTime_limited, mDate_limited;
	private RelativeLayout layout01, layout02;
	/**
	 * Starts as an empty Limit and is replaced only when the fetch parses. A save tapped before
	 * then sends whatever account_id the empty object holds.
	 */
	private Limit limit = new Limit();

	public B1_densitySetAct() {
		super(1);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.b1_density_set_act);
		initDate();
		initView();
	}

	private void initDate() {
		mBean = (AccountBean) getIntent().getSerializableExtra("AccountBean");
	}

	private void initView() {
		_setContentTitle("账户管理");
		ClickListener listener = new ClickListener();
		layout01 = (RelativeLayout) findViewById(R.id.b1_density_set_layout01);
		// Both boxes start with the sel background. The focus listeners below switch a box to
		// unsel while its field has focus and switch it back when focus leaves.
		layout01.setBackgroundResource(R.drawable.app_input_kuang_sel);

		layout02 = (RelativeLayout) findViewById(R.id.b1_density_set_layout02);
		layout02.setBackgroundResource(R.drawable.app_input_kuang_sel);
		mTime_limited = (EditText) findViewById(R.id.b1_density_set_time_limited);
		mDate_limited = (EditText) findViewById(R.id.b1_density_set_date_limited);
		findViewById(R.id.b1_density_set_money_but_act).setOnClickListener(
				listener);

		// Started after the fields are looked up, because onPostExecute writes the fetched values
		// into mTime_limited and mDate_limited.
		new getLimitTask().doExecute();

		mTime_limited.setOnFocusChangeListener(new View.OnFocusChangeListener() {

			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus) {
					layout01.setBackgroundResource(R.drawable.app_input_kuang_unsel);
				} else {
					layout01.setBackgroundResource(R.drawable.app_input_kuang_sel);
				}
			}
		});
		mDate_limited.setOnFocusChangeListener(new View.OnFocusChangeListener() {

			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus) {
					layout02.setBackgroundResource(R.drawable.app_input_kuang_unsel);
				} else {
					layout02.setBackgroundResource(R.drawable.app_input_kuang_sel);
				}
			}
		});
	}

	private final class ClickListener implements View.OnClickListener {
		/**
		 * Fields of the listener, so they keep the last parsed value between clicks when a field
		 * is blank. The blank checks below still reject that input.
		 */
		private double time, date;

		@Override
		public void onClick(View v) {
			String time_limited = mTime_limited.getText().toString().trim();
			String date_limited = mDate_limited.getText().toString().trim();
			try {
				if (time_limited != null
						&& !time_limited.equals("".trim())) {
					time = Double.parseDouble(time_limited);
				}
				if (date_limited != null
						&& !date_limited.equals("".trim())) {
					date = Double.parseDouble(date_limited);
				}
				// A zero or blank amount is rejected. For example, "0.00" parses to 0 and shows
				// the single-limit toast. The single limit is checked before the daily one.
				if (time == 0 || time_limited.equals("".trim())) {
					GlbsToast.toastFromUiThread("请输入正确的单笔限额");
				} else if (date == 0 || date_limited.equals("".trim())) {
					GlbsToast.toastFromUiThread("请输入正确的当日累计限额 ");
				} else {
					// Goes on only when setNumLength returns false for both strings. Because of
					// the &&, the daily string is not checked once the first call returns true.
					if (!ActUtil.setNumLength(time_limited, "请输入有效金额")
							&& !ActUtil.setNumLength(date_limited, "请输入有效金额")) {

						// The daily total may equal the single limit but not be below it. With
						// single 500 and daily 300 the save is refused; with 500 and 500 it goes
						// ahead.
						if (date < time) {
							GlbsToast.toastFromUiThread("当日累计限额不能小于单笔限额");
						} else {
							// Sends the trimmed strings as typed, not the parsed doubles. Order:
							// account_id, single limit, daily limit.
							new QueryTask().doExecute(
									limit.getAccount_id(), time_limited,
									date_limited);
						}
					}
				}
			} catch (NumberFormatException e) {
				GlbsToast.toastFromUiThread("请输入正确限额");
			}
		}
	}

	/**
	 * 设置限额查询
	 * */
	private final class QueryTask extends
			GlbsTask<String, Void, Integer> {
		final Dialog progressDialog = progress.getProgressDialog(
				GLOBAL_CONTEXT, "数据努力加载中");
		/* Json文本 */
		private String json;

		public QueryTask() {
			super(GLOBAL_CONTEXT, TASK_TYPE_HTTP_JSON);
			progressDialog.setCancelable(false);
		}

		@Override
		protected void onPreExecute() {
			progressDialog.show();
		}

		@Override
		protected Integer doBackground(String... params) {
			String url = Constantparams.url_api;
			String method = Constantparams.method_account_setLimited;
			HashMap<String, String> paramMap = new HashMap<String, String>();
			String sessionid = SharedPreferencesUtil.getData(
					getApplicationContext(), "sessionid");
			paramMap.put("sessionid", sessionid);
			paramMap.put("account_id", params[0]);
			paramMap.put("time_limited", params[1]);
			paramMap.put("date_limited", params[2]);
			ZYSignatureUtil.sign(method, paramMap);
			json = getJsonFromServer(url, paramMap);
			int ret = 400;
			try {
				ZYJsonUtil.parseString(json);
				ret = 200;
			} catch (GlbsHttpRequestFailureException e) {
			} catch (GlbsServerReturnCodeFaitureError e) {
			} catch (GlbsServerReturnJsonError e) {
			}
			return ret;
		}

		@Override
		protected void onPostExecute(Integer result) {
			progressDialog.dismiss();
			switch (result) {
			case 200:
				// Finishes the screen and then shows the toast. The toast goes through GlbsToast,
				// not this activity.
				finish();
				GlbsToast.toastFromUiThread("额度设置成功！");
				break;
			case 400:
				JsonMessage jsonMessage = ZYJsonUtil.logJson(json);
				ZYActUtil.setErrorAct(B1_densitySetAct.this, jsonMessage,
						false);
				break;
			}
		}
	}

	/**
	 * 获取原始限额
	 * */
	private final class getLimitTask extends
			GlbsTask<String, Void, Integer> {
		final Dialog progressDialog = progress.getProgressDialog(
				GLOBAL_CONTEXT, "数据努力加载中");
		/* Json文本 */
		private String json;

		public getLimitTask() {
			super(GLOBAL_CONTEXT, TASK_TYPE_HTTP_JSON);
			progressDialog.setCancelable(false);
		}

		@Override
		protected void onPreExecute() {
			progressDialog.show();
		}

		@Override
		protected Integer doBackground(String... params) {
			String url = Constantparams.url_api;
			String method = Constantparams.method_account_getLimited;
			HashMap<String, String> paramMap = new HashMap<String, String>();
			String sessionid = SharedPreferencesUtil.getData(
					getApplicationContext(), "sessionid");
			paramMap.put("sessionid", sessionid);
			// The account number comes from the bean passed in. The card type is always BANK.
			paramMap.put("account", mBean.getAccount());
			paramMap.put("card_type", "BANK");
			ZYSignatureUtil.sign(method, paramMap);
			json = getJsonFromServer(url, paramMap);
			int ret = 400;
			try {
				// Replaced only on a successful parse. onPostExecute still checks for null before
				// using it.
				limit = ZYJsonUtil.getLimit(json);
				ret = 200;
			} catch (GlbsServerReturnCodeFaitureError e) {
			} catch (GlbsServerReturnJsonError e) {
			} catch (GlbsHttpRequestFailureException e) {
			}
			return ret;
		}

		@Override
		protected void onPostExecute(Integer result) {
			progressDialog.dismiss();
			switch (result) {
			case 200:
				if (limit != null) {
					// "#0.00" turns "5000" into "5000.00" and ".5" into "0.50". Empty values skip
					// parsing and are shown as empty.
					DecimalFormat df = new DecimalFormat("#0.00");
					String time_limited = limit.getTime_limited();
					String date_limited = limit.getDate_limited();
					// 判断值时候为空
					if (!time_limited.equals("".trim())) {
						double time = Double.parseDouble(time_limited);
						time_limited = df.format(time);
					}
					if (!date_limited.equals("".trim())) {
						double date = Double.parseDouble(date_limited);
						date_limited = df.format(date);
					}
					mTime_limited.setText(time_limited);
					mDate_limited.setText(date_limited);
					// Puts the cursor after the last character so editing starts at the end of
					// each amount.
					mTime_limited.setSelection(time_limited.length());
					mDate_limited.setSelection(date_limited.length());
				}
				break;
			case 400:
				JsonMessage jsonMessage = ZYJsonUtil.logJson(json);
				ZYActUtil.setErrorAct(B1_densitySetAct.this, jsonMessage,
						false);
				break;
			}
		}
	}
}
