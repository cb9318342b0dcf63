/*
 * Flight list for one route: it reads the request bean from the intent, asks FlightHandler for
 * flights on the departure date, and shows them under a header with a 15-day date gallery and time
 * and price sort buttons. httpCallback turns the flight-list reply into AT_FlightBean objects with
 * their class entries, then posts to mHandler to sort by lowest fare and rebuild the list adapter.
 * Picking another gallery date stores that date in the request bean and fetches again. The sort
 * buttons re-sort the shared mFlightBeanList in place, and tapping a row attaches that flight to
 * the request bean and opens AT_BuyAirlineAct.
 */
package com.sellatec.citywallet.plane.act;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.sellatec.citywallet.R;
import com.sellatec.citywallet.plane.bean.AT_ClassBean;
import com.ih.plane.bean.AT_FlightBean;
import com.sellatec.citywallet.plane.bean.AT_ReqOrderBean;
import com.sellatec.citywallet.plane.http.FlightHandler;
import com.sellatec.citywallet.util.ActUtil;
import com.sellatec.citywallet.util.Constantparams;
import com.sellatec.citywallet.plane.util.ImageDownloader;
import com.sellatec.citywallet.plane.util.JsonUtil;
import com.sellatec.citywallet.view.CalendarDialog;
import com.sellatec.citywallet.plane.view.CustomGallery;
import com.sellatec.citywallet.util.LogUtil;
import com.sellatec.citywallet.util.SharedPreferencesUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * 机票查询
 * 
 */
public class AT_QueryAct extends AT_AppFrameAct {
	public static final String TITLE_NAME = "航班别表";

	private Intent intent;
	private LayoutInflater mLayoutInflater;
	private CustomGallery mDateGallery;
	private ImageAdapter mImageAdapter;
	
	private ListView mListView;
	private ListAdapter mListAdapter;
	private int flag;
	
	private ArrayList<AT_FlightBean> mFlightBeanList;
	private FlightHandler mFlightHandler;
	
