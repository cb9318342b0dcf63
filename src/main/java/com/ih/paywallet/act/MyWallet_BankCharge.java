/*
 * Charges the wallet with an amount the user types, by bank or by Alipay, as chosen by the
 * "pay_type" intent extra ("bank", "alipay_c" or "alipay_w"). Clicking the charge button checks
 * the amount and asks wallethandler to start the charge. Its callback then does one of three
 * things: it runs InitTask with the returned pay id, runs the Alipay SDK on a worker thread and
 * posts the result to mHandler, or opens PayWeb with a submit URL. A success from the SDK status
 * or from a returned activity ends with setResult(8) and finish(), which MyWallet_ChargeSelector
 * checks for.
 */
package com.ih.paywallet.act;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.alipay.android.app.sdk.AliPay;
import com.ih.impl.base.HttpCallback;
import com.sellatec.citywallet.util.LogUtil;
import com.ih.paywallet.R;
import com.sellatec.citywallet.bean.OrderInfoBean;
import com.ih.paywallet.handler.InitTask;
import com.ih.paywallet.handler.WalletHandler;
import com.sellatec.citywallet.util.ActUtil;
import com.ih.paywallet.util.Constantparams;
import com.ih.paywallet.util.PromptUtil;
import com.ih.paywallet.util.WalletJsonUtil;

/**
 * 银行卡充值
 *
 */
@SuppressLint("HandlerLeak")
public class MyWallet_BankCharge extends WalletAppFrameAct {
	
	OrderInfoBean infoBean;
	Button toChargeBtn;
	EditText chargenum;
	/**
	 * Message code shared by the Alipay worker thread, which sends it, and mHandler, which
	 * switches on it.
	 */
	private static final int RQF_PAY = 1;
	
	public static final String R_SUCCESS = "success";
	public static final String R_FAIL = "fail";
	public static final String R_CANCEL = "cancel";
	
	View.OnClickListener listener = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			int id = v.getId();
			if(id == R.id.toChargeBtn){
				String money = chargenum.getText().toString();
				
				// Nothing is sent unless ActUtil.isNum accepts the text.
				if(ActUtil.isNum(money, MyWallet_BankCharge.this)){
					// bank alipay_c alipay_w
					if("bank".equals(getIntent().getStringExtra("pay_type"))){
						// The "paychannel" extra is set only by the channel buttons built in
						// MyWallet_ChargeSelector.setPayChannel, so it is null when this screen is
						// started from the static payBank button.
						wallethandler.chargeByBank(ActUtil.formatMoney(money),getIntent().getStringExtra("paychannel"));
					}else if("alipay_c".equals(getIntent().getStringExtra("pay_type"))){
						wallethandler.chargeByAlipay("secured", ActUtil.formatMoney(money), "", "test", "test");
					}else if("alipay_w".equals(getIntent().getStringExtra("pay_type"))){
						wallethandler.chargeByAlipay("wap", ActUtil.formatMoney(money), "sellatec", "test", "test");
					}
				}
			}else if(id == R.id.payWallet){
			}
			
		}
	};
	
	@Override
	public void httpCallback(String reqUrl, String result) {
		
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mywallet_bankcharge);
		
		initView();
		
	}
	
	private void initView(){
		_setHeaderTitle("充值");
		chargenum = (EditText)findViewById(R.id.chargenum);
		toChargeBtn = (Button)findViewById(R.id.toChargeBtn);
		toChargeBtn.setOnClickListener(listener);
		
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	    LogUtil.i("PayWeb", "requestCode = "+ requestCode + " resultCode = " + resultCode);
		// Request code 2 is the PayWeb launch below, and that screen returning result code 2
		// counts as a finished charge.
		if(requestCode == 2 && resultCode == 2){
			setResult(8);
			finish();
		}else{
			Log.e("uppay","onActivityResult() +++");
			// A returned activity may give no intent (for example after back), and then nothing is
			// done.
			if (data == null) {
				return;
			}
			// Only "success", compared case-insensitively, closes the screen; "fail" and "cancel"
			// leave it open so the user can retry.
			String str = data.getExtras().getString("pay_result");
			if (str.equalsIgnoreCase(R_SUCCESS)) {
				setResult(8);
				finish();
			} else if (str.equalsIgnoreCase(R_FAIL)) {
			} else if (str.equalsIgnoreCase(R_CANCEL)) {
			}
		}
	}
	
	/**
	 * Built during construction with this activity; every response is sorted by reqUrl, and other
	 * URLs are ignored.
	 */
	WalletHandler wallethandler = new WalletHandler(this, new HttpCallback(){

		@Override
		public void httpCallback(String reqUrl, String result) {
			if(reqUrl.equals(Constantparams.method_chargeByBank)){
				String id = WalletJsonUtil.getPayInfo(result);
				
				// A null or empty pay id stops the bank flow without any message.
				if(id != null && !id.equals("")){
					new InitTask(MyWallet_BankCharge.this).execute(id);
				}
				
			}else if(reqUrl.equals(Constantparams.method_chargeByAlipay)){
				// 先取得alipay的json
				if("0".equals(WalletJsonUtil.getJSONCode(result))){
					// 成功
					String data = WalletJsonUtil.getJSONData(result);
					final String securitypay_string = WalletJsonUtil.getString(data, "securitypay_string");
					// A non-empty securitypay_string goes to the SDK; otherwise the response is
					// expected to carry a submit_url for the web page.
					if(!"".equals(securitypay_string)){
						// 取到了证书
						new Thread() {
						public void run() {
							AliPay alipay = new AliPay(MyWallet_BankCharge.this, mHandler);

							String result = alipay.pay(securitypay_string);

							Log.i("alipay","result = "+result);
							
							Message msg = new Message();
							msg.what = RQF_PAY;
							msg.obj = result;
							mHandler.sendMessage(msg);
						}
						}.start();
					}else{
						String submit_url = WalletJsonUtil.getString(data, "submit_url");
						Intent it = new Intent(MyWallet_BankCharge.this, PayWeb.class);
						it.putExtra("url", submit_url);
						// Request code 2 is what onActivityResult matches to treat this web
						// payment as done.
						startActivityForResult(it,2);
					}
				}
			}
		}
		
	});

	/**
	 * Created as a field on the main thread, so handleMessage runs there and may show toasts and
	 * finish the activity.
	 */
	private Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			String strRet = (String) msg.obj;
			switch (msg.what) {
			case RQF_PAY:
				try {
					// Example: for "resultStatus={9000};memo={}" the start is the index of
					// "resultStatus=" plus the 14 characters of "resultStatus={", which lands just
					// after the brace. The end is "};memo=", so the status read is "9000". If
					// either marker is missing, substring throws, the catch logs it, and no toast
					// is shown.
					String tradeStatus = "resultStatus={";
					int imemoStart = strRet.indexOf("resultStatus=");
					imemoStart += tradeStatus.length();
					int imemoEnd = strRet.indexOf("};memo=");
					tradeStatus = strRet.substring(imemoStart, imemoEnd);
					
					// Only status 9000 counts as success; any other code is shown to the user in
					// the failure toast.
					if(tradeStatus.equals("9000")){
						// 交易成功
						PromptUtil.showToast(MyWallet_BankCharge.this, "充值成功");
						setResult(8);
						finish();
					}else{
						PromptUtil.showToast(MyWallet_BankCharge.this, "充值失败,交易状态码为:"+tradeStatus);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				break;
			default:
				break;
			}
		};
	};
}
