/*
 * Signs a debit card for quick payment from the entered ID type and number, name, card number and
 * bank-reserved phone, then passes the order on to QuickPaySubmit. The Next button checks the
 * fields in a fixed order and calls payUserSign through WalletHandler with card type "D". When the
 * reply arrives in httpCallback, a stored is_open_paycard of "0" shows a dialog saying no wallet
 * password is set and closes the screen. Otherwise the reply's sign_no and the entered card and
 * phone become a single SignBean. That bean replaces the order bean's signlist, and the order bean
 * is sent to QuickPaySubmit.
 */
package com.ih.paywallet.quickpay;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import com.sellatec.citywallet.util.SharedPreferencesUtil;
import com.ih.paywallet.R;
import com.ih.paywallet.act.WalletAppFrameAct;
import com.ih.paywallet.bean.PayQuickBean;
import com.ih.paywallet.bean.SignBean;
import com.ih.paywallet.handler.WalletHandler;
import com.sellatec.citywallet.util.ActUtil;
import com.ih.paywallet.util.PromptUtil;
import com.ih.paywallet.util.WalletJsonUtil;

import java.util.ArrayList;

public class QuickPayUserSign extends WalletAppFrameAct {

	private String[] mTypes;
	/** orderid类型--证件类型 参考-orderidType */
	private Spinner papersType;
	private EditText phoneEdt;
	private EditText bankcardNum;
	private Button nextBtn;
	private EditText cardEdt;
	private EditText userName;
	WalletHandler mHandler;

	/**
	 * These are fields, not locals, because httpCallback reads them after the request returns;
	 * they hold the values from the latest Next click.
	 */
	private String phone;
	private String card_no;
	private PayQuickBean bean ;

	public void httpCallback(String reqUrl, String result) {
		if(SharedPreferencesUtil.getString(this, "is_open_paycard").equals("0")){
			PromptUtil.singleButtonDialog(this, "提示", "签约成功，尚未设置钱包支付密码，请选择我的钱包开通钱包功能", new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					finish();
				}
			});
		}else{
			SignBean signbean =  new SignBean();
			String sign_no = WalletJsonUtil.getString(WalletJsonUtil.getJSONData(result), "sign_no");
			signbean.setCard_no(card_no);
			// "D" matches the card type sent by payUserSign, so the new sign entry describes the
			// same card.
			signbean.setCard_type("D");
			signbean.setMobile_no(phone);
			signbean.setSign_no(sign_no);
			ArrayList<SignBean> signlist = new ArrayList<SignBean>();
			signlist.add(signbean);
			// This replaces any earlier list, so QuickPaySubmit's spinner offers only the newly
			// signed card.
			bean.setSignlist(signlist);
			Intent intent = new Intent(QuickPayUserSign.this ,QuickPaySubmit.class);
			// The same "data" key this screen reads from its own intent, so QuickPaySubmit gets
			// the bean in the same form.
			intent.putExtra("data", bean);
			startActivity(intent);
		}
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.quickpay_usersign);
		_setHeaderTitle("快捷支付");
		bean = (PayQuickBean)getIntent().getSerializableExtra("data");
		mHandler = new WalletHandler(this, this);
		initView();
	}

	private void initView() {
		papersType = (Spinner) findViewById(R.id.papersType);
		cardEdt = (EditText) findViewById(R.id.personId);
		phoneEdt = (EditText) findViewById(R.id.phoneNum);
		nextBtn = (Button) findViewById(R.id.reg1_next_btn);
		userName = (EditText) findViewById(R.id.userName);
		bankcardNum = (EditText) findViewById(R.id.bankcardNum);
		
		// The spinner shows this resource array; the selected label is later passed to
		// ActUtil.getPapers to get the ID type sent to the server.
		mTypes = getResources().getStringArray(R.array.spinner_login_type_name);

		ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_spinner_item, mTypes);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		papersType.setAdapter(adapter);

		/** 下一步---按钮 */
		nextBtn.setOnClickListener(new View.OnClickListener() {

			public void onClick(View v) {
				phone = phoneEdt.getText().toString();
				card_no = bankcardNum.getText().toString();
				String user_name = userName.getText().toString();
				String paperscode = cardEdt.getText().toString();
				// 证件类型
				String type = ActUtil.getPapers(QuickPayUserSign.this,
						mTypes[papersType
								.getSelectedItemPosition()],
						"orderidTypeQuickPay", false);

				// The ID type is worked out before this check, whether or not any field is empty;
				// the first empty field stops the request.
				if (paperscode.length() == 0) {
					PromptUtil.singleButtonDialog(QuickPayUserSign.this, "提示",
							"请输入证件号");
				} else if (user_name.length() == 0) {
					PromptUtil
							.singleButtonDialog(QuickPayUserSign.this, "提示", "请输入姓名");
				} else if (card_no.length() == 0) {
					PromptUtil.singleButtonDialog(QuickPayUserSign.this, "提示",
							"请输入卡号");
				} else if (phone.length() == 0) {
					PromptUtil.singleButtonDialog(QuickPayUserSign.this, "提示",
							"请输入银行预留手机号");
				} else if (!ActUtil.isCellphone(phone)) {
					PromptUtil.singleButtonDialog(QuickPayUserSign.this, "提示",
							"请正确输入11位手机号");
				} else{
					mHandler.payUserSign(bean.getPaychannel(),
							card_no, user_name, phone, type, paperscode,
							"D");
				}

			}
		});
	}
}
