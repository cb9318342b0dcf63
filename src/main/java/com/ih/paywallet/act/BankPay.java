/*
 * Collects a bank-card payment confirmation, optionally with an SMS code, for an order passed in
 * through the launching intent, and submits it through WalletHandler. initView reads the card id,
 * payment serial, verify flag and method from the intent, shows the card number split for display
 * and hides the password field. The confirm button maps the incoming bank method constant to the
 * matching card-payment constant. Replies arrive in httpCallback: a card-payment reply opens the
 * finish screen with the order amount and id, and a send-code reply starts the code-button
 * countdown again.
 */
package com.ih.paywallet.act;

import android.content.Intent;
import android.os.Bundle;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.sellatec.citywallet.util.LogUtil;
import com.sellatec.citywallet.util.TimeCount;
import com.ih.paywallet.R;
import com.ih.paywallet.handler.WalletHandler;
import com.sellatec.citywallet.util.ActUtil;
import com.ih.paywallet.util.Constantparams;
import com.ih.paywallet.util.NumberKeyboardUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Random;

public class BankPay extends WalletAppFrameAct{
	Button qrcode, codebtn;
	EditText goodCode, goodPsw;
	WalletHandler mHandler;
	private Button commitBtn;
	private Button obtCodeBtn;
	private TextView right1;
	private EditText right2;
	private String cardid ="";
	private String payment_sn ="";
	private String verify_flag ="";
	private String method ="";
	private RelativeLayout codeLayout;
	@Override
	public void httpCallback(String reqUrl, String result) {
		super.httpCallback(reqUrl, result);
		if(reqUrl.equals(Constantparams.method_payMSCard)){
			Intent intent=new Intent(BankPay.this,PayWallet_PayFinishAct.class);
			// The amount and order id come from this screen's own "money" and "orderid" extras,
			// not from the reply body; payStatus is always 1 here.
			intent.putExtra("orderAmount", getIntent().getStringExtra("money"));
			intent.putExtra("orderId",getIntent().getStringExtra("orderid"));
			intent.putExtra("payStatus",1);
			startActivity(intent);
		}else if(reqUrl.equals(Constantparams.method_sendMsg)){
			// Uses the same 61000 and 1000 arguments and button as onCreate, so requesting a new
			// code starts the button countdown again.
			TimeCount time=TimeCount.getInstance(61000, 1000, obtCodeBtn, getApplicationContext());
			time.start();
		}
	}
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.wallet_ms_enterpassword);
		// The handler must exist before initView, because the button listeners created there call
		// it.
		mHandler=new WalletHandler(this, this);
		initView();
		// The countdown starts as soon as the screen opens, before the user has pressed the code
		// button.
		TimeCount time=TimeCount.getInstance(61000, 1000, obtCodeBtn, getApplicationContext());
		time.start();
	}
	private void initView(){
		Intent intent = getIntent();
		cardid = intent.getStringExtra("cardid");
		payment_sn = intent.getStringExtra("payment_sn");
		verify_flag = intent.getStringExtra("verify_flag");
		method = intent.getStringExtra("method");
		right2 = (EditText) findViewById(R.id.my_wallet_pay_chargemoney);
		right2.setText(ActUtil.getSplitCard(cardid));
		goodPsw=(EditText) findViewById(R.id.my_wallet_pay_password);
		goodPsw.setVisibility(View.GONE);
		goodCode=(EditText) findViewById(R.id.my_wallet_pay_check_code);
		codeLayout = (RelativeLayout) findViewById(R.id.codeLayout);
		// verify_flag "1" shows the code row and any other value hides it; the extra must be
		// present, since a null value throws on equals.
		if (verify_flag.equals("1")) {
			codeLayout.setVisibility(View.VISIBLE);
		}else {
			codeLayout.setVisibility(View.GONE);
		}
		commitBtn = (Button) findViewById(R.id.my_wallet_pay_confirm_btn);
		obtCodeBtn = (Button) findViewById(R.id.obtCodeBtn);
		obtCodeBtn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				mHandler.sendCode(payment_sn);
			}
		});
		commitBtn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The code is checked only when the code row is shown.
				String code=goodCode.getText().toString().trim();
				String password=goodPsw.getText().toString().trim();
				if(verify_flag.equals("1") && code.length()==0){
					Toast.makeText(BankPay.this, "请输入验证码", 500).show();
					return;
				}
				// Each bank method maps to its card constant, e.g. method_payMSabcBank sends
				// method_payMSabcCard; a method matching none of the six sends nothing. Each press
				// builds a fresh transaction id.
				if (method.equals(Constantparams.method_payMSBank)) {
					mHandler.payMSCard(payment_sn, password,getTransactionId(), code,
							cardid,Constantparams.method_payMSCard);
				}else if (method.equals(Constantparams.method_payMSabcBank)) {
					mHandler.payMSCard(payment_sn, password,getTransactionId(), code,
							cardid,Constantparams.method_payMSabcCard);
				}else if (method.equals(Constantparams.method_payMScebBank)) {
					mHandler.payMSCard(payment_sn, password,getTransactionId(), code,
							cardid,Constantparams.method_payMScebCard);
				}else if (method.equals(Constantparams.method_payMSccbBank)) {
					mHandler.payMSCard(payment_sn, password,getTransactionId(), code,
							cardid,Constantparams.method_payMSccbCard);
				}else if(method.equals(Constantparams.method_payMSicbcBank)){
					mHandler.payMSCard(payment_sn, password,getTransactionId(), code,
							cardid,Constantparams.method_payMSicbcCard);
					
				}else if(method.equals(Constantparams.method_payMSbocBank)){
					mHandler.payMSCard(payment_sn, password,getTransactionId(), code,
							cardid,Constantparams.method_payMSbocCard);
				}
			}
		});
		NumberKeyboardUtil.setPopupWindow(this, goodPsw, R.id.my_wallet_pay_contair, false, commitBtn);
		goodPsw.setTransformationMethod(PasswordTransformationMethod.getInstance() );
	}
	
	
	/**
	 * Builds an id from the current time as yyyyMMddHHmmssSSS (17 digits) plus one random digit 0
	 * to 9, 18 characters in all; e.g. a timestamp ending in 123 with a random 4 ends in 1234. Two
	 * calls in the same millisecond differ only by that last digit.
	 */
	public static String getTransactionId(){
		SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmssSSS");
		Date curDate  =  new Date(System.currentTimeMillis());
		String str = formatter.format(curDate);
		Random random=new Random();
		int p=random.nextInt(10);
		str+=p;
		LogUtil.i("TestDemo", "p--->"+p+"--->str---->"+str);
		return str;
	}
}
