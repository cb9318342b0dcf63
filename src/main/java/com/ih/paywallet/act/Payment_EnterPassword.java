/*
 * Shows the amount from the Intent's money extra and pays an existing payment_sn from the wallet
 * balance once a password is entered. The confirm button calls balancepay on goodshandler, and
 * that handler's own callback opens the finish screen with the amount, the Intent's orderid and
 * payStatus 1. The cancel button returns to the home screen. The activity's own httpCallback stays
 * empty because payment replies go to the handler's callback instead.
 */
package com.ih.paywallet.act;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.ih.impl.base.HttpCallback;
import com.ih.paywallet.R;
import com.ih.paywallet.handler.WalletHandler;
import com.sellatec.citywallet.util.ActUtil;
import com.ih.paywallet.util.PromptUtil;

/**
 *  钱包输入密码支付
 */
public class Payment_EnterPassword extends WalletAppFrameAct {

	TextView totalPrice;
	String money="";
	String payment_sn = "";

	Button confirmPayment;
	Button cancelPayment;
	EditText passwordEt;

	View.OnClickListener listener = new View.OnClickListener() {
		public void onClick(View v) {
			int id = v.getId();

			if (id == R.id.confirmPayment) {
				String passwordStr = passwordEt.getText().toString();
				// Trimming means leading and trailing spaces do not count toward the 6 characters,
				// but the untrimmed string is what gets sent.
				if (passwordStr == null || passwordStr.trim().length() < 6) {
					PromptUtil.showToast(Payment_EnterPassword.this, "请输入6-12位密码");
				} else {
					goodshandler.balancepay(payment_sn, passwordStr); // 钱包支付
				}
			}else if(id==R.id.cancelPayment){
				ActUtil.showHome(Payment_EnterPassword.this);
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_payment);
		money = getIntent().getStringExtra("money");
		payment_sn = getIntent().getStringExtra("payment_sn");
		
		initView();
		initData();
		// Both header buttons are hidden, so this screen is left through cancel or the system back
		// key.
		app_home.setVisibility(View.GONE);
		app_back.setVisibility(View.GONE);
	}

	private void initData() {
		totalPrice.setText(money);
	}

	private void initView() {
		this._setHeaderTitle("钱包支付");
		totalPrice = (TextView) findViewById(R.id.totalPrice);
		confirmPayment = (Button) findViewById(R.id.confirmPayment);
		cancelPayment = (Button) findViewById(R.id.cancelPayment);
		passwordEt = (EditText)findViewById(R.id.passwordEt);

		confirmPayment.setOnClickListener(listener);
		cancelPayment.setOnClickListener(listener);
	}

	@Override
	public void httpCallback(String reqUrl, String result) {
	}
	
	//钱包支付
	WalletHandler goodshandler = new WalletHandler(this,new HttpCallback() {
		
		@Override
		public void httpCallback(String reqUrl, String result) {
			// Any reply to this handler is treated as success; neither reqUrl nor result is
			// examined.
			Intent intent = new Intent(Payment_EnterPassword.this, PayWallet_PayFinishAct.class);
			intent.putExtra("orderAmount", money);
			intent.putExtra("orderId", getIntent().getStringExtra("orderid"));
			intent.putExtra("payStatus", 1);
			startActivity(intent);
		}
	});
	
}
