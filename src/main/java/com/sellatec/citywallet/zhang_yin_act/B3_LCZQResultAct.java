/*
 * Shows the result of a demand/fixed conversion from a PalmAccountBalance passed in the starting
 * Intent under the key "PalmAccountBalance". onCreate inflates the layout, then initDate reads the
 * extra and initView fills the fields, so initDate must run first. initView picks one of two
 * branches by the exact transfer label. "活期转定期" reads its serial numbers and date from
 * getHuo2Ding(), and any other label reads them from getDing2Huo(). Each branch shows and hides a
 * different set of layouts. The confirm button's listener starts B3_personalServiceAct with
 * FLAG_ACTIVITY_CLEAR_TOP.
 */
package com.sellatec.citywallet.zhang_yin_act;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.sellatec.citywallet.R;
import com.sellatec.citywallet.bean.PalmAccountBalance;
import com.sellatec.citywallet.util.LogUtil;
import com.sellatec.citywallet.util.ZYActUtil;

/**
 * @描述 账户管理——交易成功页面
 */
public final class B3_LCZQResultAct extends AppFrameAct {
	
	/**
	 * Null when the Intent carries no "PalmAccountBalance" extra; initView dereferences it without
	 * a check.
	 */
	private PalmAccountBalance balance;
	
	public B3_LCZQResultAct() {
		super(0);
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lczq_palm_card_inner_account_info_finish);
		
