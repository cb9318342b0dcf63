/*
 * Collects one new passenger's name, ID document type and number, phone and email, and sends them
 * through PassengerHandler.add. The spinner shows the document type names, and its selected index
 * picks the code sent from a parallel array. When the request returns, httpCallback closes the
 * screen.
 */
package com.sellatec.citywallet.plane.act;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import com.sellatec.citywallet.R;
import com.sellatec.citywallet.plane.http.PassengerHandler;
import com.sellatec.citywallet.plane.util.StringUtils;

public class AT_PassengerAddAct extends AT_AppFrameAct {
	public static final String TITLE_NAME = "乘机人添加";
	private EditText mUsernameEt,mPapersIdEt,mPhoneEt,mEmailEt;
	private Spinner mSpinner;
	private Button mAddBtn;
	/**
	 * Must stay index-aligned with papersCode, since the spinner position chosen from this list
	 * selects the code sent to the server.
	 */
	private String[] papersType = {"身份证","护照","军官证","港澳通行证","台胞证","回乡证","其它"};
	// codes sent to the server, same order as papersType
	private String[] papersCode = {"A","B","C","D","E","F","G"};
	private ArrayAdapter<String> adapter;
	private PassengerHandler mPassengerHandler;
	/**
	 * Starts at 0, matching the spinner's first item, so "A" is sent if the user never changes the
	 * selection.
	 */
	private int position = 0;
	
	public AT_PassengerAddAct() {
		super(1);
		mPassengerHandler = new PassengerHandler(this, this);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.at_passenger_add_act);
		initView();
	}

	private void initView() {
		Listener listener = new Listener();
		mSpinner = (Spinner) findViewById(R.id.at_passenger_add_spinner_idcard);
		mSpinner.setOnItemSelectedListener(listener);
		adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item,papersType);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		mSpinner.setAdapter(adapter);
		
		mUsernameEt = (EditText) findViewById(R.id.at_passenger_add_et_username);
		mPapersIdEt = (EditText) findViewById(R.id.at_passenger_add_et_papers_code);
		mPhoneEt = (EditText) findViewById(R.id.at_passenger_add_et_phone);
		mEmailEt = (EditText) findViewById(R.id.at_passenger_add_et_email);
	
		mAddBtn = (Button) findViewById(R.id.at_passenger_add_btn_add);
		mAddBtn.setOnClickListener(listener);
		
	}
	public class Listener implements AdapterView.OnItemSelectedListener, View.OnClickListener {

		@Override
		public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
	         // Stores the index on the outer activity; the parameter of the same name hides the
	         // field.
	         AT_PassengerAddAct.this.position = position;
	    }
	     
	    @Override
		public void onNothingSelected(AdapterView<?> parent) {
	    }

		@Override
		public void onClick(View v) {
			// The checks run in order and only the first failure shows a toast. The request is
			// sent only when name, document number and phone are all non-empty and the phone is
			// exactly 11 characters. Email is never checked.
			if(StringUtils.isEmptyEditText(mUsernameEt)){
				_setShowToast("请填写乘机人姓名!");
			}else if(StringUtils.isEmptyEditText(mPapersIdEt)){
				_setShowToast("请填写乘机人证件号！");
			}else if(StringUtils.isEmptyEditText(mPhoneEt)){
				_setShowToast("请填写乘机人手机号！");
			}else if(mPhoneEt.length() != 11){
				_setShowToast("请输入11位手机号");
			}else{
				mPassengerHandler.add(mUsernameEt.getText().toString(), mPapersIdEt.getText().toString(), papersCode[position], mPhoneEt.getText().toString(),mEmailEt.getText().toString());
			}
		}
	    
	}
	
	@Override
	public void httpCallback(String reqUrl, String result) {
		super.httpCallback(reqUrl, result);
		// Closes the screen after any response to a request from this activity, without looking at
		// reqUrl or result.
		finish();
	}
}
