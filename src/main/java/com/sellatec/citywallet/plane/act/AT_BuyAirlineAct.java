/*
 * Shows one flight's details and lets the user pick a fare class from a swipeable pager, then
 * passes the chosen class on to passenger selection. onCreate binds the header views. initData
 * then fills them from the order request bean in the launching intent, copies the flight's class
 * list and posts message 0 so the handler builds one pager page per class. initData also starts
 * the insurance request, whose reply httpCallback parses into mInsureList. The reserve button on
 * each page reads the class at the current page index, and it does nothing until that insurance
 * list has arrived.
 */
package com.sellatec.citywallet.plane.act;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sellatec.citywallet.R;
import com.sellatec.citywallet.login.AppLoginAct;
import com.sellatec.citywallet.plane.bean.AT_ClassBean;
import com.ih.plane.bean.AT_FlightBean;
import com.sellatec.citywallet.plane.bean.AT_InsureBean;
import com.sellatec.citywallet.plane.bean.AT_ReqOrderBean;
import com.sellatec.citywallet.bean.UserInfoBean;
import com.sellatec.citywallet.plane.http.FlightHandler;
import com.sellatec.citywallet.util.Constantparams;
import com.sellatec.citywallet.plane.util.JsonUtil;
import com.sellatec.citywallet.plane.view.CustomScrollView;
import com.sellatec.citywallet.view.ScrollPoints;
import com.sellatec.citywallet.util.IntentKey;
import com.sellatec.citywallet.util.SharedPreferencesUtil;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;

