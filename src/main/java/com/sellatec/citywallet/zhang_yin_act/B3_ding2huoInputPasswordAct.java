/*
 * Confirms a term-to-demand transfer for the sub-account passed in as a PalmAccountBalance extra:
 * it shows the account details, lets the user request an SMS code, then submits password and code.
 * GetCodeTask obtains a transfer_uuid and stores it in SharedPreferences under "transfer_uuid".
 * The confirm button reads it back from there and hands it to JsonTask, which signs and sends the
 * transfer and, on success, opens B3_operationResultAct. The stored uuid is deleted in onCreate
 * and again after a successful transfer.
 */
package com.sellatec.citywallet.zhang_yin_act;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.sellatec.citywallet.R;
import com.sellatec.citywallet.act.core.GlbsHttpRequestFailureException;
import com.sellatec.citywallet.act.core.GlbsServerReturnCodeFaitureError;
import com.sellatec.citywallet.act.core.GlbsServerReturnJsonError;
import com.sellatec.citywallet.act.core.GlbsTask;
import com.sellatec.citywallet.act.core.GlbsToast;
import com.sellatec.citywallet.bean.Ding2Huo;
import com.sellatec.citywallet.bean.InitMessage;
import com.sellatec.citywallet.bean.JsonMessage;
import com.sellatec.citywallet.bean.PalmAccountBalance;
import com.sellatec.citywallet.list.progress;
import com.sellatec.citywallet.util.ActUtil;
import com.sellatec.citywallet.util.CityJsonUtil;
import com.sellatec.citywallet.util.ConstantUtil;
import com.sellatec.citywallet.util.Constantparams;
import com.sellatec.citywallet.util.LogUtil;
import com.sellatec.citywallet.util.NumberKeyboardUtil;
import com.sellatec.citywallet.util.SharedPreferencesUtil;
import com.sellatec.citywallet.util.TimeCount;
import com.sellatec.citywallet.util.ZYActUtil;
import com.sellatec.citywallet.util.ZYJsonUtil;
import com.sellatec.citywallet.util.ZYSignatureUtil;

import java.util.HashMap;

/**
 * 输入交易密码
 */
public final class B3_ding2huoInputPasswordAct extends AppFrameAct {
	private EditText mPassWordEt;
	private Dialog progressDialog;
	private PalmAccountBalance balance;
	private Ding2Huo ding2huo;
	private Button codeBtn;
	private EditText codeET;
	/**
	 * Read from codeET on the UI thread at click time, then read by JsonTask.doBackground on the
	 * worker thread.
	 */
	private String transfer_code;
	/**
	 * Written only by GetCodeTask; the confirm path reads the uuid from preferences, not from this
	 * field.
	 */
	private String transfer_uuid="";

	/**
	 * Captured on click and only turned into a digest inside JsonTask, using the server public
	 * key.
	 */
	private String password;

	public B3_ding2huoInputPasswordAct() {
		super(1);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
	
		super.onCreate(savedInstanceState);
		setContentView(R.layout.palm_card_inner_account_info_ttd_ok);

		// initDate must run first, because initView reads balance on its first line.
		initDate();
		initView();
		//清除缓存中的transferuuid
		SharedPreferencesUtil.delString(getApplicationContext(), "transfer_uuid");
	}

	/**
	 * 获取初始化数据
	 */
	private void initDate() {
		balance = (PalmAccountBalance) getIntent().getSerializableExtra(
				"PalmAccountBalance");
		// The id is generated once per activity instance, so every retry from this screen sends
		// the same transaction_id.
		String transaction_id = ZYActUtil.getTransactionId();
		balance.setTransaction_id(transaction_id);
	}

