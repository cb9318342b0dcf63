/*
 * Shows the wallet's personal screen with three buttons: change the payment password, recover it,
 * and reset the offline payment password. One shared ClickLister handles all of them. On each
 * click it reads the stored is_open_paycard flag and, if ActUtil.isLogin passes, either shows a
 * prompt dialog or opens the matching screen.
 */
package com.ih.paywallet.act;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.sellatec.citywallet.util.SharedPreferencesUtil;
import com.ih.paywallet.R;
import com.sellatec.citywallet.bean.OrderInfoBean;
import com.ih.paywallet.handler.WalletHandler;
import com.sellatec.citywallet.util.ActUtil;
import com.ih.paywallet.util.PromptUtil;

public class MyWallet_CenterAct extends WalletAppFrameAct {
	WalletHandler wallethandler;
	OrderInfoBean infoBean;
	Button toChargeBtn;
	EditText chargenum;
	ClickLister l = new ClickLister();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.my_wallet_center);
		_setHeaderTitle("我");
		initView();
	}
	
	private void initView(){
		findViewById(R.id.changePayPswBtn).setOnClickListener(l);
		findViewById(R.id.findPayPswBtn).setOnClickListener(l);
		findViewById(R.id.findOffpayPswBtn).setOnClickListener(l);
	}
	
	private class ClickLister implements View.OnClickListener{
		@Override
		public void onClick(View v) {
			// The flag is read again on every click, so a value stored after this screen opened is
			// still used.
			String is_open_paycard = SharedPreferencesUtil.getString(MyWallet_CenterAct.this,"is_open_paycard");
			int id = v.getId();
			if(id == R.id.changePayPswBtn){
				// 修改密码
				if(ActUtil.isLogin(MyWallet_CenterAct.this)){
					// "___no_data___" is handled the same as "0", and both block the online
					// password screens.
					if(is_open_paycard.equals("___no_data___") || "0".equals(is_open_paycard)){
						PromptUtil.singleButtonDialog(MyWallet_CenterAct.this, "提示", "请开通钱包或使用已开通的账号登录");
					}else{
						// 修改密码
						Intent intent = new Intent(MyWallet_CenterAct.this, Center_ModifyPsw.class);
						intent.putExtra("paypassword", true);
						startActivity(intent);
					}
				}
			}else if(id == R.id.findPayPswBtn){
				// 找回支付密码
				if(ActUtil.isLogin(MyWallet_CenterAct.this)){
					if(is_open_paycard.equals("___no_data___") || "0".equals(is_open_paycard)){
						PromptUtil.singleButtonDialog(MyWallet_CenterAct.this, "提示", "请开通钱包或使用已开通的账号登录");
					}else{
						Intent intent = new Intent(MyWallet_CenterAct.this, Center_findPayPsw.class);
						startActivity(intent);
					}
				}
			}else if(id == R.id.findOffpayPswBtn){
				// 找回离线支付密码
				if(ActUtil.isLogin(MyWallet_CenterAct.this)){
					// The offline reset is stricter: "1" is also refused. For example, a stored
					// "1" lets the user change the payment password but not reset the offline one.
					if(is_open_paycard.equals("___no_data___") 
							|| "0".equals(is_open_paycard)
							|| "1".equals(is_open_paycard)){
						PromptUtil.singleButtonDialog(MyWallet_CenterAct.this, "提示", "请开通离线支付或使用已开通的账号登录");
					}else{
						// 重新设置离线支付密码
						Intent intent = new Intent(MyWallet_CenterAct.this, MyWallet_RegisterOnlineAct.class);
						// The registration screen is reused for the reset, with this extra set to
						// true.
						intent.putExtra("resetPayPssword", true);
						startActivity(intent);
					}
				}
			}
		}
	}

	@Override
	public void httpCallback(String reqUrl, String result) {
		
	}
}
