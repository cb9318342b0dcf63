/*
 * Adds a passenger using the same form and checks as the booking-time add screen, but returns
 * nothing to its caller. The spinner position picks the document code from papersCode, and the
 * click handler validates the form before calling TrainHandler.addPassenger.
 */
package com.sellatec.citywallet.act;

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
import com.sellatec.citywallet.plane.util.StringUtils;

public class Train_PassengerManagerAddAct extends AT_AppFrameAct {
	public static final String TITLE_NAME="乘机人添加";
	private Spinner mSpinner;
	private ArrayAdapter<String> adapter;
	private EditText mUsernameEt,mPapersIdEt,mPhoneEt,mEmailEt;
	private Button mAddBtn;
	private String[] papersType={"身份证","护照","军官证","港澳通行证","台胞证","回乡证","其它"};
	/**
	 * Indexed by the spinner position in step with papersType; position 0 sends code A.
	 */
	private String[] papersCode={"A","B","C","D","E","F","G"};
	
	private int position=0;
	private TrainHandler mTrainHandler=new TrainHandler(GLOBAL_CONTEXT, this);
	
	public Train_PassengerManagerAddAct() {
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

	public void httpCallback(String reqUrl, String result) {
		super.httpCallback(reqUrl, result);
		// Finishes on any reply without reading it or setting a result, whatever the server
		// returned.
		finish();
	}
	
	public class Listener implements AdapterView.OnItemSelectedListener, View.OnClickListener{

		@Override
		public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
			Train_PassengerManagerAddAct.this.position=position;
		}
		@Override
		public void onNothingSelected(AdapterView<?> parent) {
		}
		
		@Override
		public void onClick(View v) {
			// Stops at the first failing check, in this order: name, document number, phone, then
			// an exact 11-character phone; email may be empty.
			if (StringUtils.isEmptyEditText(mUsernameEt)) {
				_setShowToast("请填写乘机人姓名!");
			}else if (StringUtils.isEmptyEditText(mPapersIdEt)) {
				_setShowToast("请填写乘机人证件号！");
			}else if (StringUtils.isEmptyEditText(mPhoneEt)) {
				_setShowToast("请填写乘机人手机号！");
			}else if(11!=mPhoneEt.length()){
				_setShowToast("请输入11位手机号");
			}else{
				mTrainHandler.addPassenger(mUsernameEt.getText().toString(),papersCode[position],mPapersIdEt.getText().toString(), mPhoneEt.getText().toString(), mEmailEt.getText().toString());
			}
		}
	}
}
