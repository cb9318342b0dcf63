/*
 * Shows the details of one account before a current-to-fixed transfer, then passes the user's
 * choices on to the password step. onCreate reads the PalmAccountBalance from the intent and binds
 * the views, then starts a JsonTask. That task fetches the account's info in the background and
 * writes the first entry of the reply into cardInfo and the text views. submitInfo checks the
 * typed amount against that cardInfo and forwards balance, with the amount, currency, period and
 * redeposit choice set, to B3_huo2dingInputPasswordAct. The period and redeposit fields start with
 * defaults and are overwritten by the spinner and radio group listeners.
 */
package com.sellatec.citywallet.zhang_yin_act;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import com.sellatec.citywallet.R;
import com.sellatec.citywallet.act.core.GlbsHttpRequestFailureException;
import com.sellatec.citywallet.act.core.GlbsServerReturnCodeFaitureError;
import com.sellatec.citywallet.act.core.GlbsServerReturnJsonError;
import com.sellatec.citywallet.act.core.GlbsTask;
import com.sellatec.citywallet.act.core.GlbsToast;
import com.sellatec.citywallet.bean.JsonMessage;
import com.sellatec.citywallet.bean.PalmAccountBalance;
import com.sellatec.citywallet.list.progress;
import com.sellatec.citywallet.util.ActUtil;
import com.sellatec.citywallet.util.Constantparams;
import com.sellatec.citywallet.util.SharedPreferencesUtil;
import com.sellatec.citywallet.util.ZYActUtil;
import com.sellatec.citywallet.util.ZYJsonUtil;
import com.sellatec.citywallet.util.ZYSignatureUtil;

import java.util.HashMap;
import java.util.List;

// 账户资金详情页面（活转定）
public final class B3_huo2dingOutAccountDetailAct extends AppFrameAct {
	private TextView mAccountTv;
	private TextView mCurrencyTv;
	private TextView mBalanceTv;
	private TextView mTypeTv;
	private EditText num_todeal;//转存金额
	private RadioGroup radioGroup_type;

	/**
	 * balance arrives in the intent and is forwarded on submit. cardInfo stays null until the
	 * request succeeds with at least one entry.
	 */
	private PalmAccountBalance balance, cardInfo;

	private Dialog progressDialog;

	private String mPeriods[];

	private String mPeriod="三个月";

	private String mType="不转存";

	private Spinner mSpinner;
	private ArrayAdapter<String> adapter;

	public B3_huo2dingOutAccountDetailAct() {
		super(1);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.palm_card_inner_account_info);

		// initData must come first, because initView reads balance's title and feeds mPeriods to
		// the spinner adapter.
		initData();
		initView();

