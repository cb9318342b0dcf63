/*
 * Shows the user's payment records in two panels that flip with a 3D animation: a per-day list
 * driven by a calendar view, and a whole-month list. On creation it computes a date range and asks
 * P_PayHandler for records. httpCallback stores the parsed date-keyed map, hands it to the
 * calendar and lists today's records. Calendar taps arrive as UPDATE_TEXT messages in
 * ControlHandler, which swaps the day list, and the calendar button gathers every record whose key
 * contains the shown year and month into monthList. Tapping a row in either list opens
 * P_Notes_PayNotesDetailAct with the chosen record as a serializable extra.
 */
package com.sellatec.citywallet.act;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sellatec.citywallet.R;
import com.sellatec.citywallet.act.core.GlbsHttpRequestFailureException;
import com.sellatec.citywallet.act.core.GlbsServerReturnCodeFaitureError;
import com.sellatec.citywallet.act.core.GlbsServerReturnJsonError;
import com.sellatec.citywallet.view.Rotate3dAnimation;
import com.sellatec.citywallet.bean.P_QueryBean;
import com.sellatec.citywallet.http.P_PayHandler;
import com.sellatec.citywallet.util.CityJsonUtil;
import com.sellatec.citywallet.util.LogUtil;
import com.sellatec.citywallet.util.ZYActUtil;
import com.sellatec.citywallet.view.calendar.P_CalendarView;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class P_Notes_PayNotesAct extends AT_AppFrameAct {

	/**
	 * Message code that ControlHandler handles for a picked day; the message bundle carries the
	 * day under "day" in yyyy-MM-dd form, and handleMessage cuts it by fixed character positions.
	 */
	public static final int UPDATE_TEXT = 0x1000;

	public static final int SHOW_CALENDAR = 0x1001;

	public static final int HIDE_CALENDAR = 0x1002;

	private ControlHandler mHandler;

	/**
	 * Records of the selected day. The per-day adapter and its click listener both read this
	 * field, so wherever it is replaced a new Layout2Adapter is built on it too, keeping row
	 * positions aligned with list indices.
	 */
	private ArrayList<P_QueryBean> query = new ArrayList<P_QueryBean>();

	private ViewGroup mViewVroip;
	private LayoutInflater inflater;

	private TextView tvDate;
	private TextView layout01_tvDate;

	/**
	 * Reused for every detail launch, so each tap overwrites the "QueryBean" extra left by the
	 * previous one.
	 */
	private Intent intent = new Intent();

	public P_Notes_PayNotesAct() {
		super(1);
	}

	private String endData;
	private String startData;
	/**
	 * Today as yyyy-MM-dd, the key format used to pick today's records out of the server map.
	 */
	private String toDateString; // 当前时间

	private ListView layout2_listView;
	private Layout2Adapter layout2Adapter;

	private RelativeLayout layout1;
	private LinearLayout layout2;
	private ListView layout1_listView;

	private Layout1Adapter layout1Adapter;
	private boolean isDESC; // 是否需要倒序排列

	/**
	 * Records of the month shown in the month list; the calendar button fills it and only the list
	 * button clears it.
	 */
	private ArrayList<P_QueryBean> monthList = new ArrayList<P_QueryBean>();

	private P_CalendarView linearcal;

	private P_PayHandler payHandler = new P_PayHandler(this, this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.p_pay_notes);

		// initRequestData must run before the query because it sets startData and endData;
		// initView must run before any response because httpCallback writes to linearcal and the
		// list views.
		initRequestData();
		initView();
		payHandler.query(startData, endData);

	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	private void initRequestData() {
		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd"); // 获取当前时间
		Calendar calendar = Calendar.getInstance();
		toDateString = dateFormat.format(calendar.getTime());

		LogUtil.i("DemoTest", "toDataString--->" + toDateString);
		String data[] = toDateString.split("-");

		int data_0 = Integer.valueOf(data[0]);
		int data_1 = Integer.valueOf(data[1]);
		startData = ZYActUtil.getAssignTime(6);

		 // endData is the last day of the current month. data_0 and data_1 are the numeric year
		 // and month, so a month part "02" reaches getMaxDayOfMonth as 2 while the string keeps
		 // its leading zero.
		 endData = data[0] + "-" + data[1] + "-"
		 + ZYActUtil.getMaxDayOfMonth(data_0, data_1);

		LogUtil.i("DemoTest", "startData--->" + startData + "   endData---->"+ endData);
	}

	private void initView() {

		inflater = LayoutInflater.from(this);
		ClickListener clickListener = new ClickListener();
		mHandler = new ControlHandler();
		linearcal = (P_CalendarView) findViewById(R.id.linearcal);
		linearcal.setHandler(mHandler);

		tvDate = (TextView) findViewById(R.id.calendardate);

		layout01_tvDate = (TextView) findViewById(R.id.layout01_calendardate);

		SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy年MM月dd日"); // 获取当前时间
		Calendar calendar = Calendar.getInstance();
		String dateString = dateFormat.format(calendar.getTime());

		LogUtil.i("DemoTest", "dateString------->" + dateString);
		tvDate.setText(dateString);
		findViewById(R.id.hotel_list_map_btn).setOnClickListener(clickListener);
		findViewById(R.id.pay_notes_calendar_btn).setOnClickListener(
				clickListener);

		mViewVroip = (ViewGroup) findViewById(R.id.container);

		// The field layout1 holds the view with id layout2, and layout2 holds id layout1.
		// SwapViews works on the fields, so keep this pairing in mind when editing either.
		layout1 = (RelativeLayout) findViewById(R.id.layout2);
		layout2 = (LinearLayout) findViewById(R.id.layout1);

		layout1_listView = (ListView) findViewById(R.id.layout1_listView);
		layout2_listView = (ListView) findViewById(R.id.layout2_listView);
		// Both adapters start on the same empty list until the server response arrives.
		layout1Adapter = new Layout1Adapter(query);
		layout2Adapter = new Layout2Adapter(query);
		layout1_listView.setAdapter(layout1Adapter);
		layout2_listView.setAdapter(layout2Adapter);

		layout1_listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				Bundle bundle = new Bundle();
				// The position is looked up in monthList, the list the calendar button binds to
				// this view.
				bundle.putSerializable("QueryBean", (Serializable) monthList.get(position));

				LogUtil.i("test", "position---->" + position);
				intent.setClass(P_Notes_PayNotesAct.this,
						P_Notes_PayNotesDetailAct.class);
				intent.putExtras(bundle);
				startActivity(intent);

			}
		});

		layout2_listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				Bundle bundle = new Bundle();
				bundle.putSerializable("QueryBean", (Serializable) query.get(position));

				LogUtil.i("test", "position---->" + position);
				intent.setClass(P_Notes_PayNotesAct.this,
						P_Notes_PayNotesDetailAct.class);
				intent.putExtras(bundle);
				startActivity(intent);
			}
		});

	}

	private class ClickListener implements android.view.View.OnClickListener {

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.hotel_list_map_btn: // 转到列表页面
				monthList.clear();
				// Any position above -1 makes SwapViews show the field layout1. monthList is
				// emptied first so that the next calendar tap rebuilds it from scratch.
				applyRotation(1, 0, 90);
				break;
			case R.id.pay_notes_calendar_btn:
				// Position -1 makes SwapViews show the field layout2.
				applyRotation(-1, 0, -90);
				// 转到查看全月的消费记录页面
				String time = tvDate.getText().toString().trim();
				LogUtil.i("test", "time--->" + time);
				// tvDate reads yyyy年MM月dd日, so index 4 holds 年 and substring(5, 7) yields the
				// two-digit month.
				String year = time.substring(0, 4);
				LogUtil.i("test", "year--->" + year);
				String month = time.substring(5, 7);
				LogUtil.i("test", "month--->" + month);
				String date = year + "年" + month + "月";
				layout01_tvDate.setText(date);
				// A yyyy-MM key is contained in every yyyy-MM-dd key of that month, so the loop
				// below collects all of the month's days, in HashMap order.
				String Datekey = year + "-" + month;
				// 记录尚未加载时 map 为空
				if (map != null) {
					Set<java.util.Map.Entry<String, ArrayList<P_QueryBean>>> set = map
							.entrySet();
					Iterator<Map.Entry<String, ArrayList<P_QueryBean>>> it = set
							.iterator();
					while (it.hasNext()) {
						Map.Entry<String, ArrayList<P_QueryBean>> entry = it.next();
						String key = entry.getKey();
						if (key.contains(Datekey)) {
							for (int i = 0; i < entry.getValue().size(); i++) {
								monthList.add(entry.getValue().get(i));
							}
						}
					}
				}
				// The adapter stores monthList itself, not a copy, so the in-place sort below acts
				// on the same list it reads rows from, ordered by P_QueryBean's natural ordering.
				layout1Adapter = new Layout1Adapter(monthList);
				layout1_listView.setAdapter(layout1Adapter);
				Collections.sort(monthList);
				isDESC = true;
				break;
			default:
				break;
			}
		}
	}

	/**
	 * Maps fee-type codes in the records to display names; a code missing here gives a null name
	 * for the row. Each adapter builds its own copy.
	 */
	private HashMap<String, String> getMap() {
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("001", "中国移动话费");
		map.put("002", "中国联通话费");
		map.put("003", "中国联通固话费");
		map.put("004", "中国电信话费");
		map.put("005", "中国铁通话费");
		map.put("006", "电信固话费");
		map.put("007", "电费");
		map.put("008", "燃气费");
		map.put("009", "水费 ");
		map.put("010", "有线电视费");
		map.put("100", "供热费");
		map.put("013", "医疗保险费");
		map.put("014", "交通罚款费");
		map.put("012", "农电费");
		map.put("015", "社保费");
		return map;
	}

	/**
	 * Plays the first half of the flip: the container rotates from start to end degrees about its
	 * centre over 500 ms. When it ends, DisplayNextView posts SwapViews with position, which swaps
	 * the visible panel and plays the second half. fillAfter holds the end angle so the old panel
	 * does not snap back before the swap.
	 */
	private void applyRotation(int position, float start, float end) {
		// Find the center of the container
		final float centerX = mViewVroip.getWidth() / 2.0f;
		final float centerY = mViewVroip.getHeight() / 2.0f;

		// Create a new 3D rotation with the supplied parameter
		// The animation listener is used to trigger the next animation
		final Rotate3dAnimation rotation = new Rotate3dAnimation(start, end,
				centerX, centerY, 310.0f, true);
		rotation.setDuration(500);
		rotation.setFillAfter(true);
		rotation.setInterpolator(new AccelerateInterpolator());
		rotation.setAnimationListener(new DisplayNextView(position));

		mViewVroip.startAnimation(rotation);
	}

	/**
	 * Passes the position straight through, so any index of 0 or above ends on the field layout1.
	 */
	public void onItemClick(AdapterView parent, View v, int position, long id) {
		applyRotation(position, 0, 90);
	}

	/**
	 * Turns from 180 to 90 degrees and, with position -1, ends on the field layout2.
	 */
	public void onClick(View v) {
		applyRotation(-1, 180, 90);
	}

	/**
	 * Date-keyed records from the last successful response. It stays null until then, which is why
	 * the calendar button and ControlHandler check it before use.
	 */
	private HashMap<String, ArrayList<P_QueryBean>> map;

	@Override
	public void httpCallback(String reqUrl, String result) {
		// A null result is ignored and the three parse failures are swallowed, so the map, query
		// and lists keep their previous contents.
		if (result != null) {
			
			try{
				map = CityJsonUtil.queryJson(result);
				LogUtil.i("test", "toDateString: " + toDateString);
				// If today has no records, query keeps its previous list, which on first load is
				// the initial empty one.
				if (map.containsKey(toDateString)) {
					query = map.get(toDateString); 
				} 
				linearcal.setRecordMap(map);
				layout2Adapter = new Layout2Adapter(query);
				layout2_listView.setAdapter(layout2Adapter);
			}catch(GlbsHttpRequestFailureException e){
				
			}catch(GlbsServerReturnCodeFaitureError e){
				
			}catch(GlbsServerReturnJsonError e){
				
			}
		}
	}

	/**
	 * Lists one day's records, one row per P_QueryBean showing the time, the fee-type name and the
	 * formatted amount.
	 */
	private class Layout2Adapter extends BaseAdapter {
		final List<P_QueryBean> dataList;
		final HashMap<String, String> map;

		public Layout2Adapter(List<P_QueryBean> cardList) {
			dataList = cardList;
			map = getMap();
		}

		@Override
		public int getCount() {
			return dataList.size() > 0 ? dataList.size() : 0;
		}

		@Override
		public Object getItem(int position) {
			return dataList.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View v, ViewGroup parent) {
			final ViewHolder holder;
			// A recycled row already carries its ViewHolder as its tag, so the findViewById
			// lookups run once per inflated row.
			if (v == null) {
				v = inflater.inflate(R.layout.p_pay_notes_item_layout2, null);
				holder = new ViewHolder();
				holder.tv_fee_time = (TextView) v
						.findViewById(R.id.layout2_pay_notes_item_time_tv);
				holder.tv_fee_name = (TextView) v
						.findViewById(R.id.layout2_pay_notes_item_name_tv);
				holder.tv_fee_money = (TextView) v
						.findViewById(R.id.layout2_pay_notes_item_money_tv);
				v.setTag(holder);
			} else {
				holder = (ViewHolder) v.getTag();
			}

			// Shows the first five characters of fee_time; a shorter fee_time throws
			// StringIndexOutOfBoundsException.
			holder.tv_fee_time.setText(dataList.get(position).getFee_time()
					.substring(0, 5)); // 时间
			holder.tv_fee_name.setText(map.get(dataList.get(position)
					.getFee_type())); // 种类
			holder.tv_fee_money.setText("￥"
					+ ZYActUtil.format(dataList.get(position).getAmount())); // 金额

			return v;
		}

		class ViewHolder {
			TextView tv_fee_time;
			TextView tv_fee_name;
			TextView tv_fee_money;
		}
	}

	/**
	 * Lists a month's records with the same columns as the day list plus a day-of-month column.
	 */
	private class Layout1Adapter extends BaseAdapter {
		final List<P_QueryBean> dataList;
		final HashMap<String, String> map;

		public Layout1Adapter(List<P_QueryBean> cardList) {
			dataList = cardList;
			map = getMap();
		}

		@Override
		public int getCount() {
			return dataList.size() > 0 ? dataList.size() : 0;
		}

		@Override
		public Object getItem(int position) {
			return dataList.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View v, ViewGroup parent) {
			final ViewHolder holder;
			if (v == null) {
				v = inflater.inflate(R.layout.p_pay_notes_item_layout1, null);
				holder = new ViewHolder();
				holder.tv_fee_day = (TextView) v
						.findViewById(R.id.pay_notes_item_day_tv);
				holder.tv_fee_time = (TextView) v
						.findViewById(R.id.pay_notes_item_time_tv);
				holder.tv_fee_name = (TextView) v
						.findViewById(R.id.pay_notes_item_name_tv);
				holder.tv_fee_money = (TextView) v
						.findViewById(R.id.pay_notes_item_money_tv);
				v.setTag(holder);
			} else {
				holder = (ViewHolder) v.getTag();
			}

			// The day column is the third dash-separated part of toDay, e.g. "15" from a
			// yyyy-MM-dd value ending in -15.
			holder.tv_fee_day.setText(dataList.get(position).getToDay()
					.split("-")[2]);
			holder.tv_fee_time.setText(dataList.get(position).getFee_time()
					.substring(0, 5)); // 时间
			holder.tv_fee_name.setText(map.get(dataList.get(position)
					.getFee_type())); // 种类
			holder.tv_fee_money.setText("￥"
					+ ZYActUtil.format(dataList.get(position).getAmount())); // 金额

			return v;
		}

		class ViewHolder {
			TextView tv_fee_day;
			TextView tv_fee_time;
			TextView tv_fee_name;
			TextView tv_fee_money;
		}
	}

	/**
	 * Runs on the thread whose looper created it. Only UPDATE_TEXT has a case; other codes are
	 * ignored.
	 */
	public class ControlHandler extends Handler {
		private int mRetry = 0;

		/**
		 * Sends a what-0 message only when none is pending, so at most one is queued. pause resets
		 * mRetry and drops any pending one.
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
				// day must be yyyy-MM-dd: year from 0–4, month from 5–7 and day from 8–10. It is
				// rebuilt as yyyy年MM月dd日 so the calendar button can later parse tvDate back at the
				// same positions.
				String day = msg.getData().getString("day");
				LogUtil.i("DemoTest", "day----->" + day);
				String year = day.substring(0, 4);
				LogUtil.i("test", "year--->" + year);
				String month = day.substring(5, 7);
				LogUtil.i("test", "month--->" + month);
				String mDay = day.substring(8, 10);
				LogUtil.i("test", "month--->" + month);
				String mDate = year + "年" + month + "月" + mDay + "日";
				tvDate.setText(mDate);
				
				// Before the first response the map is null and the day list is left as it is.
				// Afterwards, a day with no records gets a fresh empty list so the previous day's
				// rows disappear.
				if (map != null) {
					if (map.containsKey(day)) {
						query = map.get(day);
					} else {
						query = new ArrayList<P_QueryBean>();
					}
					layout2Adapter = new Layout2Adapter(query); 
					layout2_listView.setAdapter(layout2Adapter);
				}
				
				break;
			}
		}
	}

	/**
	 * Animation listener used to swap front and back views
	 */
	private final class DisplayNextView implements Animation.AnimationListener {
		private final int mPosition;

		private DisplayNextView(int position) {
			mPosition = position;
		}

		public void onAnimationStart(Animation animation) {
		}

		/**
		 * Posting defers the swap until this animation callback has returned.
		 */
		public void onAnimationEnd(Animation animation) {
			mViewVroip.post(new SwapViews(mPosition));
		}

		public void onAnimationRepeat(Animation animation) {
		}
	}

	/**
	 * Second half of the flip. Every shown caller ends the first half at ±90 degrees, with the
	 * container edge-on, so the panels are swapped while unseen and the new one turns the rest of
	 * the way.
	 */
	private final class SwapViews implements Runnable {
		private final int mPosition;

		public SwapViews(int position) {
			mPosition = position;
		}

		public void run() {
			final float centerX = mViewVroip.getWidth() / 2.0f;
			final float centerY = mViewVroip.getHeight() / 2.0f;
			Rotate3dAnimation rotation;

			// A position of 0 or more shows the field layout1 and finishes from 270 to 360
			// degrees; -1 shows the field layout2 and finishes from 90 to 0.
			if (mPosition > -1) {
				layout2.setVisibility(View.GONE);
				layout1.setVisibility(View.VISIBLE);
				layout1.requestFocus();

				rotation = new Rotate3dAnimation(270, 360, centerX, centerY,
						310.0f, false);
			} else {
				layout1.setVisibility(View.GONE);
				layout2.setVisibility(View.VISIBLE);
				layout2.requestFocus();

				rotation = new Rotate3dAnimation(90, 0, centerX, centerY,
						310.0f, false);
			}

			rotation.setDuration(500);
			rotation.setFillAfter(true);
			rotation.setInterpolator(new DecelerateInterpolator());
			rotation.setAnimationListener(new Animation.AnimationListener() {

				@Override
				public void onAnimationStart(Animation animation) {

				}

				@Override
				public void onAnimationRepeat(Animation animation) {

				}

				@Override
				public void onAnimationEnd(Animation animation) {

				}
			});
			mViewVroip.startAnimation(rotation);
		}
	}
}
