/*
 * Collects a plate number, a vehicle type and a check code, then asks HallHandler for the
 * vehicle's details and violation records. A Spinner maps the chosen label in cars to its type
 * code. A TextWatcher upper-cases lowercase letters typed at the end of the plate field. When
 * HallHandler calls httpCallback with the result, it forwards the raw string to Cardetail in
 * Intent extras.
 */
package com.sellatec.citywallet.car;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.ih.mallstore.act.SMallAppFrameAct;
import com.ih.mallstore.util.PromptUtil;
import com.sellatec.citywallet.R;
import com.sellatec.citywallet.http.HallHandler;
import com.sellatec.citywallet.http.HttpCallback;
import com.sellatec.citywallet.util.SharedPreferencesUtil;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 车辆信息查询界面
 */
public class Carquery extends SMallAppFrameAct implements HttpCallback {
	
    private EditText car_id;
    private EditText car_check_id;
    private Spinner mSpinner;
    private HallHandler hallHandler;
    private ImageView remember_img;
    TextView queryBtn;
    
    /**
     * Set to 0 when the stored plate equals the "___no_data___" marker, and to 1 otherwise.
     */
    private int remember=1;
    
    private ArrayList carlists=new ArrayList<CarBean>();
    ArrayAdapter adapter;
    /**
     * Each entry is {code, label}. The spinner shows the labels in this order, so a spinner
     * position is also a row index here.
     */
    private String cars[][]={{"02","小型汽车"},{"01","大型汽车"},{"03","使馆汽车"},{"04","领馆汽车"},
			 {"05","境外汽车"},{"06","外籍汽车"},{"07","普通摩托车"},{"08","轻便摩托车"},
			 {"09","使馆摩托车"},{"10","领馆摩托车"},{"11","境外摩托车"},{"12","外籍摩托车"},
			 {"13","低速车"},{"14","拖拉机"},{"15","挂车"},{"16","教练汽车"},{"17","教练摩托车"},
			 {"18","试验汽车"},{"19","试验摩托车"},{"20","临时入境汽车"},{"21","临时入境摩托车"},
			 {"22","临时行驶车"},{"23","警用汽车"},{"24","警用摩托"},
			 {"25","原农机号牌"},{"26","香港入出境车"},{"27","澳门入出境车"},{"31","武警号牌"},
			 {"32","军队号牌"},{"41","无号牌"},{"42","假号牌"},{"43","挪用号牌"},{"99","其他号牌"}};
    /**
     * Stays empty until the Spinner reports a selection through onItemSelected.
     */
    private String carTypeId="";
    private Listener textlistener = new Listener();
    private int old_start = 0;
    
 
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	setContentView(R.layout.car_query_act);
	hallHandler = new HallHandler(this,this);
	init();
	_setHeaderTitle("爱长春");
	
    }
    
    
    private void init(){
	String carnum = SharedPreferencesUtil.getCarNum(this);
	if(carnum.equals("___no_data___"))
	    remember = 0;
	else remember = 1;
	
	queryBtn = (TextView)findViewById(R.id.queryBtn);
	remember_img = (ImageView)findViewById(R.id.is_remember_num_img);
	car_id = (EditText)findViewById(R.id.reg3_orderid);
	car_check_id = (EditText)findViewById(R.id.gjj_cardid);
	
	
	mSpinner = (Spinner)findViewById(R.id.reg3_acount_spinner);
	
	// The plate field starts with this prefix, and the cursor is placed after it so typing
	// continues from there.
	car_id.setText("吉A");
	car_id.setSelection("吉A".length());
	car_id.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
	car_id.addTextChangedListener(textlistener);
	
	//车辆类型下拉控件
	String carName[] = new String[cars.length];
	// Labels are copied in array order so that spinner position i maps back to cars[i].
	for(int i=0;i<cars.length;i++){
		carName[i]=cars[i][1];
	}
	adapter = new ArrayAdapter(this,android.R.layout.simple_spinner_item, carName);
	adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
	mSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

		@Override
		public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2,
				long arg3) {
			// For example, position 0 gives "02" and position 1 gives "01".
			carTypeId = cars[arg2][0];
			
		}

		@Override
		public void onNothingSelected(AdapterView<?> arg0) {			
		}
		
	});
	mSpinner.setAdapter(adapter);

	queryBtn.setOnClickListener(new View.OnClickListener() {
	    @Override
	    public void onClick(View arg0) {
	    	String cardNo = car_id.getText().toString();	
	    	String car_check_no = car_check_id.getText().toString();
    		// Only empty input is rejected; it is checked plate first, then check code, and no
    		// format check is done.
    		if(cardNo.length() == 0){
    			PromptUtil.showToast(getApplicationContext(), "请输入身份证号");
    		}else if(car_check_no.length() == 0){
    			PromptUtil.showToast(getApplicationContext(), "请输入车辆识别码后四位");
    		}else {
				// The plate is saved as soon as the request is sent, before any response arrives.
				hallHandler.queryCarInfo(carTypeId, cardNo, car_check_no);
				SharedPreferencesUtil.saveCarNum(Carquery.this, car_id.getText().toString());
			}

		}
			
	});
	
    }
    @Override
    protected void onDestroy() {
	super.onDestroy();
    }


	@Override
	public void httpCallback(String reqUrl, String result) {
		// Reuses this screen's own Intent and adds the "type", "fkId" and "HallBean" keys that
		// Cardetail.initData() reads. "type" is set to true so that the result gets parsed.
		Intent intent=getIntent();
		intent.putExtra("type", true);
		intent.putExtra("fkId", car_id.getText().toString());
		intent.setClass(this, Cardetail.class);
		intent.putExtra("HallBean", result);
		startActivity(intent);
		
	}
	
	class CarBean{
		private String id = "";
		private String name = "";
		
		public CarBean(String id,String name){
			this.id = id;
			this.name = name;
		}
		
		public String getId(){
			return this.id;
		}
		
		public String getName(){
			return  this.name;
		}
	}
	
	
	
	/**
	 * Only onTextChanged does any work; it is registered solely as the plate field's TextWatcher.
	 */
	class Listener implements TextWatcher, View.OnClickListener, View.OnFocusChangeListener{

		
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
		
			
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
			
			// newChar is everything from the edit position to the end, so the pattern matches only
			// when that tail is a single letter a-z. For example, typing "b" after "吉A" gives
			// oldChar "吉A" and newChar "b", and the field becomes "吉AB". A letter typed in the
			// middle, or pasted text, leaves a longer tail and is not changed.
			String newChar = s.toString().substring(start);
			String oldChar = s.toString().substring(0, start);
			
			String regEx = "[a-z]";
			
			Pattern p = Pattern.compile(regEx);
			Matcher m = p.matcher(newChar);
			if(m.matches()){
				
				// The watcher is detached while the text is replaced; otherwise setText would call
				// onTextChanged again.
				car_id.removeTextChangedListener(this);
				car_id.setText(oldChar + newChar.toUpperCase());
				// Upper-casing keeps the length the same, so s's length puts the cursor at the end
				// of the new text.
				car_id.setSelection(s.toString().length());
				car_id.addTextChangedListener(this);
				old_start = start;
			}

			
		}

		@Override
		public void afterTextChanged(Editable s) {
			
		}
		
		@Override
		public void onClick(View v){
			 switch(v.getId()){
			 }
		}

		@Override
		public void onFocusChange(View arg0, boolean arg1) {
			
		}
		
		
	}

}