	/**
	 * 初始化控件
	 */
	private void initView() {
		// An empty period hides the whole ttd_children_layout block; the equals call requires
		// getPeriod to be non-null.
		if (balance.getPeriod().equals("")) {
			findViewById(R.id.ttd_children_layout).setVisibility(View.GONE);
		}
		TextView tv = (TextView) findViewById(R.id.ttd_account_tv);
		tv.setText(ZYActUtil.getSplitCard(balance.getAccount_number()));
		TextView tv1 = (TextView) findViewById(R.id.ttd_serialnum_tv);
		tv1.setText(balance.getSub_account() + "");
		TextView tv2 = (TextView) findViewById(R.id.ttd_currency_tv);
		tv2.setText(balance.getCurrency());
		TextView tv3 = (TextView) findViewById(R.id.ttd_money_tv);
		tv3.setText(ZYActUtil.format(balance.getBalance()) + "");
		TextView tv4 = (TextView) findViewById(R.id.ttd_type_tv);
		tv4.setText(balance.getDeposit_type());
		TextView tv5 = (TextView) findViewById(R.id.ttd_opendate_tv);
		tv5.setText(balance.getOpen_date());
		TextView tv6 = (TextView) findViewById(R.id.ttd_period_tv);
		tv6.setText(balance.getPeriod());
		TextView tv7 = (TextView) findViewById(R.id.ttd_due_date_tv);
		tv7.setText(balance.getDue_date());
		TextView tv8 = (TextView) findViewById(R.id.ttd_interest_rate_tv);
		tv8.setText(changeField(balance));
		TextView tv9 = (TextView) findViewById(R.id.ttd_redeposit_tv);
		tv9.setText(changeRede(balance));

		codeET = (EditText) findViewById(R.id.palm_card_inner_account_info_ttd_ok_phone_code);
		mPassWordEt = (EditText) findViewById(R.id.ttd_password_et);
		Button btn = (Button) findViewById(R.id.palm_card_inner_account_info_ttd_ok_btn);
		// With the custom number keyboard enabled, the password field uses the popup keyboard
		// bound to the confirm button and is masked by PasswordTransformationMethod.
		if (NumberKeyboardUtil.ISOPENKEYBOARD) {
			NumberKeyboardUtil.setPopupWindow(this, mPassWordEt, R.id.ttd_password_et_layout, true, btn);
			mPassWordEt.setTransformationMethod(PasswordTransformationMethod.getInstance());
		}
		// One listener instance serves both buttons and dispatches on the clicked view's id.
		ClickListener clickListener = new  ClickListener();
			
		findViewById(R.id.palm_card_inner_account_info_ttd_ok_btn).setOnClickListener(clickListener);
		codeBtn = (Button)  findViewById(R.id.palm_card_inner_account_info_ttd_ok_code_btn);
		codeBtn.setOnClickListener(clickListener);
		btn.setOnClickListener(clickListener);

		_setContentTitle(balance.getTransfar());
	}

