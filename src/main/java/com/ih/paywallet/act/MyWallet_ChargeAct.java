/*
 * Recharges the wallet from a prepaid card in two steps: scan the card's code, then enter its
 * password. The scan button starts WalletCaptureActivity, and a result code of 1 stores the
 * scanned text and swaps the code layout for the password layout. Submitting takes the card number
 * from that text and calls prepaidcard. httpCallback then shows the credited amount and, once the
 * dialog is dismissed, sets result 8 and finishes. From the password step, the back button returns
 * to the scan step before it leaves the screen.
 */
package com.ih.paywallet.act;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.ih.impl.util.JsonUtil;
import com.ih.paywallet.R;
import com.ih.paywallet.handler.WalletHandler;
import com.sellatec.citywallet.util.ActUtil;
import com.ih.paywallet.util.Constantparams;
import com.ih.paywallet.util.PromptUtil;

public class MyWallet_ChargeAct extends WalletAppFrameAct {
	private LinearLayout codeLayout;
	private LinearLayout pswLayout;
	private Button qrcode;
	private String password = "";
	private EditText goodCode;
	private String qrcodetxt = "";
	private Button codebtn;
	private Dialog dialog;
	
	@Override
	public void httpCallback(String reqUrl, String result) {
		// Responses that arrive while the activity is finishing are dropped, so no dialog opens on
		// a closing window.
		if(isFinishing()) return;
		
		if(Constantparams.method_prepaidcard.equals(reqUrl)){
			String data = JsonUtil.getJSONData(result);
			final String money = JsonUtil.getString(data, "amount");
			PromptUtil.singleButtonDialog(MyWallet_ChargeAct.this, "提示", "已成功充值：￥"+ ActUtil.formatDivide(money),new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
					PromptUtil.dialogClose();
					// Result 8 tells MyWallet_ChargeSelector that the charge succeeded.
					setResult(8);
					finish();
				}
			});
		}
	}
	
	View.OnClickListener listener = new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			int id = v.getId();
			if(id == R.id.fragment_goods_scan_code_btn){
				Intent intent = new Intent(MyWallet_ChargeAct.this,
						WalletCaptureActivity.class);
				startActivityForResult(intent, 0);
				
			}else if(id == R.id.fragment_goods_scan_code_psw_btn){
				
				password = goodCode.getText().toString();
				String cardnum = "";
				// Only the text after the last slash is the card number. For example,
				// "x/cards/12345" gives "12345", while text with no slash is used whole.
				if(qrcodetxt.contains("/")){
					cardnum = qrcodetxt.substring(qrcodetxt.lastIndexOf("/")+1);
				}else{
					cardnum = qrcodetxt;
				}
				// Both the password and the card number need at least 3 characters. Before any
				// scan, qrcodetxt is "", so the request is always refused.
				if(password.length()<3 || cardnum.length() < 3){
					PromptUtil.showToast(MyWallet_ChargeAct.this, "请输入完整信息");
				}else{
					mHandler.prepaidcard(cardnum, password);
				}
			}else if(id == R.id.mallstore_app_back_imagebtn){
				
				// Back leaves only from the scan step; from the password step it first shows the
				// scan step again.
				if(codeLayout.getVisibility() == View.VISIBLE){
					finish();
				}else{
					codeLayout.setVisibility(View.VISIBLE);
					pswLayout.setVisibility(View.GONE);
				}
				
				
			}
		}
	};
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragment_goods_scan_code);
		
		initView();
	}
	
	private void initView(){
		codeLayout = (LinearLayout)findViewById(R.id.fragment_goods_scan_code_layout);
		pswLayout = (LinearLayout)findViewById(R.id.fragment_goods_scan_code_psw_layout);
		qrcode = (Button)findViewById(R.id.fragment_goods_scan_code_btn);
		qrcode.setOnClickListener(listener);
		goodCode = (EditText)findViewById(R.id.fragment_goods_scan_code_psw_et);
		codebtn = (Button)findViewById(R.id.fragment_goods_scan_code_psw_btn);
		codebtn.setOnClickListener(listener);
		
		_setLeftBackListener(listener);
		
	}
	
	/**
	 * This activity is its own callback, so the prepaidcard response comes back to httpCallback
	 * above.
	 */
	private WalletHandler mHandler = new WalletHandler(this,this);
	
	@Override
	protected void onPause() {
		super.onPause();
		// The soft keyboard opened for the password field is hidden whenever the screen is paused.
		KeyBoardCancle();
	}
	
	public void KeyBoardCancle(){
	    // peekDecorView returns null when the window has no decor view yet, and then there is
	    // nothing to hide.
	    View view = getWindow().peekDecorView();
	    if (view != null) {
	        InputMethodManager inputmanger = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
	        inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
	    }
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The switch uses the result code only; 1 means the capture screen sent the scanned text
		// in the "id" extra.
		switch (resultCode) {
		case 1:
			qrcodetxt = data.getStringExtra("id");
			codeLayout.setVisibility(View.GONE);
			pswLayout.setVisibility(View.VISIBLE);
			break;

		default:
			break;
		}
	}
}
