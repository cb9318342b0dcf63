/*
 * Lets the user choose how to recharge the wallet. The list of channels comes from the "jsonData"
 * extra or, if that is missing, from a getDepositChannels request answered in httpCallback.
 * setPayChannel turns each channel code into one or two image buttons. Each button starts
 * MyWallet_BankCharge with a pay_type, or MyWallet_ChargeAct, using request code 8. When any child
 * returns, this screen finishes, and it first calls getUserLevel when both codes are 8.
 */
package com.ih.paywallet.act;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ih.paywallet.R;
import com.sellatec.citywallet.bean.OrderInfoBean;
import com.ih.paywallet.bean.PaytypeBean;
import com.ih.paywallet.handler.WalletHandler;
import com.ih.paywallet.util.Constantparams;
import com.sellatec.citywallet.util.ImageUtil;
import com.ih.paywallet.util.WalletJsonUtil;

import java.util.ArrayList;

/**
 * 钱包充值方式选择器
 *
 */
public class MyWallet_ChargeSelector extends WalletAppFrameAct {
	WalletHandler mHandler;
	OrderInfoBean infoBean;
	
	LinearLayout actionlayout;

	ImageView payWallet;
	ImageView payBank;
	ImageView quickPay;
	ImageView payAlipayWap;
	ImageView payAlipayClient;

	TextView totalPrice;
	
	/**
	 * These pixel sizes must be set by initData before initView, because setPayChannel sizes every
	 * generated button with them.
	 */
	int btnwidth;// 自动生成按钮的宽度
	int btnheight;// 自动生成按钮的高度
	int marginsTop;// 自动生成按钮的上边距
	
	
	/**
	 * Replaced as a whole by each parsed channel list, not merged with the old one.
	 */
	ArrayList<PaytypeBean> payChannels = new ArrayList<PaytypeBean>();
	
	View.OnClickListener listener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			int id = v.getId();
			if (id == R.id.payBank) {
				Intent intent = new Intent(MyWallet_ChargeSelector.this,	MyWallet_BankCharge.class);
				intent.putExtra("pay_type", "bank");
				startActivityForResult(intent, 8);
				
			} else if (id == R.id.payWallet) {
				Intent intent = new Intent(MyWallet_ChargeSelector.this, MyWallet_ChargeAct.class);
				startActivityForResult(intent, 8);

			} else if (id == R.id.quickPay) {
				mHandler.queryPaySgin();
			} else if(id == R.id.pay_alipay_c){
				Intent intent = new Intent(MyWallet_ChargeSelector.this, MyWallet_BankCharge.class);
				intent.putExtra("pay_type", "alipay_c");
				startActivityForResult(intent, 8);
			}else if(id == R.id.pay_alipay_w){
				Intent intent = new Intent(MyWallet_ChargeSelector.this, MyWallet_BankCharge.class);
				intent.putExtra("pay_type", "alipay_w");
				startActivityForResult(intent, 8);
			}
		}
	};

	@Override
	public void httpCallback(String reqUrl, String result) {
		if (Constantparams.method_getDepositChannels.equals(reqUrl)) {
			// Each response appends buttons to actionlayout without removing earlier ones.
			payChannels = WalletJsonUtil.getPayChannels(result);
			for (int i = 0; i < payChannels.size(); i++) {
				setPayChannel(payChannels.get(i).getPaychannel_code());
			}

			return;
		}
	}

	/**
	 * Codes starting with "PO_UPMP" give a bank button that passes the code on as "paychannel".
	 * "PT_PPD" gives a prepaid card button, and "PO_ALIPAY" gives two buttons, one for the client
	 * and one for wap. Any other code adds nothing.
	 */
	private void setPayChannel(final String payChannel) {
		ImageView img = new ImageView(this);
		LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(btnwidth,	btnheight);
		// The top margin spaces the generated buttons down the vertical list. The two Alipay
		// buttons share this one LayoutParams object.
		llp.setMargins(0, marginsTop, 0, 0);
		if (payChannel.startsWith("PO_UPMP")) { // 银联充值
			img.setBackgroundResource(R.drawable.paybank);
			actionlayout.addView(img, llp);
			img.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					Intent intent = new Intent(MyWallet_ChargeSelector.this, MyWallet_BankCharge.class);
					intent.putExtra("pay_type", "bank");
					// MyWallet_BankCharge passes this code to chargeByBank.
					intent.putExtra("paychannel", payChannel);
					startActivityForResult(intent, 8);
					
				}
			});
		} else if (payChannel.equals("PT_PPD")) {// 预付费充值
			img.setBackgroundResource(R.drawable.payment_icon2);
			actionlayout.addView(img, llp);
			img.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					Intent intent = new Intent(MyWallet_ChargeSelector.this, MyWallet_ChargeAct.class);
					startActivityForResult(intent, 8);
					
				}
			});
		} else if (payChannel.equals("PO_ALIPAY")) {// 支付宝充值
			ImageView img1 = new ImageView(this);
			img1.setBackgroundResource(R.drawable.icon_alipay_k);
			actionlayout.addView(img1, llp);
			img1.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					Intent intent = new Intent(MyWallet_ChargeSelector.this, MyWallet_BankCharge.class);
					intent.putExtra("pay_type", "alipay_c");
					startActivityForResult(intent, 8);
					
				}
			});
			ImageView img2 = new ImageView(this);
			img2.setBackgroundResource(R.drawable.icon_alipay_w);
			actionlayout.addView(img2, llp);
			img2.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					Intent intent = new Intent(MyWallet_ChargeSelector.this, MyWallet_BankCharge.class);
					intent.putExtra("pay_type", "alipay_w");
					startActivityForResult(intent, 8);
					
				}
			});
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mywallet_chargeselector);
		// Must exist before initView, which may call getDepositChannels on it.
		mHandler = new WalletHandler(this,this);
		initData();
		initView();

	}
	
	private void initData(){
		// Sizes are given in dp and changed to pixels for the current screen by ImageUtil.dip2px.
		btnwidth = ImageUtil.dip2px(this, 250);
		btnheight = ImageUtil.dip2px(this, 76);
		marginsTop = ImageUtil.dip2px(this, 25);
		
	}

	private void initView() {
		_setHeaderTitle("选择充值方式");

		actionlayout = (LinearLayout) findViewById(R.id.actionlayout);
		payBank = (ImageView) findViewById(R.id.payBank);
		payWallet = (ImageView) findViewById(R.id.payWallet);
		quickPay = (ImageView) findViewById(R.id.quickPay);
		payAlipayClient = (ImageView) findViewById(R.id.pay_alipay_c);
		payAlipayWap = (ImageView) findViewById(R.id.pay_alipay_w);
		// With the extra present, the list is parsed from it and no network request is made.
		if (getIntent().hasExtra("jsonData")) {
			payChannels = WalletJsonUtil.getPayChannels(getIntent().getStringExtra("jsonData"));
			for (int i = 0; i < payChannels.size(); i++) {
				setPayChannel(payChannels.get(i).getPaychannel_code());
			}
			return;
		} else {
			mHandler.getDepositChannels();
		}

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Both child screens set result 8 only after a charge succeeds. So getUserLevel runs only
		// after a real charge, while a cancelled child still closes this screen.
		if (requestCode == 8 && resultCode == 8) {
			mHandler.getUserLevel();
		}
		finish();
	}

}
