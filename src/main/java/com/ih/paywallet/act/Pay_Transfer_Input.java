/*
 * Collects a transfer amount, an optional note and the payment password for a recipient whose name
 * and phone arrive in the launching Intent, then runs a two-step transfer. A button click checks
 * the input and starts walletTransfer on the handler. The reply to that request reaches
 * httpCallback, which sends the returned payment_sn with the saved password to confirmTransfer.
 * The reply to the confirm request opens the finish screen. money and psw are fields so that the
 * values typed at click time are still there when these later callbacks arrive.
 */
package com.ih.paywallet.act;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.ih.paywallet.R;
import com.ih.paywallet.handler.WalletHandler;
import com.sellatec.citywallet.util.ActUtil;
import com.ih.paywallet.util.CashTextWatcher;
import com.ih.paywallet.util.Constantparams;
import com.ih.paywallet.util.NewNumberKeyboardUtil;
import com.ih.paywallet.util.WalletJsonUtil;
import com.ih.paywallet.view.WalletViewDialog;

//钱包转账
public class Pay_Transfer_Input extends WalletAppFrameAct implements NewNumberKeyboardUtil.BtnNewListener
{
	private TextView balance;
	private EditText zMoney;// 金额
	private EditText zCommentEt;
	private TextView chineseCash;// 大写金额
	private Button commitBtn;// 下一步
	private EditText zpsw;// 密码
	private WalletViewDialog dialog;
	private String money;
	private String psw;
	private WalletHandler mHandler;
	private String name;
	private String phone;
	private ImageView zCommentIcon;
	
	@Override
	public void httpCallback(String reqUrl, String result) 
	{
		// Replies are told apart by the URL constant handed back with them; a reply for any other
		// URL is ignored.
		if(Constantparams.method_walletTransfer.equals(reqUrl))
		{
			String data = WalletJsonUtil.getJSONData(result);
			// payment_sn from the first reply names the pending transfer that the second request
			// confirms.
			String tranId = WalletJsonUtil.getString(data, "payment_sn");
			
			// Sends the password captured at click time, not whatever the field holds now.
			mHandler.confirmTransfer(tranId, psw);
		}else if(Constantparams.method_confirmTransfer.equals(reqUrl))
		{
			Intent intit = new Intent(this, Pay_ByOtherPhone_Finish.class);
			// The success text shows name and phone masked through the ActUtil helpers, and money
			// exactly as it was typed.
			intit.putExtra("Name", "您已成功向"+ActUtil.hideName(name)+"("+ActUtil.hidePhone(phone)+")转账 ￥"+money);
			intit.putExtra("title", "钱包转账");
			startActivity(intit);
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.pay_transfer_input);
		name = getIntent().getStringExtra("name");
		phone = getIntent().getStringExtra("phone");
		this.initView();
		// The handler is created after initView and gets this activity as its callback, so its
		// replies arrive in httpCallback above.
		mHandler = new WalletHandler(this, this);
		this._setHeaderTitle("钱包转账");
	}
	private void initView()
	{
		balance = (TextView)this.findViewById(R.id.new_b2_input_money_balance);
		balance.setText(getIntent().getStringExtra("balance"));
		chineseCash = (TextView)this.findViewById(R.id.new_b2_input_chineseCash);
		zCommentEt =(EditText)this.findViewById(R.id.new_b2_input_zCommentEt);
		zpsw = (EditText)this.findViewById(R.id.new_b2_input_password);
		zMoney = (EditText)this.findViewById(R.id.new_b2_input_money_et);
		zMoney.addTextChangedListener(new CashTextWatcher("50000", zMoney, chineseCash));
		zMoney.setHint("转账金额");
		balance.setText(getIntent().getStringExtra("balance"));
		
		commitBtn = (Button) findViewById(R.id.new_b2_input_money_next_btn);
		commitBtn.setOnClickListener(new View.OnClickListener()
		{
			
			@Override
			public void onClick(View v) 
			{
				money = zMoney.getText().toString();
				String comment =zCommentEt.getText().toString();
				psw = zpsw.getText().toString();
				  // Checks run in this order: empty amount, then ActUtil.isNum, then a note longer
				  // than 10 characters, then a password under 6 characters. The transfer is
				  // requested only when all of them pass. When isNum returns false, this method
				  // shows nothing more.
				  if(money.length()==0)
				  {
					  dialog = new WalletViewDialog(Pay_Transfer_Input.this, "提示", "请输入有效金额");
					  dialog.show();
				  }else if(ActUtil.isNum(money, Pay_Transfer_Input.this))
				  {
					   if (comment.length()>10)
					   {
						   dialog = new WalletViewDialog(Pay_Transfer_Input.this, "提示", "摘要不能超过10个字");
							  dialog.show();

					   }
					   else if(psw.length()<6)
					   {
							 dialog = new WalletViewDialog(Pay_Transfer_Input.this, "提示", "请输入6-12位密码");
							  dialog.show();
					   }
					   else
					   {
						mHandler.walletTransfer(phone, name, money, comment);
					   }
				  }	
			}
		});
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The custom number keyboard is attached to the amount field only while the static
		// ISOPENKEYBOARD flag is set. Doing this in onResume reapplies it each time the screen
		// comes back to the front.
		if(NewNumberKeyboardUtil.ISOPENKEYBOARD)
		{
			NewNumberKeyboardUtil.setPopupWindow(this, zMoney,
					R.id.new_b2_input_money_linearLayout, true, commitBtn, true);
			NewNumberKeyboardUtil.setInterface(this);
		}
	}

	/**
	 * Button callback from the number keyboard; this screen takes no action on it.
	 */
	@Override
	public void btnAction() {
	}
	
	
}