public class AT_BuyAirlineAct extends AT_AppFrameAct {
	private float DownX = 0, UpX = 0;
	private ViewPager mPager;
	private ArrayList<UserInfoBean> mList;
	private AT_ReqOrderBean mReqOrderBean;
	private ArrayList<View> listViews;
	private LayoutInflater inflater;
	private AT_FlightBean mFlightBean;
	private String mDate;
	private MyPagerAdapter mAdapter;
	private ScrollPoints mPoints;
	/**
	 * Index into mClassBeanList of the class page now shown. It is the pager position minus one
	 * because page 0 is a blank spacer, and it stays 0 until a page is selected.
	 */
	private int point;
	private CustomScrollView mScrollView;
	private Intent intent;
	/**
	 * Locale.US fixes the decimal separator to a dot, so the total formatted in onClick can be
	 * parsed back with Double.parseDouble.
	 */
	private DecimalFormat df = new DecimalFormat("0.00", new DecimalFormatSymbols(Locale.US));
	/**
	 * Message 0 builds the class pages on the main thread, after initData has set mClassBeanList
	 * and mFlightBean.
	 */
	private Handler mHandler = new Handler() {

		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:
				inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
				AT_ClassBean mClassBean = new AT_ClassBean();
				// A blank page at each end pads the real pages. With 3 classes the list holds 5
				// views, the real pages sit at positions 1 to 3, and onPageSelected moves the
				// pager off the padding.
				listViews.add(new LinearLayout(AT_BuyAirlineAct.this));
				for (int i = 0; i < mClassBeanList.size(); i++) {
					mClassBean = mClassBeanList.get(i);
					// The headline total adds fare, taxes and fees as floats, rounds the sum and
					// appends the class rate. Fare 1000, taxes 50 and fees 120 give ￥1170 followed
					// by the rate; a value that is not a number throws NumberFormatException here.
					View view = inflater.inflate(
							R.layout.at_buy_airline_item_viewpager, null);
					((TextView) view
							.findViewById(R.id.at_buyairline_item_tv_level))
							.setText(mClassBean.getName() + "("
									+ mClassBean.getCode() + ")");
					((TextView) view
							.findViewById(R.id.at_buyairline_item_tv_total))
							.setText("￥"
									+ Math.round(Float.parseFloat(
											mClassBean.getFare())
											+ Float.parseFloat(mFlightBean
													.getTaxes())
											+ Float.parseFloat(mFlightBean
													.getFees()))
									+ mClassBean.getRate());
					((TextView) view
							.findViewById(R.id.at_buyairline_item_tv_price))
							.setText("机票价格：￥"
									+ Math.round(Double
											.parseDouble(mClassBean
													.getFare())));
					((TextView) view
							.findViewById(R.id.at_buyairline_item_tv_rule))
							.setText(mClassBean.getTrid());
					((TextView) view
							.findViewById(R.id.at_buyairline_item_tv_Additional))
							.setText("机建/燃油费：￥"
									+ Math.round(Double
											.parseDouble(mFlightBean
													.getTaxes()))
									+ "/￥"
									+ Math.round(Double
											.parseDouble(mFlightBean
													.getFees())));
					((Button) view
							.findViewById(R.id.at_buyairline_item_btn_reserva))
							.setOnClickListener(new Listener());
					listViews.add(view);
				}
				listViews.add(new LinearLayout(AT_BuyAirlineAct.this));
				// A new adapter over the filled list replaces the empty one installed in initView.
				mAdapter = new MyPagerAdapter(listViews); // 加载adapter
				mPager.setAdapter(mAdapter);// 设置适配器
				// Starts on the first real class rather than on the leading spacer.
				mPager.setCurrentItem(1);
				// The point count leaves out the two spacer pages.
				mPoints.initPoints(AT_BuyAirlineAct.this, listViews.size() - 2,
						0);
				break;
			default:
				break;
			}

		};

	};
	/**
	 * Network helper for this activity; the insurance reply comes back through httpCallback below.
	 */
	private FlightHandler mFlightHandler = new FlightHandler(
			AT_BuyAirlineAct.this, this);
	private ArrayList<UserInfoBean> mPassengerList = new ArrayList<UserInfoBean>();
	private ArrayList<AT_InsureBean> mInsureList = new ArrayList<AT_InsureBean>();
	/**
	 * initData replaces this with the flight's own class list, which both the handler and onClick
	 * index.
	 */
	private ArrayList<AT_ClassBean> mClassBeanList = new ArrayList<AT_ClassBean>();
	private AirlineHolder mAirlineHolder;

	public AT_BuyAirlineAct() {
		super(1);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.at_buy_airline_act);
		initView();
		initData();
	}

	/**
	 * The order request bean must be in the intent under the key 社区参数bean; if it is missing, the
	 * first getter call throws NullPointerException.
	 */
	private void initData() {
		intent = getIntent();
		mReqOrderBean = (AT_ReqOrderBean) intent
				.getSerializableExtra("社区参数bean");
		mDate = mReqOrderBean.getDeparture_date();
		mFlightBean = new AT_FlightBean();
		mFlightBean = mReqOrderBean.getAt_FlightBean();
		mAirlineHolder.airlineTv.setText(mFlightBean.getCarrier()
				+ mFlightBean.getFlight_no());
		mAirlineHolder.planeModelTv.setText(mFlightBean.getPlane_model());
		mAirlineHolder.departureTv.setText(mReqOrderBean.getBoard_point());
		mAirlineHolder.destinationTv.setText(mReqOrderBean.getOff_point());
		// Takes the part of the departure date before the first space, splits it on hyphens and
		// shows the second and third fields as month 月 day 日. The arrival label shows the same
		// departure date.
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
		// The list must be assigned before the message is sent, because the handler reads it.
		// Posting through the handler defers page building until onCreate has returned.
		mClassBeanList = mFlightBean.getAt_classList();
		mHandler.sendEmptyMessage(0);
		// Until httpCallback adds at least one insurance entry, the reserve buttons do nothing.
		mFlightHandler.getInsure();
	}

	/**
	 * Must run before initData, which writes into the views gathered here. The pager starts with
	 * an empty adapter and no points; the handler installs the real pages later.
	 */
	private void initView() {
		Listener listener = new Listener();
		listViews = new ArrayList<View>();
		mAdapter = new MyPagerAdapter(listViews);
		mPager = (ViewPager) findViewById(R.id.at_buyairline_viewpager);
		mPager.setAdapter(mAdapter);
		mPager.setCurrentItem(0);
		mPager.setOnPageChangeListener(listener);
		mPoints = (ScrollPoints) findViewById(R.id.at_buyairline_scrollpoints);
		mPoints.initPoints(this, listViews.size(), 0);
		mScrollView = (CustomScrollView) findViewById(R.id.at_buy_airline_scrollview);
		mAirlineHolder = new AirlineHolder();// 航班相关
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
	 * Serves pages straight from a shared view list. Each page's key object is the view itself, so
	 * isViewFromObject compares by identity.
	 */
	public class MyPagerAdapter extends PagerAdapter {
		public List<View> mListViews;

		public MyPagerAdapter(List<View> mListViews) {
			this.mListViews = mListViews;
		}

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
			// The returned view is the key that destroyItem and isViewFromObject later match
			// against.
			return mListViews.get(arg1);
		}

		@Override
		public boolean isViewFromObject(View arg0, Object arg1) {
			return arg0 == arg1;
		}

		@Override
		public void restoreState(Parcelable arg0, ClassLoader arg1) {
		}

		@Override
		public Parcelable saveState() {
			return null;
		}

		@Override
		public void startUpdate(View arg0) {
		}
	}

	class Listener implements ViewPager.OnPageChangeListener, View.OnClickListener {
		@Override
		public void onPageScrollStateChanged(int arg0) {

		}

		@Override
		public void onPageScrolled(int arg0, float arg1, int arg2) {

		}

		/**
		 * Maps the pager position to a class index. Landing on the leading spacer at position 0
		 * moves to position 1, and landing on the trailing spacer moves back one, so only real
		 * class pages stay selected.
		 */
		@Override
		public void onPageSelected(int position) {
			mPoints.changeSelectedPoint(position - 1);
			point = position - 1;
			if (position == 0) {
				mPager.setCurrentItem(position + 1);
			} else if (position == listViews.size() - 1) {
				mPager.setCurrentItem(position - 1);
			}
		}

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.at_buyairline_item_btn_reserva:
				// Reserve is ignored until insurance has loaded, because the price below reads the
				// first insurance entry.
				if (mInsureList.isEmpty()) {
					break;
				}
				// A stored session id equal to this marker means the user is not logged in, so
				// they are sent to login with FROMCODE set instead of continuing.
				if (SharedPreferencesUtil.getSessionid(
						getApplicationContext()).equals(
						"___no_data___")) {
					Intent in = new Intent();
					in.putExtra(IntentKey.FROMCODE, true);
					in.setClass(AT_BuyAirlineAct.this, AppLoginAct.class);
					startActivity(in);
				}else {
				Intent intent = new Intent();
				Bundle bundle = new Bundle();
				intent.setClass(AT_BuyAirlineAct.this,
						AT_PassengerSelectAct.class);
				// The chosen class comes from point, the index set by the last page selection.
				String spaceType = mClassBeanList.get(point).getName();
				String class_code = mClassBeanList.get(point).getCode();
				String fare = mClassBeanList.get(point).getFare();;
				// Adds fare, taxes, fees and the first insurance price, formats the sum to two
				// decimals, then rounds it to a whole number for the request bean. Fare 1000,
				// taxes 50, fees 120 and insurance 20 give 1190.00, then 1190.
				String price = df.format(Float
						.parseFloat((mClassBeanList.get(point).getFare()))
						+ Float.parseFloat(mFlightBean.getTaxes())
						+ Float.parseFloat(mFlightBean.getFees())
						+ Float.parseFloat((mInsureList.get(0).getPrice())));
				
				intent.putExtra("社区参数bean", mReqOrderBean);
				mReqOrderBean.setPrice(String.valueOf(Math.round(Double
						.parseDouble(price))));
				mReqOrderBean.setFare(fare);
				mReqOrderBean.setSpaceType(spaceType);
				mReqOrderBean.setClass_code(class_code);
				bundle.putParcelableArrayList("passenger",
						mPassengerList);
				bundle.putParcelableArrayList("mInsure", mInsureList);
				intent.putExtras(bundle);
				startActivity(intent);
				}
				break;
			}
		}
	}

	/**
	 * Groups the header TextViews found in initView and filled in initData.
	 */
	class AirlineHolder {
		TextView airlineTv;
		TextView planeModelTv;
		TextView departureTv;
		TextView departDateTv;
		TextView departTimeTv;
		TextView destinationTv;
		TextView arriveDateTv;
		TextView arriveTimeTv;
		TextView departTv;
		TextView arriveTv;
		TextView departAtTv;
		TextView arriveAtTv;
	}

	class PassengerHolder {
		TextView userNameTv;
		TextView papersIDTv;
		TextView priceTv;
		TextView insureTv;
		Button deleteIv;
	}

	/**
	 * Handles only the insurance reply: each object in its data array becomes one AT_InsureBean
	 * with id and price. Entries are appended, so a repeated reply adds to the list, and a JSON
	 * error keeps whatever was added before it.
	 */
	@Override
	public void httpCallback(String reqUrl, String result) {
		super.httpCallback(reqUrl, result);
		if (Constantparams.method_getInsure.equals(reqUrl)) {
			String data = JsonUtil.getJSONData(result);
			try {
				JSONArray jsonArray = new JSONArray(data);
				for (int i = 0; i < jsonArray.length(); i++) {
					AT_InsureBean mInsureBean = new AT_InsureBean();
					mInsureBean.setId(jsonArray.getJSONObject(i).getString(
							"id"));
					mInsureBean.setPrice(jsonArray.getJSONObject(i).getString(
							"price"));
					mInsureList.add(mInsureBean);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
	}

}