	private Button mTimeOrderBtn ;
	private Button mPriceOrderBtn ;
	/**
	 * Direction for the next sort; each sort-button press sorts with the current value and then
	 * flips it, and httpCallback sorts with whatever value it holds then.
	 */
	private boolean isDESC;
	/**
	 * Stays false until the gallery's first onItemSelected call, which is skipped because initView
	 * has already requested the first date.
	 */
	private boolean isInitView = false;		//是否进来初始化视图了
	private AT_ReqOrderBean mReqOrderBean;
	public AT_QueryAct() {
		super(1);
		// Built in the constructor so it exists before initView issues the first request.
		mFlightHandler= new FlightHandler(this, this);
	}
	private Listener listener ;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.at_query_act);
		_setHeaderGone();
		
		intent = getIntent();
		// The bean must be present: initView reads board point, off point and departure date from
		// it at once, so a missing extra fails there.
		mReqOrderBean = (AT_ReqOrderBean) intent.getSerializableExtra("社区参数bean");
		initView();
	}

	private void initView() {
		mLayoutInflater = (LayoutInflater) this
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		listener = new Listener();
		mImageAdapter = new ImageAdapter(this, dateInfo(mReqOrderBean.getDeparture_date()));
		mFlightBeanList = new ArrayList<AT_FlightBean>();
		// The first fetch goes out while the list is still empty; the reply replaces the list and
		// the adapter in httpCallback.
		mFlightHandler.getList(mReqOrderBean.getBoard_point(),mReqOrderBean.getOff_point(),mReqOrderBean.getDeparture_date());
		mListAdapter = new ListAdapter(this, mFlightBeanList);
		
		View view = mLayoutInflater.inflate(R.layout.at_query_item_header, null);
		view.findViewById(R.id.app_back_imagebtn).setOnClickListener(listener);
		view.findViewById(R.id.app_back_home_imagebtn).setOnClickListener(listener);
		mDateGallery = (CustomGallery) view.findViewById(R.id.at_query_gallery);
		mDateGallery.setAdapter(mImageAdapter);
		mDateGallery.setOnItemSelectedListener(listener);
		mDateGallery.setSelection(0);	//设置默认选中项
		mDateGallery.setCallbackDuringFling(false);
		
		mTimeOrderBtn = (Button) view.findViewById(R.id.at_query_btn_time_order);
		mTimeOrderBtn.setOnClickListener(listener);
		mTimeOrderBtn.setSelected(true);	//设置默认选择时间排序
		mPriceOrderBtn = (Button) view.findViewById(R.id.at_query_btn_price_order);
		mPriceOrderBtn.setOnClickListener(listener);
		
		mListView = (ListView) findViewById(R.id.at_query_list);
		// The header is added before setAdapter and takes list position 0, which is why
		// onItemClick subtracts one to reach the flight.
		mListView.addHeaderView(view);
		mListView.setAdapter(mListAdapter);
		mListView.setOnItemClickListener(listener);
	}

	//初始化日期
	private ArrayList<String> dateInfo(String date) {
		ArrayList<String> mList = new ArrayList<String>();
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(CalendarDialog.strToDate(date));
		LogUtil.i("test", "date---->"+date);
		for(int i = 0; i < 15; i++) {
			//第i天
			mList.add(sdf.format(getDateAfter(CalendarDialog.strToDate(date),i)));
		}
		return mList;
		
	}
	/**
	 * 取当前日期之后i的日期
	 * @param d
	 * @param i
	 * @return
	 */
	public static Date getDateAfter(Date d, int i) {
		Calendar now = Calendar.getInstance();
        now.setTime(d);
        now.set(Calendar.DATE, now.get(Calendar.DATE) + i);
        return now.getTime();
	}

	/**
	 * Splits on single spaces and keeps the second piece, so "a b c" gives "b" and " 08:30" gives
	 * "08:30" because the split leaves an empty first piece.
	 */
	private static String timePart(String value) {
		String[] parts = value.split(" ");
		return parts.length > 1 ? parts[1] : value;
	}

	@Override
	public void httpCallback(String reqUrl, String result) {
		super.httpCallback(reqUrl, result);
		// Only the flight-list reply is parsed here; other replies go no further than the parent
		// class.
		if (Constantparams.method_getFlightList.equals(reqUrl)) {
			String data = JsonUtil.getJSONData(result);
			try {
				// If data is not a JSON array this throws before mFlightBeanList is reassigned, so
				// the previous list is sorted and shown again.
				JSONArray jsonArray = new JSONArray(data);
				// A fresh list is assigned before the loop, so a JSONException partway through
				// keeps the flights parsed up to that point; getString and getJSONArray throw when
				// a key is missing.
				mFlightBeanList = new ArrayList<AT_FlightBean>();
				
				 for(int i=0;i<jsonArray.length();i++){
					AT_FlightBean mFlightBean = new AT_FlightBean();
					mFlightBean.setLogo(jsonArray.getJSONObject(i).getString("logo"));
					mFlightBean.setCompany(jsonArray.getJSONObject(i).getString("company"));
					mFlightBean.setCarrier(jsonArray.getJSONObject(i).getString("carrier"));
					mFlightBean.setFlight_no(jsonArray.getJSONObject(i).getString("flight_no"));
					mFlightBean.setDepart(jsonArray.getJSONObject(i).getString("depart"));
					mFlightBean.setDepart_at(jsonArray.getJSONObject(i).getString("depart_at"));
					
					mFlightBean.setArrive(jsonArray.getJSONObject(i).getString("arrive"));
					mFlightBean.setArrive_at(jsonArray.getJSONObject(i).getString("arrive_at"));
					
					// depart_time is split on a space and element 1 is kept, so "<date> <time>"
					// gives the time; a value without a space is kept whole.
					mFlightBean.setDepart_time(timePart(jsonArray.getJSONObject(i).getString("depart_time")));
					LogUtil.i("test", "time1--->"+timePart(jsonArray.getJSONObject(i).getString("depart_time")));
					mFlightBean.setArrive_time(timePart(jsonArray.getJSONObject(i).getString("arrive_time")));
					LogUtil.i("test", "time2--->"+timePart(jsonArray.getJSONObject(i).getString("arrive_time")));
					mFlightBean.setPlane_model(jsonArray.getJSONObject(i).getString("plane_model"));
					LogUtil.i("test", "time3--->"+jsonArray.getJSONObject(i).getString("plane_model"));
					mFlightBean.setLowest_fare(jsonArray.getJSONObject(i).getString("lowest_fare"));
					LogUtil.i("test", "time4--->"+jsonArray.getJSONObject(i).getString("lowest_fare"));
					mFlightBean.setDiscount(jsonArray.getJSONObject(i).getString("discount"));
					LogUtil.i("test", "time5--->"+jsonArray.getJSONObject(i).getString("discount"));
					mFlightBean.setTaxes(jsonArray.getJSONObject(i).getString("taxes"));
					mFlightBean.setFees(jsonArray.getJSONObject(i).getString("fees"));
					
					ArrayList<AT_ClassBean> at_classList = new ArrayList<AT_ClassBean>();
					// Each flight's "class" array becomes its own AT_ClassBean list, in the order
					// the reply gives.
					JSONArray mJsonArray = jsonArray.getJSONObject(i).getJSONArray("class");
					for(int j=0;j<mJsonArray.length();j++){
						AT_ClassBean classBean = new AT_ClassBean();
						classBean.setFare(mJsonArray.getJSONObject(j).getString("fare"));
						classBean.setCode(mJsonArray.getJSONObject(j).getString("code"));
						classBean.setName(mJsonArray.getJSONObject(j).getString("name"));
						classBean.setTrid(mJsonArray.getJSONObject(j).getString("trid"));
						classBean.setTrade_id(mJsonArray.getJSONObject(j).getString("trade_id"));
						classBean.setSeat(mJsonArray.getJSONObject(j).getString("seat"));
						classBean.setRate(mJsonArray.getJSONObject(j).getString("rate"));
						
						at_classList.add(classBean);
					}
					mFlightBean.setAt_classList(at_classList);
					
					mFlightBeanList.add(mFlightBean);
				 }
				 
			} catch (JSONException e) {
				LogUtil.e("JLBANK_S2.error", "json error", e);
			}
			
			// The sort and the adapter swap run through mHandler, created with the activity's
			// field initialisers, so list views are changed on that handler's thread. The sort is
			// by lowest fare (type 0) in the direction isDESC holds, even while the time button is
			// the one marked selected.
			this.mHandler.post(new Runnable() {
				@Override
				public void run() {
					Collections.sort(mFlightBeanList, new AirlineSort(0,isDESC));
					mListAdapter = new ListAdapter(AT_QueryAct.this, mFlightBeanList);
					mListView.setAdapter(mListAdapter);
				}
			});
			
		}
	}
	
	/**
	 * what 0 rebuilds the list adapter over mFlightBeanList after a sort; what 1 fetches the entry
	 * at bundle key "position" in the 15-day list built from the request bean's current departure
	 * date.
	 */
	private Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case 0:
				mListAdapter = new ListAdapter(AT_QueryAct.this, mFlightBeanList);
				mListView.setAdapter(mListAdapter);
				break;
				
			case 1:
				Bundle bundle = msg.getData();
				mFlightHandler.getList(mReqOrderBean.getBoard_point(),mReqOrderBean.getOff_point(),dateInfo(mReqOrderBean.getDeparture_date()).get(bundle.getInt("position")));		
				
				break;
			default:				
				break;		
			}
		};
	};
	
	/**
	 * 按筛选条件排序
	 *
	 */
	class AirlineSort implements Comparator<AT_FlightBean> {
		
		/**
		 * The default of 1 is always replaced by the constructor argument; 0 compares fares and
		 * any other value compares departure times.
		 */
		private int sortType = 1;	//以时间排序
		private boolean isDESC;

		public AirlineSort(int sortType, boolean isDESC) {
			this.sortType = sortType;
			this.isDESC = isDESC;
		}
		@Override
		public int compare(AT_FlightBean b1, AT_FlightBean b2) {
			int result = 1;
			if(sortType == 0) {
				// Fares are parsed as floats, and a non-numeric fare throws NumberFormatException
				// out of Collections.sort. Ascending example: fares 800 and 650 give 1, so 650
				// sorts first; descending swaps the signs.
				float b1F = Float.parseFloat(b1.getLowest_fare());
				float b2F = Float.parseFloat(b2.getLowest_fare());
				if(isDESC) {
					if(b1F < b2F) {
						result = 1;
					} else if(b1F > b2F) {
						result = -1;
					} else {
						result = 0;
					}
				} else {
					if(b1F < b2F) {
						result = -1;
					} else if(b1F > b2F) {
						result = 1;
					} else {
						result = 0;
					}
				}
			} else {
				if(isDESC) {
					// Times compare as strings, so the order is chronological only when all share
					// one zero-padded format: "08:30" sorts before "14:05", but "9:00" would sort
					// after it.
					result = b2.getDepart_time().compareTo(b1.getDepart_time());
				} else {
					result = b1.getDepart_time().compareTo(b2.getDepart_time());
				}
			}
			return result;
		}
	}
	
	
	/**
	 * 日期
	 * 
	 */
	public class ImageAdapter extends BaseAdapter {
		private String[] mImageIds = {"05月01日", "05月02日", "05月03日", "05月04日",
				"05月05日", "05月06日", "05月07日"};
		private Context mContext;		
		private ArrayList<String> mList;
		/**
		 * Starts at 0, matching the gallery's setSelection(0), so the first date is highlighted
		 * before any setSelectItem call.
		 */
		private int selectItem;
	
		public ImageAdapter(Context context, ArrayList<String> mList) {
			mContext = context;
			this.mList = mList;
		}

		@Override
		public int getCount() {
			return mList.size();
		}

		@Override
		public Object getItem(int position) {
			return mList.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			TextView textView = new TextView(mContext);
			textView.setText(mList.get(position));
			textView.setTextColor(Color.WHITE);
			textView.setTextSize(16);
			// The selected date is drawn dark blue and every other date grey, so the white set
			// just above never shows.
			if(selectItem == position) {
				textView.setTextColor(Color.rgb(0, 59, 87));
			} else {
				textView.setTextColor(Color.rgb(153, 153, 153));
			}
			return textView;
		}
		
		
		public void setSelectItem(int selectItem) {
			// Redraws the gallery only when the selection actually changes.
			if(this.selectItem != selectItem) {
				this.selectItem = selectItem;				
				notifyDataSetChanged();				
			}
		}

	}
	
	
	/**
	 * 列表适配器
	 *
	 */
	class ListAdapter extends BaseAdapter {
		private final ImageDownloader imageDownloader;
		private Context mContext;
		private LayoutInflater mLayoutInflater;
		private ArrayList<AT_FlightBean> mList;
		
		public ListAdapter(Context context, ArrayList<AT_FlightBean> list) {
			// Each adapter builds its own ImageDownloader, and a new adapter is created after
			// every reply and every sort.
			imageDownloader = new ImageDownloader(context);
			mContext = context;
			// The list is kept by reference, so an in-place sort of mFlightBeanList reorders these
			// rows as well.
			mList = list;
			mLayoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		}

		@Override
		public int getCount() {
			return mList.size();
		}

		@Override
		public Object getItem(int position) {
			return mList.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			View view = mLayoutInflater.inflate(R.layout.at_query_list_item, null);
			ListHolder mListHolder = new ListHolder();
			mListHolder.mFlightIconIv = (ImageView)view.findViewById(R.id.at_query_tv_flight_icon_iv);
			mListHolder.mFlightNameTv = (TextView)view.findViewById(R.id.at_query_tv_flight_name);
			mListHolder.mFromAirportTv = (TextView)view.findViewById(R.id.at_query_tv_from_airport);
			mListHolder.mToAirportTv = (TextView)view.findViewById(R.id.at_query_tv_to_airport);
			mListHolder.mFromTimeTv = (TextView)view.findViewById(R.id.at_query_tv_from_time);
			mListHolder.mToTimeTv = (TextView)view.findViewById(R.id.at_query_tv_to_time);
			mListHolder.mPriceTv = (TextView)view.findViewById(R.id.at_query_tv_price);
			mListHolder.mRebateTv = (TextView)view.findViewById(R.id.at_query_tv_redate);
			
			AT_FlightBean bean = mList.get(position);
			
			// Icon address is the stored picture path, a slash, the carrier and ".png": path P
			// with carrier XX gives "P/XX.png".
			String urlimg = SharedPreferencesUtil.getInitMessage(AT_QueryAct.this).getPLANE_PIC_PATH()+"/"+bean.getCarrier()+".png";
			imageDownloader.download(urlimg, mListHolder.mFlightIconIv);
			
			// Company, carrier and flight number are joined with no separator.
			mListHolder.mFlightNameTv.setText(bean.getCompany()+bean.getCarrier()+bean.getFlight_no());
			
			mListHolder.mFromAirportTv.setText(bean.getDepart());
			mListHolder.mToAirportTv.setText(bean.getArrive());
			mListHolder.mFromTimeTv.setText(bean.getDepart_time());
			mListHolder.mToTimeTv.setText(bean.getArrive_time());
			// The fare is parsed as a double and rounded to a whole number, so "1234.5" shows as
			// "￥1235"; a non-numeric fare throws NumberFormatException.
			mListHolder.mPriceTv.setText("￥"+Math.round(Double.parseDouble(bean.getLowest_fare())));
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
	 * 列表
	 *
	 */
	class ListBean {
		private String flightName;	//航班名 H32513
		private String flightIcon;	//航空公司logo
		private String flightModel;	//机型		737
		private String fromAirport;	//起飞机场	首都国际机场  T2航站楼
		private String toAirport;	//降落机场
		private String fromTime;	//起飞时间
		private String toTime;		//降落时间
		private String price;		//参考价格
		private String rebate;		//折扣
		
	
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
	
	
	
	private class Listener implements AdapterView.OnItemSelectedListener, View.OnClickListener, AdapterView.OnItemClickListener {

		@Override
		public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
			// Records the gallery position on every call, including the first one, which is
			// otherwise skipped.
			flag = position;
			if(isInitView) {
				// After the first call, the highlight moves to the picked date, that date is
				// fetched, and it becomes the request bean's departure date, which later travels
				// to AT_BuyAirlineAct.
				mImageAdapter.setSelectItem(position);
				//所选日期取自画廊显示的列表
				String selectedDate = (String) mImageAdapter.getItem(position);
				mFlightHandler.getList(mReqOrderBean.getBoard_point(),mReqOrderBean.getOff_point(),selectedDate);
				mReqOrderBean.setDeparture_date(selectedDate);
		
			} else {
				isInitView = true;
			}
		}

		@Override
		public void onNothingSelected(AdapterView<?> parent) {
			
		}

		@Override
		public void onClick(View v) {
			switch(v.getId()){
			case R.id.app_back_imagebtn:
				AT_QueryAct.this.finish();
			break;
			case R.id.app_back_home_imagebtn:
				ActUtil.showHome(AT_QueryAct.this);
			break;
			case R.id.at_query_btn_time_order:
				if(!mTimeOrderBtn.isSelected()) {
					mTimeOrderBtn.setSelected(true);	
					mPriceOrderBtn.setSelected(false);
				}
				// Sorts with the current direction and then flips it. From the initial false, a
				// first tap sorts ascending, and the next tap on either button sorts descending
				// because both buttons share isDESC.
				if(isDESC) {
					Collections.sort(mFlightBeanList, new AirlineSort(1,isDESC));
					isDESC = false;
				} else {					
					Collections.sort(mFlightBeanList, new AirlineSort(1,isDESC));
					isDESC = true;
				}
				// Message 0 makes mHandler rebuild the adapter over the freshly sorted list.
				mHandler.sendEmptyMessage(0);
				break;
			case R.id.at_query_btn_price_order:
				if(!mPriceOrderBtn.isSelected()) {
					mTimeOrderBtn.setSelected(false);	
					mPriceOrderBtn.setSelected(true);
				}
				// Same toggle as the time button, but comparing lowest fares.
				if(isDESC) {
					Collections.sort(mFlightBeanList, new AirlineSort(0,isDESC));
					isDESC = false;
				} else {					
					Collections.sort(mFlightBeanList, new AirlineSort(0,isDESC));
					isDESC = true;
				}
				mHandler.sendEmptyMessage(0);
				
				break;
			}
			
		}

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			//位置0是列表头
			if(position < 1) {
				return;
			}
			AT_FlightBean mFlightBean = new AT_FlightBean();
			mFlightBean = mFlightBeanList.get(position-1);
			Intent intent = new Intent();
			intent.setClass(AT_QueryAct.this, AT_BuyAirlineAct.class);
			
			// setAt_FlightBean runs on the bean already put under the key onCreate reads, and it
			// runs before startActivity.
			intent.putExtra("社区参数bean", mReqOrderBean);
			
			mReqOrderBean.setAt_FlightBean(mFlightBean);
			startActivity(intent);
		}
		
	}

}
