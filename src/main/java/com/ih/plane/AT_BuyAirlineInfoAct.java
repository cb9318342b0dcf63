/*
 * Shows the chosen flight's passengers, one inflated row each, and lets the user switch the
 * default insurance on or off for each passenger before passing the order on. initData reads the
 * order bean, the insurance list and the passenger list from the launching intent. It stamps each
 * passenger bean with the space type and the first insurance entry, then adds a row whose click
 * handler flips that bean's insurance fields and recomputes the shown fare. The buy button reuses
 * the same intent to start AT_BuyAirlineNextAct with the order bean and the edited passenger list.
 */
package com.ih.plane;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ih.plane.bean.AT_FlightBean;
import com.sellatec.citywallet.plane.bean.AT_FreightSpaceBean;
import com.sellatec.citywallet.plane.bean.AT_InsureBean;
import com.ih.plane.bean.AT_ReqOrderBean;
import com.sellatec.citywallet.bean.UserInfoBean;
import com.ih.plane.http.FlightHandler;
import com.sellatec.citywallet.plane.view.CustomScrollView;

import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * 购买机票界面
 */
public class AT_BuyAirlineInfoAct extends AT_AppFrameAct{
	class AirlineHolder {
		TextView departureTv;
		TextView destinationTv;
		TextView departDateTv;
		TextView arriveDateTv;
		TextView departTimeTv;
		TextView arriveTimeTv;
		TextView departTv;
		TextView arriveTv;
		TextView planeModelTv;
		TextView airlineTv;
	}
	
	/**
	 * Per-row view references, stored as the row view's tag so the click handler can reach the
	 * fare text and icon of its own row.
	 */
	class PassengerHolder {
		RelativeLayout mLayout;
		TextView userNameTv;
		TextView papersIDTv;
		TextView insureTv;
		TextView priceTv;
		Button deleteIv;
		ImageView mSelectorIv;
	}
	