		initDate();
		initView();
	}
	
	private void initDate() {
		balance =  (PalmAccountBalance) getIntent().getSerializableExtra("PalmAccountBalance");
	}
	
	
	private void initView() {
		ClickListener l = new ClickListener();
		// A non-empty title wins. An empty one falls back to the transfer label, e.g. "活期转定期".
		// getTitle() must not return null here.
		if(balance.getTitle().length()>0){
			_setContentTitle(balance.getTitle());
		}else{
			_setContentTitle(balance.getTransfar());
		}
		_setLeftBackGone();
		_setLeftBtnListener("确    定", l);
		//账号
		TextView tv_cardnum = (TextView)findViewById(R.id.cif_cardno_tv);
		tv_cardnum.setText(ZYActUtil.getSplitCard(balance.getAccount_number()));
		TextView tv_currency = (TextView)findViewById(R.id.cif_currency_tv);
		tv_currency.setText(balance.getCurrency());
		TextView tv_depositype = (TextView)findViewById(R.id.cif_deposit_type_tv);
		tv_depositype.setText(balance.getDeposit_type());
		TextView tv_result = (TextView)findViewById(R.id.cif_result_tv);
		tv_result.setText(balance.getResultSucces());
		
		// This is an exact match only: a label such as "活期转零存整取" takes the else branch, which then
		// needs getDing2Huo() to be set.
		if(balance.getTransfar().equals("活期转定期")){
			TextView tv_server_runnum = (TextView)findViewById(R.id.cif_server_runnum_tv);
			tv_server_runnum.setText(balance.getHuo2Ding().getRunning_num());
			
			TextView tv_mobile_runnum = (TextView)findViewById(R.id.cif_mobile_runnum_tv);
			tv_mobile_runnum.setText(balance.getHuo2Ding().getTransaction_id());
					
			TextView tv_date = (TextView)findViewById(R.id.cif_date_tv);
			tv_date.setText(balance.getHuo2Ding().getTran_date());
			
			TextView tv_money = (TextView)findViewById(R.id.cif_money_tv);
			tv_money.setText(ZYActUtil.format(balance.getZhuanChun()));
			
			TextView tv_period = (TextView)findViewById(R.id.cif_period_tv);
			tv_period.setText(balance.getPeriod());
			
			TextView tv_redeposit = (TextView)findViewById(R.id.cif_redeposit_tv);
			tv_redeposit.setText(balance.getRedeposit());
			
			TextView tv_xucun = (TextView)findViewById(R.id.type_xucun_line_tv);
			tv_xucun.setText(balance.getRenewalStr());
			
			// For the conversion to fixed, the demand block is shown and the interest-rate and
			// term blocks are hidden.
			findViewById(R.id.cif_interest_rate_layout).setVisibility(View.GONE);
			findViewById(R.id.cif_demand_layout).setVisibility(View.VISIBLE);
			findViewById(R.id.cif_term_layout).setVisibility(View.GONE);
			// The renewal line appears only for an entry that is not an opening (isOpen() false)
			// and that has a non-empty title.
			if(!balance.isOpen()&&balance.getTitle().length()>0){
				findViewById(R.id.type_xucun_line_layout).setVisibility(View.VISIBLE);
			}
		}else{
			TextView tv_server_runnum = (TextView)findViewById(R.id.cif_server_runnum_tv);
			tv_server_runnum.setText(balance.getDing2Huo().getRunning_num());
			
			TextView tv_mobile_runnum = (TextView)findViewById(R.id.cif_mobile_runnum_tv);
			tv_mobile_runnum.setText(balance.getDing2Huo().getTransaction_id());
			
			TextView tv_date = (TextView)findViewById(R.id.cif_date_tv);
			tv_date.setText(balance.getDing2Huo().getTran_date());
			
			TextView tv_termnum = (TextView)findViewById(R.id.cif_termnum_tv);
			tv_termnum.setText(balance.getSub_account());
			
			TextView tv_interest_rate = (TextView)findViewById(R.id.ttd_interest_rate_tv);
			// The rate string is normalised by changeField, e.g. "2.25" becomes "2.250%".
			tv_interest_rate.setText(changeField(balance));
			findViewById(R.id.cif_term_layout).setVisibility(View.VISIBLE);
			findViewById(R.id.cif_demand_layout).setVisibility(View.GONE);
			// The amount block is hidden here, so getZhuanChun() is only displayed for the
			// conversion to fixed.
			findViewById(R.id.cif_money_layout).setVisibility(View.GONE);
		}
	}
	
	/**
	 * Formats the rate as a percentage. A fractional part of three or more digits is cut to three,
	 * not rounded: "1.23456" gives "1.234%". Two digits get one zero ("2.25" gives "2.250%"), and
	 * one digit gets two ("3.1" gives "3.100%"). A value without a point gets ".00%" ("3" gives
	 * "3.00%"). An empty rate yields an empty string.
	 */
	private String changeField(PalmAccountBalance palmAccountBalance){
		String interest_rate = "";
		if(!"".equals(palmAccountBalance.getInterest_rate())){
			if(palmAccountBalance.getInterest_rate().contains(".")){
				String[] array = palmAccountBalance.getInterest_rate().split("\\.");
				String after_point = array[1];
				
				if(after_point.length()>=3){
					//三位及以上则截取前三位
					String afterStr = after_point.substring(0, 3);
					interest_rate = array[0] + "." + afterStr + "%";
					LogUtil.i("DemoTest", "interest_rate----->" + interest_rate);
				}else if(after_point.length()==2){
					//当只有2位数，补0
					interest_rate = palmAccountBalance.getInterest_rate()+"0%";
				}else if(after_point.length()==1){
					//当只有1位数，补00
					interest_rate = palmAccountBalance.getInterest_rate()+"00%";
				}
			}else{
				interest_rate = palmAccountBalance.getInterest_rate()+".00%";
			}
		}
		return interest_rate;
	}
	
	private final class ClickListener implements View.OnClickListener {

		@Override
		public void onClick(View view) {
			// FLAG_ACTIVITY_CLEAR_TOP makes Android finish the activities stacked above an
			// existing B3_personalServiceAct instead of piling a new one on top.
			Intent intent_bock = new Intent(GLOBAL_CONTEXT, B3_personalServiceAct.class);
			intent_bock.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent_bock);
		}
	}
}
