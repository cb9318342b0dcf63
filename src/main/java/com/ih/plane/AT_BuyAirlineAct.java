/*
 * Shows one chosen flight and lets the user swipe through its seat classes, one pager page each
 * with its price breakdown and a reserve button, then passes the chosen class and its price on to
 * passenger selection. initData reads the order bean from the Intent, fills the header views,
 * posts message 0 so the handler builds the pages, and requests insurance. The page list has an
 * empty LinearLayout at each end. The page listener bounces off these pads and asks for the chosen
 * class's rule, and httpCallback writes the reply's refund text onto the current page through
 * resetPagerText. A reservation needs at least one parsed insurance entry, because the first
 * insurance price is added into the total.
 */
package com.ih.plane;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sellatec.citywallet.plane.bean.AT_ClassBean;
import com.ih.plane.bean.AT_FlightBean;
import com.sellatec.citywallet.plane.bean.AT_InsureBean;
import com.ih.plane.bean.AT_ReqOrderBean;
import com.ih.plane.bean.RefuseBean;
import com.sellatec.citywallet.bean.UserInfoBean;
import com.ih.plane.http.FlightHandler;
import com.sellatec.citywallet.util.ActUtil;
import com.sellatec.citywallet.util.Constantparams;
import com.ih.plane.util.JsonUtil;
import com.sellatec.citywallet.plane.view.CustomScrollView;
import com.sellatec.citywallet.view.ScrollPoints;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * 机票-购票页面
 */
