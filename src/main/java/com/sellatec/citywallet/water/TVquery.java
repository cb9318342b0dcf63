/*
 * Collects a cable TV account number and runs one of two queries chosen by a spinner: arrears for
 * the typed account, or payment records with no account. The spinner index is kept in selected,
 * which also decides where httpCallback sends the reply: TVdetail for arrears, TVTradeBillListAct
 * for records, with the raw reply under "HallBean". A remember toggle keeps the account number in
 * shared preferences, where the string "___no_data___" marks that nothing is remembered.
 */
package com.sellatec.citywallet.water;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.ih.mallstore.act.SMallAppFrameAct;
import com.ih.mallstore.util.PromptUtil;
import com.sellatec.citywallet.R;
import com.sellatec.citywallet.http.HallHandler;
import com.sellatec.citywallet.http.HttpCallback;
import com.sellatec.citywallet.util.SharedPreferencesUtil;

public class TVquery extends SMallAppFrameAct implements HttpCallback{
	private Spinner mSpinner;
	private EditText orderid;
	private HallHandler hallHandler;
	TextView queryBtn;
	/**
	 * Order matters: index 0 is arrears and index 1 is records, matching the checks on selected.
	 */
	private String mTypes[] = { "欠费信息", "缴费记录"};
	private RelativeLayout seled_layout;// 记住账号
	private ImageView remember_img;
	private int selected=0;
	/**
	 * 1 means the account number is remembered and 0 means it is not; init sets it from the stored
	 * value.
	 */
	private int remember=1;
	ArrayAdapter adapter;// for spinner
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tvquery_act);
		hallHandler=new HallHandler(this, this);
		init();
		_setHeaderTitle("爱长春");
	}

	private void init() {
		String billNum=SharedPreferencesUtil.getsaveTVBillNum(this);//获取
		if(billNum.equals("___no_data___"))
		{
			remember=0;
		}else{
			remember=1;
		}
		queryBtn=(TextView) findViewById(R.id.queryBtn);
		remember_img = (ImageView) findViewById(R.id.is_remember_num_img);
		orderid=(EditText) findViewById(R.id.reg3_orderid);
		mSpinner = (Spinner) findViewById(R.id.reg3_acount_spinner);
		seled_layout=(RelativeLayout) findViewById(R.id.isremember_num);
	
		if (remember == 0) {
			remember_img
					.setImageResource(R.drawable.h_selectperson_iv_frame);
		} else if (remember == 1) {
			remember_img
					.setImageResource(R.drawable.h_selectperson_iv_arrow);
			orderid.setText(billNum);
		}
		
		seled_layout.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Turning remembering on stores whatever is typed at that moment; turning it off
				// overwrites the stored number with the sentinel.
				if (remember == 0) {
					remember = 1;
					remember_img
							.setImageResource(R.drawable.h_selectperson_iv_arrow);
					SharedPreferencesUtil.saveTVBillNum(
							TVquery.this, orderid.getText()
									.toString());
				} else if (remember == 1) {
					remember = 0;
					remember_img
							.setImageResource(R.drawable.h_selectperson_iv_frame);
					SharedPreferencesUtil.saveTVBillNum(TVquery.this,
							"___no_data___");
				}
			}
		});
		//加载数据

		adapter = new ArrayAdapter(TVquery.this,
				android.R.layout.simple_spinner_item, mTypes);
		// 为适配器设置下拉列表下拉时的菜单样式。
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		// 为Spinner设置事件监听
		mSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
			// arg2是在下标
			@Override
			public void onItemSelected(AdapterView<?> arg0, View arg1,
					int arg2, long arg3) {
				Log.e("--------", "select :" + arg2);
				selected=arg2;
				// The account field and the remember toggle are needed only for the arrears query,
				// so they are hidden when records are selected.
				if(arg2==0){
					orderid.setVisibility(View.VISIBLE);
					seled_layout.setVisibility(View.VISIBLE);
					
				}else if(arg2==1){
					orderid.setVisibility(View.GONE);
					seled_layout.setVisibility(View.GONE);
				}
			}

			@Override
			public void onNothingSelected(AdapterView<?> arg0) {
			}

		});

		mSpinner.setAdapter(adapter);
		queryBtn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				String idCardNo =orderid.getText().toString();
				if(selected==0){
					// An empty account shows a toast and sends no request.
					if (idCardNo.length() != 0) {
						hallHandler.queryTVBills(idCardNo);
						// While remembering is on, each non-empty query saves the number again, so
						// the stored value tracks the last account queried.
						if (remember == 1) SharedPreferencesUtil.saveTVBillNum(
								TVquery.this, orderid.getText()
										.toString());
					} else {
						PromptUtil.showToast(getApplicationContext(), "请输入有线电视账号");
					}
				}else if(selected==1){
					hallHandler.queryTVTradeRecord();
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
		// The activity's own intent is reused for forwarding, and routing uses selected as it
		// stands when the reply arrives, not when the request was sent.
		Intent intent=getIntent();
		if(selected==0){
			intent.putExtra("type", true);
			intent.putExtra("fkId", orderid.getText().toString());
			intent.setClass(this, TVdetail.class);
			intent.putExtra("HallBean", result);
			startActivity(intent);
		}else{
			intent.putExtra("type", false);
			intent.setClass(this, TVTradeBillListAct.class);
			intent.putExtra("HallBean", result);
			startActivity(intent);
		}
		
	}

}