		// Started only after the views exist, because onPostExecute writes into them.
		new JsonTask().doExecute();
	}

	private void initData() {
		balance = (PalmAccountBalance) getIntent().getSerializableExtra(
				"PalmAccountBalance");
		mPeriods = this.getResources().getStringArray(R.array.spinner_period_name);
		// The title is always replaced, whatever title came with the intent.
		balance.setTitle("定活互转");
	}

	private void initView() {
		ClickListener clickListener = new ClickListener();
		_setContentTitle(balance.getTitle());

		mAccountTv = (TextView) findViewById(R.id.account_tv);
		mCurrencyTv = (TextView) findViewById(R.id.currency_tv);
		mBalanceTv = (TextView) findViewById(R.id.balance_tv);
		mTypeTv = (TextView) findViewById(R.id.type_tv);
		radioGroup_type = (RadioGroup) findViewById(R.id.radioGroup_type);
		num_todeal=(EditText)findViewById(R.id.num_todeal);
		findViewById(R.id.palm_card_inner_account_info_next_btn)
				.setOnClickListener(clickListener);
		mSpinner = (Spinner) findViewById(R.id.palm_card_inner_account_info_period);
		mSpinner.setOnItemSelectedListener(clickListener);
		adapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, mPeriods);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		mSpinner.setAdapter(adapter);
		
		radioGroup_type.setOnCheckedChangeListener(clickListener);
		
	}

	private final class ClickListener implements View.OnClickListener,
			android.widget.RadioGroup.OnCheckedChangeListener,
			AdapterView.OnItemSelectedListener {

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.palm_card_inner_account_info_next_btn:
				submitInfo();
				break;

			default:
				break;
			}

		}

		@Override
		public void onCheckedChanged(RadioGroup group, int checkedId) {
			int id = group.getCheckedRadioButtonId();		
			RadioButton rb=(RadioButton)findViewById(id);
			// The redeposit text comes from the checked button's hint, so each radio button in the
			// layout needs a hint.
			mType=rb.getHint().toString().trim();
		}

		@Override
		public void onItemSelected(AdapterView<?> parent, View view,
				int position, long id) {
			// position indexes the same array that backs the adapter, so it stays in range.
			mPeriod = mPeriods[position];
		}

		@Override
		public void onNothingSelected(AdapterView<?> arg0) {

		}
	}

	public void submitInfo() {
		String money_text=num_todeal.getText().toString().trim();
		// If ActUtil.setNumLength returns true for the text, the method stops here.
		if(ActUtil.setNumLength(money_text, "请输入有效金额"))
		{
			return;
		}
		double money=Double.valueOf(money_text);
		// Checks run in order: minimum, then loaded data, then balance. For example, 49.99 shows
		// the minimum toast, and 120 against an available "100.00" shows the insufficient-balance
		// toast. If cardInfo is still null, the method returns with no message.
		if(money<50)
		{
			GlbsToast.toastFromUiThread("转存金额不能小于50元");
		}else if(cardInfo==null)
		{
			return;
		}else if(money>Double.valueOf(cardInfo.getAvailable_balance()))
		{
			GlbsToast.toastFromUiThread("可用余额不足");
		}else {
			// Reusing this activity's intent keeps its other extras; only the target class and the
			// PalmAccountBalance extra change.
			Intent intent = getIntent();
			intent.setClass(GLOBAL_CONTEXT, B3_huo2dingInputPasswordAct.class);
			balance.setCurrency(cardInfo.getCurrency());
			balance.setRedeposit(mType);
			balance.setPeriod(mPeriod);
			balance.setDeposit_type("整存整取");
			balance.setZhuanChun(ZYActUtil.twoDecimal(money));
			balance.setAvailable_balance(cardInfo.getAvailable_balance());
			intent.putExtra("PalmAccountBalance", balance);
			startActivity(intent);
		}
	}

	private final class JsonTask extends
			GlbsTask<String, Void, Integer> {
		private String json;

		List<PalmAccountBalance> cardInfoList;

		public JsonTask() {
			super(B3_huo2dingOutAccountDetailAct.this, TASK_TYPE_HTTP_JSON);
			// The constructor creates the shared outer dialog. It is not cancelable, so the user
			// cannot dismiss it while loading.
			progressDialog = progress.getProgressDialog(GLOBAL_CONTEXT, "数据努力加载中");
			progressDialog.setCancelable(false);
		}

		@Override
		protected void onPreExecute() {
			progressDialog.show();
		}

		@Override
		protected Integer doBackground(String... params) {
			String url = Constantparams.url_api;
			String method = Constantparams.method_account_getAccountInfo;
			HashMap<String, String> paramMap = new HashMap<String, String>();
			String sessionid = SharedPreferencesUtil.getData(
					B3_huo2dingOutAccountDetailAct.this.getApplicationContext(),
					"sessionid");
			paramMap.put("sessionid", sessionid);
			paramMap.put("account", balance.getAccount_number() + "");
			paramMap.put("deposit_type", "01");

			// Called with the finished map, so every parameter is put before signing.
			ZYSignatureUtil.sign(method, paramMap);

			json = getJsonFromServer(url, paramMap);

			// Stays 400 unless parsing succeeds. Any of the three caught exceptions leaves it at
			// 400, which sends the raw json to error handling.
			int resultCode = 400;

			try {
				cardInfoList = ZYJsonUtil.parseBalanceQueryJson(json,
						B3_huo2dingOutAccountDetailAct.this);
				resultCode = 200;
			} catch (GlbsHttpRequestFailureException e) {

			} catch (GlbsServerReturnCodeFaitureError e) {

			} catch (GlbsServerReturnJsonError e) {

			}

			return resultCode;
		}

		@Override
		protected void onPostExecute(Integer result) {

			progressDialog.dismiss();

			switch (result) {
			case 200:
				// 显示账户信息
				if (cardInfoList.size() > 0) {
					cardInfo = cardInfoList.get(0);

					// The shown account number comes from the intent's balance, not from the
					// reply.
					String account = ZYActUtil.getSplitCard(balance.getAccount_number());
					mAccountTv.setText(account);
					mCurrencyTv.setText(cardInfo.getCurrency());
					mBalanceTv.setText(ZYActUtil
							.format(cardInfo.getAvailable_balance()) + "");
					mTypeTv.setText("整存整取");
				}
				break;

			case 400:
				// The raw server text is parsed into a message and handed to the shared error
				// screen.
				JsonMessage jsonMessage = ZYJsonUtil.logJson(json);
				// 错误信息处理
				ZYActUtil.setErrorAct(
						B3_huo2dingOutAccountDetailAct.this, jsonMessage,
						true);
				break;
			}

		}
	}
}
