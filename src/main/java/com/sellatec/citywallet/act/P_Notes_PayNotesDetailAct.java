/*
 * Shows one payment record, passed in the intent extra "QueryBean" by the pay-notes list, in a set
 * of text views. onCreate binds the views first and then fills them, so initView has to come
 * before initData.
 */
package com.sellatec.citywallet.act;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.sellatec.citywallet.R;
import com.sellatec.citywallet.bean.P_QueryBean;
import com.sellatec.citywallet.util.ActUtil;
import com.sellatec.citywallet.util.ZYActUtil;

import java.util.HashMap;
import java.util.Map;

public class P_Notes_PayNotesDetailAct extends AT_AppFrameAct {
	
	private TextView tv01, tv02,tran_id_tv, tv03, tv04, tv05,tv05_left; 
	
	public P_Notes_PayNotesDetailAct(){
		super(1);
	}
	
	private P_QueryBean query;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.p_pay_notes_detail);
		
		initView();
		initData();
	}

	private void initData() {
		Map<String, String> map = new HashMap<String, String>();
		map.put("001", "中国移动话费");
		map.put("002", "中国联通话费");
		map.put("003", "中国联通固话");
		map.put("004", "中国电信话费");
		map.put("005", "中国铁通话费");
		map.put("006", "电信固话费");
		map.put("007", "电费");
		map.put("008", "燃气费");
		map.put("009", "水费 ");
		map.put("010", "有线电视费");
		map.put("100", "供热费");
		map.put("013", "医疗保险");
		map.put("014", "交通罚款费");
		map.put("012", "农电费");
		map.put("015", "社保费");
		
		// Labels for the fee-number row, keyed by the same fee-type codes as the name map above.
		Map<String, String> mapType = new HashMap<String, String>();
		mapType.put("001", "手机号");
		mapType.put("002", "手机号");
		mapType.put("003", "固话号码");
		mapType.put("004", "手机号");
		mapType.put("005", "固话号码");
		mapType.put("006", "固话号码");
		mapType.put("007", "电费号");
		mapType.put("008", "燃气费号");
		mapType.put("009", "水费号 ");
		mapType.put("010", "有线电视号");
		mapType.put("100", "供热费号");
		mapType.put("013", "缴费号码");
		mapType.put("014", "交通罚款号");
		mapType.put("012", "农电费号");
		mapType.put("015", "社保费号");
		
		Intent intent = getIntent();
		// Expects extras holding a "QueryBean" entry; if the intent has no extras, getExtras
		// returns null and this line throws.
		query = (P_QueryBean)intent.getExtras().getSerializable("QueryBean");
		
		// A non-empty fee_name from the record takes priority; otherwise the name comes from the
		// fee-type table, which gives null for an unknown code.
		if(query.getFee_name()!=null&& query.getFee_name().length() > 0){
			tv01.setText(query.getFee_name());
		}else{
			tv01.setText(map.get(query.getFee_type()));
		}
		
		tv02.setText("￥" + ZYActUtil.format(query.getAmount()));
		tv03.setText(query.getToDay());
		tv04.setText(ActUtil.getPre(query.getUsername()));
		tv05.setText(query.getFee_no());
		
		tran_id_tv.setText(query.getTransaction_id());
		
		// An unknown fee type gives a null label here as well.
		tv05_left.setText(mapType.get(query.getFee_type()));

	}

	private void initView() {
		tv01 = (TextView) findViewById(R.id.pay_notes_detail_tv01);
		tv02 = (TextView) findViewById(R.id.pay_notes_detail_tv02);
		tv03 = (TextView) findViewById(R.id.pay_notes_detail_tv03);
		tv04 = (TextView) findViewById(R.id.pay_notes_detail_tv04);
		tv05 = (TextView) findViewById(R.id.pay_notes_detail_tv05);
		
		tran_id_tv = (TextView) findViewById(R.id.pay_notes_detail_tran_id_tv);
		tv05_left = (TextView) findViewById(R.id.pay_notes_detail_left_tv05);
	}

}
