/*
 * An Android screen for entering a train search, made of a departure station, an arrival station
 * and a travel date. The date starts two days ahead. A query for today or tomorrow is refused with
 * a toast. Otherwise both station names are turned into telegraph codes from a bundled SQLite
 * database, and the results go to Train_QueryAct inside a Trian_ReqOrderBean. A single
 * ClickListener handles both view clicks and calendar dialog callbacks, and both write the shared
 * dateStr field. setAssetsDB runs in onCreate, so the database is open before any click can reach
 * queryJName.
 */
package com.sellatec.citywallet.act;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.sellatec.citywallet.R;
import com.sellatec.citywallet.bean.Trian_ReqOrderBean;
import com.sellatec.citywallet.plane.act.AT_CityListAct;
import com.sellatec.citywallet.plane.http.HttpCallback;
import com.sellatec.citywallet.plane.util.JsonUtil;
import com.sellatec.citywallet.view.CalendarDialog;
import com.sellatec.citywallet.view.TrainSelectorDialog;
import com.sellatec.citywallet.view.TrainSelectorSeatDialog;
import com.sellatec.citywallet.zhang_yin_act.AppFrameAct;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Train_MainAct extends AppFrameAct implements HttpCallback {
	public static final String TITLE_NAME = "机票预定";
	
	/**
	 * Screen size in pixels, set in onCreate before initView, where w sets the width of the train
	 * selector dialog.
	 */
	public static int w = 0;
    public static int h = 0;
    
	/**
	 * Month numbers as strings, used by getTomoData to decide whether the 30th rolls over to the
	 * 31st or to the 1st of the next month.
	 */
	String[] months_big={"1","3","5","7","8","10","12"};
	String[] months_little={"4","6","9","11"};
	
	List<String> list_big=Arrays.asList(months_big);
	List<String> list_little= Arrays.asList(months_little);
	
	
	private Button mQueryBtn;
	private Button mServiceBtn;	
	private RelativeLayout mCitySelectRl;	
	private LinearLayout mFromCityLl;	
	private LinearLayout mToCityLl;	
	private RelativeLayout mCalendarRl;	
	private CalendarDialog mCalendarDialog;	
	
	private TextView mMonthTv;
	private TextView mDayTv;
	private TextView mWeekTv;
	private TextView mFromCityTv;
	private TextView mToCityTv;
	/**
	 * The chosen date as yyyy-MM-dd, for example "-07-09" after the year; it is compared as a
	 * string with getTodayData and getTomoData, so all three must pad the same way.
	 */
	private String dateStr;
	
	 private TrainSelectorDialog selectord;
	    private TextView mTrainNumTv;
	    
	    private TrainSelectorSeatDialog seatSelectord;
	    private TextView mTrainSeatTv;
	    
	    private SQLiteDatabase database;

	
	public Train_MainAct() {
		super(1);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// The screen size is read before initView runs, because initView uses w when sizing the
		// selector dialog.
		Display display = getWindowManager().getDefaultDisplay();
        w = display.getWidth();// 获取手机屏幕分辨率
        h = display.getHeight();

		setContentView(R.layout.train_main);
		initView();
	    // Runs after initView; it copies the station database if needed and opens it for
	    // queryJName.
	    setAssetsDB();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	private void initView() {
		ClickListener onClickListener = new ClickListener();
		
		mQueryBtn = (Button) findViewById(R.id.at_reservation_query_btn);
		mQueryBtn.setOnClickListener(onClickListener);
		
		mServiceBtn = (Button) findViewById(R.id.at_reservation_service_btn);
		mServiceBtn.setOnClickListener(onClickListener);
		
		mCitySelectRl = (RelativeLayout) findViewById(R.id.at_reservation_layout_cityselect);
		mCitySelectRl.setOnClickListener(onClickListener);		

		mFromCityLl = (LinearLayout) findViewById(R.id.at_reservation_iv_icon_from_city);
		mFromCityLl.setOnClickListener(onClickListener);		

		mToCityLl = (LinearLayout) findViewById(R.id.at_reservation_iv_icon_to_city);
		mToCityLl.setOnClickListener(onClickListener);		
		
		mCalendarRl = (RelativeLayout) findViewById(R.id.at_reservation_layout_calendar);
		mCalendarRl.setOnClickListener(onClickListener);	
		
		mCalendarDialog = new CalendarDialog(this,onClickListener);

		mMonthTv = (TextView)findViewById(R.id.at_reservation_tv_month); 
		mDayTv = (TextView)findViewById(R.id.at_reservation_tv_day); 
		mWeekTv = (TextView)findViewById(R.id.at_reservation_tv_week);
		
		mFromCityTv = (TextView)findViewById(R.id.at_reservation_tv_from_city); 
		mToCityTv = (TextView)findViewById(R.id.at_reservation_tv_to_city); 
		
		// The calendar dialog is pinned to the bottom of the window.
		mCalendarDialog.getWindow().setGravity(Gravity.BOTTOM);
		dateStr="";
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
		Calendar c = Calendar.getInstance();
		// The default date is two days ahead, the earliest date the query button accepts.
		c.add(Calendar.DAY_OF_YEAR, 2);//后推两天
		dateStr = df.format(c.getTime());
		// The default date goes through the same callback as a date picked by the user, so dateStr
		// and the month, day and week labels are set in one place.
		onClickListener.onDateCallBack(dateStr, CalendarDialog.getWeek(dateStr));
		
        selectord = new TrainSelectorDialog(this);
        seatSelectord = new TrainSelectorSeatDialog(this);
        
        selectord.getWindow().setLayout(w, LayoutParams.WRAP_CONTENT);// 设置选择框大小
        // Each selector dialog writes the chosen name into its matching text view.
        selectord.setListener(new TrainSelectorDialog.SortSelectorListener() {
            @Override
            public void finishwork(String selectName) {
                mTrainNumTv.setText(selectName );
            }
        });
        
        seatSelectord.setListener(new TrainSelectorSeatDialog.SeatSelectorListener() {
			
			@Override
			public void finishwork(String selectName) {
				mTrainSeatTv.setText(selectName);
			}
		});
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The switch uses resultCode, not requestCode, because both city requests use code 0.
		// Result 1 carries both the "fromCity" and "toCity" extras, so both labels are refreshed
		// together, and data must be non-null here.
		switch (resultCode) {
		case 0:
			break;
		case 1:
			mFromCityTv.setText(data.getStringExtra("fromCity"));
			mToCityTv.setText(data.getStringExtra("toCity"));

		}
	}	
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back finishes the activity, and the key is still passed on to the superclass.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
		}
		return super.onKeyDown(keyCode, event);
	}
	
	class ClickListener implements View.OnClickListener,CalendarDialog.DialogCallBack {
		
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.at_reservation_query_btn:  //查询
				Log.i("DemoTest", "getTodayData()=="+getTodayData());
				Log.i("DemoTest", "getTomoData()()=="+getTomoData());
				// Both sides are zero-padded yyyy-MM-dd strings, so plain equality finds a date of
				// today or tomorrow.
				if(dateStr.equals(getTodayData())||dateStr.equals(getTomoData())){
					Toast.makeText(Train_MainAct.this, "暂不支持购买俩日内的车票",Toast.LENGTH_SHORT).show();
				}else{
					
					Intent intent = new Intent();
					Trian_ReqOrderBean mReqBean = new Trian_ReqOrderBean();
					intent.setClass(Train_MainAct.this, Train_QueryAct.class);
					mReqBean.setStartStation(mFromCityTv.getText().toString());
					mReqBean.setArriveStation(mToCityTv.getText().toString());
					// queryJName returns "" when no station row matches, so the telecode may be
					// empty; it is uppercased before being set on the bean.
					mReqBean.setFrom_station_telecode(queryJName(mFromCityTv.getText().toString()).toUpperCase());
					mReqBean.setTo_station_telecode(queryJName(mToCityTv.getText().toString()).toUpperCase());
					mReqBean.setTrain_date(dateStr);
					// The receiving activity must read the bean with this exact extra key.
					intent.putExtra("社区参数bean", mReqBean);
					startActivity(intent);
				}
				
				break;
			case R.id.at_reservation_layout_cityselect:	//切换
				
				break;
			case R.id.at_reservation_layout_calendar:		//时间			
				mCalendarDialog.show();
				break;
			case R.id.at_reservation_service_btn:
               
				String phone = "4000000000";
                // An ACTION_VIEW intent with a tel: URI opens the dialer with the number filled
                // in.
                Intent phoneIntent = new Intent("android.intent.action.VIEW",Uri.parse("tel:" + phone));
                startActivity(phoneIntent);
				
				break;
			case R.id.at_reservation_iv_icon_from_city: //出发
				// Both city pickers send the current cities plus a "city" flag of "from" or "to";
				// the reply comes back in onActivityResult.
				Intent in =new Intent(Train_MainAct.this, AT_CityListAct.class);
				in.putExtra("departure", mFromCityTv.getText().toString());
				in.putExtra("destination", mToCityTv.getText().toString());
				in.putExtra("city", "from");
				startActivityForResult(in,0);
				break;
			case R.id.at_reservation_iv_icon_to_city:		//到达
				Intent in2 =new Intent(Train_MainAct.this, AT_CityListAct.class);
				in2.putExtra("departure", mFromCityTv.getText().toString());
				in2.putExtra("destination", mToCityTv.getText().toString());
				in2.putExtra("city", "to");
				startActivityForResult(in2,0);
				break;		
			default:
				break;
			}
		}

		@Override
		public void onHideCallBack() {
			// hide() keeps the dialog object alive, so the same instance can be shown again.
			mCalendarDialog.hide();
		}

		@Override
		public void onDateCallBack(String date, String week) {
			// The date is expected as year-month-day joined by dashes; index 1 is shown as the
			// month and index 2 as the day.
			dateStr = date;
			String[] time = date.split("-");
			mMonthTv.setText(time[1]);
			mDayTv.setText(time[2]);
			mWeekTv.setText(week);
		}
	
	}				

	@Override
	public void httpCallback(String reqUrl, String result) {
		try {
			// Reads the "data" field of the response as a JSON array; a JSONException is printed
			// and otherwise ignored.
			JSONArray jsonArray = new JSONArray(JsonUtil.getString(result,"data"));
			for (int i = 0; i < jsonArray.length(); i++) {
				JSONObject object = (JSONObject) jsonArray.get(i);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	/**
	 * Today's date with month and day padded to two digits, for example month 3 and day 5 give
	 * "-03-05" after the year.
	 */
	private  String getTodayData(){
		Calendar cal = Calendar.getInstance();
		String year = cal.get(Calendar.YEAR)+"";
		String month = cal.get(Calendar.MONTH)+1+"";
		String day = cal.get(Calendar.DAY_OF_MONTH)+"";
		
		String data="";
		if(month.length()==1&&day.length()==1){
			data=""+year+"-"+"0"+month+"-"+"0"+day;
		}else if(month.length()==1){
			data=""+year+"-"+"0"+month+"-"+day;
		}else if(day.length()==1){
			data=""+year+"-"+month+"-"+"0"+day;
		}else{
			data=""+year+"-"+month+"-"+day;
		}
		
		return data;
	}
	/**
	 * Works out tomorrow by hand, from the month lists instead of Calendar arithmetic.
	 */
	private  String getTomoData(){
		Calendar cal = Calendar.getInstance();
		int year = cal.get(Calendar.YEAR);
		int month = cal.get(Calendar.MONTH)+1;
		int day = cal.get(Calendar.DAY_OF_MONTH);
		// On the 30th, a month in list_big moves to the 31st, and a month in list_little moves to
		// the 1st of the next month; for example 30 in month 4 becomes month 5, day 1.
		if (day==30) {
			if (list_big.contains(String.valueOf(month))) {
				day+=1;
			}
			if (list_little.contains(String.valueOf(month))) {
				day=1;
				
				if(month==12){
					year++;
					month=1;
				}else{
					month++;
				}
				
			}
			
		}else if (day==31) {
			day=1;
			if(month==12){
				year++;
				month=1;
			}else{
				month++;
			}
		}else{
			day++;
		}
		
		String data="";
		// Uses the same padding as getTodayData, so the strings can be compared with dateStr.
		if(String.valueOf(month).length()==1&&String.valueOf(day).length()==1){
			data=""+year+"-"+"0"+month+"-"+"0"+day;
		}else if(String.valueOf(month).length()==1){
			data=""+year+"-"+"0"+month+"-"+day;
		}else if(String.valueOf(day).length()==1){
			data=""+year+"-"+month+"-"+"0"+day;
		}else{
			data=""+year+"-"+month+"-"+day;
		}
		
		return data;
	}
	
private void setAssetsDB() {
		// The station database ships in assets and is copied into the app's database folder the
		// first time it is needed.
		String  DB_NAME  = "trainStation.sqlite";
		String  DB_PATH  = getDatabasePath(DB_NAME).getParent() + "/";
		//判断数据库文件是否存在
		if(!(new File(DB_PATH + DB_NAME)).exists()){
				//判断目录是否存在，不存在则创建
				File f=new File(DB_PATH);
				if(!f.exists()){
					f.mkdir();
					}
				//复制数据库
				try{
					InputStream is=this.getBaseContext().getAssets().open(DB_NAME);
					OutputStream os=new FileOutputStream(DB_PATH + DB_NAME);
					byte[] buffer=new byte[1024];
					int length;
					// Copies in 1024-byte chunks until read returns no more bytes.
					while((length = is.read(buffer))>0){
							os.write(buffer,0,length);
						}
					os.flush();
					os.close();
					is.close();
					} catch(Exception e){
						// A failed copy is only printed; the database is still opened below.
						e.printStackTrace();
					}
			}
		//打开数据库
		database=SQLiteDatabase.openOrCreateDatabase(DB_PATH+DB_NAME,null);
		}

/**
 * Looks up a station by its exact name and returns its teleCode column, or "" when no row matches.
 */
private String queryJName(String name){
	Cursor cursor=database.rawQuery("select * from trainStationData where name=?", new String[]{name});
	String code="";
	// Only the first matching row is used.
	if(cursor.moveToNext()){	
		code=cursor.getString(cursor.getColumnIndex("teleCode"));
		
	}else{
		cursor.close();
	}
	return code;
}
}
