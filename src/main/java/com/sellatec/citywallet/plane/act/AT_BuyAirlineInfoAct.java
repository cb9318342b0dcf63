/*
 * Shows the passengers chosen for the order, each with a price and an insurance toggle, and
 * forwards them to the next step. onCreate binds the buy button and passenger container first.
 * initData then reads the order request bean, insurance list and passenger list from the launching
 * intent and inflates one row per passenger. Clicking a row flips that passenger's insurance
 * fields and reprices the row. The buy button passes the same passenger beans, including those
 * changes, on to AT_BuyAirlineNextAct.
 */
package com.sellatec.citywallet.plane.act;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sellatec.citywallet.R;
import com.ih.plane.bean.AT_FlightBean;
import com.sellatec.citywallet.plane.bean.AT_FreightSpaceBean;
import com.sellatec.citywallet.plane.bean.AT_InsureBean;
import com.sellatec.citywallet.plane.bean.AT_ReqOrderBean;
import com.sellatec.citywallet.bean.UserInfoBean;
import com.sellatec.citywallet.plane.http.FlightHandler;
import com.sellatec.citywallet.plane.view.CustomScrollView;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class AT_BuyAirlineInfoAct extends AT_AppFrameAct {
	private ArrayList<UserInfoBean> mList;
	private AT_ReqOrderBean mReqOrderBean;
	private ArrayList<View> listViews;
	private LayoutInflater inflater;
	private AT_FlightBean mFlightBean;
	private String mDate, mAirline, spaceType, price, mPassenger;
	private int point;
	private CustomScrollView mScrollView;
	private Intent intent;
	private FlightHandler mFlightHandler = new FlightHandler(
			AT_BuyAirlineInfoAct.this, this);
	private ArrayList<AT_FreightSpaceBean> mSpaceBeanList = new ArrayList<AT_FreightSpaceBean>();
	private ArrayList<UserInfoBean> mPassengerList = new ArrayList<UserInfoBean>();
	private ArrayList<AT_InsureBean> mInsureList = new ArrayList<AT_InsureBean>();
	private AirlineHolder mAirlineHolder;
	private Button mBuyBtn;
	private DecimalFormat df = new DecimalFormat("0.00");
	private LinearLayout mPassengerLl;

	public AT_BuyAirlineInfoAct() {
		super(1);

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.at_buy_airline_info_act);
		initView();
		initData();
	}

	/**
	 * Needs the extras 社区参数bean, mInsure and passenger, and at least one insurance entry, since
	 * every row reads the first one.
	 */
	private void initData() {
		intent = getIntent();
		mReqOrderBean = (AT_ReqOrderBean) intent
				.getSerializableExtra("社区参数bean");
		mInsureList = getIntent().getExtras().getParcelableArrayList(
				"mInsure");
		mList = getIntent().getExtras().getParcelableArrayList(
				"passenger");
		// The class page set this price as the rounded total including the first insurance, so
		// each row starts at the insured price.
		price = mReqOrderBean.getPrice();
		spaceType = mReqOrderBean.getSpaceType();
		inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
		for (final UserInfoBean bean : mList) {
			final View passengerView = inflater.inflate(
					R.layout.at_buy_airline_passenger, null);
			final PassengerHolder mHolder = new PassengerHolder();
			mHolder.mLayout = (RelativeLayout) passengerView
					.findViewById(R.id.at_buy_airline_passenger_item_layout);
			mHolder.userNameTv = (TextView) passengerView
					.findViewById(R.id.at_buy_airline_passenger_tv_name);
			mHolder.userNameTv.setText(bean.getUsername());
			mHolder.papersIDTv = (TextView) passengerView
					.findViewById(R.id.at_buy_airline_passenger_tv_num);
			mHolder.papersIDTv.setText(bean.getPapersid());
			mHolder.priceTv = (TextView) passengerView
					.findViewById(R.id.at_buy_airline_passenger_tv_fare);
			mHolder.priceTv.setText("￥" + price);
			mHolder.insureTv = (TextView) passengerView
					.findViewById(R.id.at_buy_airline_passenger_tv_insure);
			mHolder.mSelectorIv = (ImageView) passengerView
					.findViewById(R.id.at_buy_airline_passenger_iv_icon);
			// Every passenger gets the space type chosen on the class page.
			bean.setSpaceType(spaceType);
			// Each passenger starts with the first insurance entry and a count of 1.
			bean.setInsureID(mInsureList.get(0).getId() + "");
			bean.setInsurePrice(mInsureList.get(0).getPrice());
			bean.setInsureNum("1");
			mHolder.mSelectorIv.setImageResource(R.drawable.at_selectperson_iv_arrow);
			// Branches on the bean's isBuyInsure flag. If it is set, the flag is cleared, the
			// first insurance is restored with count 1, and the row shows fare plus taxes plus
			// fees plus insurance. Otherwise the flag is set, the insurance fields are zeroed, and
			// the row shows the total without insurance. With fare 1000, taxes 50, fees 120 and
			// insurance 20, the row reads ￥1190 in the first case and ￥1170 in the second.
			mHolder.mLayout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View arg0) {
					if (bean.isBuyInsure()) {//选中购买无忧
						bean.setBuyInsure(false);
						bean.setInsureID(mInsureList.get(0).getId()+"");
						bean.setInsurePrice(mInsureList.get(0).getPrice());
						bean.setInsureNum("1");
						// The holder is read back from the row's tag, which is set just after the
						// row is added below, before any click can arrive.
						PassengerHolder mHolder = (PassengerHolder) passengerView
								.getTag();
						float insureF = Float.parseFloat(mInsureList.get(0)
								.getPrice());
						float priceF = Float.parseFloat(mReqOrderBean.getFare())
								+ Float.parseFloat(mReqOrderBean
										.getAt_FlightBean().getTaxes())
								+ Float.parseFloat(mReqOrderBean
										.getAt_FlightBean().getFees());
						
						mHolder.priceTv
								.setText("￥"
										+ String.valueOf(Math.round(Double
												.parseDouble(String
														.valueOf(priceF
																+ insureF)))));
						mHolder.mSelectorIv.setImageResource(R.drawable.at_selectperson_iv_arrow);
					} else {
						bean.setBuyInsure(true);
						bean.setInsureID("");
						bean.setInsurePrice("0");
						bean.setInsureNum("0");
						PassengerHolder mHolder = (PassengerHolder) passengerView
								.getTag();
						float insureF = Float.parseFloat(mInsureList.get(0)
								.getPrice());
						float priceF = Float.parseFloat(mReqOrderBean
								.getFare())
								+ Float.parseFloat(mReqOrderBean
										.getAt_FlightBean().getTaxes())
								+ Float.parseFloat(mReqOrderBean
										.getAt_FlightBean().getFees())
								+ insureF;
						mHolder.priceTv
								.setText("￥"
										+ String.valueOf(Math.round(Double
												.parseDouble(String
														.valueOf(priceF
																- insureF)))));
						mHolder.mSelectorIv.setImageResource(R.drawable.at_selectperson_iv_frame);
					}

				}
			});
			// mPassengerList and mList hold the same bean objects, so the buy button sends the
			// values the row toggles changed.
			mPassengerList.add(bean);
			mPassengerLl.addView(passengerView);
			passengerView.setTag(mHolder);
		}

	}

	/**
	 * Must run before initData, which adds rows to mPassengerLl.
	 */
	private void initView() {
		Listener listener = new Listener();
		mBuyBtn = (Button) findViewById(R.id.at_buyairline_btn_buy);
		mBuyBtn.setOnClickListener(listener);
		mPassengerLl = (LinearLayout) findViewById(R.id.at_buyairline_passenger_layout);
	}

	class PassengerHolder {
		TextView userNameTv;
		TextView papersIDTv;
		TextView priceTv;
		TextView insureTv;
		Button deleteIv;
		ImageView mSelectorIv;
		RelativeLayout mLayout;
	}

	class AirlineHolder {
		TextView airlineTv, planeModelTv;
		TextView departureTv, departDateTv, departTimeTv, destinationTv,
				arriveDateTv, arriveTimeTv;
		TextView departTv, arriveTv;
	}

	/**
	 * Reuses the launching intent, so its mInsure extra travels on. The intent is retargeted to
	 * the next screen, and the request bean and passenger list are put again.
	 */
	class Listener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.at_buyairline_btn_buy:
				Bundle bundle = new Bundle();
				intent.setClass(AT_BuyAirlineInfoAct.this, AT_BuyAirlineNextAct.class);
				intent.putExtra("社区参数bean", mReqOrderBean);
				bundle.putParcelableArrayList("passenger", mList);
				intent.putExtras(bundle);
				startActivity(intent);
				break;
			}
		}
	}

}
