/*
 * Shows one cable TV bill as a column of label/value rows and, in arrears mode, starts payment for
 * it. The boolean "type" extra picks the mode: true parses the "HallBean" JSON into bills and
 * keeps the account from "fkId", while false takes one serialized trade record for read-only
 * history. init builds an InfoItem list from whichever list was filled, and showDetailInfo
 * inflates one row per item. Pressing pay sends the account and typed amount through hallHandler,
 * and httpCallback parses the reply and opens Pay_SelectionAct.
 */
package com.sellatec.citywallet.water;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ih.mallstore.act.SMallAppFrameAct;
import com.ih.mallstore.util.PromptUtil;
import com.ih.paywallet.act.Pay_SelectionAct;
import com.sellatec.citywallet.R;
import com.sellatec.citywallet.act.core.GlbsHttpRequestFailureException;
import com.sellatec.citywallet.act.core.GlbsServerReturnCodeFaitureError;
import com.sellatec.citywallet.act.core.GlbsServerReturnJsonError;
import com.sellatec.citywallet.bean.ElectricTradeBean;
import com.sellatec.citywallet.bean.ElectricbillBean;
import com.sellatec.citywallet.http.HallHandler;
import com.sellatec.citywallet.http.HttpCallback;
import com.sellatec.citywallet.util.ActUtil;
import com.sellatec.citywallet.util.CityJsonUtil;
import com.sellatec.citywallet.util.ZYActUtil;

import java.util.ArrayList;

