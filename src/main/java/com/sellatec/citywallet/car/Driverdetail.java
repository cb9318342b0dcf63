/*
 * Shows a driver's licence details and traffic violations from a JSON string handed over in the
 * launching intent. onCreate sets the layout, creates the HallHandler, then calls initData and
 * init in that order. initData parses the extras into driverInfosList and carIllegaInfoList, and
 * init and showIllegaView read those lists to add views to infoLayout. Parsing and the detail rows
 * happen only when the "type" extra is true. Otherwise one empty detail block and the "no
 * violation records" divider are shown. Each block is a reused list-item layout filled with
 * label/value rows by showDetailInfo2.
 */
package com.sellatec.citywallet.car;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ih.mallstore.act.SMallAppFrameAct;
import com.sellatec.citywallet.R;
import com.sellatec.citywallet.act.core.GlbsHttpRequestFailureException;
import com.sellatec.citywallet.act.core.GlbsServerReturnCodeFaitureError;
import com.sellatec.citywallet.act.core.GlbsServerReturnJsonError;
import com.sellatec.citywallet.bean.CarDriverInfoBean;
import com.sellatec.citywallet.bean.CarIllegalInfoBean;
import com.sellatec.citywallet.http.HallHandler;
import com.sellatec.citywallet.http.HttpCallback;
import com.sellatec.citywallet.util.CityJsonUtil;

import java.util.ArrayList;

public class Driverdetail extends SMallAppFrameAct implements HttpCallback{

	/**
	 * Records parsed from the "HallBean" extra. The list stays empty unless "type" is true.
	 */
	private ArrayList<CarDriverInfoBean> driverInfosList = new ArrayList<CarDriverInfoBean>();
	private LayoutInflater mInflater;
	LinearLayout infoLayout;
	/**
	 * Read from the "type" extra, defaulting to false. It gates both parsing and the driver rows.
	 */
	private boolean infoType;
	private String myfkId;
	/**
	 * Violation entries taken from the first driver record. They drive the divider text and the
	 * violation blocks.
	 */
	private ArrayList<CarIllegalInfoBean> carIllegaInfoList = new ArrayList<CarIllegalInfoBean>();
	private HallHandler hallHandler;
	private Button commitPayBtn;
	/**
	 * Reassigned to each non-null record in init's loop, so it ends up holding the last non-null
	 * record.
	 */
	private CarDriverInfoBean myCar = new CarDriverInfoBean();

