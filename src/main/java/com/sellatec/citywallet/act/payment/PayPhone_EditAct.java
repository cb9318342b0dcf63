/*
 * Lets the user type a mobile number, or pick one from contacts, and returns it to the calling
 * screen. The right title-bar button and the Enter key both confirm the number. Each strips spaces
 * and checks it with ActUtil.isCellphone. A valid number finishes the screen with result code 1
 * and the number under "phoneNum"; an invalid one shows a format error toast. A picked contact
 * fills the field through onActivityResult.
 */
package com.sellatec.citywallet.act.payment;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Contacts;
import android.provider.ContactsContract;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;

import com.sellatec.citywallet.R;
import com.sellatec.citywallet.util.ActUtil;
import com.sellatec.citywallet.zhang_yin_act.AppFrameActNew;

public class PayPhone_EditAct  extends AppFrameActNew{
	
	private EditText mPhoneNumET;
	
	public PayPhone_EditAct() {
		super(0);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.payphone_edit_act);
		
		_setRightBtnListener("", new View.OnClickListener() {
			
			@Override
			public void onClick(View view) {
				String phoneNum=mPhoneNumET.getText().toString().replace(" ", "");
				if(ActUtil.isCellphone(phoneNum)){
					Intent mIntent = new Intent();  
					mIntent.putExtra("phoneNum", phoneNum);  
					// The result code is 1 rather than RESULT_OK, so the caller must test for 1.
					PayPhone_EditAct.this.setResult(1, mIntent); 
					PayPhone_EditAct.this.finish();
				}else{
					_setShowToast("手机号码格式不正确");
				}
			}
			
		});
		
		ImageButton btn=(ImageButton) findViewById(R.id.payphone_imagebutton_contacts);
		mPhoneNumET=(EditText) findViewById(R.id.payphone_et_phonenum);
		
		// The starting intent must supply "phoneNum", because its length is read to put the cursor
		// at the end.
		String phoneNum=getIntent().getStringExtra("phoneNum");
		mPhoneNumET.setText(phoneNum);
		mPhoneNumET.setSelection(phoneNum.length());
		
		btn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent=new Intent();
				intent.setAction(Intent.ACTION_PICK);
				intent.setData(ContactsContract.Contacts.CONTENT_URI);
				// Request code 0 is the one onActivityResult handles.
				startActivityForResult(intent, 0);
			}
		});
		
		mPhoneNumET.setOnKeyListener(new View.OnKeyListener() {
			
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				if(keyCode==KeyEvent.KEYCODE_ENTER){
					//点击回车事件，收起软键盘
					InputMethodManager imm=(InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
					// Uses the focused view's window token to close the keyboard before
					// validating.
					imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
					String phoneNum=mPhoneNumET.getText().toString().replace(" ", "");
					if(ActUtil.isCellphone(phoneNum)){
						Intent mIntent = new Intent();  
						mIntent.putExtra("phoneNum", phoneNum);  
						PayPhone_EditAct.this.setResult(1, mIntent); 
						PayPhone_EditAct.this.finish();
					}else{
						_setShowToast("手机号码格式不正确");
					}
				}
				// Returning false leaves the key event to the default handling as well.
				return false;
			}
		});
	}
	
	@SuppressWarnings("deprecation")
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		
		switch (requestCode) {
		case 0:
			// Runs only when the picker returned an intent; the contact id is the last path
			// segment of its URI.
			if(data!=null){
			Uri result=data.getData();
			String contactId=result.getLastPathSegment();
			String phone="";
			
			String projection[]={ContactsContract.Contacts._ID, Contacts.People.NAME, Contacts.People.NUMBER};        
			String selection= ContactsContract.Contacts._ID + " = ?";        
			//查询联系人，返回Cursor
			Cursor managedCursor = getContentResolver().query(Contacts.People.CONTENT_URI, projection, selection,new String[]{contactId},"name");     
			if(managedCursor.moveToFirst()){
				managedCursor.getString(managedCursor.getColumnIndex(Contacts.People.NAME));
			}
			// Looks up phone-type rows in the Data table for that contact id; only the first row's
			// number is used.
			Cursor cursor=getContentResolver().query(ContactsContract.Data.CONTENT_URI, new String[]{ContactsContract.CommonDataKinds.Phone.CONTACT_ID,ContactsContract.CommonDataKinds.Phone.NUMBER}, ContactsContract.CommonDataKinds.Phone.CONTACT_ID+"=? AND "+ContactsContract.Data.MIMETYPE+"=?", new String[]{contactId, ContactsContract.CommonDataKinds.Phone.CONTENT_ITEM_TYPE}, null);
			if(cursor.moveToFirst()){
				phone=cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
			}
			// If no phone row exists, phone stays empty and the field is cleared; otherwise
			// hyphens and spaces are removed, so "12-34 56" becomes "123456".
			phone=phone.replace("-", "").replace(" ", "");
			mPhoneNumET.setText(phone);
			mPhoneNumET.setSelection(phone.length());
			}
			break;

		default:
			break;
		}
	}

	@Override
	public void httpCallback(String reqUrl, String result) {
		
	}

}
