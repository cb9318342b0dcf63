/*
 * Pays an order with a voucher number, either typed in or returned from the camera scan, using the
 * "order_id" extra of the launching intent. Both paths call payVoucher; on the reply the screen
 * sets result 1 and shows a dialog whose button returns to the home screen.
 */
package com.ih.paywallet.act;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.ih.paywallet.R;
import com.ih.paywallet.handler.WalletHandler;
import com.sellatec.citywallet.util.ActUtil;
import com.ih.paywallet.util.PromptUtil;

public class Center_VoucherPayAct extends WalletAppFrameAct {
	/**
	 * Built at field initialisation, before onCreate runs.
	 */
	private WalletHandler mTicketHandler = new WalletHandler(this, this);
	private EditText mCodeEt;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.center_voucher_pay_act);
		mCodeEt = (EditText) findViewById(R.id.center_voucher_pay_et_code);
		findViewById(R.id.center_voucher_btn_ok).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(mCodeEt.getText().length() > 0){
					mTicketHandler.payVoucher(getIntent().getExtras().getString("order_id"),mCodeEt.getText().toString());
				}else{
					PromptUtil.singleButtonDialog(Center_VoucherPayAct.this, "提示", "请输入易通支付号码");
				}
			}
		});
		findViewById(R.id.center_voucher_btn_scan).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ActUtil.toCamera(Center_VoucherPayAct.this);
			}
		});
	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Dispatches on resultCode, not requestCode: result 1 carries the scanned number in the
		// "id" extra, and any other result, including a cancelled scan, is ignored.
		switch (resultCode) {
		case 1:
			mTicketHandler.payVoucher(getIntent().getExtras().getString("order_id"), data.getStringExtra("id"));
			break;
		default:
			break;
		}
	}
	@Override
	public void httpCallback(String reqUrl, String result) {
		super.httpCallback(reqUrl, result);
		// Result 1 tells whichever screen started this one that the voucher payment went through.
		setResult(1);
		PromptUtil.singleButtonDialog(Center_VoucherPayAct.this, "提示", "易通支付成功！",new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ActUtil.showHome(Center_VoucherPayAct.this);
				PromptUtil.dialogClose();
			}
		});
	}
}
