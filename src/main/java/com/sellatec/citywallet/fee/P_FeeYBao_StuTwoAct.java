/*
 * Lists the student fee split by item. Each bill of the organisation medical record in the fee
 * bean gets an inflated row with its type name, formatted amount and payee name, followed by a
 * thin blue divider. Above the rows the screen shows the formatted total and the settlement
 * period. onCreate creates the inflater before getData and initView because getSecondViews needs
 * it, and the Next button forwards the bean to the bank-card screen.
 */
package com.sellatec.citywallet.fee;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sellatec.citywallet.R;
import com.sellatec.citywallet.act.AT_AppFrameAct;
import com.sellatec.citywallet.act.P_BankCardAct;
import com.sellatec.citywallet.bean.P_PayRequiredFeeBean;
import com.sellatec.citywallet.bean.YBaoBills;
import com.sellatec.citywallet.util.ZYActUtil;

import java.util.ArrayList;

/**
 * 学生 分项缴费明细
 * 
 */
public class P_FeeYBao_StuTwoAct extends AT_AppFrameAct{

		private LayoutInflater mInflater;
	
		private TextView sum_money,timeTv;
	/**
	 * Display names indexed by bill kind: C01 maps to index 0, C02 to 1 and C03 to 2.
	 */
	private String[] typeName = new String[]{"基本医疗","工伤","生育"};
	/**
	 * getData replaces this with the record's own list, so the empty list only holds before that
	 * call.
	 */
	private ArrayList<YBaoBills> arrayList = new ArrayList<YBaoBills>();
		private Button btn_next;
	
		private Intent intent;
	
		private P_PayRequiredFeeBean payRequiredFeeBean;
	
		public P_FeeYBao_StuTwoAct() {
			super(1);
		}
	
		@Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
	
			setContentView(R.layout.p_pay_yb_student_two);
	
			mInflater = LayoutInflater.from(this);
			getData();
			initView();
		}
	
		private void getData() {
			intent = getIntent();
			payRequiredFeeBean = (P_PayRequiredFeeBean) intent
					.getSerializableExtra("社区参数bean");
			// Throws if the bean or its organisation medical record is missing.
			arrayList = payRequiredFeeBean.getBaoOrgMedical().getList();
		}
	
		private void initView() {
	
			ClickListener l = new ClickListener();
		
			sum_money = (TextView) findViewById(R.id.p_pay_student_two_sum_money);
			timeTv = (TextView) findViewById(R.id.p_pay_student_two_content);
			btn_next = (Button) findViewById(R.id.p_pay_student_two_next_btn);
		
			LinearLayout parent = (LinearLayout) findViewById(R.id.p_pay_student_two_layout_item);
			getSecondViews(parent, arrayList);
			
			String money = ZYActUtil.format(payRequiredFeeBean.getBaoOrgMedical().getTotal_amt());
			sum_money.setText("￥"+money);
			String settle_cyc = payRequiredFeeBean.getSettle_cyc();
			// Requires settle_cyc to have at least four characters. It inserts 年 after the first
			// four, so "201607" becomes "2016年07", and the city name is then appended.
			settle_cyc = settle_cyc.substring(0,4)+"年"+settle_cyc.substring(4,settle_cyc.length());
			timeTv.setText(settle_cyc+"长春市");
			btn_next.setOnClickListener(l);
	
		}
	
		private void getSecondViews(LinearLayout parent, ArrayList<YBaoBills> arrayList) {
			// Clears earlier rows so that a repeated call does not duplicate them.
			parent.removeAllViews();
			for(int i=0;i<arrayList.size();i++){
				// With a null root, the layout params declared on the row's root are not used.
				View view = mInflater.inflate(R.layout.p_pay_yb_student_two_item, null);
				TextView name = (TextView) view.findViewById(R.id.p_pay_student_two_basic_name);
				TextView moneyTv = (TextView) view.findViewById(R.id.p_pay_student_two_basic_money);
				TextView number = (TextView) view.findViewById(R.id.p_pay_student_two_basic_number);
				parent.addView(view);
				// Each row is followed by a full-width divider one pixel high, including the last
				// row.
				View line = new View(getApplicationContext());
				line.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,1));
				line.setBackgroundColor(Color.parseColor("#4fa2ff"));
				parent.addView(line);
				String kind = arrayList.get(i).getKind();
				// Any kind other than the three codes leaves the name blank.
				String strName = "";
				if("C01".equals(kind)){
					strName = typeName[0];
				}else if("C02".equals(kind)){
					strName = typeName[1];
				}else if("C03".equals(kind)){
					strName = typeName[2];
				}
				name.setText(strName);
				String money = ZYActUtil.format(arrayList.get(i).getTran_amt());
				moneyTv.setText("￥"+money);
				number.setText(arrayList.get(i).getPayee_name());
			}
		}

		private class ClickListener implements View.OnClickListener {
	
			@Override
			public void onClick(View v) {
					intent.setClass(P_FeeYBao_StuTwoAct.this, P_BankCardAct.class);
					intent.putExtra("社区参数bean", payRequiredFeeBean);
					startActivity(intent);
			}
	
		}
	
	}
