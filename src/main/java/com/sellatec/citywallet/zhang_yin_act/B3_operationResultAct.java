/*
 * Shows the outcome of a finished transfer from the PalmAccountBalance in the intent. The transfar
 * text chooses which nested record is read and which layout sections are shown. Current-to-fixed
 * shows the amount, period and redeposit choice. Every other case shows the sub-account and an
 * interest rate formatted by changeField. The only exit is the confirm button, which goes back to
 * B3_personalServiceAct.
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

//定期存款存入成功页面
public final class B3_operationResultAct  extends AppFrameAct {
	private PalmAccountBalance balance ;

	public B3_operationResultAct() {
		super(0);
	}

	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.palm_card_inner_account_info_finish);
        //获取信息
        initDate();
        //初始化
        initView();
    }
	private void initDate() {
		balance=(PalmAccountBalance)getIntent().getSerializableExtra("PalmAccountBalance");
	}
	private void initView() {
		ClickListener listener = new ClickListener();
		
		//定期存款存入成功页面
		if(balance.getTitle().length()>0)
		{
			this._setContentTitle(balance.getTitle());
		}else {
			this._setContentTitle(balance.getTransfar());
		}
		// The back button is hidden, so the confirm button is the only way out.
		this._setLeftBackGone();
		_setLeftBtnListener("确    定", listener);
		//卡号
		TextView temp01=(TextView)findViewById(R.id.cif_cardno_tv);
		temp01.setText(ZYActUtil.getSplitCard(balance.getAccount_number()));
		//币种
		TextView temp03=(TextView)findViewById(R.id.cif_currency_tv);
		temp03.setText(balance.getCurrency());
		//存入类型
		TextView temp04=(TextView)findViewById(R.id.cif_deposit_type_tv);
		temp04.setText(balance.getDeposit_type());
		//转账状态
		TextView temp05=(TextView)findViewById(R.id.cif_result_tv);
		temp05.setText(balance.getResultSucces());
		// The comparison is on exact text; any other value takes the else branch and reads
		// getDing2Huo.
		if(balance.getTransfar().equals("活期转定期"))
		{
			//服务端流水号
			TextView temp06=(TextView)findViewById(R.id.cif_server_runnum_tv);
			temp06.setText(balance.getHuo2Ding().getRunning_num()); 
			//移动流水号
			TextView temp07=(TextView)findViewById(R.id.cif_mobile_runnum_tv);
			temp07.setText(balance.getHuo2Ding().getTransaction_id());
			//日期
			TextView temp08=(TextView)findViewById(R.id.cif_date_tv);
			temp08.setText(balance.getHuo2Ding().getTran_date());
			//转存金额
			TextView temp13=(TextView)findViewById(R.id.cif_money_tv);
			temp13.setText(ZYActUtil.format(balance.getZhuanChun()));
			//期限
			TextView temp020=(TextView)findViewById(R.id.cif_period_tv);
			temp020.setText(balance.getPeriod());
			//转存方式
			TextView temp021=(TextView)findViewById(R.id.cif_redeposit_tv);
			temp021.setText(balance.getRedeposit());
			
			// The section visibility is set explicitly in both branches, so the shared layout
			// shows only the fields that belong to this transfer type.
			findViewById(R.id.cif_interest_rate_layout).setVisibility(View.GONE);
			findViewById(R.id.cif_demand_layout).setVisibility(View.VISIBLE);
			findViewById(R.id.cif_term_layout).setVisibility(View.GONE);
			findViewById(R.id.cif_money_layout).setVisibility(View.VISIBLE);
			
		}else {
			//服务端流水号
			TextView temp06=(TextView)findViewById(R.id.cif_server_runnum_tv);
			temp06.setText(balance.getDing2Huo().getRunning_num()); 
			//移动流水号
			TextView temp07=(TextView)findViewById(R.id.cif_mobile_runnum_tv);
			temp07.setText(balance.getDing2Huo().getTransaction_id());
			//日期
			TextView temp08=(TextView)findViewById(R.id.cif_date_tv);
			temp08.setText(balance.getDing2Huo().getTran_date());
			//期限编号
			TextView temp018=(TextView)findViewById(R.id.cif_termnum_tv);
			temp018.setText(balance.getSub_account());
			//利率
			TextView temp012=(TextView)findViewById(R.id.ttd_interest_rate_tv);
			
			temp012.setText(changeField(balance));
			findViewById(R.id.cif_term_layout).setVisibility(View.VISIBLE);
			findViewById(R.id.cif_demand_layout).setVisibility(View.GONE);
			findViewById(R.id.cif_money_layout).setVisibility(View.GONE);
		}
	}
	/**
	 * Builds a percent string from the raw rate, cutting extra decimals rather than rounding. For
	 * example, "3.2567" becomes "3.256%", "3.25" becomes "3.250%", "3.2" becomes "3.200%", "3"
	 * becomes "3.00%", and "" stays "".
	 */
	private String changeField(PalmAccountBalance temp01) {
		String interest="";
			if(temp01.getInterest_rate().length()>0)
			{
				// 利率最多保留三位小数并加上百分号
				if(temp01.getInterest_rate().contains("."))
				{
					String str[]=temp01.getInterest_rate().split("\\.");
					String s=str[1];
					if(s.length()>=3)
					{
						String temp2=str[0]+"."+s.substring(0,3)+ "%";
						interest=temp2;
						LogUtil.i("DemoTest", "interest_rate----->"+interest);
					}else if(s.length()==2) {
						String temp3=temp01.getInterest_rate()+"0%";
						interest=temp3;
					}else if(s.length()==1){
						String temp3=temp01.getInterest_rate()+"00%";
						interest=temp3;
					}
					
				}else {
					String temp3=temp01.getInterest_rate()+".00%";
					interest=temp3;
				}
			}
		
		return interest;
	}
	private final class ClickListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			Intent intent= new Intent(GLOBAL_CONTEXT, B3_personalServiceAct.class);
			// CLEAR_TOP closes the activities above the service menu if it is already in the back
			// stack, so the transfer flow is not left behind it.
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);
		}
	}
	
}
