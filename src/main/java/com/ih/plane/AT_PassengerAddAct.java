/*
 * Collects a new passenger's name, document type and number, phone and email, and sends them
 * through PassengerHandler.add. The spinner shows papersType, and its selected index is kept in
 * position and used to pick the code at the same index in papersCode. The button checks only that
 * name and document number are non-empty. Any HTTP callback closes the screen.
 */
package com.ih.plane;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import com.ih.plane.http.PassengerHandler;
import com.ih.plane.util.StringUtils;

/**
 *             添加乘客：姓名，证件类型与证件号，手机，Email
 */
public class AT_PassengerAddAct extends AT_AppFrameAct{
	//标头
	public static final String TITLE_NAME = "乘机人添加";
	//姓名
	private EditText mUsernameEt;
	//证件号
	private EditText mPapersIdEt;
	
	private EditText mPhoneEt;
	private EditText mEmailEt;
	//证件类型
	private Spinner mSpinner;
	private Button mAddBtn;
	private ArrayAdapter<String> adapter;
	/**
	 * Parallel to papersCode: each label's code is at the same index, so both arrays must keep
	 * seven entries in the same order.
	 */
	private String[] papersType = new String[]{"身份证","护照","军官证","港澳通行证","台胞证","回乡证","其它"};
	private String[] papersCode = new String[]{"A","B","C","D","E","F","G"};
	/**
	 * Starts at 0 to match the spinner's first item, so "A" is sent if the selection never
	 * changes.
	 */
	private int position = 0;
	
	private PassengerHandler mPassengerHandler = new PassengerHandler(this, this);
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.at_passenger_add_act);
		initView();
	}

	/**
	 * 初始化View
	 */
	private void initView() {
		Listener listener = new Listener();
		
		mSpinner = (Spinner) this.findViewById(R.id.at_passenger_add_spinner_idcard);
		mSpinner.setOnItemSelectedListener(listener);
		
		adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, papersType);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		mSpinner.setAdapter(adapter);
		
		mUsernameEt = (EditText) this.findViewById(R.id.at_passenger_add_et_username);
		mPapersIdEt = (EditText) this.findViewById(R.id.at_passenger_add_et_papers_code);
		mPhoneEt = (EditText) this.findViewById(R.id.at_passenger_add_et_phone);
		mEmailEt = (EditText) this.findViewById(R.id.at_passenger_add_et_email);
		
		mAddBtn = (Button) this.findViewById(R.id.at_passenger_add_btn_add);
		mAddBtn.setOnClickListener(listener);
		
	}

	/**
	 * 请求回调方法
	 */
	@Override
	public void httpCallback(String reqUrl, String result) {
		super.httpCallback(reqUrl, result);
		// Finishes on every callback, whatever the URL or result.
		finish();
	}
	
	/**
	 * 接收点击事件类
	 */
	public class Listener implements AdapterView.OnItemSelectedListener,View.OnClickListener {
		
		@Override
		public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
			
			// Stores the spinner index into the outer field; the parameter shadows it, hence the
			// qualified name.
			AT_PassengerAddAct.this.position = position;
			
		}
		@Override
		public void onNothingSelected(AdapterView<?> parent) {}
		@Override
		public void onClick(View v) {
			// Phone and email are not checked and may be sent as empty strings.
			if(StringUtils.isEmptyEditText(mUsernameEt)){
				_setShowToast("请填写乘机人姓名!");
			}else if (StringUtils.isEmptyEditText(mPapersIdEt)) {
				_setShowToast("请填写乘机人证件号！");
			}else {
				mPassengerHandler.add(mUsernameEt.getText().toString(), mPapersIdEt.getText().toString(), papersCode[position], mPhoneEt.getText().toString(), mEmailEt.getText().toString());
			}
			
		}
		
	}
	
}
