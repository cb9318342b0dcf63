/*
 * Collects a licence number and the last four digits of a file number, checks that neither is
 * empty, then sends a driver query through HallHandler. It also stores the licence number in
 * shared preferences. When the response arrives, httpCallback puts the raw result and flags into
 * this activity's own intent and starts Driverdetail with it.
 */
package com.sellatec.citywallet.car;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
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

public class Driverquery extends SMallAppFrameAct implements HttpCallback{
	ArrayAdapter adapter;// 下拉框适配器
	TextView queryBtn;
	private EditText card_id;
	private EditText files_id;
	private ImageView remember_img;
	private Spinner mSpinner;//下拉框
	private int remember=1;
	private HallHandler hallHandler;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.car_driver_query_act);
		hallHandler = new HallHandler(this,this);
		init();
		_setHeaderTitle("驾驶员信息");	
	}
	
	private void init() {
		// "___no_data___" is the value treated as nothing stored. remember is 0 in that case and 1
		// otherwise.
		if(SharedPreferencesUtil.getCarNum(this).equals("___no_data___")){
			remember=0;
		}else{
			remember=1;
		}
		queryBtn=(TextView)findViewById(R.id.queryBtn);
		remember_img = (ImageView)findViewById(R.id.is_remember_num_img);
		card_id=(EditText)findViewById(R.id.reg3_orderid);
		files_id=(EditText)findViewById(R.id.gjj_cardid);
		mSpinner = (Spinner)findViewById(R.id.reg3_acount_spinner);
		
		queryBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				String cardNo=card_id.getText().toString();
				String car_check_no=files_id.getText().toString();		
					// The licence number is checked before the file code, so at most one prompt is
					// shown per tap.
					if (cardNo.length()==0) {
						PromptUtil.showToast(getApplicationContext(), "请输入驾驶证号");
					}else{
						if(car_check_no.length()==0){
							PromptUtil.showToast(getApplicationContext(), "请输入档案编码后四位");
						}else{
							// Arguments go in the order file code, licence number, then an empty
							// string.
							hallHandler.queryCarDriverInfo(car_check_no, cardNo, "");
							// The licence number is saved when the request is sent, before any
							// response comes back.
							SharedPreferencesUtil.saveCarNum(Driverquery.this, card_id.getText().toString());
						}
					}
			}
		});
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	/**
	 * 驾驶员信息查询回调
	 */
	@Override
	public void httpCallback(String reqUrl, String result) {
		
			// Reuses the intent that started this screen, so any extras it already carried are
			// passed on as well.
			Intent intent = getIntent();
			intent.putExtra("type", true);
			// Read from the field when the response arrives, so an edit made after tapping query
			// changes the value sent.
			intent.putExtra("fkId", card_id.getText().toString());
			intent.setClass(this, Driverdetail.class);
			// The result is passed unparsed. Driverdetail parses it only because "type" is set to
			// true above.
			intent.putExtra("HallBean", result);
			startActivity(intent);
		
	}
	/**
	 * 下拉框内容
	 *
	 */
	class CarBean {

		private String id = "";
		private String name = "";

		public CarBean(String id, String name) {

			this.id = id;
			this.name = name;
		}

		public String getId() {
			return id;
		}

		public String getName() {
			return name;
		}
	}

}
