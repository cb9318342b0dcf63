/*
 * Shows a flight list for the route and date in the request bean that arrives as an intent extra,
 * under a scrolling header with a 15-day date gallery and two sort buttons. initView requests the
 * first list through FlightHandler, and httpCallback replaces mFlightBeanList, sorts it by
 * departure time and rebinds a new adapter on the handler's thread. The sort buttons reorder that
 * shared list in place and send message 0 to rebind it. Picking another gallery date requests that
 * date's flights and writes the date back into the bean. Tapping a row attaches that flight to the
 * bean and opens the buy screen.
 */
package com.ih.plane;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.sellatec.citywallet.util.SharedPreferencesUtil;
import com.ih.plane.bean.AT_FlightBean;
import com.ih.plane.bean.AT_ReqOrderBean;
import com.ih.plane.http.FlightHandler;
import com.sellatec.citywallet.util.ActUtil;
import com.sellatec.citywallet.util.Constantparams;
import com.sellatec.citywallet.plane.util.ImageDownloader;
import com.ih.plane.util.JsonUtil;
import com.sellatec.citywallet.view.CalendarDialog;
import com.sellatec.citywallet.plane.view.CustomGallery;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;

public class AT_QueryAct extends AT_AppFrameAct {	
	
	public static final String TITLE_NAME = "航班别表";
	private CustomGallery mDateGallery ;
	private ImageAdapter mImageAdapter ;
	private ListAdapter mListAdapter;
	private Listener listener;
	private Button mTimeOrderBtn;
	private Button mPriceOrderBtn;
	private LayoutInflater mLayoutInflater;
	/**
	 * Results of its getList calls come back through httpCallback below, matched on the
	 * flight-list method url.
	 */
	private FlightHandler mFlightHandler = new FlightHandler(this, this);
	private ListView mListView;
	private AT_ReqOrderBean mReqOrderBean;
	private Intent intent;
	private String mDate;
	private String mDeparture;
	private String mDestination;
	/**
	 * The first gallery selection callback only sets this flag, because initView has already
	 * requested flights for the first date.
	 */
	private boolean isInitView = false;
	/**
	 * Passed as AirlineSort's isDESC for the time sort, where true gives ascending departure_time
	 * order.
	 */
	private boolean isTimeDESC = true;
	/**
	 * Starts false, so the first price tap sorts by ascending fare and then flips this to true.
	 */
	private boolean isPriceDESC = false;
	private boolean isSelected  = false;
	private ArrayList<AT_FlightBean> mFlightBeanList;
	private ArrayList<String> dateList = new ArrayList<String>();;
	private int flag;
	
	
	/**
	 * Message 0 binds a new adapter to whatever list mFlightBeanList currently holds. Message 1
	 * requests flights for the date at the bundle's "position" index in the 15-day list built from
	 * the bean's departure date.
	 */
	private Handler mHandler = new Handler(){

		@Override
		public void dispatchMessage(Message msg) {
			switch(msg.what){
			case 0:
				// A new adapter is needed because httpCallback replaces the list reference, and an
				// old adapter would keep the old list.
				mListAdapter = new ListAdapter(AT_QueryAct.this,
						mFlightBeanList);
				mListView.setAdapter(mListAdapter);
				break;
			case 1:
				Bundle bundle = msg.getData();
				
				mFlightHandler.getList(mReqOrderBean.getstar_pos_code(),
						mReqOrderBean.getend_pos_code(), dateInfo(mReqOrderBean.getDeparture_date()).get(bundle.getInt("position")));
				break;
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.at_query_act);
		_setHeaderGone();
		intent = getIntent();
		// The same extra key is used again when the bean is forwarded to AT_BuyAirlineAct.
		mReqOrderBean = (AT_ReqOrderBean) intent
				.getSerializableExtra("社区参数bean");
		
		initView();

	}

	private void initView() {

		mLayoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		listener = new Listener();
		
		// The gallery dates always start from the bean's departure date as it is at this point.
		dateList = dateInfo(mReqOrderBean.getDeparture_date());
		mImageAdapter = new ImageAdapter(this,dateList);
		mFlightBeanList = new ArrayList<AT_FlightBean>();
		// The list stays empty until the response reaches httpCallback.
		mFlightHandler.getList(mReqOrderBean.getstar_pos_code(),
				mReqOrderBean.getend_pos_code(), mReqOrderBean.getDeparture_date());
		mListAdapter = new ListAdapter(this, mFlightBeanList);

		// Inflated with no parent and added as the list's header, so it scrolls with the flights
		// and occupies list position 0.
		View view = mLayoutInflater.inflate(R.layout.at_query_item_header, null);
		
		view.findViewById(R.id.app_back_imagebtn).setOnClickListener(listener);
		
		view.findViewById(R.id.app_back_home_imagebtn).setOnClickListener(listener);
		
		mDateGallery = (CustomGallery) view.findViewById(R.id.at_query_gallery);
		
		mDateGallery.setAdapter(mImageAdapter);
		mDateGallery.setOnItemSelectedListener(listener);
		mDateGallery.setSelection(0);
		// With this set to false, the gallery reports a selection only when a fling stops, so one
		// fling does not send a request for every date it passes.
		mDateGallery.setCallbackDuringFling(false);
		
		mTimeOrderBtn = (Button) view.findViewById(R.id.at_query_btn_time_order);
		mTimeOrderBtn.setOnClickListener(listener);
		// Preselected to match the departure-time sort that httpCallback applies to each loaded
		// list.
		mTimeOrderBtn.setSelected(true);
		mPriceOrderBtn = (Button) view.findViewById(R.id.at_query_btn_price_order);
		mPriceOrderBtn.setOnClickListener(listener);

		mListView = (ListView) findViewById(R.id.at_query_list);
		// The header is added before setAdapter, which older ListView versions require.
		mListView.addHeaderView(view);

		mListView.setAdapter(mListAdapter);
		mListView.setOnItemClickListener(listener);

	}
	
	/**
	 * Builds 15 consecutive yyyy-MM-dd strings: index 0 is the given date itself and index 14 is
	 * fourteen days later.
	 */
	private ArrayList<String> dateInfo(String mDate){
		ArrayList<String> mList = new ArrayList<String>();
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");	
		Calendar calendar = Calendar.getInstance();	
		calendar.setTime(CalendarDialog.strToDate(mDate));
		Log.i("test", "date---->" + mDate);
		for( int i=0; i<15;i++){			
			mList.add(sdf.format(getDateAfter(CalendarDialog.strToDate(mDate), i)));
		}
		
		return mList;
	}
	
	  /**
	   * Adds days by setting DATE past the month's length; the lenient Calendar carries the
	   * overflow forward, so the 28th of a 30-day month plus 5 becomes the 3rd of the next month.
	   */
	  public  static Date getDateAfter(Date d,int day){  
          Calendar now =Calendar.getInstance();  
          now.setTime(d);    
          now.set(Calendar.DATE,now.get(Calendar.DATE) + day);   
          return now.getTime();  
      }  

	class ListBean {
		private String flightName;
		private String flightIcon;
		private String flightModel;
		private String fromAirport;
		private String toAirport;
		private String fromTime;
		private String toTime;
		private String price;
		private String rebate;

		public String getFlightName() {
			return flightName;
		}

		public void setFlightName(String flightName) {
			this.flightName = flightName;
		}

		public String getFlightIcon() {
			return flightIcon;
		}

		public void setFlightIcon(String flightIcon) {
			this.flightIcon = flightIcon;
		}

		public String getFlightModel() {
			return flightModel;
		}

		public void setFlightModel(String flightModel) {
			this.flightModel = flightModel;
		}

		public String getFromAirport() {
			return fromAirport;
		}

		public void setFromAirport(String fromAirport) {
			this.fromAirport = fromAirport;
		}

		public String getToAirport() {
			return toAirport;
		}

		public void setToAirport(String toAirport) {
			this.toAirport = toAirport;
		}

		public String getFromTime() {
			return fromTime;
		}

		public void setFromTime(String fromTime) {
			this.fromTime = fromTime;
		}

		public String getToTime() {
			return toTime;
		}

		public void setToTime(String toTime) {
			this.toTime = toTime;
		}

		public String getPrice() {
			return price;
		}

		public void setPrice(String price) {
			this.price = price;
		}

		public String getRebate() {
			return rebate;
		}

		public void setRebate(String rebate) {
			this.rebate = rebate;
		}

	}

	class ListAdapter extends BaseAdapter {
		private Context mContext;
		private ArrayList<AT_FlightBean> mList;
		private LayoutInflater mLayoutInflater;
		private final ImageDownloader imageDownloader = new ImageDownloader(AT_QueryAct.this);

		public ListAdapter(Context context, ArrayList<AT_FlightBean> list) {
			mContext = context;
			mList = list;
			mLayoutInflater = (LayoutInflater) mContext
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		}

		public int getCount() {
			return mList.size();
		}

		public Object getItem(int position) {
			return mList.get(position);
		}

		public long getItemId(int position) {
			return position;
		}

		/**
		 * Each call inflates a new row and looks up its views; convertView is not reused, and
		 * ListHolder only groups the lookups for this row.
		 */
		public View getView(int position, View convertView, ViewGroup parent) {
			View view = mLayoutInflater.inflate(R.layout.at_query_list_item,
					null);
			ListHolder mListHolder = new ListHolder();
			mListHolder.mFlightIconIv = (ImageView) view
					.findViewById(R.id.at_query_tv_flight_icon_iv);
			mListHolder.mFlightNameTv = (TextView) view
					.findViewById(R.id.at_query_tv_flight_name);
			mListHolder.mFromAirportTv = (TextView) view
					.findViewById(R.id.at_query_tv_from_airport);
			mListHolder.mToAirportTv = (TextView) view
					.findViewById(R.id.at_query_tv_to_airport);
			mListHolder.mFromTimeTv = (TextView) view
					.findViewById(R.id.at_query_tv_from_time);
			mListHolder.mToTimeTv = (TextView) view
					.findViewById(R.id.at_query_tv_to_time);
			mListHolder.mPriceTv = (TextView) view
					.findViewById(R.id.at_query_tv_price);
			mListHolder.mRebateTv = (TextView) view
					.findViewById(R.id.at_query_tv_redate);
			
			AT_FlightBean bean = mList.get(position);
			
			// Icon url is the stored base path, a slash, then the carrier code and ".png", for
			// example base "/pics" and carrier "XY" give "/pics/XY.png".
			String urlimg = SharedPreferencesUtil.getString(getApplicationContext(), "PLANE_PIC_PATH")
					+ "/" + bean.getCarrier() + ".png";
			
			imageDownloader.download(urlimg, mListHolder.mFlightIconIv);
			
			mListHolder.mFlightNameTv.setText(bean.getCompany()
					+ bean.getFlight_no());
			mListHolder.mFromAirportTv.setText(bean.getDepart());
			mListHolder.mToAirportTv.setText(bean.getArrive());
			mListHolder.mFromTimeTv.setText(bean.getDepart_time());
			mListHolder.mToTimeTv.setText(bean.getArrive_time());
			// The fare string is parsed and rounded to a whole number, so "1234.5" shows as ￥1235;
			// a non-numeric fare throws NumberFormatException here.
			mListHolder.mPriceTv.setText("￥" + Math.round(Double.parseDouble(bean.getLowest_fare())));
			mListHolder.mRebateTv.setText(bean.getDiscount());
			
			return view;
		}

		class ListHolder {
			ImageView mFlightIconIv;
			TextView mFlightIconTv;
			TextView mFlightNameTv;
			TextView mFromAirportTv;
			TextView mToAirportTv;
			TextView mFromTimeTv;
			TextView mToTimeTv;
			TextView mPriceTv;
			TextView mRebateTv;
		}
	}

	/**
	 * Feeds the date gallery: each date becomes a new 16sp TextView, dark blue when it is the
	 * selected item and grey otherwise.
	 */
	public class ImageAdapter extends BaseAdapter {
		private Context mContext;

		/**
		 * Defaults to 0, which matches the initial setSelection(0) on the gallery.
		 */
		private int selectItem;
		
		private ArrayList<String> mList;
		
		private String mImageIds[] = { "05月01日", "05月02日", "05月03日",
				"05月04日", "05月05日", "05月06日", "05月07日" };

		public ImageAdapter(Context c,ArrayList<String> list) {
			mContext = c;
			this.mList = list;
		}

		public int getCount() {
			return mList.size();
		}

		public Object getItem(int position) {
			return mList.get(position);
		}

		public long getItemId(int position) {
			return position;
		}

		public View getView(int position, View convertView, ViewGroup parent) {

			TextView textView = new TextView(mContext);
		
			textView.setText(mList.get(position));

			textView.setTextColor(Color.WHITE);
			textView.setTextSize(16);
			
			
			if (selectItem == position) {
				textView.setTextColor(Color.rgb(0, 59, 87));
			} else {
				textView.setTextColor(Color.rgb(153, 153, 153));
			}
			
			return textView;
		}

		public void setSelectItem(int selectItem) {
			
			// Redraws only when the selection actually changes, so the color swap follows the new
			// item.
			if (this.selectItem != selectItem) {
				this.selectItem = selectItem;

				notifyDataSetChanged();
			}

		}
	}
	
	/**
	 * Sort type 0 compares lowest_fare as floats, with true giving high-to-low. Any other type
	 * compares depart_time strings, where true gives ascending order. String order matches clock
	 * order only for fixed-width times: "08:05" sorts before "13:40", but "8:05" would sort after
	 * it.
	 */
	class AirlineSort implements Comparator<AT_FlightBean>{
		private int sortType = 1;		//默认按照日期排序，1、代表起飞日期；0、代表价格
		private boolean isDESC;
		
		public  AirlineSort(int sortType,boolean isDESC){
			this.sortType = sortType;
			this.isDESC = isDESC;
		}
		
		public int compare(AT_FlightBean obj1, AT_FlightBean obj2) {
			int rt = 0;
			if(sortType == 0){
				// Parsed on every comparison, so one non-numeric fare makes Collections.sort
				// throw.
				float bean1F = Float.parseFloat(obj1.getLowest_fare());
				float bean2F = Float.parseFloat(obj2.getLowest_fare());
				if(isDESC){
					if(bean1F<bean2F){
						rt = 1;
					}else if(bean1F>bean2F){
						rt = -1;
					}else if(bean1F==bean2F){
						rt = 0;
					}
				}else{
					if(bean1F<bean2F){
						rt = -1;
					}else if(bean1F>bean2F){
						rt = 1;
					}else if(bean1F==bean2F){
						rt = 0;
					}
				}
			}else{
				if(isDESC){
					rt = obj1.getDepart_time().compareTo(obj2.getDepart_time());
				}else{
					rt = obj2.getDepart_time().compareTo(obj1.getDepart_time());
				}
				
			}
			return rt;
		}
		
	}

	private class Listener implements AdapterView.OnItemSelectedListener, View.OnClickListener,AdapterView.OnItemClickListener{

		@Override
		public void onClick(View v) {
			int id = v.getId();
			if (id == R.id.at_query_btn_time_order) {
				if (!mTimeOrderBtn.isSelected()) {
					mTimeOrderBtn.setSelected(true);
					mPriceOrderBtn.setSelected(false);
				}

				// Each tap sorts with the current flag and then flips it. A freshly loaded list is
				// already ascending, so the first tap keeps that order and the second tap reverses
				// it.
				if (isTimeDESC) {
					Collections.sort(mFlightBeanList,new AirlineSort(1,isTimeDESC));
					isTimeDESC = false;
				} else {
					Collections.sort(mFlightBeanList,new AirlineSort(1,isTimeDESC));
					isTimeDESC = true;
				}
				// Rebinds through message 0 so the reordered list is redrawn.
				mHandler.sendEmptyMessage(0);

			} else if (id == R.id.at_query_btn_price_order) {
				if (!mPriceOrderBtn.isSelected()) {
					mTimeOrderBtn.setSelected(false);
					mPriceOrderBtn.setSelected(true);
				}

				if (isPriceDESC) {
					Collections.sort(mFlightBeanList,new AirlineSort(0,isPriceDESC));
					isPriceDESC = false;
				} else {
					Collections.sort(mFlightBeanList,new AirlineSort(0,isPriceDESC));
					isPriceDESC = true;
				}
				mHandler.sendEmptyMessage(0);
				
			}else if (id == R.id.app_back_imagebtn) {
				finish();
			}else if (id == R.id.app_back_home_imagebtn){
				ActUtil.showHome(AT_QueryAct.this);
			}
		}

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			// position 0 is the list header
			if (position < 1) {
				return;
			}
			AT_FlightBean mFlightBean = new AT_FlightBean();
			
				// Subtracts 1 so that row positions skip the header view.
				mFlightBean = mFlightBeanList.get(position-1);
			
			Intent intent = new Intent();
			intent.setClass(AT_QueryAct.this, AT_BuyAirlineAct.class);
			intent.putExtra("社区参数bean", mReqOrderBean);
			// The chosen flight rides along inside the request bean that is passed on to the buy
			// screen.
			mReqOrderBean.setAt_FlightBean(mFlightBean);
			
			startActivity(intent);
		}

		@Override
		public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
			flag = position;
			isSelected = true;
			if(isInitView){
				mImageAdapter.setSelectItem(position);
				
				mDate = dateList.get(position);
				// dateList is not rebuilt, so the gallery keeps its original 15 dates while the
				// bean's departure date moves to the picked one.
				mFlightHandler.getList(mReqOrderBean.getstar_pos_code(),
						mReqOrderBean.getend_pos_code(), mDate);
				mReqOrderBean.setDeparture_date(mDate);
			}else{
				isInitView = true;
			}
		
		}

		@Override
		public void onNothingSelected(AdapterView<?> parent) {
			
		}
	}

	@Override
	public void httpCallback(String reqUrl, String result) {
		super.httpCallback(reqUrl, result);
		// Responses to other request urls are left to the superclass call above.
		if (Constantparams.method_getFlightList.equals(reqUrl)){	
			
			mFlightBeanList = JsonUtil.getFlightLists(result);
			
			// Uses isTimeDESC as it currently stands, so a newly loaded date keeps the last
			// time-sort direction, and any price ordering is dropped.
			Collections.sort(mFlightBeanList, new AirlineSort(1,isTimeDESC));
		
			// post runs the adapter swap on the thread that created mHandler, the activity's main
			// thread, where views must be changed.
			mHandler.post(new Runnable(){

				@Override
				public void run() {
					Log.e("post", "============post");
					
					mListAdapter = new ListAdapter(AT_QueryAct.this,
							mFlightBeanList);
					mListView.setAdapter(mListAdapter);
				}
				
			});
     	}
	}
}
