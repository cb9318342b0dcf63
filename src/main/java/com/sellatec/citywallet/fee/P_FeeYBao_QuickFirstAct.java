/*
 * Shows the first quick-payment screen for a medical-insurance bill using the fee bean passed in
 * under the "社区参数bean" extra, then either goes on to the second quick step or queries the bill
 * history. onCreate must read the bean before initView fills the views, because initView
 * dereferences it at once. The same incoming Intent is reused for every navigation: setClass only
 * changes the target, so the extras already on it travel along. httpCallback branches on the
 * request URL, parses the reply into the bean and opens the matching history screen.
 */
package com.sellatec.citywallet.fee;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.sellatec.citywallet.R;
import com.sellatec.citywallet.act.AT_AppFrameAct;
import com.sellatec.citywallet.act.core.GlbsHttpRequestFailureException;
import com.sellatec.citywallet.act.core.GlbsServerReturnCodeFaitureError;
import com.sellatec.citywallet.act.core.GlbsServerReturnJsonError;
import com.sellatec.citywallet.bean.P_PayRequiredFeeBean;
import com.sellatec.citywallet.bean.YBaoMedical;
import com.sellatec.citywallet.bean.YBaoValidtime;
import com.sellatec.citywallet.http.P_PayHandler;
import com.sellatec.citywallet.util.ActUtil;
import com.sellatec.citywallet.util.CityJsonUtil;
import com.sellatec.citywallet.util.Constantparams;
import com.sellatec.citywallet.util.ZYActUtil;

/**
 * 闪缴 第一步
 * 
 */
public class P_FeeYBao_QuickFirstAct extends AT_AppFrameAct{

	/**
	 * Sends the bill query issued from the click listener.
	 */
	private P_PayHandler mPayHandler = new P_PayHandler(this,this);

	private TextView userName,typeTv,startTv,endTv,yearFeiYouTv,feiYouTv;
	private Button btn_next;

	private Intent intent;

	private P_PayRequiredFeeBean payRequiredFeeBean;

	public P_FeeYBao_QuickFirstAct() {
		super(1);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.p_pay_yb_quick_first);

		getData();
		initView();
	}

	/**
	 * A missing extra leaves payRequiredFeeBean null, and initView would then throw.
	 */
	private void getData() {
		intent = getIntent();
		payRequiredFeeBean = (P_PayRequiredFeeBean) intent
				.getSerializableExtra("社区参数bean");
	}

	private void initView() {

		ClickListener l = new ClickListener();

		userName = (TextView) findViewById(R.id.p_pay_quick_first_name);
		typeTv = (TextView) findViewById(R.id.p_pay_quick_first_type);
		startTv = (TextView) findViewById(R.id.p_pay_quick_first_start);
		endTv = (TextView) findViewById(R.id.p_pay_quick_first_end);
		yearFeiYouTv = (TextView) findViewById(R.id.p_pay_quick_first_year_feiyou);
		feiYouTv = (TextView) findViewById(R.id.p_pay_quick_first_jiaofei);

		userName.setText(ActUtil.setName(payRequiredFeeBean.getName()));
		typeTv.setText(payRequiredFeeBean.fee_type);
		// Start and end dates come from the first personal record only, so the list must hold at
		// least one entry or get(0) throws.
		startTv.setText(payRequiredFeeBean.getPersonals().getList().get(0).getStart_date());
		endTv.setText(payRequiredFeeBean.getPersonals().getList().get(0).getEnd_date());
		
		// One formatted amount fills both the yearly fee field and the amount-to-pay field.
		String money = ZYActUtil.format(payRequiredFeeBean.getMoney());
		yearFeiYouTv.setText("￥"+money);
		feiYouTv.setText("￥"+money);

		btn_next = (Button) findViewById(R.id.p_pay_quick_first_next_btn);

		// This view is looked up in the same layout and starts the bill-history query instead of
		// the next step.
		findViewById(R.id.pay_walletz_transfer_result_next).setOnClickListener(l);
		btn_next.setOnClickListener(l);

	}

	private class ClickListener implements View.OnClickListener {

		@Override
		public void onClick(View view) {
			switch (view.getId()) {
			case R.id.p_pay_quick_first_next_btn:
				intent.setClass(P_FeeYBao_QuickFirstAct.this,
						P_FeeYBao_QuickTwoAct.class);
				intent.putExtra("社区参数bean", payRequiredFeeBean);
				startActivity(intent);
				
				break;
			case R.id.pay_walletz_transfer_result_next:
				
				// Queries bills for this user with bill type "2", the same type the validity-time
				// branch writes into the bean.
				mPayHandler.queryMedicalInsuranceBill(payRequiredFeeBean.getUser_no(),"2");
				break;

			default:
				break;
			}
		}

	}
	@Override
	public void httpCallback(String reqUrl, String result) {
		// For a validity-time reply, the code parses it, tags the bean with bill type "2" and puts
		// it on the intent again so the history info screen receives the updated bean.
		if(Constantparams.method_queryMedicalInsuranceValidtime.equals(reqUrl)){
			YBaoValidtime baoValidtime = setJson(result);
			payRequiredFeeBean.setBaoValidtime(baoValidtime);
			payRequiredFeeBean.setBill_type("2");
			intent.putExtra("社区参数bean", payRequiredFeeBean);
			intent.setClass(this, P_FeeYB_History_XinXi.class);
        	startActivity(intent);
		}else if(Constantparams.method_queryMedicalInsuranceBill.equals(reqUrl)){
        	// If parsing throws one of the three caught exceptions, no screen opens. On success
        	// the bill is stored in the bean before navigation.
        	try {
				YBaoMedical yBaoMedical = CityJsonUtil.queryMedicalInsuranceBill(result);
				payRequiredFeeBean.setBaoMedical(yBaoMedical);
				intent.setClass(this, P_FeeYB_HistoryQuery.class);
	        	startActivity(intent);
			} catch (GlbsHttpRequestFailureException e) {
			} catch (GlbsServerReturnCodeFaitureError e) {
			} catch (GlbsServerReturnJsonError e) {
			}
		}
	}
	/**
	 * If parsing throws, the freshly built empty YBaoValidtime is returned, so the caller never
	 * gets null from here.
	 */
	private YBaoValidtime setJson(String result) {
		YBaoValidtime baoValidtime = new YBaoValidtime();
		try {
			baoValidtime = CityJsonUtil.queryMedicalInsuranceValidtime(result);
		} catch (GlbsHttpRequestFailureException e) {
		} catch (GlbsServerReturnCodeFaitureError e) {
		} catch (GlbsServerReturnJsonError e) {
		}  
		return baoValidtime;
	}
}
