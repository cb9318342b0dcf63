/*
 * Lets the user edit or pick a mobile number and returns it to the calling screen. The field is
 * prefilled from the required "phoneNum" extra. The header check icon and the Enter key run the
 * same steps: strip spaces, validate with ActUtil.isCellphone, then finish with result code 1 and
 * the number under "phoneNum", or show a toast. The contacts button opens the system contact
 * picker with request code 0, and onActivityResult copies the chosen contact's first phone number
 * into the field if it validates.
 */
package com.ih.paywallet.phone;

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

import com.ih.paywallet.R;
import com.ih.paywallet.act.WalletAppFrameAct;
import com.sellatec.citywallet.util.ActUtil;
import com.ih.paywallet.util.PromptUtil;

public class PayPhone_EditAct extends WalletAppFrameAct {

	/**
	 * Shared by the check-icon handler, the key listener and onActivityResult.
	 */
	private EditText mPhoneNumET;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.payphone_edit_act);
		
		// The handler reads mPhoneNumET only when clicked, and by then onCreate has assigned it
		// further down.
		_setRightHome(R.drawable.app_correct_icon_unsel, new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				// Spaces are removed first, so "138 1234 5678" is checked as "13812345678".
				String phoneNum = mPhoneNumET.getText().toString().replace(" ", "");
				
				if(ActUtil.isCellphone(phoneNum)){
					
					Intent intent = new Intent();
					intent.putExtra("phoneNum", phoneNum);
					// The caller reads result code 1 and the "phoneNum" extra.
					setResult(1,intent);
					finish();
				} else {
					PromptUtil.showToast(PayPhone_EditAct.this, "手机号码格式不正确");
				}
				
			}
		});
		
		ImageButton btn = (ImageButton)findViewById(R.id.payphone_imagebutton_contacts);
		mPhoneNumET = (EditText)findViewById(R.id.payphone_et_phonenum);
		
		String phoneNum = getIntent().getStringExtra("phoneNum");
		mPhoneNumET.setText(phoneNum);
		// Putting the selection at the text length moves the cursor to the end, and this requires
		// the "phoneNum" extra to be present.
		mPhoneNumET.setSelection(phoneNum.length());
		btn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				 Intent intent = new Intent();
		         intent.setAction(Intent.ACTION_PICK);
		         intent.setData(ContactsContract.Contacts.CONTENT_URI);
		         // Request code 0 matches the only handled case in onActivityResult.
		         startActivityForResult(intent, 0);
			}
		});
		
mPhoneNumET.setOnKeyListener(new View.OnKeyListener() {
			
			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				// The Enter key repeats the check-icon steps after hiding the keyboard, and
				// returning false lets the key event continue to default handling.
				if (keyCode == KeyEvent.KEYCODE_ENTER) {
					InputMethodManager manager = (InputMethodManager)PayPhone_EditAct.this.getSystemService(Context.INPUT_METHOD_SERVICE);
					// 2 is the value of InputMethodManager.HIDE_NOT_ALWAYS.
					manager.hideSoftInputFromWindow(PayPhone_EditAct.this.getCurrentFocus().getWindowToken(), 2);
					
					String phoneNum = mPhoneNumET.getText().toString().replace(" ", "");
					
					if(ActUtil.isCellphone(phoneNum)){
						
						Intent intent = new Intent();
						intent.putExtra("phoneNum", phoneNum);
						setResult(1,intent);
						finish();
					} else {
						PromptUtil.showToast(PayPhone_EditAct.this, "手机号码格式不正确");
					}
				}
				return false;
			}
		});
	}
	
	
	  @Override
	    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
	        super.onActivityResult(requestCode, resultCode, data);
	        switch (requestCode)
	        {
	            case (0):
	                // Nothing happens when the picker returns no Intent.
	                if (data != null) {
	                    //取得联系人ID
	                    Uri uri = data.getData();
	                    // The last segment of the picked contact URI is the contact id, used below
	                    // to filter phone rows.
	                    String contactId = uri.getLastPathSegment();
	                    String phont = "";
	                    //查询数据表
	                    String projection[] = {
	                            Contacts.People._ID,
	                            Contacts.People.NAME,
	                            Contacts.People.NUMBER 
	                    };    
	                    getContentResolver().query(
	                    		Contacts.People.CONTENT_URI,
	                            projection, 
	                            Contacts.People._ID + " = ?",
	                            new String[] {contactId}, 
	                            Contacts.People.NAME + ""
	                    );
	                    Cursor phones = getContentResolver().query(
	                    		ContactsContract.CommonDataKinds.Phone.CONTENT_URI, 
	                            null, 
	                            "contact_id = ?", 
	                            new String[] {contactId}, 
	                            null
	                     );
	                    // Only the first matching phone row is read. A contact with no phone
	                    // leaves phont empty, which fails validation and shows the toast.
	                    if (phones.moveToFirst()) {
	                    	// In phone data rows, "data1" is the column that holds the number
	                    	// (Phone.NUMBER).
	                    	phont = phones.getString(phones.getColumnIndex("data1"));
	                    }
	                    // Dashes and spaces are removed, so "138-1234-5678" becomes "13812345678"
	                    // before validation.
	                    phont = phont.replace("-", "").replace(" ", "");
	                    System.out.println("2.phont = " + phont);
	                    
	                    // A valid number only replaces the field text, and the user still confirms
	                    // it with the check icon or Enter.
	                    if(ActUtil.isCellphone(phont)){
							mPhoneNumET.setText(phont);
							mPhoneNumET.setSelection(phont.length());
						}else{
							PromptUtil.showToast(this, "手机号码格式不正确");
						}
	                }
	                break;
	            default:
	                break;
	        }
	    }
}