	//数字格式
	private DecimalFormat df = new DecimalFormat("0.00");
	//与后台交换信息
	private FlightHandler mFlightHandler = new FlightHandler(this, this);
	private LayoutInflater inflater;
	private int point;
	//参数请求bean
	private AT_ReqOrderBean mReqOrderBean;
	private AT_FlightBean mFlightBean;
	private AirlineHolder mAirlineHolder;
	//仓位类型存储
	private ArrayList<AT_FreightSpaceBean> mSpaceBeanList = new ArrayList<AT_FreightSpaceBean>();
	//乘客列表信息存储
	private ArrayList<UserInfoBean> mPassengerList = new ArrayList<UserInfoBean>();
	private ArrayList<android.view.View> listViews;
	//保险列表存储
	private ArrayList<AT_InsureBean> mInsureList = new ArrayList<AT_InsureBean>();
	//乘客窗口
	private LinearLayout mPassengerLl;
	private CustomScrollView mScrollView;
	//购票按钮
	private Button mBuyBtn;
	private  Intent intent;
	private String mAirline;
	private String mDate;
	private String mPassenger;
	private String spaceType;
	private ArrayList<UserInfoBean> mList;
	private String price;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.at_buy_airline_info_act);
		// initView must run first, because initData adds the passenger rows to the layout that
		// initView looks up.
		initView();
		initData();
	}

	private void initData() {
		intent = getIntent();
		mReqOrderBean = (AT_ReqOrderBean) intent
				.getSerializableExtra("社区参数bean");
		// The mInsure extra must hold at least one entry: get(0) is used for every default below
		// and throws on an empty list.
		mInsureList = this.getIntent().getExtras().getParcelableArrayList("mInsure");
		mList = this.getIntent().getExtras().getParcelableArrayList("passenger");
		price = mReqOrderBean.getPrice();
		spaceType = mReqOrderBean.getSpaceType();
		inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		for(final UserInfoBean bean :mList) {
			final View passengerView = inflater.inflate(R.layout.at_buy_airline_passenger, null);
			final PassengerHolder mHolder = new PassengerHolder();
			//获取乘客信息
			mHolder.mLayout = (RelativeLayout) passengerView.findViewById(R.id.at_buy_airline_passenger_item_layout);
			mHolder.userNameTv = (TextView) passengerView.findViewById(R.id.at_buy_airline_passenger_tv_name);
			mHolder.userNameTv.setText(bean.getUsername());
			mHolder.papersIDTv = (TextView) passengerView.findViewById(R.id.at_buy_airline_passenger_tv_num);
			mHolder.papersIDTv.setText(bean.getPapersid());
			mHolder.priceTv = (TextView) passengerView.findViewById(R.id.at_buy_airline_passenger_tv_fare);
			// The first fare shown is the order's price string as given, not the rounded total
			// that a row click later writes.
			mHolder.priceTv.setText("￥"+price);
			mHolder.insureTv = (TextView) passengerView.findViewById(R.id.at_buy_airline_passenger_tv_insure);
			//设定仓位类型及默认保险
			mHolder.mSelectorIv = (ImageView) passengerView.findViewById(R.id.at_buy_airline_passenger_iv_icon);
			// Every passenger is stamped with the space type chosen on the class page.
			bean.setSpaceType(spaceType);
			// Insurance defaults to the first entry at one unit, which matches the arrow icon set
			// below; each row click switches between this state and no insurance.
			bean.setInsureID("" + mInsureList.get(0).getId());
			bean.setInsurePrice(mInsureList.get(0).getPrice());
			bean.setInsureNum("1");
			mHolder.mSelectorIv.setImageResource(R.drawable.at_selectperson_iv_arrow);
			//保险购买添加
			mHolder.mLayout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
					// isBuyInsure true marks the state with insurance cleared, so this branch
					// restores the default insurance. Fare, taxes and fees are summed and the
					// first insurance price is added, e.g. 1000 + 50 + 110 + 20 = 1180, shown as
					// ￥1180. Math.round rounds half up, so a total of 1160.5 shows as ￥1161.
					if (bean.isBuyInsure() == true) {
						bean.setBuyInsure(false);
						bean.setInsureID("" + mInsureList.get(0).getId());
						bean.setInsurePrice(mInsureList.get(0).getPrice());
						bean.setInsureNum("1");
						//布局遍历获取转化
						PassengerHolder mHolder = (PassengerHolder) passengerView.getTag();
						float insureF = Float.parseFloat(mInsureList.get(0).getPrice());
						float priceF = Float.parseFloat(mReqOrderBean.getFare())
								+ Float.parseFloat(mReqOrderBean.getAt_FlightBean().getTaxes())
								+ Float.parseFloat(mReqOrderBean.getAt_FlightBean().getFees());
						mHolder.priceTv.setText("￥"
								+ String.valueOf(Math.round(Double.parseDouble(String
										.valueOf(priceF + insureF))))+ "");
						mHolder.mSelectorIv.setImageResource(R.drawable.at_selectperson_iv_arrow);
					} else {
						// Clears the insurance fields. The total is built with the insurance price
						// and then has it taken off again, so with the numbers above it shows
						// ￥1160, and the frame icon marks the row as uninsured.
						bean.setBuyInsure(true);
						bean.setInsureID("");
						bean.setInsurePrice("0");
						bean.setInsureNum("0");
						//布局遍历获取转化
						PassengerHolder mHolder = (PassengerHolder) passengerView.getTag();
						float insureF = Float.parseFloat(mInsureList.get(0).getPrice());
						float priceF = Float.parseFloat(mReqOrderBean.getFare())
								+ Float.parseFloat(mReqOrderBean.getAt_FlightBean().getTaxes())
								+ Float.parseFloat(mReqOrderBean.getAt_FlightBean().getFees())+insureF;
						mHolder.priceTv.setText("￥"
								+ String.valueOf(Math.round(Double.parseDouble(String
										.valueOf(priceF - insureF))))+ "");
						mHolder.mSelectorIv.setImageResource(R.drawable.at_selectperson_iv_frame);
					}
				}
			});
			// mPassengerList receives the same bean objects that mList holds, so edits made by the
			// row handlers are visible through both.
			mPassengerList.add(bean);
			mPassengerLl.addView(passengerView);
			// The click handler reads the holder back with getTag, so the tag must be set here
			// before any click can be handled.
			passengerView.setTag(mHolder);
		}
	}
	
	private void initView() {
		Listener listener = new Listener();
		mBuyBtn = (Button) findViewById(R.id.at_buyairline_btn_buy);
		mBuyBtn.setOnClickListener(listener);
		mPassengerLl = (LinearLayout) findViewById(R.id.at_buyairline_passenger_layout);
	}
	
	class Listener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			//购票操作
			case R.id.at_buyairline_btn_buy:
					Bundle bundle =new Bundle();
					// Reuses the launching intent, so its other extras such as mInsure go along
					// too; mList carries the beans as changed by the row handlers.
					intent.setClass(AT_BuyAirlineInfoAct.this, AT_BuyAirlineNextAct.class);
					intent.putExtra("社区参数bean", mReqOrderBean);
					bundle.putParcelableArrayList("passenger", mList);
					intent.putExtras(bundle);
					startActivity(intent);
				break;
				default:
					break;
			}
		}
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The Home key and the Back key both close this screen and consume the event; every
		// other key goes to the superclass.
		if (keyCode == KeyEvent.KEYCODE_HOME) {
			finish();
		} else if (KeyEvent.KEYCODE_BACK == keyCode) {
			finish();
		} else {
			return super.onKeyDown(keyCode, event);
		}
		return true;
	}
}