public class TVdetail extends SMallAppFrameAct implements HttpCallback {
	LinearLayout infoLayout;
	private LayoutInflater mInflater;
	private Button commitPayBtn;
	private EditText input_amount;
	private HallHandler hallHandler;
	private boolean infoType;
	private String myfkId;
	private ArrayList<ElectricbillBean> electricBillsList=new ArrayList<>();
	private ArrayList<ElectricTradeBean> electricTradeList=new ArrayList<>();
	/**
	 * Holds the bill that payment uses; init and httpCallback each overwrite it with the last
	 * non-null bean in electricBillsList.
	 */
	private ElectricbillBean myBill=new ElectricbillBean();
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.tv_detail_act);
		hallHandler =new HallHandler(this,this);
		initData();
		init();
	}

	private void initData() {
		mInflater = LayoutInflater.from(this);
		Intent intent=getIntent();
		infoType=intent.getBooleanExtra("type", false);
		// If parsing fails with one of the three listed exceptions, electricBillsList stays empty
		// and the screen shows no rows.
		try{
			String result=intent.getStringExtra("HallBean");
			if(infoType){
				electricBillsList=CityJsonUtil.parseElectricBills(result);
				myfkId=intent.getStringExtra("fkId");
			}
			else{
				ElectricTradeBean bean=(ElectricTradeBean)intent.getSerializableExtra("ElectricTradeBean");
				electricTradeList.add(bean);
				
			}
		}catch(GlbsHttpRequestFailureException | GlbsServerReturnCodeFaitureError | GlbsServerReturnJsonError e){
			
		}
		
	}

	private void init() {
		infoLayout=(LinearLayout) findViewById(R.id.infoframe);
		commitPayBtn=(Button) findViewById(R.id.commitPayBtn);
		input_amount=(EditText) findViewById(R.id.input_amount);
		// The amount box is shown by default and is hidden only in history mode, together with the
		// pay button.
		input_amount.setVisibility(View.VISIBLE);
		if(infoType){
			_setHeaderTitle("欠费信息");
			commitPayBtn.setText("支  付");
		}else{
			_setHeaderTitle("历史缴费");
			input_amount.setVisibility(View.GONE);
			commitPayBtn.setVisibility(View.GONE);
		}
		ArrayList<InfoItem> data = new ArrayList<>();
		if(infoType){
			if(electricBillsList.size()>0){
				for(ElectricbillBean bean:electricBillsList){
					if(bean!=null){
						myBill=bean;
						// The bill number row is added only when it is non-empty; the other four
						// rows are added for every non-null bill.
						if(bean.getbillNo().length()>0){
							data.add(new InfoItem("账单号",bean.getbillNo()));
						}
						data.add(new InfoItem("有线电视账号",bean.getfkId()));
						data.add(new InfoItem("用户名称",bean.getcustomerName()));
						// The third argument 1 marks the value for blue text, because
						// showDetailInfo colours any item whose color is above zero; two-argument
						// items keep -1 and the default colour.
						data.add(new InfoItem("欠费金额", "￥"+ZYActUtil.format((bean.getamt())),1));
						data.add(new InfoItem("账户余额",bean.getbalance()));
					}
				}
			}
		}else{
			if(electricTradeList.size()>0){
				for(ElectricTradeBean bean:electricTradeList){
					if(bean!=null){
						// In history mode each field gets a row only if its string is non-empty,
						// so absent fields leave no blank rows.
						if(bean.getbillTime().length()>0){
							data.add(new InfoItem("交易时间",bean.getbillTime()));
						}
						if(bean.getamt().length()>0){
							data.add(new InfoItem("账单金额", "￥"+ZYActUtil.format(bean.getamt()),1));
						}
						if(bean.getbillDesc().length()>0){
							data.add(new InfoItem("账单信息",bean.getbillDesc()));
						}
						if(bean.getstatus().length()>0){
							data.add(new InfoItem("账单状态",bean.getstatus()));
						}
						if(bean.getpayeeName().length()>0){
							data.add(new InfoItem("收款方名称",bean.getpayeeName()));
						}
						if(bean.getbillNo().length()>0){
							data.add(new InfoItem("账单号",bean.getbillNo()));
						}
						if(bean.getbillType().length()>0){
							data.add(new InfoItem("账单类型",bean.getbillType()));
						}
						
					}
				}
			}
		}
		showDetailInfo(data);
		
		commitPayBtn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if(infoType){
						hallHandler.confirmTVBillOrder(myfkId,input_amount.getText().toString());
				}else{
					ActUtil.assignAct(TVdetail.this, PayMainAct.class);
				}
			}
		});
	}
	
	private void showDetailInfo(ArrayList<InfoItem> data) {
		// Earlier rows are cleared first, so a second call replaces the rows instead of appending
		// to them.
		infoLayout.removeAllViews();

		for (int i = 0; i < data.size(); i++) {
			View subView = mInflater.inflate(R.layout.tv_info_item, null);
			TextView personInfo = (TextView) subView.findViewById(R.id.infoName);
			personInfo.setText(data.get(i).getName());
			TextView trade_sn = (TextView) subView.findViewById(R.id.infoContent);
			trade_sn.setText(data.get(i).getInfo());
			if (data.get(i).getColor() > 0) {
				trade_sn.setTextColor(getResources().getColor(
						R.color.normal_blue));
			}

			// The divider is hidden on the final row only, so dividers separate rows without
			// trailing after the last one.
			if (i == data.size() - 1) {
				subView.findViewById(R.id.water_detail_divilier).setVisibility(
						View.GONE);
			}
			infoLayout.addView(subView);
		}
	}


	/**
	 * Holds one row's label, value and colour flag; init builds these and showDetailInfo reads
	 * them.
	 */
	public class InfoItem {
		String name;
		String info;
		int color = -1;

		InfoItem(String name, String info) {
			this.name = name;
			this.info = info;
		}

		InfoItem(String name, String info, int color) {
			this.name = name;
			this.info = info;
			this.color = color;
		}

		public String getName() {
			return name;
		}

		public void setName(String name) {
			this.name = name;
		}

		public String getInfo() {
			return info;
		}

		public void setInfo(String info) {
			this.info = info;
		}

		public int getColor() {
			return color;
		}

		public void setColor(int color) {
			this.color = color;
		}
	}
	
	@Override
	public void httpCallback(String reqUrl, String result) {
		// The reply is parsed with the same bill parser as the initial data; any exception shows a
		// failure toast and stops before payment.
		try{
			electricBillsList=CityJsonUtil.parseElectricBills(result);
		}catch(Exception e){
			PromptUtil.showToast(getApplicationContext(), "订单确认失败");
			return;
		}
		for(ElectricbillBean bean:electricBillsList){
			if(bean!=null){
				myBill=bean;
			}
		}
		// Payment goes ahead for any amount of zero or more: "0.00" still opens payment, while
		// "-5" only shows a toast.
		if (Double.parseDouble(myBill.getamt())>=0) {
			Intent intent = new Intent(this, Pay_SelectionAct.class);
			// A typed amount overrides the bill amount; if the box is empty, the bill's own amt is
			// used, and both go through ActUtil.twoDecimal.
			if (input_amount.getText().toString().length()>0) {
				intent.putExtra("Amount", ActUtil.twoDecimal(input_amount.getText().toString()));
			}
			else {
				intent.putExtra("Amount", ActUtil.twoDecimal(myBill.getamt()));
			}
			intent.putExtra("Order", myBill.getorder_code());
			intent.putExtra("order_description", myBill.getdesc());
			intent.putExtra("Produce_code", "3060");
			startActivity(intent);
		} else {
			PromptUtil.showToast(getApplicationContext(), "金额为空");
		}
	}
}
