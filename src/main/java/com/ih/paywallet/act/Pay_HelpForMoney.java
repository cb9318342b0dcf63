/*
 * Runs a "send bill" screen that collects an amount, a comment and a phone number, and has two
 * mutually exclusive options held in checkpos. The click listener handles everything that changes
 * state: it toggles the options, validates on submit, and launches the system contact picker. The
 * picker's result comes back through onActivityResult under request code 4. That method reads the
 * chosen contact's numbers and writes one into phoneNumEdt, either directly or after the user
 * picks from a dialog. Only numbers accepted by ActUtil.isCellphone are written.
 */
package com.ih.paywallet.act;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.sellatec.citywallet.util.StringUtils;
import com.ih.paywallet.R;
import com.ih.paywallet.handler.WalletHandler;
import com.sellatec.citywallet.util.ActUtil;
import com.ih.paywallet.util.CashTextWatcher;
import com.ih.paywallet.util.Constantparams;
import com.ih.paywallet.util.NewNumberKeyboardUtil;
import com.ih.paywallet.view.WalletViewDialog;

import java.util.ArrayList;

public class Pay_HelpForMoney extends WalletAppFrameAct {
	EditText cashEdt,commentEdt,phoneNumEdt;
	Button submitBtn;
	WalletHandler mHandler;
	View checkbox1Icon,checkbox2,checkbox2Icon;
	AlertDialog alert;//电话簿 选择 提示
	private int checkpos=1;//选中项标示位：1 或 2，默认是1；为1时校验手机号
	@Override
	public void httpCallback(String url, String result) {
		if(Constantparams.method_walletTransfer.equals(url)){
        	
        }
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pay_helpformoney);
		initView();
		// Created after initView, so the views exist before any handler callback can touch them.
		// The activity is passed twice, as context and as callback target.
		mHandler = new WalletHandler(this,this);
		_setHeaderTitle("发账单");
		
	}
	/**
	 * 初始化 
	 */
	private void initView(){
		checkbox2=findViewById(R.id.checkbox2);
		checkbox2Icon=findViewById(R.id.checkbox2Icon);
		checkbox2.setOnClickListener(listener);
		checkbox1Icon=findViewById(R.id.checkbox1Icon);
		checkbox1Icon.setOnClickListener(listener);
		
		submitBtn=(Button) findViewById(R.id.submitBtn);
		submitBtn.setOnClickListener(listener);
		findViewById(R.id.toContact).setOnClickListener(listener);
		cashEdt=(EditText) findViewById(R.id.cashEdt);
		// The watcher gets "50000" and a new TextView that this activity never adds to its layout.
		cashEdt.addTextChangedListener(new CashTextWatcher("50000", cashEdt,new TextView(this)));
		commentEdt=(EditText) findViewById(R.id.commentEdt);
		phoneNumEdt=(EditText) findViewById(R.id.phoneNumEdt);
	}
	
	View.OnClickListener listener = new View.OnClickListener(){
		public void onClick(View v) {
			int id = v.getId();
			
			// Option 1 is wired on its icon, while option 2 is wired on its container view. Each
			// branch only acts when the other option is selected, so clicking the already selected
			// option leaves the state and icons unchanged.
			if ( id == R.id.checkbox1Icon){
				if(2==checkpos){
					checkpos=1;
					checkbox1Icon.setBackgroundResource(R.drawable.wallet_check_box);
					checkbox2Icon.setBackgroundResource(R.drawable.wallet_uncheck_box);
				}
			}else if ( id == R.id.checkbox2){
				if(1==checkpos){
					checkpos=2;
					checkbox1Icon.setBackgroundResource(R.drawable.wallet_uncheck_box);
					checkbox2Icon.setBackgroundResource(R.drawable.wallet_check_box);
				}
				
			}else if(id==R.id.submitBtn){
				// The amount is checked first. The phone is only checked once an amount exists,
				// and only while option 1 is selected; option 2 skips the phone check entirely.
				if(StringUtils.isEmptyEditText(cashEdt)){
					new WalletViewDialog(Pay_HelpForMoney.this , "提示", "请输入金额").show();
				}else{
					if(1==checkpos){
						// The empty check runs first, so isCellphone never sees an empty field.
						if(StringUtils.isEmptyEditText(phoneNumEdt) || !ActUtil.isCellphone(phoneNumEdt.getText().toString())){
							new WalletViewDialog(Pay_HelpForMoney.this , "提示", "请输入正确的手机号").show();
						}
					}
					
				}
				
			}else if(id==R.id.toContact){//从通讯录加
				Intent intent = new Intent();
				intent.setAction(Intent.ACTION_PICK);
				intent.setData(ContactsContract.Contacts.CONTENT_URI);
				// Request code 4 is what onActivityResult matches on to read the picked contact.
				startActivityForResult(intent, 4);
			}
			
  		}
    };
    @Override
    protected void onResume() {
    	super.onResume();
    	// The custom number keypad is attached to the amount field only when the shared flag is
    	// set.
    	if(NewNumberKeyboardUtil.ISOPENKEYBOARD){
			NewNumberKeyboardUtil.setPopupWindow(this, cashEdt, R.id.totalFrame, true, submitBtn, true);
		}
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The null check skips the case where the picker hands back no intent.
		if(requestCode == 4 && data != null){
		    Uri uri = data.getData();
		    // The last segment of the picked contact URI is used as the contact id for the phone
		    // query.
		    String contactId = uri.getLastPathSegment();

		    // Queries the phone-number rows for that contact id, which can return several rows for
		    // one contact.
		    Cursor cursor = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, 
		    				null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?", new String[] { String.valueOf(contactId) }, null);

			ArrayList<String> phonelist = new ArrayList<String>();
			if (cursor != null) {
				while (cursor.moveToNext()) {
					phonelist.add(cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)));
				}
			}

			// The list is copied into a local array so that setItems can use it and the anonymous
			// click listener below can capture it.
			CharSequence[] items = new CharSequence[phonelist.size()];
			for (int i = 0; i < items.length; i++) {
				items[i] = phonelist.get(i);
			}

			// More than one number shows a choice dialog, exactly one is used directly, and none
			// shows a toast. For example, a contact with a mobile and a home number gets the
			// dialog.
			if (items.length > 1) {
				AlertDialog.Builder builder = new AlertDialog.Builder(this);
				builder.setTitle("请选择电话号码");
				builder.setItems(items, new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						// The alert field is assigned just below, before the dialog is shown, so
						// it is set by the time an item can be clicked.
						alert.dismiss();
						String phone=items[which].toString();
						// The number is checked exactly as stored in contacts. A number that fails
						// the check is dropped without a message.
						if(ActUtil.isCellphone(phone)){
							phoneNumEdt.setText(phone);
						}
					}
				});
				alert = builder.create();
				alert.show();
			}else if (items.length == 1) {
				String phone=items[0].toString();
				if(ActUtil.isCellphone(phone)){
					phoneNumEdt.setText(phone);
				}
			}else{
				Toast.makeText(this, "暂未找到电话号码", 500).show();
			}
		}
    }
}