	/* (non-Javadoc)
	 * @see android.app.Activity#onCreate(android.os.Bundle)
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.car_driver_detail_act);
		// This activity is passed as both the context and the callback target.
		hallHandler = new HallHandler(this,this);
		initData();
		init();
	}

	private void initData() {
		mInflater = LayoutInflater.from(this);
		Intent intent = this.getIntent();
		infoType = intent.getBooleanExtra("type", false);
		try {
			String result = intent.getStringExtra("HallBean");
			if(infoType){
				// Any parse exception lands in the catch blocks below, which report the failure
				// and close the screen.
				driverInfosList = CityJsonUtil.parseCarDriverInfos(result);
				myfkId = intent.getStringExtra("fkId");
				// Violations come only from the first parsed record. An empty parsed list leaves
				// the violation list empty.
				if(driverInfosList.size()>0){
					carIllegaInfoList = driverInfosList.get(0).getillegalInfos();
				}
			}
			
		} catch (GlbsHttpRequestFailureException e) {
			showQueryError();
		} catch (GlbsServerReturnCodeFaitureError e) {
			showQueryError();
		} catch (GlbsServerReturnJsonError e) {
			showQueryError();
		}
	}
	private void showQueryError() {
		Toast.makeText(this, "查询失败", Toast.LENGTH_SHORT).show();
		finish();
	}
	/**
	 * Rows for every non-null record go into a single data list, so several records are merged
	 * into one detail block.
	 */
	private void init() {
		infoLayout = (LinearLayout) findViewById(R.id.infoframe);
		commitPayBtn=(Button)findViewById(R.id.commitPayBtn);
		_setHeaderTitle("驾驶员信息");
		ArrayList<InfoItem> data = new ArrayList<InfoItem>();
		if(infoType && driverInfosList.size()>0){
			for (CarDriverInfoBean bean : driverInfosList) {
				if(bean!=null){
					myCar = bean;
					// A field becomes a row only when its text is non-empty, and each getter must
					// return a non-null string because length() is called directly. A record with
					// only name and status filled yields two rows.
					if(bean.getxm().length()>0){
						data.add(new InfoItem("姓名",bean.getxm()));
					}
					if(bean.getsfzmhm().length()>0){
						data.add(new InfoItem("驾驶证号",bean.getsfzmhm()));
					}
					if(bean.getyxqs().length()>0){
						data.add(new InfoItem("有效期始",bean.getyxqs()));
					}
					if(bean.getyxqz().length()>0){
						data.add(new InfoItem("有效期止",bean.getyxqz()));
					}
					if(bean.getzjcx().length()>0){
						data.add(new InfoItem("准驾车型",bean.getzjcx()));
					}
					if(bean.getzt().length()>0){
						data.add(new InfoItem("状态",bean.getzt()));
					}
					if(bean.getljjf().length()>0){
						data.add(new InfoItem("累计积分",bean.getljjf()));
					}
					if(bean.getlxdh().length()>0){
						data.add(new InfoItem("联系电话",bean.getlxdh()));
					}
					if(bean.getqfrq().length()>0){
						data.add(new InfoItem("清分日期",bean.getqfrq()));
					}
					if(bean.getsyrq().length()>0){
						data.add(new InfoItem("审验日期",bean.getsyrq()));
					}
					if(bean.getcfrq().length()>0){
						data.add(new InfoItem("超分日期",bean.getcfrq()));
					}
					
				}
			}
		}
		
		// The block is added even when data is empty, which happens when "type" was false or
		// nothing parsed.
		View v = mInflater.inflate(R.layout.car_trade_bill_list_item, null);
		View itemView = showDetailInfo2((LinearLayout) v, data);
		infoLayout.addView(itemView);

		View dilver = mInflater.inflate(R.layout.car_list_item_dilver, null);
		TextView text=(TextView)dilver.findViewById(R.id.car_dilver_view);
		// The divider label reflects only whether any violations exist, not how many.
		if(carIllegaInfoList.size()<1){
			text.setText("没有违法记录");
		}else{
			text.setText("以下是违法记录");
		}
		infoLayout.addView(dilver);
		
		showIllegaView();
		commitPayBtn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				finish();
			}
		});
	}
	/**
	 * Adds one detail block followed by a blank divider for each violation. A null entry still
	 * yields an empty block and a divider.
	 */
	private  void showIllegaView(){
		if(carIllegaInfoList.size()>0){
			for(int i=0;i<carIllegaInfoList.size();i++){
				ArrayList<InfoItem> data = new ArrayList<InfoItem>();
				CarIllegalInfoBean bean = carIllegaInfoList.get(i);
				if(bean!=null){
					// Only the licence number is null-checked. The other getters are called
					// directly and must not return null.
					if(bean.getjszh()!=null && bean.getjszh().length()>0){
						data.add(new InfoItem("驾驶证号",bean.getjszh()));
					}
					if(bean.getwfbh().length()>0){
						data.add(new InfoItem("违法编号",bean.getwfbh()));
					}
					if(bean.gethphm().length()>0){
						data.add(new InfoItem("车牌号码",bean.gethphm()));
					}
					if(bean.getwfsj().length()>0){
						data.add(new InfoItem("违法时间",bean.getwfsj()));
					}
					if(bean.getwfdz().length()>0){
						data.add(new InfoItem("违法地址",bean.getwfdz()));
					}
					if(bean.getfkje().length()>0){
						data.add(new InfoItem("罚款金额",bean.getfkje()));
					}
					if(bean.getwfnr().length()>0){
						data.add(new InfoItem("违法内容",bean.getwfnr()));
					}
					// The payment flag maps "0" to unpaid and "1" to paid. Any other non-empty
					// value adds no row.
					if(bean.getjkbj().length()>0){
						if("0".equals(bean.getjkbj())){
							data.add(new InfoItem("交款标记","未交"));
						}else if("1".equals(bean.getjkbj())){
							data.add(new InfoItem("交款标记","已交"));
						}
					}
					if(bean.getwfjfs().length()>0){
						data.add(new InfoItem("违法计分数",bean.getwfjfs()));
					}
				}
				
				View v = mInflater.inflate(R.layout.car_trade_bill_list_item, null);
				View itemView = showDetailInfo2((LinearLayout) v, data);
				
				View dilver = mInflater.inflate(R.layout.car_list_item_dilver, null);
				TextView text=(TextView)dilver.findViewById(R.id.car_dilver_view);
				text.setText("");
				
				infoLayout.addView(itemView);
				infoLayout.addView(dilver);
			}
		}
	}
	/**
	 * Clears lay, then inflates one row per item, so reusing a layout replaces its old rows.
	 * Values whose color is above zero are drawn in red. The two-argument constructor leaves color
	 * at -1, so those rows keep the default color. With three items, rows 0 and 1 keep their
	 * divider and row 2 hides it. Empty data returns an empty layout.
	 */
	private LinearLayout showDetailInfo2(LinearLayout lay,
			ArrayList<InfoItem> data) {
		lay.removeAllViews();
		for (int i = 0; i < data.size(); i++) {
			View subView = mInflater.inflate(R.layout.car_info_item, null);

			TextView personInfo = (TextView) subView
					.findViewById(R.id.infoName);
			personInfo.setText(data.get(i).getName());

			TextView trade_sn = (TextView) subView.findViewById(R.id.infoContent);
			trade_sn.setText(data.get(i).getInfo());
			if (data.get(i).getColor() > 0) {
				trade_sn.setTextColor(this.getResources().getColor(R.color.red));
			}
			if (i == data.size()-1) {
				subView.findViewById(R.id.water_detail_divilier)
						.setVisibility(View.GONE);
			}
			lay.addView(subView);
		}
		return lay;
	}
	/**
	 * 
	 * 返回item类
	 * 
	 */
	public class InfoItem {
		String name;
		String info;
		/**
		 * -1 means not highlighted. showDetailInfo2 turns the value red only when color is
		 * positive.
		 */
		int color=-1;

		InfoItem(String name, String info) {
			this.name = name;
			this.info = info;
		}
		
		InfoItem(String name, String info,int color) {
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
		
	}

}