	//点击事件监听器
	private final class ClickListener implements
			View.OnClickListener {

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.palm_card_inner_account_info_ttd_ok_btn:// 定活互转按钮
				password = mPassWordEt.getText().toString();

				transfer_code = codeET.getText().toString().trim();
				// This stored value, written by GetCodeTask, is what JsonTask sends as
				// transfer_uuid. If ActUtil.setTransfer_uuid rejects it, the click ends here. If
				// it accepts it, an empty code only shows a toast.
				String Tuuid= SharedPreferencesUtil.getString(getApplicationContext(), "transfer_uuid");
				if(ActUtil.setTransfer_uuid(Tuuid)){
					if (transfer_code.length() == 0){
						GlbsToast.toastFromUiThread("请输入验证码");
						return;
					}
				}else{
					return;
				}
				
				if(ActUtil.setPasswordNull(password)){
					InputMethodManager imm = (InputMethodManager) mPassWordEt
							.getContext().getSystemService(
									Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(mPassWordEt.getWindowToken(), 0);
					// The uuid is passed as the task's single argument and read back as params[0].
					new JsonTask().execute(Tuuid);
				}
				break;
			case R.id.palm_card_inner_account_info_ttd_ok_code_btn:
				new GetCodeTask().doExecute(); break;// 获取验证码按钮
			default:
				break;
			}
		}
	}

	/**
	 * 定期转活期交易 用于网络请求
	 */
	private final class JsonTask extends GlbsTask<String,Void,Integer> {
		/**
		 * Kept so that onPostExecute can turn the raw response into an error message on failure.
		 */
		private String json;

		public JsonTask() {
			super(B3_ding2huoInputPasswordAct.this, TASK_TYPE_HTTP_JSON);
			// The dialog is stored in the activity's progressDialog field, which onPreExecute and
			// onPostExecute use. GetCodeTask keeps its own dialog in a field that shadows this
			// one.
			progressDialog = progress.getProgressDialog(GLOBAL_CONTEXT, "数据努力加载中");
			progressDialog.setCancelable(false);
		}

		@Override
		protected void onPreExecute() {
			progressDialog.show();
		};

		@Override
		protected Integer doBackground(String... params) {
			// 请求数据
			String url = Constantparams.url_api;
			String method = Constantparams.method_account_ding2huo;
			HashMap<String, String> paramMap = new HashMap<String, String>();
			String sessionid = SharedPreferencesUtil.getData(getApplicationContext(), "sessionid");
			paramMap.put("sessionid", sessionid);
			paramMap.put("account", balance.getAccount_number()+"");
			paramMap.put("sub_account", balance.getSub_account()+"");
			paramMap.put("transaction_id", balance.getTransaction_id()+"");
			paramMap.put("transfer_code", transfer_code+"");
			paramMap.put("transfer_uuid", params[0]+"");
			InitMessage initMessage = SharedPreferencesUtil.getInitMessage(getApplicationContext());
			// The password entry is added only when the init message carries a non-empty public
			// key, and it is digested with that key.
			if (!"".equals(initMessage.getJLBANK_PUBLIC_KEY())) {
				paramMap.put("password",  ZYActUtil.digesTransactionPSW(password, initMessage.getJLBANK_PUBLIC_KEY()));
			}
		    // Every parameter is already in paramMap here, so sign receives the finished map.
		    ZYSignatureUtil.sign(method, paramMap);
			json = getJsonFromServer(url, paramMap);
			Integer obj;
			// 200 and 400 are local status markers for onPostExecute. Any of the three failure
			// exceptions, whether from the request, the server return code or the JSON, becomes
			// 400.
			try {
				ding2huo = CityJsonUtil.parseTermToDemandjson(json);
				obj = 200;
			} catch (GlbsHttpRequestFailureException e) {
				obj = 400;
			} catch (GlbsServerReturnCodeFaitureError e) {
				obj = 400;
			} catch (GlbsServerReturnJsonError e) {
				obj = 400;
			}
			return obj;
		}

		@Override
		protected void onPostExecute(Integer result) {
			// 请求完成
			progressDialog.dismiss();

			switch (result) {
			case 200:
				// Success clears the stored uuid, so the next transfer needs a fresh code request.
				SharedPreferencesUtil.delString(getApplicationContext(), "transfer_uuid");

				balance.setDing2Huo(ding2huo);
				balance.setResultSucces("交易成功");
				// The activity's own intent is retargeted, so its original extras travel along and
				// the updated balance replaces the old one.
				Intent intent = getIntent();
				intent.setClass(GLOBAL_CONTEXT, B3_operationResultAct.class);
				intent.putExtra("PalmAccountBalance", balance);
				startActivity(intent);
				break;
			case 400:
				// The raw response is parsed into a JsonMessage and handed to
				// ZYActUtil.setErrorAct to report the failure.
				JsonMessage jsonMessage = CityJsonUtil.logJson(json);
				ZYActUtil.setErrorAct(B3_ding2huoInputPasswordAct.this, jsonMessage, false);
				break;

			default:
				break;
			}
		}

	};

	/**
	 * Pads or truncates the decimal part to three digits, without rounding, when a dot is present:
	 * "3.25" gives "3.250%", "3.1" gives "3.100%", "3.1234" gives "3.123%". A value without a dot
	 * gets two decimals, "3" gives "3.00%", and an empty rate gives "".
	 */
	private String changeField(PalmAccountBalance balance) {//将利率格式化为百分比字符串
		String interest_rate = "";
		if(!"".equals(balance.getInterest_rate())){
			if (balance.getInterest_rate().contains(".")) {
				String[] inter_rates = balance.getInterest_rate()
						.split("\\.");
				String inter_rate = inter_rates[1];
				if (inter_rate.length() >= 3) {
					interest_rate = new StringBuilder(
							String.valueOf(inter_rates[0])).append(".")
							.append(inter_rate.substring(0, 3))
							.append("%").toString();
					LogUtil.i("DemoTest", "interest_rate----->"
							+ interest_rate);
				} else if (inter_rate.length() == 2) {
					interest_rate = new StringBuilder(
							String.valueOf(balance
									.getInterest_rate())).append("0%")
							.toString();
				} else if (inter_rate.length() == 1) {
					interest_rate = new StringBuilder(
							String.valueOf(balance
									.getInterest_rate())).append("00%")
							.toString();
				}
			} else {
				interest_rate = new StringBuilder(
						String.valueOf(balance.getInterest_rate()))
						.append(".00%").toString();
			}
		}
		return interest_rate;
	}

	private String changeRede(PalmAccountBalance balance) {
		String redeposit;
		// Only the exact string "1" shows 是; any other value shows 否.
		if (balance.getRedeposit().equals("1")) {
			redeposit = "是";
		} else {
			redeposit = "否";
		}
		return redeposit;
	}

	private final class GetCodeTask extends GlbsTask<String,Void,Integer> {

		private String json;
		/**
		 * Each task gets its own dialog through this field initializer.
		 */
		final Dialog progressDialog = progress.getProgressDialog(GLOBAL_CONTEXT, "数据努力加载中");

			public GetCodeTask() {
				super(GLOBAL_CONTEXT, TASK_TYPE_HTTP_JSON);
				progressDialog.setCancelable(false);
			}

			@Override
			protected void onPreExecute() {
				progressDialog.show();
			}
			
			@Override
			protected Integer doBackground(String... params) {
				
				// 请求数据
				String url = Constantparams.url_api;
				String method = Constantparams.method_getTransferSms;
				HashMap<String, String> paramMap = new HashMap<String, String>();
				String sessionid = SharedPreferencesUtil.getData(
						getApplicationContext(), "sessionid");
				paramMap.put("sessionid", sessionid);
				// The fixed transfer_method tells the server which kind of transfer the SMS code
				// is for.
				paramMap.put("transfer_method", "termToDemand");
				ZYSignatureUtil.sign(method, paramMap);
				json = getJsonFromServer(url, paramMap);
				
				Integer obj;
				try {
					// The task succeeds only if transfer_uuid can be read from the response. The
					// value is kept in the field until onPostExecute saves it on the UI thread.
					transfer_uuid = ZYJsonUtil.parseString(json, "transfer_uuid");
					obj = 200;
				} catch (GlbsHttpRequestFailureException e) {
					obj = 400;
				} catch (GlbsServerReturnCodeFaitureError e) {
					obj = 400;
				} catch (GlbsServerReturnJsonError e) {
					obj = 400;
				}

				return obj;
			}

			@Override
			protected void onPostExecute(Integer result) {
				progressDialog.dismiss();
				switch (result) {
				case 200:
					//保存uuid到缓存
					SharedPreferencesUtil.setString(getApplicationContext(), "transfer_uuid", transfer_uuid);
					// 开始验证码倒计时
					 TimeCount time = TimeCount.getInstance(ConstantUtil.TIMEDATA, 1000, codeBtn, getApplicationContext());
					 time.start();
					break;
				case 400:
					// This task parses errors with ZYJsonUtil.logJson, while JsonTask uses
					// CityJsonUtil.logJson. Both results go to the same setErrorAct call.
					JsonMessage jsonMessage = ZYJsonUtil.logJson(json);
					ZYActUtil.setErrorAct(B3_ding2huoInputPasswordAct.this, jsonMessage, false);
					break;
				default:
					break;
				}
			}

		};
	
	
}
