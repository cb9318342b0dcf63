/*
 * Runs one of two lookups on a single screen, chosen by whether the launching Intent carries a
 * "type" extra. With the extra, it asks for an ID number and a name; without it, it asks for an ID
 * number and an account number. onCreate and init set the title, the tip and which field is
 * visible, then the button validates the input and calls HallHandler. This activity is passed to
 * HallHandler as the callback, so the reply comes back through httpCallback. There the JSON is
 * checked for data, and the raw result is forwarded to Hallinfo.
 */
package com.sellatec.citywallet.government;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.ih.mallstore.act.SMallAppFrameAct;
import com.ih.mallstore.util.PromptUtil;
import com.sellatec.citywallet.R;
import com.sellatec.citywallet.http.HallHandler;
import com.sellatec.citywallet.http.HttpCallback;

import org.json.JSONException;
import org.json.JSONObject;

public class Hallquery extends SMallAppFrameAct implements HttpCallback {
	private Spinner mSpinner;
	/**
	 * Each array has a single entry, so the spinner only ever shows one fixed label for the
	 * current mode.
	 */
	private String[] mTypes = { "市医保查询"};
	private String[] mTypes2 = { "公积金查询"};
	private TextView hall_tips;
	ArrayAdapter adapter;
	private EditText orderid;
	private EditText gjj_et;
	private EditText realnam;
	Button queryBtn;

	private HallHandler hallHandler;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.hallquery_act);
		// This is created before init, because the button listener set up there calls it.
		hallHandler = new HallHandler(this, this);
		init();
		// This has to follow init, because hall_tips, gjj_et and realnam are only assigned there.
		if (getIntent().hasExtra("type")) {
			_setHeaderTitle("社会保障查询");
			hall_tips.setText("数据来源长春市医保局");
			gjj_et.setVisibility(View.GONE);
			realnam.setVisibility(View.VISIBLE);
		} else {
			_setHeaderTitle("公积金查询");
			hall_tips.setText("数据来源长春市公积金");
			gjj_et.setVisibility(View.VISIBLE);
			realnam.setVisibility(View.GONE);
		}
	}

	private void init() {
		queryBtn = (Button) findViewById(R.id.queryBtn);
		hall_tips = (TextView) findViewById(R.id.hall_tips);
		orderid = (EditText) findViewById(R.id.reg3_orderid);
		gjj_et = (EditText) findViewById(R.id.gjj_cardid);
		realnam = (EditText) findViewById(R.id.user_realname);
		mSpinner = (Spinner) findViewById(R.id.reg3_acount_spinner);
		if (getIntent().hasExtra("type")) {
			adapter = new ArrayAdapter(this,
					android.R.layout.simple_spinner_item, mTypes);
		} else {
			adapter = new ArrayAdapter(this,
					android.R.layout.simple_spinner_item, mTypes2);
		}
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		mSpinner.setAdapter(adapter);
		queryBtn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				// Both fields are read in either mode, but the account number is used only when
				// the "type" extra is absent.
				String idCardNo = orderid.getText().toString();
				String idGjjNo = gjj_et.getText().toString();
				// The ID number is checked first, so if it is empty only its prompt appears. The
				// length check treats whitespace-only input as filled in.
				if(idCardNo.length() != 0){
					if (getIntent().hasExtra("type")) {
						String realnamestr = realnam.getText().toString();
						if(realnamestr.length() != 0){
							hallHandler.queryYbInfo(idCardNo, realnamestr);
						}else{
							PromptUtil.showToast(getApplicationContext(), "请输入您的姓名");
						}
					}else{
						if(idGjjNo.length() != 0){
							hallHandler.queryGjjInfo(idCardNo, idGjjNo);
						}else{
							PromptUtil.showToast(getApplicationContext(), "请输入公积金账号");
						}
					}
				}else{
						PromptUtil.showToast(getApplicationContext(), "请输入证件号");
				}
			}
		});
	}

	@Override
	public void httpCallback(String reqUrl, String result) {
		Boolean isHas = false;
		try {
			JSONObject obj = new JSONObject(result);
			if(obj.has("data")){
				// In the "type" mode, "data" must be an array; in the other mode, it must be an
				// object. A mismatch makes the getter throw JSONException, which is only logged,
				// so no toast appears.
				if (getIntent().hasExtra("type")) {
					isHas =obj.getJSONArray("data").length() > 0;
				} else {
					// org.json's getJSONObject throws rather than returning null, so this is true
					// whenever "data" is an object, even an empty one.
					isHas =obj.getJSONObject("data") != null;
				}
				if(isHas){
					// A missing "return_code" throws here, which skips navigation; the value
					// itself only feeds the log line.
					int return_code = obj.getInt("return_code");
					Log.e("resultdes", return_code+"有信息!"+obj.length());
					//跳转
					Intent intent = getIntent();
					intent.setClass(this, Hallinfo.class);
					intent.putExtra("HallBean", result);
					startActivity(intent);
				}else{
					PromptUtil.showToast(getApplicationContext(), "暂未查询到相关信息!");	
				}
			}else{
				PromptUtil.showToast(getApplicationContext(), "暂未查询到相关信息!");
			}
			
		} catch (JSONException e) {
			// Any parse failure is only logged, so the user gets no feedback.
			Log.e("JLBANK_S2.json", "解析json失败", e);
		}
	}

}