public class AT_BuyAirlineAct extends AT_AppFrameAct {
	/**
	 * Pager pages: index 0 and the last index are empty padding views, and indices 1 to n hold the
	 * seat class pages in mClassBeanList order.
	 */
	private ArrayList<View> listViews;
	private MyPagerAdapter mAdapter;
	private ViewPager mPager;
	private CustomScrollView mScrollView;
	private float DownX = 0, UpX = 0;
	private ScrollPoints mPoints;
	private AirlineHolder mAirlineHolder;// holder
	private ArrayList<UserInfoBean> mList;
	private LayoutInflater inflater;
	private Intent intent;
	private String mDate;
	private AT_FlightBean mFlightBean;
	private RefuseBean refusebean;
	private AT_ReqOrderBean mReqOrderBean;
	/**
	 * US symbols keep the dot as decimal separator on any device locale, so the formatted string
	 * parses back with Double.parseDouble.
	 */
	private DecimalFormat df = new DecimalFormat("0.00", new DecimalFormatSymbols(Locale.US));
	/**
	 * Zero-based index into mClassBeanList of the shown page (page index minus one), read by
	 * onClick; it stays 0 until a page is selected.
	 */
	private int point;
	/**
	 * Page index whose rule text is replaced when the flight rule reply arrives.
	 */
	private int pagerItem = 0;	
	private Handler mHandler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			// Builds the pages from mClassBeanList, which initData assigns before posting this
			// message.
			case 0:
				inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				AT_ClassBean mClassBean = new AT_ClassBean();
				// Leading padding page, so the first class sits at pager index 1.
				View tempView = new LinearLayout(AT_BuyAirlineAct.this);
				listViews.add(tempView);
				for (int i = 0; i < mClassBeanList.size(); i++) {
					mClassBean = mClassBeanList.get(i);
					View mView = inflater.inflate(
							R.layout.at_buy_airline_item_viewpager, null);
					TextView mLevelTv = (TextView) mView
							.findViewById(R.id.at_buyairline_item_tv_level);
					mLevelTv.setText(mClassBean.getName());
					TextView mTotalPriceTv = (TextView) mView
							.findViewById(R.id.at_buyairline_item_tv_total);
					// Total is fare plus taxes plus fees, rounded, with the rate text appended:
					// fare "1000", taxes "50" and fees "120" show "￥1170" followed by the rate. A
					// non-numeric value throws NumberFormatException.
					mTotalPriceTv
							.setText("￥"
									+ Math.round(Float.parseFloat(mClassBean
											.getFare())
											+ Float.parseFloat(mFlightBean
													.getTaxes())
											+ Float.parseFloat(mFlightBean
													.getFees()))
									+ mClassBean.getRate());
					TextView mPriceTv = (TextView) mView
							.findViewById(R.id.at_buyairline_item_tv_price);
					mPriceTv.setText("机票价格："
							+ "￥"
							+ Math.round(Double.parseDouble(mClassBean
									.getFare())));
					TextView mAdditionalTv = (TextView) mView
							.findViewById(R.id.at_buyairline_item_tv_rule);
					// Placeholder rule text, replaced by the refund text once getFlightRule
					// replies.
					mAdditionalTv.setText(mClassBean.getTrid());
					TextView mRefundTv = (TextView) mView
							.findViewById(R.id.at_buyairline_item_tv_Additional);

					mRefundTv.setText("机建/燃油费：" + "￥"
							+ Math.round(Double.parseDouble(mFlightBean
											.getTaxes()))
							+ "/" + "￥"
							+ Math.round(Double.parseDouble(mFlightBean
											.getFees())));
					Button mReservaBtn = (Button) mView
							.findViewById(R.id.at_buyairline_item_btn_reserva);
					// onClick looks only at the view id, so every reserve button acts on the class
					// at point.
					mReservaBtn.setOnClickListener(new Listener());
					listViews.add(mView);
				}
				// Trailing padding page, mirroring the leading one.
				View tempView2 = new LinearLayout(AT_BuyAirlineAct.this);
				listViews.add(tempView2);
				mAdapter = new MyPagerAdapter(listViews);
				mPager.setAdapter(mAdapter);
				mPager.setCurrentItem(1);
				// Dot count leaves out the two padding pages.
				mPoints.initPoints(AT_BuyAirlineAct.this, listViews.size() - 2,
						0);
				break;
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.at_buy_airline_act);// 页面布局
		// initView must run first: initData writes into the holder views and relies on listViews
		// and mPager existing.
		initView();
		initData();
	}

	private void initData() {
		// 从Intent中取出订单参数bean
		intent = getIntent();
		// This key must match the one the caller used. The same key forwards the bean in onClick.
		// A missing extra leaves null and fails on the next line.
		mReqOrderBean = (AT_ReqOrderBean) intent
				.getSerializableExtra("社区参数bean");
		mDate = mReqOrderBean.getDeparture_date();
		mFlightBean = new AT_FlightBean();
		mFlightBean = mReqOrderBean.getAt_FlightBean();
		mAirlineHolder.airlineTv.setText(mFlightBean.getFlight_no());
		mAirlineHolder.planeModelTv.setText(mFlightBean.getPlane_model());
		mAirlineHolder.departureTv.setText(mReqOrderBean.getBoard_point());
		mAirlineHolder.destinationTv.setText(mReqOrderBean.getOff_point());
		// Takes the part before the first space, splits it on '-' and shows fields 1 and 2 as
		// "M月D日". The arrival date shows the departure date too.
		mAirlineHolder.departDateTv.setText(mDate.split(" ")[0].split("-")[1]
				+ "月" + mDate.split(" ")[0].split("-")[2] + "日");
		mAirlineHolder.arriveDateTv.setText(mDate.split(" ")[0].split("-")[1]
				+ "月" + mDate.split(" ")[0].split("-")[2] + "日");
		mAirlineHolder.departTimeTv.setText(mFlightBean.getDepart_time());
		mAirlineHolder.arriveTimeTv.setText(mFlightBean.getArrive_time());
		mAirlineHolder.departTv.setText(mFlightBean.getDepart());
		mAirlineHolder.arriveTv.setText(mFlightBean.getArrive());
		mAirlineHolder.arriveAtTv.setText(mFlightBean.getArrive_at());
		mAirlineHolder.departAtTv.setText(mFlightBean.getDepart_at());
		// 舱位
		mClassBeanList = mFlightBean.getAt_classList();
		mHandler.sendEmptyMessage(0);
		// Insurance arrives asynchronously in httpCallback; until then reservations are ignored.
		mFlightHandler.getInsure();
	}

	class Listener implements ViewPager.OnPageChangeListener, View.OnClickListener {
		@Override
		public void onPageScrollStateChanged(int arg0) {
		}

		@Override
		public void onPageScrolled(int arg0, float arg1, int arg2) {
		}

		@Override
		public void onPageSelected(int arg0) {
			// On a padding page this gives -1 or n, outside the class list.
			mPoints.changeSelectedPoint(arg0 - 1);
			point = arg0 - 1;
			// Landing on a pad jumps back to its neighbour, and that selects the real page through
			// this method again.
			if (arg0 == 0) {
				mPager.setCurrentItem(arg0 + 1);
			} else if (arg0 == listViews.size() - 1) {
				mPager.setCurrentItem(arg0 - 1);
			}
			// Clamps pagerItem to the real pages 1..n. With 3 classes, listViews has 5 entries:
			// page 4 gives pagerItem 3 and page 0 gives 1.
			pagerItem = arg0;
			if(arg0 > mClassBeanList.size()-1){
				pagerItem = mClassBeanList.size();
			}
			if (arg0 <= 0) {
				pagerItem = 1;
				arg0 = 0;
			}
			// Clamps seatIndex to 0..n-1. With 3 classes, page 4 gives 3, capped to 2, and page 0
			// gives -1, raised to 0.
			int seatIndex = arg0 -1;
			if(seatIndex < 0){
				seatIndex = 0;
			}
			if(seatIndex >= mClassBeanList.size() - 1){
				seatIndex = mClassBeanList.size() - 1; 
			}
			// The reply is handled in httpCallback using pagerItem as it stands then, so a swipe
			// before the reply sends the text to the newer page.
			mFlightHandler.getFlightRule(mFlightBean.getguid(),
					mFlightBean.getFlight_no(), mClassBeanList.get(seatIndex).getCode());
			Log.e("onPageSelected", "seatIndex:" + seatIndex);
			Log.e("mClassBeanList", "mClassBeanList.size():" + mClassBeanList.size());
			Log.e("onPageSelected", "pagerItem" + pagerItem);
			Log.e("mClassBeanList", "listViews.size():" + listViews.size());
		}

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.at_buyairline_item_btn_reserva:
				// The total needs an insurance price, so taps do nothing until getInsure's reply
				// has filled the list.
				if (mInsureList.isEmpty()) {
					break;
				}
				// When not logged in the tap does nothing here.
				if (ActUtil.isLogin(getApplicationContext())) {
					Intent intent = new Intent();
					Bundle bundle = new Bundle();
					intent.setClass(AT_BuyAirlineAct.this,
							AT_PassengerSelectAct.class);
					String spaceType = mClassBeanList.get(point).getName();
					String code = mClassBeanList.get(point).getCode();
					String fare = mClassBeanList.get(point).getFare();
					// Fare plus taxes plus fees plus the first insurance price: 1000 + 50 + 120 +
					// 20 formats as "1190.00", which setPrice stores rounded as "1190".
					String fees = df.format(Float
							.parseFloat(mClassBeanList.get(point).getFare())
							+ Float.parseFloat(mFlightBean.getTaxes())
							+ Float.parseFloat(mFlightBean.getFees())
							+ Float.parseFloat(mInsureList.get(0).getPrice()));
					intent.putExtra("社区参数bean", mReqOrderBean);
					mReqOrderBean.setPrice(String.valueOf(Math.round(Double.parseDouble(fees))));
					mReqOrderBean.setFare(fare);
					mReqOrderBean.setSpaceType(spaceType);
					//保存当前舱位对应的舱位码
					mReqOrderBean.setClass_code(code);
					bundle.putParcelableArrayList("passenger", mPassengerList);
					bundle.putParcelableArrayList("mInsure", mInsureList);
					intent.putExtras(bundle);
					startActivity(intent);
				}
				break;
			default:
				break;
			}
		}
	}

	/**
	 * Serves a fixed list of views. Each page's key is the view itself, so isViewFromObject
	 * compares identity.
	 */
	public class MyPagerAdapter extends PagerAdapter {
		public List<View> mListViews;

		public MyPagerAdapter(List<View> mListViews) {
			this.mListViews = mListViews;
		}

		/**
		 * Removes by position from the shared list, so the list must not shrink while pages are
		 * attached.
		 */
		@Override
		public void destroyItem(View arg0, int arg1, Object arg2) {
			((ViewPager) arg0).removeView(mListViews.get(arg1));
		}

		@Override
		public void finishUpdate(View arg0) {
		}

		@Override
		public int getCount() {
			return mListViews.size();
		}

		@Override
		public Object instantiateItem(View arg0, int arg1) {
			((ViewPager) arg0).addView(mListViews.get(arg1), 0);
			return mListViews.get(arg1);
		}

		@Override
		public boolean isViewFromObject(View arg0, Object arg1) {
			return arg0 == (arg1);
		}

		@Override
		public void restoreState(Parcelable arg0, ClassLoader arg1) {
		}

		@Override
		public Parcelable saveState() {
			// No adapter state is kept across recreation.
			return null;
		}

		@Override
		public void startUpdate(View arg0) {
		}

	}

	private void initView() {
		Listener mListener = new Listener();
		listViews = new ArrayList<View>();
		mAdapter = new MyPagerAdapter(listViews);
		mPager = (ViewPager) findViewById(R.id.at_buyairline_viewpager);
		mPager.setAdapter(mAdapter);
		// The pager starts empty and the dots start at zero count; message 0 later replaces the
		// adapter and resets the dots.
		mPager.setCurrentItem(0);
		mPager.setOnPageChangeListener(mListener);
		mPoints = (ScrollPoints) findViewById(R.id.at_buyairline_scrollpoints);
		mPoints.initPoints(this, listViews.size(), 0);// 默认选中第一个
		mScrollView = (CustomScrollView) findViewById(R.id.at_buy_airline_scrollview);
		mAirlineHolder = new AirlineHolder();
		mAirlineHolder.airlineTv = (TextView) findViewById(R.id.at_buyairline_tv_name);
		mAirlineHolder.planeModelTv = (TextView) findViewById(R.id.at_buyairline_tv_plane_model);
		mAirlineHolder.departureTv = (TextView) findViewById(R.id.at_buyairline_tv_from_city);
		mAirlineHolder.destinationTv = (TextView) findViewById(R.id.at_buyairline_tv_to_city);
		mAirlineHolder.departDateTv = (TextView) findViewById(R.id.at_buyairline_tv_from_date);
		mAirlineHolder.departTimeTv = (TextView) findViewById(R.id.at_buyairline_tv_from_time);
		mAirlineHolder.arriveDateTv = (TextView) findViewById(R.id.at_buyairline_tv_to_date);
		mAirlineHolder.arriveTimeTv = (TextView) findViewById(R.id.at_buyairline_tv_to_time);
		mAirlineHolder.departTv = (TextView) findViewById(R.id.at_buyairline_tv_depart);
		mAirlineHolder.arriveTv = (TextView) findViewById(R.id.at_buyairline_tv_arrive);
		mAirlineHolder.departAtTv = (TextView) findViewById(R.id.at_buyairline_tv_depart_at);
		mAirlineHolder.arriveAtTv = (TextView) findViewById(R.id.at_buyairline_tv_arrive_at);
	}

	/**
	 * Header views for the flight summary, filled once in initData.
	 */
	class AirlineHolder {
		TextView airlineTv;
		TextView planeModelTv;
		TextView departureTv;
		TextView destinationTv;
		TextView departDateTv;
		TextView departTimeTv;
		TextView arriveDateTv;
		TextView arriveTimeTv;
		TextView departTv;
		TextView arriveTv;
		TextView departAtTv;
		TextView arriveAtTv;
	}

	class PassengerHolder {
		Button deleteIv;
		TextView userNameTv;
		TextView papersIDTv;
		TextView insureTv;
		TextView priceTv;
	}

	/**
	 * Network helper bound to this activity; its replies are told apart by url in httpCallback.
	 */
	private FlightHandler mFlightHandler = new FlightHandler(
			AT_BuyAirlineAct.this, this);
	private ArrayList<UserInfoBean> mPassengerList = new ArrayList<UserInfoBean>();
	/**
	 * Appended to on each insurance reply, so repeated replies add entries; only index 0 is read.
	 */
	private ArrayList<AT_InsureBean> mInsureList = new ArrayList<AT_InsureBean>();
	/**
	 * Replaced in initData by the flight's class list; read by the handler and by both listener
	 * methods.
	 */
	private ArrayList<AT_ClassBean> mClassBeanList = new ArrayList<AT_ClassBean>();

	@Override
	public void httpCallback(String url, String result) {
		super.httpCallback(url, result);
		if (Constantparams.method_getInsure.equals(url)) {
			String data = JsonUtil.getJSONData(result);
			try {
				JSONArray mJsonArray = new JSONArray(data);
				for (int i = 0; i < mJsonArray.length(); i++) {
					AT_InsureBean mInsureBean = new AT_InsureBean();
					mInsureBean.setId(mJsonArray.getJSONObject(i)
							.getString("id"));
					mInsureBean.setPrice(mJsonArray.getJSONObject(i)
							.getString("price"));
					mInsureList.add(mInsureBean);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		} else if (Constantparams.method_getFlightRule.equals(url)) {
			refusebean = JsonUtil.getRefuseBean(result);
			resetPagerText(pagerItem);
		}
	}
	
	/**
	 * Replaces the rule text on the given page with the refund text; callers pass a real page
	 * index from 1 to n.
	 */
	public void resetPagerText(int pagerItem){
		View view = listViews.get(pagerItem);
		TextView mAdditionalTv = (TextView) view.findViewById(R.id.at_buyairline_item_tv_rule);
		mAdditionalTv.setText(refusebean.getrefund());
		Log.e("退改签 信息","refusebean.getrefund()：" + refusebean.getrefund());
	}

}
