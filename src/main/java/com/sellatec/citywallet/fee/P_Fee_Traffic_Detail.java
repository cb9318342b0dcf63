/*
 * Shows one traffic violation record and routes the user toward paying it. The record arrives
 * inside the shared P_PayRequiredFeeBean extra, which the query and history screens fill before
 * starting this activity. initView copies its fields into the layout and wires the pay button. The
 * pay button checks login state, level, session and bind status in order, and only a logged-in,
 * non-level-1, bound user with a session reaches the bank card screen. That path carries the total
 * amount and the name along.
 */
package com.sellatec.citywallet.fee;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.sellatec.citywallet.R;
import com.sellatec.citywallet.act.AT_AppFrameAct;
import com.sellatec.citywallet.act.P_BankCardAct;
import com.sellatec.citywallet.bean.P_PayRequiredFeeBean;
import com.sellatec.citywallet.util.ActUtil;
import com.sellatec.citywallet.util.SharedPreferencesUtil;
import com.sellatec.citywallet.zhang_yin_act.Contract_AuthorizeAct;
import com.sellatec.citywallet.zhang_yin_act.Other_RegisterFinishAct;

//缴费

public class P_Fee_Traffic_Detail extends AT_AppFrameAct {

	/**
	 * Bean passed from screen to screen under the key "社区参数bean"; it is updated and forwarded to
	 * the bank card screen on pay.
	 */
	private P_PayRequiredFeeBean payRequiredFeeBean;
	/**
	 * Record taken from the bean's traffic fee; every text view and the pay amount read from it.
	 */
	Traffic_ItemBean detail ;
	
	public P_Fee_Traffic_Detail() {
		super(1);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.p_pay_traffic_detail);
		// The starting intent must carry the bean under this key with a non-null traffic fee,
		// because both are used directly here and in initView.
		payRequiredFeeBean= (P_PayRequiredFeeBean) getIntent()
				.getSerializableExtra("社区参数bean");
		detail=payRequiredFeeBean.getTrafficFee();
		// Has to run after detail is assigned, since it reads detail straight away.
		initView();
	}
	
	

	private void initView() {
		
		TextView PunishedID= (TextView)findViewById(R.id.fee_money_right_heating_tv00);//违法处置id
		TextView CardNo= (TextView)findViewById(R.id.fee_money_right_heating_tv01);//证件号
		TextView PunishedName= (TextView)findViewById(R.id.fee_money_right_heating_tv02);//姓名
		TextView IllegalDate= (TextView)findViewById(R.id.fee_money_right_heating_tv03);//违规日期 
		TextView IllegalRegion= (TextView)findViewById(R.id.fee_money_right_heating_tv04);// 违法地点
		TextView PunishCode= (TextView)findViewById(R.id.fee_money_right_heating_tv05);//处罚代码
		TextView PunishedMoney= (TextView)findViewById(R.id.fee_money_right_heating_tv06);//处罚金额
		TextView LateFee= (TextView)findViewById(R.id.fee_money_right_heating_tv07);//滞纳金
		// The total appears twice: here in the detail rows and in the bottom field below.
		TextView TotalAmount= (TextView)findViewById(R.id.fee_money_right_heating_tv08);//总金额的2处
		TextView TotalAmount2= (TextView)findViewById(R.id.fee_money_ok_heating_et);
		
		
		
		
		CardNo.setText(detail.getCardNo());//车牌号
		PunishedID.setText(detail.getPunishSheetNo());//违法处置编号
		// The same ActUtil.setName form is stored on the bean at pay time, so the next screen gets
		// the name as shown here.
		PunishedName.setText(ActUtil.setName(detail.getPunishedName()));//姓名
		IllegalDate.setText(detail.getIllegalDate());//违法时间
		IllegalRegion.setText(detail.getIllegalRegion());//违法地点
		PunishCode.setText(detail.getPunishCode());//处罚代码
		PunishedMoney.setText(detail.getPunishedMoney());//金额的处
		LateFee.setText(detail.getLateFee());//滞纳金
		TotalAmount.setText(detail.getTotalAmount());
		TotalAmount2.setText(detail.getTotalAmount());
						//底下的金额的处
		findViewById(R.id.fee_money_heating_btn).setOnClickListener(
				new View.OnClickListener() {
					@Override
					public void onClick(View v) {

						// A user who is not logged in goes straight to ActUtil.fromAct with this
						// activity, and no preference is read.
						if (ActUtil.isLogin(getBaseContext())) {
							// Reusing the incoming intent keeps all its extras; only its target
							// class is changed below.
							Intent intent=getIntent();
							String bind_status=SharedPreferencesUtil.getString(getApplicationContext(), "bind_status");
							String level_no=SharedPreferencesUtil.getString(getApplicationContext(), "level_no");
							// The literal is on the left, so a missing preference value is treated
							// as not "1" and cannot throw. A level of "1" goes to
							// Other_RegisterFinishAct before any session or bind check.
							if("1".equals(level_no)){
								intent.setClass(getApplicationContext(),Other_RegisterFinishAct.class);
								startActivity(intent);
							}else{	
							// A stored session id equal to this sentinel string sends the user to
							// ActUtil.fromAct with the shared context instead of payment.
							if( SharedPreferencesUtil.getSessionid(P_Fee_Traffic_Detail.this).equals("___no_data___")){
								ActUtil.fromAct(GLOBAL_CONTEXT);
							}else{
										if("1".equals(bind_status)){				
											// Money and name are written to the bean before it is
											// put back into the intent, so P_BankCardAct receives
											// the total amount to pay.
											payRequiredFeeBean.setMoney(detail.getTotalAmount());
											payRequiredFeeBean.setName(ActUtil.setName(detail.getPunishedName()));
											intent.setClass(P_Fee_Traffic_Detail.this, P_BankCardAct.class);
											intent.putExtra("社区参数bean", payRequiredFeeBean);
											startActivity(intent);
									   }else{
					  						// Any bind_status other than "1" leads to the contract
					  						// authorization screen.
					  						ActUtil.fromAct(GLOBAL_CONTEXT,Contract_AuthorizeAct.class);							    	
									} }
							
							}} else {
									ActUtil.fromAct(P_Fee_Traffic_Detail.this);
								}
					
					  }
				});
	}
		   
}
