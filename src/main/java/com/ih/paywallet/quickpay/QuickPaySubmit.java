/*
 * Runs a two-step quick payment for the order in the PayQuickBean passed under "data". The user
 * picks one of the bean's signed cards and requests a verification code, then confirms with that
 * code and the wallet password. Both requests go through WalletHandler, and the replies come back
 * into httpCallback, which tells them apart by request URL. The submit reply stores payment_sn,
 * and confirm is refused while payment_sn is empty, so a code must be requested first. A confirm
 * reply opens PayWallet_PayFinishAct with the order amount, order code and status 1.
 */
package com.ih.paywallet.quickpay;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import com.sellatec.citywallet.util.TimeCount;
import com.ih.paywallet.R;
import com.ih.paywallet.act.PayWallet_PayFinishAct;
import com.ih.paywallet.act.WalletAppFrameAct;
import com.ih.paywallet.bean.PayQuickBean;
import com.ih.paywallet.bean.SignBean;
import com.ih.paywallet.handler.WalletHandler;
import com.sellatec.citywallet.util.ActUtil;
import com.ih.paywallet.util.Constantparams;
import com.ih.paywallet.util.PromptUtil;
import com.ih.paywallet.util.WalletJsonUtil;

public class QuickPaySubmit extends WalletAppFrameAct {

	private String transaction_id;
	private Spinner papersType;
	EditText checkCodeEdt;
	EditText password;
	Button nextBtn;
	Button checkCodeBtn;
	WalletHandler mHandler;
	PayQuickBean bean;
	private TimeCount time;
	/**
	 * Empty means no code has been requested yet; only a submit reply fills it.
	 */
	private String payment_sn = "";
	@Override
	public void httpCallback(String reqUrl, String result) {
		if (reqUrl.equals(Constantparams.method_payQuickSubmit)) {

			// 1000 * 121 = 121000 ms in 1000 ms steps is handed to TimeCount along with the code
			// button, and it is started again on each submit reply.
			time = TimeCount.getInstance(1000 * 121, 1000, checkCodeBtn,
					getApplicationContext());
			time.start();
			PromptUtil.showToast(this, "验证码已发出");
			// Each submit reply overwrites this, so confirm always sends the serial from the
			// latest code request.
			payment_sn = WalletJsonUtil.getString(
					WalletJsonUtil.getJSONData(result), "payment_sn");

		} else if (reqUrl.equals(Constantparams.method_payQuickConfirm)) {

			Intent intent = new Intent(this, PayWallet_PayFinishAct.class);
			intent.putExtra("orderAmount", bean.getAmount());
			intent.putExtra("orderId", bean.getOrder_code());
			intent.putExtra("payStatus", 1);
			startActivity(intent);
		}
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.quickpay_submit);
		bean = (PayQuickBean) getIntent().getSerializableExtra("data");

		mHandler = new WalletHandler(this, this);

		// Fetched once per screen and reused for every confirm attempt from it.
		transaction_id = ActUtil.getTransactionId();
		initView();
	}

	private void initView() {
		_setHeaderTitle("快捷支付");
		// The spinner lists signlist card numbers in the same order, so the selected position
		// indexes signlist directly in the code button handler.
		String[] mTypes = new String[bean.getSignlist().size()];
		for (int i = 0; i < bean.getSignlist().size(); i++) {
			mTypes[i] = bean.getSignlist().get(i).getCard_no();
		}
		papersType = (Spinner) findViewById(R.id.papersType);
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, mTypes);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		papersType.setAdapter(adapter);

		checkCodeEdt = (EditText) findViewById(R.id.checkCodeEdt);
		password = (EditText) findViewById(R.id.password);

		/** 下一步---按钮 */
		nextBtn = (Button) findViewById(R.id.reg1_next_btn);
		nextBtn.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				 String checkCode = checkCodeEdt.getText().toString();
				 String psw = password.getText().toString();
				 // Checks run in order, and only the first failure is shown: the code request,
				 // then the code, then the password.
				 if(payment_sn.length()==0){
					 PromptUtil.singleButtonDialog(QuickPaySubmit.this, "提示",
								"请先获取验证码");
				 }else if (checkCode.length() == 0) {
					PromptUtil.singleButtonDialog(QuickPaySubmit.this, "提示",
							"请输入验证码");
				} else if (password.length() == 0) {
					PromptUtil.singleButtonDialog(QuickPaySubmit.this, "提示",
							"请输入钱包密码");
				} else{
					mHandler.payQuickConfirm(bean.getPaychannel(),
							payment_sn, psw,
							checkCode, transaction_id);
				}
			}
		});

		/** 获取验证码---按钮 */
		checkCodeBtn = (Button) findViewById(R.id.checkCodeBtn);
		checkCodeBtn.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				// Sends the pay channel, the selected card's sign_no, the product code and the
				// order code.
				mHandler.payQuickSubmit(bean.getPaychannel(), bean
						.getSignlist().get(papersType.getSelectedItemPosition())
						.getSign_no(), bean.getProduct_code(), bean
						.getOrder_code());
			}
		});
	}
}
