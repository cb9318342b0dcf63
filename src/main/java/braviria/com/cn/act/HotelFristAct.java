package braviria.com.cn.act;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.text.Layout;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sellatec.citywallet.util.SharedPreferencesUtil;
import com.ih.cbswallet.act.core.SignatureUtil;

import braviria.com.cn.bean.GetHotelDetailBean;
import braviria.com.cn.bean.GetHotelOrderDetailBean;
import braviria.com.cn.bean.HotelCity;
import braviria.com.cn.bean.HotelListBean;
import braviria.com.cn.bean.JsonHotelMessage;
import braviria.com.cn.bean.LocationListBean;
import braviria.com.cn.bean.ReqHotelListBean;
import com.sellatec.citywallet.act.core.GlbsHttpRequestFailureException;
import com.sellatec.citywallet.act.core.GlbsInit;
import com.sellatec.citywallet.act.core.GlbsServerReturnCodeFaitureError;
import com.sellatec.citywallet.act.core.GlbsServerReturnJsonError;
import braviria.com.cn.http.Constantparams;
import braviria.com.cn.http.HoteltHandler;
import braviria.com.cn.http.JsonReq;
import braviria.com.cn.httpadd.http.AjaxCallBack;
import braviria.com.cn.httpadd.http.AjaxParams;
import braviria.com.cn.httpadd.http.FinalHttp;
import braviria.com.cn.httpadd.http.HttpCancal;
import braviria.com.cn.util.ActUtil;
import com.sellatec.citywallet.util.CustomProgressDialog;
import braviria.com.cn.util.JsonHotelUtil;
import braviria.com.cn.util.JsonUtil;
import com.sellatec.citywallet.util.LogUtil;
import braviria.com.cn.util.Pay_DialogAct;
import braviria.com.cn.util.map.MapService;
import braviria.com.cn.view.Hotel_PromptDialog;
import braviria.com.cn.view.MenuView;
import braviria.com.cn.view.SelectorDialog;
import braviria.com.cn.calendar.CalendarView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

/**
 * 酒店二级页主页面
 */
public class HotelFristAct extends HotelAppFrameAct{
	public static float rate;
	public static int screenWidth = 0;
	public static int screenHeight = 0;
	static final int DATE_DIALOG_ID = 1;
	static final int BACK_DATE_DIALOG_ID = 2;
	private static final int DIALOG_PLANE_TICKET_SEARCH = 4;
	public static final int SELECT_LOCTION = 100;
	//动态更新text值
	public static final int UPDATE_TEXT = 4096;
	//显示日历
	public static final int SHOW_CALENDAR = 0x1001;
	//隐藏日历
	public static final int HIDE_CALENDAR = 0x1002;
	// 进入区域页
	public static final int INTO_AREA = 1;
	 
	public static int mAreaCode1 = -1;
	public static int mAreaCode2 = -2;
	public static int mAreaCode3 = -3;
		
	
	public static final String AREA="area";
	public static int SCREEN_CONDITION = 11;
	public static int w = 0;
	public static int h = 0;
	private Intent intent;
	private int position;
	// 该数值大于等于1即打开页面后第一次执行，执行之后不再定位
	public static int runCount = 0;
	private TextView tv1;
	private Hotel_PromptDialog hotel_PromptDialog;
	private MenuView menuview;
	private CustomProgressDialog mPrgDlg;
	private CustomProgressDialog mPrgDlgZone;
	private Pay_DialogAct dialog;
	private Pay_DialogAct dialogZone;
	Pay_DialogAct dialogLoc;
	private View mCurrSelected;
	// 中间栏里的半径选择框
	private SelectorDialog radiusDialog;

	private TextView tv_radius;
	private int radius;

	// 智能搜索之各个风格下的价格选择框
	private SelectorDialog selectord;
	// 智能搜索之酒店查询提交按钮
	private ImageButton btn_center;

	private Layout radiusLay;
	private GetHotelOrderDetailBean orderPartnerBean;
	private int book_again;
	private boolean bookAgain = false;
	private int checkone = 0;
	private String hotelName;

	// 第一次点击进入左+or-，第一次再点进入右+or-,默认进入为左+
	private boolean leftInto = true;
	private boolean centerInto = true;

	private String areaText;
	private TextView left_city_tv, right_city_tv;
	private TextView area_tv;
	// 入住时间和离店时间的day与month
	private TextView into_day_tv, out_day_tv;
	private TextView into_month_tv, out_month_tv;
	private TextView into_weekday_tv, out_weekday_tv;
	// 中型风格 入住时间和离店时间的day与month
	private TextView center_into_day_tv, center_out_day_tv;
	private TextView center_into_month_tv, center_out_month_tv;
	private TextView center_into_weekday_tv, center_out_weekday_tv;
	// 价格
	private TextView left_price_tv, center_price_tv, right_price_tv;
	// 把当前行置为当，选中状态，否则为未选中
	private boolean leftSeled = false, centerSeled = false;

	private TextView site;// 标记是哪个控件
	private Calendar mStartCalendar;
	private Calendar mEndCalendar;
	// 酒店查询请求bean
	private ReqHotelListBean reqBean;
	// 酒店查询返回bean
	private HotelListBean hotelListBean = new HotelListBean();
	// 酒店查询请求json分页参数
	private int pageIndex = 1;
	private int pageSize = 20;
	private RelativeLayout calendarlayout;
	private MapService mMapService;
	// 此用户是否手动退出
	public  boolean isLogout = false;
	//记录Zone和bussiness反正没获取完成 获取0为Zone,1为Bussiness
	private int GeoType = 0;
	ArrayList<LocationListBean> zoneLists = new ArrayList<LocationListBean>();
	ArrayList<LocationListBean> businessLists = new ArrayList<LocationListBean>();

	private Double myLongitude = 0.0;
	private Double myLatitude = 0.0;
	private String myCityName = "";
	ArrayList<HotelCity> citys = new ArrayList<HotelCity>();
	ArrayList<Integer> letterCharList = new ArrayList<Integer>();
	ArrayList<Integer> letterPositionList = new ArrayList<Integer>();
	ArrayList<String> citysName = new ArrayList<String>();
	//我自己的cityID
	private String myCityID = "0101";

	/**
	 * Cancelling marks the shared callback as cancelled. Each request clears that mark again
	 * before it is sent.
	 */
	private HttpCancal httpCancalListener = new HttpCancal() {

		@Override
		public void cancal() {
			getAjaxCallBack.setCancalHttp(true);
			LogUtil.e("canacl", "手动取消联网");
		}
	};

