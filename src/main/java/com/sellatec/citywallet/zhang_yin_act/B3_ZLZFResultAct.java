/*
 * Shows the result of a deposit transaction from the PalmAccountBalance in the intent.
 * getTransfar() picks the layout: the two fixed titles show transfer data from getHuo2Ding() in
 * the demand layout, and any other title shows withdrawal data from getDing2Huo() in the term
 * layout. The single confirm button returns to B3_personalServiceAct.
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
		 *  增利账户交易结果
		 * */
    public final class B3_ZLZFResultAct extends AppFrameAct {
	
    private PalmAccountBalance balance;
    
	public B3_ZLZFResultAct() {
		super(0);
	}
    
	@Override
	public void onCreate(Bundle savedInstanceState) {
		 super.onCreate(savedInstanceState);
		 setContentView(R.layout.zlzf_palm_card_inner_account_info_finish);
		 initDate();
		 initView();
	}
	
	private void initDate(){
		// Precondition: the intent must carry "PalmAccountBalance", or initView throws on its
		// first use.
		balance= (PalmAccountBalance) getIntent().getSerializableExtra("PalmAccountBalance");
	}
	
	private void  initView(){
		ClickListener l =  new ClickListener ();
		// The back arrow is hidden, so the labelled left button is the way out of this screen.
		_setContentTitle(balance.getTransfar());
		_setLeftBackGone( );
		_setLeftBtnListener("确    定", l);
		
		TextView   tv  = (TextView) findViewById(R.id.cif_cardno_tv);
		 tv.setText(ZYActUtil.getSplitCard(balance.getAccount_number()));
		 tv = (TextView)findViewById(R.id.cif_currency_tv);
		 tv.setText(balance.getCurrency());
		 tv = (TextView)findViewById(R.id.cif_deposit_type_tv);
		 tv.setText(balance.getDeposit_type());
		 tv = (TextView)findViewById(R.id.cif_result_tv);
		 tv.setText(balance.getResultSucces());
		 // Every title other than these two takes this branch, which needs getDing2Huo() set; the
		 // else branch needs getHuo2Ding() set, and a null one throws.
		 if(!balance.getTransfar().equals("活期转增利账户")&&!balance.getTransfar().equals("增利账户续存")){
			  tv = (TextView)findViewById(R.id.cif_money_title);
			  // The amount label is renamed to the withdrawal amount for this branch.
			  tv.setText("支取金额");
			  tv = (TextView)findViewById(R.id.cif_money_tv);
			  tv.setText(ZYActUtil.format(balance.getMoney()));
		      tv = (TextView)findViewById(R.id.cif_server_runnum_tv);
			  tv.setText(balance.getDing2Huo().getRunning_num());
			 
			  tv = (TextView)findViewById(R.id.cif_mobile_runnum_tv);
			  tv.setText(balance.getDing2Huo().getTransaction_id());
			  
			  
			  tv = (TextView)findViewById(R.id.cif_date_tv);
			  tv.setText(balance.getDing2Huo().getTran_date());
			  
			  tv= (TextView)findViewById(R.id.cif_termnum_tv);
			  tv.setText(balance.getSub_account());
			  
			  tv= (TextView)findViewById(R.id.ttd_interest_rate_tv);
			  // Same rate formatting as changeField below, e.g. "2.5" shows as "2.500%".
			  tv.setText(changeField(balance));
			
			  findViewById(R.id.cif_term_layout).setVisibility(View.VISIBLE);
			  findViewById(R.id.cif_demand_layout).setVisibility(View.GONE);
		 }else{
			  tv= (TextView)findViewById(R.id.cif_server_runnum_tv);
			  tv.setText(balance.getHuo2Ding().getRunning_num());
			 
			  tv= (TextView)findViewById(R.id.cif_mobile_runnum_tv);
			  tv.setText(balance.getHuo2Ding().getTransaction_id());
		  	 
			  tv = (TextView)findViewById(R.id.cif_date_tv);
			  tv.setText(balance.getHuo2Ding().getTran_date());
			  
			  tv= (TextView)findViewById(R.id.cif_money_tv);
			  // In the transfer branch the amount shown comes from getZhuanChun(), not getMoney().
			  tv.setText(ZYActUtil.format(balance.getZhuanChun()));
			  
			  tv= (TextView)findViewById(R.id.cif_period_tv);
			  tv.setText(balance.getPeriod());
			  
			  // The rate and term rows are hidden and the demand and amount rows shown, the
			  // reverse of the other branch.
			  findViewById(R.id.cif_interest_rate_layout).setVisibility(View.GONE);
			  findViewById(R.id.cif_demand_layout).setVisibility(View.VISIBLE);
			  findViewById(R.id.cif_term_layout).setVisibility(View.GONE);
			  findViewById(R.id.cif_money_layout).setVisibility(View.VISIBLE);
		 }
	}
	
    private final class ClickListener	implements  View.OnClickListener{
         //回到个人服务界面 
		@Override
		public void onClick(View view) {
			
			Intent    intent  =  new Intent(B3_ZLZFResultAct.GLOBAL_CONTEXT , B3_personalServiceAct.class);
			// CLEAR_TOP finishes any activities above an existing B3_personalServiceAct in the
			// task instead of stacking a second one on top.
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			 startActivity(intent);
		}
    }
 
    /**
     * Formats the rate text as in the early withdrawal screen: "2.5678" becomes "2.567%", "2.25"
     * becomes "2.250%", "3" becomes "3.00%" and empty stays empty.
     */
    private String changeField(PalmAccountBalance balance){
	    	String  interest_rate="";
	    	if (balance.getInterest_rate()!=("")) {
				if(balance.getInterest_rate().contains(".")) {
					 String [] inter_rates=balance.getInterest_rate().split("\\.");
					 String inter_rate=inter_rates[1];
					 if(inter_rate.length()>=3) {
					    interest_rate = inter_rates[0] + "." + inter_rate.substring(0,3)+"%";
					    LogUtil.i("DemoTest", "interest_rate----->"+interest_rate);
					   }else if(inter_rate.length()==2){
						   interest_rate = balance.getInterest_rate()+"0%";
					   }else if(inter_rate.length()==1){
						   interest_rate = balance.getInterest_rate()+"00%";
					   }
					 
				   }else{
					  	interest_rate = balance.getInterest_rate()+".00%";
				   }
	    	}
	  	  return interest_rate;
	    }
  
}
