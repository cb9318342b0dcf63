/*
 * Collects a new passenger's name, document type and number, phone and optional email, then
 * submits them through TrainHandler.addPassenger and returns the entered details to the calling
 * screen. The spinner selection is kept in position, which indexes papersType for display and
 * papersCode for the code that is sent. The click handler validates the form before any request.
 * httpCallback then decides from the reply whether to finish with a result or stay on screen with
 * a failure toast.
 */
package com.sellatec.citywallet.act;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import com.sellatec.citywallet.R;
import com.sellatec.citywallet.plane.act.AT_AppFrameAct;
import com.sellatec.citywallet.plane.http.TrainHandler;
import com.sellatec.citywallet.plane.util.JsonUtil;
import com.sellatec.citywallet.plane.util.StringUtils;

public class Train_PassengerAddAct extends AT_AppFrameAct {
	public static final String TITLE_NAME="乘机人添加";
	private Spinner mSpinner;
	private ArrayAdapter<String> adapter;
	private EditText mUsernameEt,mPapersIdEt,mPhoneEt,mEmailEt;
	private Button mAddBtn;
	/**
	 * Parallel to papersCode: the spinner shows papersType[i] and the request sends papersCode[i],
	 * so both arrays must keep the same order and length.
	 */
	private String[] papersType={"身份证","护照","军官证","港澳通行证","台胞证","回乡证","其它"};
	private String[] papersCode={"A","B","C","D","E","F","G"};
	
	/**
	 * Defaults to 0, so with no spinner event the first document type, code A, is used.
	 */
	private int position=0;
	private TrainHandler mTrainHandler=new TrainHandler(GLOBAL_CONTEXT, this);
	
	public Train_PassengerAddAct() {
		super(1);
	}

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.at_passenger_add_act);
		initView();
	}

	private void initView(){
		Listener listener=new Listener();
		mSpinner=(Spinner) findViewById(R.id.at_passenger_add_spinner_idcard);
		mSpinner.setOnItemSelectedListener(listener);
		adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, papersType);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		mSpinner.setAdapter(adapter);
		
		mUsernameEt=(EditText) findViewById(R.id.at_passenger_add_et_username);
		mPapersIdEt=(EditText) findViewById(R.id.at_passenger_add_et_papers_code);
		mPhoneEt=(EditText) findViewById(R.id.at_passenger_add_et_phone);
		mEmailEt=(EditText) findViewById(R.id.at_passenger_add_et_email);
		
		mAddBtn=(Button) findViewById(R.id.at_passenger_add_btn_add);
		mAddBtn.setOnClickListener(listener);
	}

	/**
	 * A reply carrying a new id finishes the screen; the returned fields are
	 * read back from the inputs, not from the server.
	 */
	public void httpCallback(String reqUrl, String result) {
		super.httpCallback(reqUrl, result);
		// Every reply lands here whatever its reqUrl; success is judged only by a non-empty id
		// inside the data field.
		String id=JsonUtil.getString(JsonUtil.getJSONData(result), "id");
		if (id==null||id.length()==0) {
			_setShowToast("乘机人添加失败");
			return;
		}
		Intent intent=new Intent();
		Bundle bundle=new Bundle();
		bundle.putString("username", mUsernameEt.getText().toString());
		// The key orderid holds the document number, and orderidtype holds its code letter.
		bundle.putString("orderid", mPapersIdEt.getText().toString());
		bundle.putString("phone", mPhoneEt.getText().toString());
		bundle.putString("email", mEmailEt.getText().toString());
		bundle.putString("id", id);
		bundle.putString("orderidtype", papersCode[position]);
		intent.putExtras(bundle);
		// Result code 1 with these extras tells the calling activity that a passenger was added.
		setResult(1, intent);
		finish();
	}
	
	public class Listener implements AdapterView.OnItemSelectedListener, View.OnClickListener{

		@Override
		public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
			Train_PassengerAddAct.this.position=position;
		}
		@Override
		public void onNothingSelected(AdapterView<?> parent) {
		}
		
		@Override
		public void onClick(View v) {
			String username=mUsernameEt.getText().toString();
			String orderid=mPapersIdEt.getText().toString();
			String phone=mPhoneEt.getText().toString();
			String email=mEmailEt.getText().toString();
			// Checks stop at the first failure, in this order: name, document number, phone, then
			// an exact phone length of 11 characters; email is never checked.
			if (StringUtils.isEmptyEditText(mUsernameEt)) {
				_setShowToast("请填写乘机人姓名!");
			}else if (StringUtils.isEmptyEditText(mPapersIdEt)) {
				_setShowToast("请填写乘车人证件号！");
			}else if (StringUtils.isEmptyEditText(mPhoneEt)) {
				_setShowToast("请填写乘车人手机号！");
			}else if(11!=mPhoneEt.length()){
				_setShowToast("请输入11位手机号");
			}else{
				mTrainHandler.addPassenger(username,papersCode[position],orderid, phone, email);
			}
		}
	}
}