	private AjaxCallBack<Object> getAjaxCallBack = new AjaxCallBack<Object>() {
		@Override
		public void onSuccess(Object t, String methord) {
			super.onSuccess(t, methord);
			String json = (String) t;
			JsonHotelMessage jsonMessage = JsonHotelUtil.logJson(json, methord);
			// Server-reported errors show a dialog that is built anew for each error, so its text
			// is the current error message.
			if (!jsonMessage.isError()) {
				httpCallback(methord, json);
			} else {
				if (dialog != null) {
					dialog.dismiss();
				}
				dialog = new Pay_DialogAct(HotelFristAct.this, 0, 0, null, jsonMessage.getMessage(), new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						dialog.dismiss();

					}
				});
				dialog.show();
			}
			// The progress dialog is dismissed on both success and server error.
			if (mPrgDlg != null) {
				mPrgDlg.dismiss();
			}
			System.out.println(t);
		};

		@Override
		public void onFailure(Throwable t, int errorNo, String strMsg) {
			super.onFailure(t, errorNo, strMsg);
			// On network failure the old dialog is discarded and a new one is built, so it always
			// shows the current failure message.
			if (dialog != null) {
				dialog.dismiss();
				dialog = null;
			}
			dialog = new Pay_DialogAct(HotelFristAct.this, 0, 0, null, ""+strMsg, new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					dialog.dismiss();
				}
			});
			dialog.show();
			if (mPrgDlg != null) {
				mPrgDlg.dismiss();
			}
		}
	};
	
	
	// 商圈Zone
	private HttpCancal httpCancalListenerZone = new HttpCancal() {

		@Override
		public void cancal() {
			getAjaxCallBackZone.setCancalHttp(true);
			LogUtil.e("canacl", "手动取消联网");
		}
	};

	private AjaxCallBack<Object> getAjaxCallBackZone = new AjaxCallBack<Object>() {
		@Override
		public void onSuccess(Object t, String methord) {
			super.onSuccess(t, methord);
			String json = (String) t;
			JsonHotelMessage jsonMessage = JsonHotelUtil.logJson(json, methord);
			if (!jsonMessage.isError()) {
				httpCallback(methord, json);
			} else {
				if (dialogZone != null) {
					dialogZone.dismiss();
				}
				dialogZone = new Pay_DialogAct(HotelFristAct.this, 0, 0, null, jsonMessage.getMessage(), new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						dialogZone.dismiss();

					}
				});
				dialogZone.show();
			}
			if (mPrgDlgZone != null) {
				mPrgDlgZone.dismiss();
			}
			System.out.println(t);
		};

		@Override
		public void onFailure(Throwable t, int errorNo, String strMsg) {
			super.onFailure(t, errorNo, strMsg);
			if (dialogZone != null) {
				dialogZone.dismiss();
				dialogZone = null;
			}
			dialogZone = new Pay_DialogAct(HotelFristAct.this, 0, 0, null, "onFailure:"+strMsg, new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					dialogZone.dismiss();
				}
			});
			dialogZone.show();
			if (mPrgDlgZone != null) {
				mPrgDlgZone.dismiss();
			}
		}
	};
	private GetHotelDetailBean getHotelDetailBean = new GetHotelDetailBean();
	DataReceiver dataReceiver = new DataReceiver();

	private HoteltHandler hotelHandler ;
	private ComponentName componentName;
	private String otherCheckInDate;
	private String otherCheckOutDate;
	private boolean otherDate = true;
	public HotelFristAct(){
		super(1);
		hotelHandler = new HoteltHandler(this,this);
	}
	private String checkInDate;
	private String checkOutDate;
	// 定位
	private ServiceConnection mConnection;
	BtnClickListener threeBtnListener ;
	private String cityText;
	public  void initService(){

		if (mConnection== null){
			mConnection = new ServiceConnection() {
				@Override
				public void onServiceConnected(ComponentName className, IBinder service) {
					mMapService = ((MapService.LocalBinder)service).getService();
					componentName = className;
					LogUtil.e("frist", "onServiceConnected");
				}
				@Override
				public void onServiceDisconnected(ComponentName className) {
					mMapService = null;
					LogUtil.e("frist", "onServiceDisconnected");
				}
			};
			startBindService();
		}
	}
	private String cityName;
	public void startBindService(){
		getApplicationContext().bindService(new Intent(getApplicationContext(), MapService.class), mConnection, Context.BIND_AUTO_CREATE);
	}
	public  void initReceiver(){
		IntentFilter filter = new IntentFilter();
	    filter.addAction("hotel_map");
		registerReceiver(dataReceiver,filter);
	}
	private void reqPosition() {
		if (mMapService != null  && mMapService.getMyLocation() !=null) {
			myLongitude = mMapService.getMyLongitude();
			LogUtil.e(" reqPosition ","myLongitude:"+myLongitude);
			myLatitude = mMapService.getMyLatitude();
			myCityName = mMapService.getMyCityName();
		}else{
			myCityName = "北京";
		}
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LogUtil.e(" onCreate "," hotel first onCreate执行.runCount:"+runCount);
		setContentView(R.layout.hotel_first);

		// Location service and the "hotel_map" receiver are set up only on the first creation
		// while runCount is still below 1. Later instances drop their receiver reference, so the
		// broadcast handler in the first instance is the only one that fills the city and
		// coordinates.
		if (runCount < 1){
			initService();
			initReceiver();
		}else{
			dataReceiver = null;
		}

		LogUtil.e("runCount","runCount:"+runCount);
		// runCount is static, so it counts across every instance of this page. onDestroy and the
		// exit button reset it to 0, which lets the next creation bind and register again.
		runCount ++;
		if(getIntent().hasExtra("noTitle")){
			_setHeaderGone();
		}
		Display display = getWindowManager().getDefaultDisplay();
		w = display.getWidth();
		h = display.getHeight();
		// rate scales layouts against a 480-pixel-wide reference, for example 720 / 480 = 1.5. w
		// also sizes the selector dialogs, so it must be set before initView runs.
		HotelFristAct.rate = w / 480.0f;
		initView();
		tv_radius.setText("搜索半径：" + 10 + "km");
		// radius is kept in metres while the label shows kilometres. 10 km here becomes 10000, and
		// the selector below multiplies by 1000 in the same way.
		radius = 10000;
	}
	
	private void initData(){
		intent = getIntent();
		// The search bean travels between pages under this extra key. A missing bean is replaced
		// by a new one so later code never sees null.
		reqBean = (ReqHotelListBean) intent.getSerializableExtra("社区参数beano1");
		if (reqBean == null){
			reqBean = new ReqHotelListBean();
		}
		// 获取当前日期
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

		// 全局日期初始化,入住日期为当前日期，离开日期当前日期+1

		Calendar c = Calendar.getInstance();
		checkInDate = sdf.format(c.getTime());
		// Leave date defaults to the day after check-in. DAY_OF_YEAR addition also rolls over
		// month and year ends.
		c.add(Calendar.DAY_OF_YEAR, 1);
		checkOutDate = sdf.format(c.getTime());

		tvDate.setText(checkInDate);
		into_month_tv.setText((checkInDate.substring(5, 7)) + "月");
		out_month_tv.setText((checkOutDate.substring(5, 7)) + "月");
		into_day_tv.setText((checkInDate.substring(8, 10)));
		out_day_tv.setText((checkOutDate.substring(8, 10)));
		into_weekday_tv.setText(getWeek(checkInDate));
		out_weekday_tv.setText(getWeek(checkOutDate));
		center_into_month_tv.setText((checkInDate.substring(5, 7)) + "月");
		center_out_month_tv.setText((checkOutDate.substring(5, 7)) + "月");
		center_into_day_tv.setText((checkInDate.substring(8, 10)));
		center_out_day_tv.setText((checkOutDate.substring(8, 10)));
		center_into_weekday_tv.setText(getWeek(checkInDate));
		center_out_weekday_tv.setText(getWeek(checkOutDate));

		reqBean.setCheckInDate(checkInDate);
		reqBean.setCheckOutDate(checkOutDate);
		// An empty city falls back to "北京" with ID "0101", the same default as myCityID.
		if(reqBean.getCityName()==null||reqBean.getCityName().equals("")){
			reqBean.setCityName("北京");
		}
		if(reqBean.getCityID()==null||reqBean.getCityID().equals("")){
			reqBean.setCityID("0101");
		}
		reqBean.setLatitude(H_MainAct.myLatitude);
		reqBean.setLongitude(H_MainAct.myLongitude);

	}
	private void initView(){
		_setTitle("酒店查询");
		threeBtnListener = new BtnClickListener();
		ClickListener click = new ClickListener();
		findViewById(R.id.center_radius_lay).setOnClickListener(click);

		// 城市变更
		findViewById(R.id.left_destination_layout).setOnClickListener(click);
		findViewById(R.id.left_area_layout).setOnClickListener(click);
		findViewById(R.id.left_check_in_time_layout).setOnClickListener(click);
		findViewById(R.id.left_leave_time_layout).setOnClickListener(click);
		findViewById(R.id.center_check_in_time_layout).setOnClickListener(click);
		findViewById(R.id.center_leave_time_layout).setOnClickListener(click);
		findViewById(R.id.right_destination_layout).setOnClickListener(click);
		findViewById(R.id.left_any_price_layout).setOnClickListener(click);
		findViewById(R.id.center_any_price_layout).setOnClickListener(click);
		findViewById(R.id.right_any_price_layout).setOnClickListener(click);

		findViewById(R.id.left_query_btn).setOnClickListener(click);
		findViewById(R.id.center_query_btn).setOnClickListener(click);
		findViewById(R.id.right_query_btn).setOnClickListener(click);

		tv_radius = (TextView) findViewById(R.id.center_hotel_radius_tv);
		left_city_tv = (TextView) findViewById(R.id.left_into_city_tv);
		right_city_tv = (TextView) findViewById(R.id.right_into_city_tv);
		area_tv = (TextView) findViewById(R.id.hotel_frist_area_tv);
		// 日期
		into_day_tv = (TextView) findViewById(R.id.left_check_in_day_tv);
		out_day_tv = (TextView) findViewById(R.id.left_leave_day_tv);
		into_month_tv = (TextView) findViewById(R.id.left_check_in_month_tv);
		out_month_tv = (TextView) findViewById(R.id.left_leave_month_tv);
		into_weekday_tv = (TextView) findViewById(R.id.left_check_in_week_tv);
		out_weekday_tv = (TextView) findViewById(R.id.left_leave_week_tv);

		center_into_day_tv = (TextView) findViewById(R.id.center_check_in_day_tv);
		center_out_day_tv = (TextView) findViewById(R.id.center_leave_day_tv);
		center_into_month_tv = (TextView) findViewById(R.id.center_check_in_month_tv);
		center_out_month_tv = (TextView) findViewById(R.id.center_leave_month_tv);
		center_into_weekday_tv = (TextView) findViewById(R.id.center_check_in_week_tv);
		center_out_weekday_tv = (TextView) findViewById(R.id.center_leave_week_tv);

		// 价格不限

		left_price_tv = (TextView) findViewById(R.id.left_hotel_price_tv);
		center_price_tv = (TextView) findViewById(R.id.center_hotel_price_tv);
		right_price_tv = (TextView) findViewById(R.id.right_hotel_price_tv);

		ControlHandler handler = new ControlHandler();
		calendarlayout = (RelativeLayout) findViewById(R.id.calendarlayout);

		this.calendarView = (CalendarView) findViewById(R.id.linearcal);
		this.calendarView.setHandler(handler);
		tvDate = (TextView) findViewById(R.id.calendardate);

		// initData writes to the date labels and tvDate, so it must run after all of them are
		// looked up.
		initData();

		View v = findViewById(R.id.app_3btn_left);
		// The left style is applied once by hand before any click, so it starts selected and
		// reqBean gets "All" from the start. initData must already have run because this touches
		// reqBean.
		threeBtnListener.onClick(v);
		v.setOnClickListener(threeBtnListener);

		findViewById(R.id.app_3btn_center).setOnClickListener(threeBtnListener);
		findViewById(R.id.app_3btn_right).setOnClickListener(threeBtnListener);
		// /////////////////////////左中型风格控件初始化
		menuview = (MenuView) findViewById(R.id.menuView);

		radiusDialog = new SelectorDialog(this, 1);
		radiusDialog.getWindow().setLayout(w, ViewGroup.LayoutParams.WRAP_CONTENT);
		radiusDialog
				.setListener(new SelectorDialog.PriceSelectorListener() {
					@Override
					public void finishwork(String selectName) {
						// "9999" is the selector's value for no choice, so nothing is changed.
						if (!selectName.equals("9999")) {
							tv_radius.setText("搜索半径：" + selectName + "km");
							radius = Integer.parseInt(selectName) * 1000;
						}
					}
				});

		selectord = new SelectorDialog(this, 0);
		selectord.getWindow().setLayout(w, ViewGroup.LayoutParams.WRAP_CONTENT);
		selectord
				.setListener(new SelectorDialog.PriceSelectorListener() {
					@Override
					public void finishwork(String selectName) {
						if (!selectName.equals("9999")) {
							left_price_tv.setText(selectName);
							center_price_tv.setText(selectName);
							right_price_tv.setText(selectName);
							// Each label maps to a price range sent to the server. 0 and 0 is sent
							// for no limit, and "600以上" uses 10000 as its upper bound.
							if(selectName.equals("价格不限")){
								reqBean.setHighestPrice(0);
								reqBean.setLowestPrice(0);
							}else if(selectName.equals("150元以下")){
								reqBean.setHighestPrice(150);
								reqBean.setLowestPrice(0);
							}else if(selectName.equals("150-300")){
								reqBean.setHighestPrice(300);
								reqBean.setLowestPrice(150);
							}else if(selectName.equals("300-600")){
								reqBean.setHighestPrice(600);
								reqBean.setLowestPrice(300);
							}else if(selectName.equals("600以上")){
								reqBean.setHighestPrice(10000);
								reqBean.setLowestPrice(600);
							}else if(selectName.equals("")){
								reqBean.setHighestPrice(0);
								reqBean.setLowestPrice(0);
							}
						}
					}
				});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only results with code 153, from the city list, are handled. The returned bean replaces
		// reqBean entirely, and the flags checked below are tested in priority order: book again,
		// area, city, then my hotel.
		if (resultCode == 153) {
			reqBean = (ReqHotelListBean) data.getSerializableExtra("社区参数beano1");
			if (reqBean.isBookAgain()) {
				area_tv.setText(reqBean.getGetHotelOrderPartnerBean().getHotelName());
				reqBean.setHotelName(reqBean.getGetHotelOrderPartnerBean().getHotelName());
				left_city_tv.setText(reqBean.getGetHotelOrderPartnerBean().getCityName());
			}else if(reqBean.isArea()){
				area_tv.setText(reqBean.getAreaName());
				left_city_tv.setText(reqBean.getCityName());
				reqBean.setHotelName(null);
			}else if(reqBean.isCity()){
				
				// 初始化城市后，把zonelist和businesslist请求清除，因为得重新请求
				businessLists.clear();
				zoneLists.clear();

				if (reqBean.isRightCity()) {
					View v = findViewById(R.id.app_3btn_right);
					threeBtnListener.onClick(v);
					right_city_tv.setText(reqBean.getCityName());
				} else {
					View v = findViewById(R.id.app_3btn_left);
					threeBtnListener.onClick(v);
					area_tv.setText(null);
					left_city_tv.setText(reqBean.getCityName());
				}
				reqBean.setHotelName(null);
				reqBean.setAreaName(null);
			}else if(reqBean.isMyHotel()){
				area_tv.setText(reqBean.getHotelName());
				left_city_tv.setText(reqBean.getCityName());
				reqBean.setAreaName(null);
			}
		}
	}
	@Override
	protected void onResume() {
		super.onResume();
		// This repeats the onActivityResult branches without clearing the area lists, because
		// onResume also runs after that result is delivered. reqBean must already be non-null
		// here, which initData guarantees by creating one when the intent has none.
		if (reqBean.isBookAgain()) {
			area_tv.setText(reqBean.getGetHotelOrderPartnerBean().getHotelName());
			reqBean.setHotelName(reqBean.getGetHotelOrderPartnerBean().getHotelName());
			left_city_tv.setText(reqBean.getGetHotelOrderPartnerBean().getCityName());
		}else if(reqBean.isArea()){
			area_tv.setText(reqBean.getAreaName());
			left_city_tv.setText(reqBean.getCityName());
			reqBean.setHotelName(null);
		}else if(reqBean.isCity()){
			if (reqBean.isRightCity()) {
				View v = findViewById(R.id.app_3btn_right);
				threeBtnListener.onClick(v);
				right_city_tv.setText(reqBean.getCityName());
			} else {
				View v = findViewById(R.id.app_3btn_left);
				threeBtnListener.onClick(v);
				area_tv.setText(null);
				left_city_tv.setText(reqBean.getCityName());
			}
			reqBean.setHotelName(null);
			reqBean.setAreaName(null);
		}else if(reqBean.isMyHotel()){
			area_tv.setText(reqBean.getHotelName());
			left_city_tv.setText(reqBean.getCityName());
			reqBean.setAreaName(null);
		}
	}
	// 切换三个风格
	private final class BtnClickListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			// Tapping the style that is already shown does nothing, so its visibility and product
			// property are not reset.
			if (v.equals(mCurrSelected)) {
				return;
			}
			if (mCurrSelected != null) {
				mCurrSelected.setSelected(false);
			}
			v.setSelected(true);
			mCurrSelected = v;

			View left = findViewById(R.id.left_layout);
			View center = findViewById(R.id.center_layout);
			View right = findViewById(R.id.right_layout);
			switch (v.getId()) {
			// leftSeled and centerSeled decide which set of date labels the calendar handler
			// updates. The right style clears neither, so the last of left or centre stays in
			// effect.
			case R.id.app_3btn_left:
				leftSeled = true;
				centerSeled = false;
				// 切换控件
				left.setVisibility(View.VISIBLE);
				center.setVisibility(View.GONE);
				right.setVisibility(View.GONE);
				reqBean.setProductProperties("All");
				calendarlayout.setVisibility(View.GONE);
				break;
			case R.id.app_3btn_center:
				leftSeled = false;
				centerSeled = true;
				// 切换控件
				left.setVisibility(View.GONE);
				center.setVisibility(View.VISIBLE);
				right.setVisibility(View.GONE);
				reqBean.setProductProperties("All");
				calendarlayout.setVisibility(View.GONE);
				break;
			case R.id.app_3btn_right:
				// Only the right style sends "LastMinuteSale". The left and centre styles send
				// "All".
				reqBean.setProductProperties("LastMinuteSale");// 靠谱
				left.setVisibility(View.GONE);
				center.setVisibility(View.GONE);
				right.setVisibility(View.VISIBLE);
				calendarlayout.setVisibility(View.GONE);
				break;
			}
		}

	}

	private class ClickListener implements View.OnClickListener {

		Intent intent = new Intent();

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.center_radius_lay:

				radiusDialog.show();
				radiusDialog.popup();
				calendarlayout.setVisibility(View.GONE);
				break;
			case R.id.left_destination_layout:
				calendarlayout.setVisibility(View.GONE);
				reqBean.setRightCity(false);
				Intent intent = new Intent();
				intent.setClass(HotelFristAct.this, H_CityListAct.class);
				intent.putExtra("社区参数beano1", reqBean);
				startActivityForResult(intent, 153);
				break;
			case R.id.left_area_layout:
				// Both area lists must be loaded before the selector can open. Otherwise this
				// click only starts loading, and the selector opens from httpCallback when both
				// replies have arrived.
				if(zoneLists.size()>0&&businessLists.size()>0){
					Intent intent2=new Intent();
					intent2.setClass(HotelFristAct.this, HotelAreaSelectorAct.class);
					intent2.putExtra("社区参数beano1", reqBean);
					intent2.putExtra("businessLists", businessLists);
					intent2.putExtra("zoneLists", zoneLists);
					reqBean.setCityName(left_city_tv.getText().toString());
					startActivityForResult(intent2, 255);
				}else{
					//初始化获得商圈列表
					getGeoZoneList();
				}
				calendarlayout.setVisibility(View.GONE);
				break;
			case R.id.left_check_in_time_layout:
				openCalendar();
				leftInto = true;
				break;
			case R.id.left_leave_time_layout:
				openCalendar();
				leftInto = false;
				break;
			case R.id.left_any_price_layout:
				selectord.show();
				selectord.popup();
				break;
			case R.id.center_check_in_time_layout:
				openCalendar();
				centerInto = true;
				break;
			case R.id.center_leave_time_layout:
				openCalendar();
				centerInto = false;
				break;
			case R.id.center_any_price_layout:
				selectord.show();
				selectord.popup();
				break;
			case R.id.dialog_button_cancel:
				break;
			case R.id.dialog_button_ok:
				// Resetting runCount lets a later launch bind the location service and register
				// the receiver again.
				runCount = 0;

				if (hotel_PromptDialog != null) {
					hotel_PromptDialog.dismiss();
				}
				GlbsInit.exitApplication(HotelFristAct.this);
				HotelFristAct.this.finish();
				break;
			case R.id.right_destination_layout:
				reqBean.setRightCity(true);
				Intent gointent1 = new Intent();
				gointent1.setClass(HotelFristAct.this, H_CityListAct.class);
				gointent1.putExtra("社区参数beano1", reqBean);
				startActivityForResult(gointent1, 153);
				break;
			case R.id.right_any_price_layout:
				selectord.show();
				selectord.popup();
				break;
			case R.id.left_query_btn:
				reqBean.setCityName(left_city_tv.getText().toString());
				// In book again mode, the previously ordered hotel's detail is opened directly
				// with the dates held in reqBean, not a list search.
				if (reqBean.isBookAgain()) {
					String url = ActUtil.getURL(Constantparams.GetHotelDetail,
							JsonReq.getHotelDetailListByIdsReq(reqBean.getCheckInDate(), reqBean.getCheckOutDate(), reqBean.getGetHotelOrderPartnerBean().getHotelId()));
					FinalHttp fh = new FinalHttp();
					AjaxParams ap = new AjaxParams();
					getAjaxCallBack.setCancalHttp(false);
					fh.get(HotelFristAct.this, Constantparams.GetHotelDetail,
							url, getAjaxCallBack);
				}else{
					// Zero coordinates mark a search by city or area. The centre style fills in
					// real coordinates, so they are cleared here to keep them out of this query.
					reqBean.setLatitude(0.0);// 为0代表非坐标搜索
					reqBean.setLongitude(0.0);
					String urlTemp = ActUtil.getURL(Constantparams.method_GetHotelList,
							JsonReq.getHotelListJson(reqBean.getQueryText(), null, reqBean.getZoneID(),
									reqBean.getHighestPrice(), reqBean.getLowestPrice(), reqBean.getAreaName(),
									reqBean.getRadius(), reqBean.getLatitude(), reqBean.getLongitude(),
									reqBean.getCheckInDate(), reqBean.getCheckOutDate(), pageSize,
									pageIndex, reqBean.getProductProperties(), reqBean.getCityID(), "default", 0, "", ""));
					try {
						FinalHttp fh = new FinalHttp();
						AjaxParams ap = new AjaxParams();
						getAjaxCallBack.setCancalHttp(false);
						fh.get(HotelFristAct.this, Constantparams.method_GetHotelList, urlTemp, getAjaxCallBack);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}

				break;
			case R.id.center_query_btn:
				// reqPosition falls back to the city name "北京" without coordinates when the
				// service is not bound or has no location. In that case longitude stays at its
				// last value, which is 0.0 unless a broadcast set it.
				reqPosition();
				if (myLongitude != null && myLongitude != 0.0 && myLongitude != 0.0) {
					// The nearby search uses the chosen radius in metres and the located city ID,
					// overriding whatever city the user picked.
					reqBean.setRadius(radius);
					reqBean.setLatitude(myLatitude);
					reqBean.setLongitude(myLongitude);
					reqBean.setCityID(myCityID);

					String urlTemp = ActUtil.getURL(Constantparams.method_GetHotelList,
							JsonReq.getHotelListJson(reqBean.getQueryText(), null, reqBean.getZoneID(),
									reqBean.getHighestPrice(), reqBean.getLowestPrice(), reqBean.getAreaName(),
									reqBean.getRadius(), reqBean.getLatitude(), reqBean.getLongitude(),
									reqBean.getCheckInDate(), reqBean.getCheckOutDate(), pageSize,
									pageIndex, reqBean.getProductProperties(), reqBean.getCityID(), "default", 0, "", ""));
					try {
						FinalHttp fh = new FinalHttp();
						AjaxParams ap = new AjaxParams();
						getAjaxCallBack.setCancalHttp(false);
						fh.get(HotelFristAct.this, Constantparams.method_GetHotelList, urlTemp, getAjaxCallBack);
					} catch (Exception e) {
						e.printStackTrace();
					}
				}else{
					// 定位失败
					dialogLoc = new Pay_DialogAct(HotelFristAct.this, 0, 0, null, "定位失败,请稍后重试！", new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							dialogLoc.dismiss();
						}
					});
					dialogLoc.show();
				}
				break;
			case R.id.right_query_btn:
				// The right style always searches with today and tomorrow, ignoring any dates held
				// in reqBean.
				reqBean.setLatitude(0.0);// 为0代表非坐标搜索
				reqBean.setLongitude(0.0);
				SimpleDateFormat sdf_temp = new SimpleDateFormat("yyyy-MM-dd");
				Calendar mStartCalendar_temp = Calendar.getInstance();
				Calendar c1 = Calendar.getInstance();
				String checkInDate_temp = sdf_temp.format(c1.getTime());
				c1.add(Calendar.DAY_OF_YEAR, 1);
				String checkOutDate_temp = sdf_temp.format(c1.getTime());
				String urlTemp = ActUtil.getURL(Constantparams.method_GetHotelList,
						JsonReq.getHotelListJson(reqBean.getQueryText(), null, reqBean.getZoneID(),
								reqBean.getHighestPrice(), reqBean.getLowestPrice(), reqBean.getAreaName(),
								reqBean.getRadius(), reqBean.getLatitude(), reqBean.getLongitude(),
								checkInDate_temp, checkOutDate_temp, pageSize,
								pageIndex, reqBean.getProductProperties(), reqBean.getCityID(), "default", 0, "", ""));
				try {
					FinalHttp fh = new FinalHttp();
					AjaxParams ap = new AjaxParams();
					getAjaxCallBack.setCancalHttp(false);
					fh.get(HotelFristAct.this, Constantparams.method_GetHotelList, urlTemp, getAjaxCallBack);
				} catch (Exception e) {
					e.printStackTrace();
				}
				break;

			default:
				break;
			}
		}

	}

	@Override
	protected void onDestroy() {
		runCount = 0;
		LogUtil.e("frist", "onDestroy");
		// Unbinding and stopping the service and resetting runCount lets the next instance rebind
		// and register the receiver afresh.
		if (mConnection != null) {
			getApplicationContext().unbindService(mConnection);
			mConnection = null;
		}
		if (mMapService!=null){
			mMapService.stopSelf();
		}
		super.onDestroy();
	}


	@Override
	public void httpCallback(String reqUrl, String result) {
		Intent intent = new Intent();
		if (Constantparams.GetHotelDetail.equals(reqUrl)) {
			if (result != null) {
				try {
					// If parsing throws, the detail page is not opened. The error is only printed.
					getHotelDetailBean = JsonHotelUtil.jsonGetHotelDetailBean(result);
					// The dates come from reqBean, so they reflect the calendar picks and not the
					// checkInDate fields that initData set.
					getHotelDetailBean.setCheckInDate(reqBean.getCheckInDate());
					getHotelDetailBean.setCheckOutDate(reqBean.getCheckOutDate());
					intent.putExtra("社区参数bean", getHotelDetailBean);
					intent.setClass(this, H_ListDetailAct.class);
					startActivity(intent);
				} catch (GlbsServerReturnCodeFaitureError e) {
					e.printStackTrace();
				} catch (GlbsHttpRequestFailureException e) {
					e.printStackTrace();
				} catch (GlbsServerReturnJsonError e) {
					e.printStackTrace();
				}
			}
		} else
		if(Constantparams.method_getGeoZone.equals(reqUrl)){
			// A parse failure is swallowed and leaves an empty list. An empty list never satisfies
			// the other branch's size check, so the selector does not open.
			ArrayList<LocationListBean> locationList = new ArrayList<LocationListBean>();
			try{
				locationList = JsonUtil.GetLocationHotelListBeanJson(result);
			}catch(Exception e ){

			}
			zoneLists=locationList;
			// The lists and reqBean are passed as extras with request code 255. The selector's
			// result reaches onActivityResult, which only acts on resultCode 153.
			if(businessLists.size()>0){
				Intent intent2=new Intent();
				intent2.setClass(HotelFristAct.this, HotelAreaSelectorAct.class);
				intent2.putExtra("社区参数beano1", reqBean);
				intent2.putExtra("businessLists", businessLists);
				intent2.putExtra("zoneLists", zoneLists);
				reqBean.setCityName(left_city_tv.getText().toString());
				startActivityForResult(intent2, 255);
			}
		}else if(Constantparams.method_getGeoBusiness.equals(reqUrl)){
			ArrayList<LocationListBean> locationList = new ArrayList<LocationListBean>();
			try{
				locationList = JsonUtil.GetLocationHotelListBeanJson(result);
			}catch(Exception e ){

			}
			businessLists=locationList;
			if(zoneLists.size()>0){
				Intent intent2=new Intent();
				intent2.setClass(HotelFristAct.this, HotelAreaSelectorAct.class);
				intent2.putExtra("社区参数beano1", reqBean);
				intent2.putExtra("businessLists", businessLists);
				intent2.putExtra("zoneLists", zoneLists);
				reqBean.setCityName(left_city_tv.getText().toString());
				startActivityForResult(intent2, 255);
			}
		}
		else {
			try {
				LogUtil.e("返回数据：", result);
				hotelListBean = JsonHotelUtil.jsonHotelListBean(result);
			} catch (GlbsHttpRequestFailureException e) {
				e.printStackTrace();
			} catch (GlbsServerReturnCodeFaitureError e) {
				e.printStackTrace();
			} catch (GlbsServerReturnJsonError e) {
				e.printStackTrace();
			}
			intent.setClass(this, HotelListAct.class);
			intent.putExtra("社区参数beano1", reqBean);

			intent.putExtra("社区参数bean", hotelListBean);
			startActivity(intent);
		}
	}

	private CalendarView calendarView; // 日历
	private TextView tvDate; // 页头日期

	private void openCalendar() {

		calendarlayout.setVisibility(View.VISIBLE);

		// The calendar grows from 70% to full size around its centre while fading in, both over
		// 300 ms.
		ScaleAnimation Anima2 = new ScaleAnimation((float) 0.7, (float) 1, (float) 0.7,
				(float) 1, ScaleAnimation.RELATIVE_TO_SELF, (float) 0.5,
				ScaleAnimation.RELATIVE_TO_SELF, (float) 0.5);
		Anima2.setDuration(300);
		AlphaAnimation Anima3 = new AlphaAnimation(0.0f, 1.0f);
		Anima3.setDuration(300);
		AnimationSet animationSet = new AnimationSet(true);
		animationSet.addAnimation(Anima3);
		animationSet.addAnimation(Anima2);
		calendarlayout.setAnimation(animationSet);
		animationSet.start();
		
	}

	/**
	 * 日历控制句柄
	 */
	@SuppressLint("HandlerLeak")
	public class ControlHandler extends Handler {

		private int mRetry = 0;

		/**
		 * Message 0 is queued only when none is pending, so repeated resume calls do not stack
		 * messages. pause clears it and resets the retry count.
		 */
		void resume() {
			if (!hasMessages(0)) {
				sendEmptyMessage(0);
			}
		}

		void pause() {
			mRetry = 0;
			removeMessages(0);
		}

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case UPDATE_TEXT:

				// The payload "day" must be in yyyy-MM-dd form. Fixed substrings give the year
				// from 0 to 4, the month from 5 to 7 and the day from 8 to 10.
				otherDate = false;
				String day = msg.getData().getString("day");
				final String year = day.substring(0, 4);
				final String month = day.substring(5, 7);
				final String mDay = day.substring(8, 10);


				if (leftSeled) {
					// When a leave date is picked, a check-in date that is not before it gets
					// moved to the leave date minus one day. If the day goes below 1, it moves to
					// the end of the previous month, with December of the year before when the
					// month falls below 1.
					if (!leftInto) {
						if (Integer.valueOf(mDay) <= Integer.valueOf(into_day_tv.getText().toString())
								&& Integer.valueOf(month) <= Integer.valueOf(into_month_tv.getText().toString().substring(0, 2))) {
							int newDay = Integer.valueOf(mDay) - 1;
							int newMonth = Integer.valueOf(month);
							int newYear = Integer.valueOf(year);
							Calendar cal = Calendar.getInstance();
							if (newDay < 1) {
								newMonth--;
								if (newMonth < 1) {
									newMonth = 12;
									newYear--;
								}
								cal.set(newYear, newMonth, newDay);
								newDay = cal.getActualMaximum(Calendar.DAY_OF_MONTH);
							}
							

							// Day and month are zero-padded for the labels. The dates passed to
							// getWeek and reqBean are built without padding, for example
							// "2015-3-5".
							if (String.valueOf(newDay).length() == 1) {
								into_day_tv.setText("0" + String.valueOf(newDay));
							} else {
								into_day_tv.setText(String.valueOf(newDay));
							}
							if (String.valueOf(newMonth).length() == 1) {
								into_month_tv.setText("0" + String.valueOf(newMonth) + "月");
							} else {
								into_month_tv.setText(String.valueOf(newMonth) + "月");
							}
							into_weekday_tv.setText(getWeek(newYear+"-"+newMonth+"-"+newDay));
							reqBean.setCheckInDate(newYear+"-"+newMonth+"-"+newDay);
						}
						// 设置离店
						out_day_tv.setText(mDay);
						out_month_tv.setText(String.valueOf(month) + "月");
						otherCheckOutDate = year + "-" + month + "-" + mDay;
						out_weekday_tv.setText(getWeek(otherCheckOutDate));
						reqBean.setCheckOutDate(otherCheckOutDate);
						break;
					} else {
						into_day_tv.setText(mDay);
						into_month_tv.setText(String.valueOf(month) + "月");
						otherCheckInDate = year + "-" + month + "-" + mDay;
						into_weekday_tv.setText(getWeek(otherCheckInDate));
						// When a check-in date is picked, a leave date that is not after it gets
						// moved to check-in plus one. On the month's last day it rolls to the 1st
						// of the next month, for example 2015-01-31 becomes 2015-02-01, and after
						// December it rolls to January of the next year.
						if ((Integer.parseInt(month) == Integer.parseInt(out_month_tv.getText().toString().substring(0, 2))
								&& Integer.valueOf(mDay) >= Integer.valueOf(out_day_tv.getText().toString()))
								|| Integer.valueOf(into_month_tv.getText().toString().substring(0, 2)) > Integer.valueOf(out_month_tv.getText().toString().substring(0, 2))) {
							int newDay = Integer
									.valueOf(mDay) + 1;
							int newMonth = Integer.valueOf(month);
							int newYear = Integer.valueOf(year);
							Calendar cal = Calendar.getInstance();
							// Calendar 的月份从0开始
							cal.set(newYear, newMonth - 1, newDay-1);
							int dayTotal = cal.getActualMaximum(Calendar.DAY_OF_MONTH);
							if(Integer.valueOf(mDay) >= dayTotal){
								newDay = 1;
								newMonth++;
								if (newMonth > 12) {
									newMonth = 1;
									newYear++;
								}
							}
							if (String.valueOf(newDay).length() == 1) {
								out_day_tv.setText("0" + String.valueOf(newDay));
							} else {
								out_day_tv.setText(String.valueOf(newDay));
							}
							if (String.valueOf(newMonth)
									.length() == 1) {
								out_month_tv.setText("0" + String.valueOf(newMonth) + "月");
							} else {
								out_month_tv.setText(String.valueOf(newMonth) + "月");
							}
							out_weekday_tv.setText(getWeek(newYear+"-"+newMonth+"-"+newDay));
							reqBean.setCheckOutDate(newYear+"-"+newMonth+"-"+newDay);
						}
						// 设置入住
						reqBean.setCheckInDate(otherCheckInDate);
					}
				} else if (centerSeled) {
					// The centre style repeats the left-style rules on its own labels, keyed by
					// centerInto.
					if (centerInto) {
						// 设置入住
						center_into_day_tv.setText(mDay);
						center_into_month_tv.setText(String.valueOf(month) + "月");
						otherCheckInDate = year + "-" + month + "-" + mDay;
						center_into_weekday_tv.setText(getWeek(otherCheckInDate));
						if ((Integer.parseInt(month) == Integer.parseInt(center_out_month_tv.getText().toString().substring(0, 2))
								&& Integer.valueOf(mDay) >= Integer.valueOf(center_out_day_tv.getText().toString()))
								|| Integer.valueOf(center_into_month_tv.getText().toString().substring(0,2)) > Integer.valueOf(center_out_month_tv.getText().toString().substring(0,2))) {
							int newDay = Integer.valueOf(mDay) + 1;
							int newMonth = Integer.valueOf(month);
							int newYear = Integer.valueOf(year);
							Calendar cal = Calendar.getInstance();
							// Calendar 的月份从0开始
							cal.set(newYear, newMonth - 1, newDay-1);
							int dayTotal = cal.getActualMaximum(Calendar.DAY_OF_MONTH);
							if(Integer.valueOf(mDay) >= dayTotal){
								newDay = 1;
								newMonth++;
								if (newMonth > 12) {
									newMonth = 1;
									newYear++;
								}
							}
							if (String.valueOf(newDay).length() == 1) {
								center_out_day_tv.setText("0" + String.valueOf(newDay));
							} else {
								center_out_day_tv.setText(String.valueOf(newDay));
							}
							if (String.valueOf(newMonth)
									.length() == 1) {
								center_out_month_tv.setText("0" + String.valueOf(newMonth) + "月");
							} else {
								center_out_month_tv.setText(String.valueOf(newMonth) + "月");
							}
							center_out_weekday_tv.setText(getWeek(newYear+"-"+newMonth+"-"+newDay));
							reqBean.setCheckOutDate(newYear+"-"+newMonth+"-"+newDay);
						}
						reqBean.setCheckInDate(otherCheckInDate);
					}else {
						if (Integer.valueOf(mDay) <= Integer.valueOf(center_into_day_tv.getText().toString())
								&& Integer.valueOf(month) <= Integer.valueOf(center_into_month_tv.getText().toString().substring(0, 2))) {
							int newDay = Integer.valueOf(mDay) - 1;
							int newMonth = Integer.valueOf(month);
							int newYear = Integer.valueOf(year);
							Calendar cal = Calendar.getInstance();
							if (newDay < 1) {
								newMonth--;
								if (newMonth < 1) {
									newMonth = 12;
									newYear--;
								}
								cal.set(newYear, newMonth, newDay);
								newDay = cal.getActualMaximum(Calendar.DAY_OF_MONTH);
							}

							if (String.valueOf(newDay).length() == 1) {
								center_into_day_tv.setText("0" + String.valueOf(newDay));
							} else {
								center_into_day_tv.setText(String.valueOf(newDay));
							}
							if (String.valueOf(newMonth).length() == 1) {
								center_into_month_tv.setText("0" + String.valueOf(newMonth) + "月");
							} else {
								center_into_month_tv.setText(String.valueOf(newMonth) + "月");
							}
							center_into_weekday_tv.setText(getWeek(newYear+"-"+newMonth+"-"+newDay));
							reqBean.setCheckInDate(newYear+"-"+newMonth+"-"+newDay);
						}
						// 设置离店
						center_out_day_tv.setText(mDay);
						center_out_month_tv.setText(String.valueOf(month) + "月");
						otherCheckOutDate = year + "-" + month + "-" + mDay;
						center_out_weekday_tv.setText(getWeek(otherCheckOutDate));
						reqBean.setCheckOutDate(otherCheckOutDate);
					}
				}
				// The header shows the date that was last picked, whether it was check-in or
				// leave.
				tvDate.setText(year + "年" + month + "月" + mDay + "日");
				break;
			case SHOW_CALENDAR:
				calendarlayout.setVisibility(View.VISIBLE);
				break;
			case HIDE_CALENDAR:
				calendarlayout.setVisibility(View.GONE);
				break;
			}
		}
	}

	/**
	 * Zone (geo_type 0) and business (geo_type 1) lists are fetched together. Each reply is
	 * handled in httpCallback, and the area selector opens only when the other list is already
	 * non-empty, so whichever reply comes second opens it.
	 */
	public void getGeoZoneList() {
		LogUtil.e("","getGeoZoneList 开始");
		GeoType=0;
		HashMap<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("city_code", reqBean.getCityID());
		paramMap.put("geo_type", "0");
		String url = SharedPreferencesUtil.getString(this,
				"url_api");
		String method = Constantparams.method_getGeoHotelList;
		SignatureUtil.sign(this, url, method, paramMap);
		String newUrl = ActUtil.getNewUrl(url, paramMap, method);
		LogUtil.e("getGeoZoneList", "newUrl" + newUrl);
		FinalHttp fh = new FinalHttp();
		getAjaxCallBack.setCancalHttp(false);
		LogUtil.e("","getGeoZoneList");
		fh.get(this, Constantparams.method_getGeoZone, newUrl, getAjaxCallBack);
		// The business request goes through the Zone callback, so its errors use dialogZone and
		// mPrgDlgZone and not the main dialog.
		getGeoBussinessList();
	}
	public void getGeoBussinessList() {
		GeoType=1;

		HashMap<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("city_code",reqBean.getCityID());
		paramMap.put("geo_type", "1");
		String url = SharedPreferencesUtil.getString(this,"url_api");
		String method = Constantparams.method_getGeoHotelList;
		SignatureUtil.sign(this, url, method, paramMap);
		String newUrl = ActUtil.getNewUrl(url, paramMap, method);
		FinalHttp fh = new FinalHttp();
		getAjaxCallBackZone.setCancalHttp(false);
		LogUtil.e("","getGeoBussinessList");
		// The request key passed here, not the method in the URL, is what httpCallback branches
		// on.
		fh.get(this, Constantparams.method_getGeoBusiness, newUrl, getAjaxCallBackZone);

	}

	public void gotoDetail(){
		String url = ActUtil.getURL(Constantparams.GetHotelDetail,
				JsonReq.getHotelDetailJson("80101178","北京明宇丽雅饭店",false,reqBean.getCheckInDate(),reqBean.getCheckOutDate(),0));
		try {
			FinalHttp fh = new FinalHttp();
			AjaxParams ap = new AjaxParams();
			LogUtil.e("url:",url);
			getAjaxCallBack.setCancalHttp(false);
			fh.get(this, Constantparams.GetHotelDetail, url, getAjaxCallBack);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 开始定位处理
	 */
	public void initDingWeiCity(String cityName){
		// A null or empty name leaves the city labels, reqBean and myCityID unchanged.
		if (cityName == null || cityName.equals("") || cityName.length() < 1) {
		}else{
			int length = cityName.length();
			// Everything from the first "市" onward is cut off, so "北京市" becomes "北京". A name
			// without "市" is kept whole because index falls back to the full length.
			int index = cityName.indexOf("市");
			if (-1 == index) {
				index = length;
			}
			 String newName = cityName.substring(0, index);// 去掉市字
			 String id = ActUtil.getCityIdByName(newName);
			LogUtil.e("initDingWeiCity","newName"+newName);
			LogUtil.e("initDingWeiCity","id"+id);
			if (left_city_tv!=null) {
					left_city_tv.setText(newName);
			}
			if (right_city_tv!=null) {
					right_city_tv.setText(newName);
			}
			if (reqBean!=null) {
				reqBean.setCityName(newName);
			}
			if (reqBean!=null) {
				reqBean.setCityID(id);
				// myCityID is what the centre (nearby) query sends as the city, so it follows the
				// located city, not the one the user picked.
				myCityID = id;
			}
		}
	}

	private class DataReceiver extends BroadcastReceiver {
		@Override
		public void onReceive (Context context, Intent intent){
			// a broadcast already on its way when the receiver unregistered is ignored
			if (dataReceiver == null) {
				return;
			}
			// Missing coordinates default to 0.0. The centre query treats a zero longitude as a
			// failed location.
			String city = intent.getStringExtra("data");
			myLongitude = intent.getDoubleExtra("myLongitude",0.0);
			myLatitude = intent.getDoubleExtra("myLatitude",0.0);
			initDingWeiCity(city);
			LogUtil.e("1","dataReceiver"+dataReceiver);
			// The receiver unregisters itself after the first broadcast, so the located city is
			// applied once per registration and later "hotel_map" broadcasts are ignored.
			unregisterReceiver(dataReceiver);
			dataReceiver = null;
			LogUtil.e("2","dataReceiver"+ dataReceiver);
			LogUtil.e("收到广播返回城市","city:"+ city+"myLongitude:"+String.valueOf(myLongitude)+"myLatitude:"+String.valueOf(myLatitude));
		}
	}
	@Override
	protected void onStop(){
		super.onStop();
	}


}
