/*
 * Shows the transaction records of one account for a chosen date range, fetched from a server page
 * by page into a list. onCreate calls initView to wire the click listener, the calendar handler
 * and the list's load-more callback. It then calls initDate, which reads the AccountBean and the
 * isPayCard flag, fills in a default range and starts the first DetailTask. Calendar picks arrive
 * in ControlHandler and update the start or end date, chosen by centerInto. DetailTask reads page,
 * startDate and endDate, stores the parsed rows in palmAccountDetails, and onPostExecute either
 * replaces the list or appends to clonePalmAccountDetails.
 */
package com.sellatec.citywallet.zhang_yin_act;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sellatec.citywallet.R;
import com.sellatec.citywallet.act.core.GlbsHttpRequestFailureException;
import com.sellatec.citywallet.act.core.GlbsServerReturnCodeFaitureError;
import com.sellatec.citywallet.act.core.GlbsServerReturnJsonError;
import com.sellatec.citywallet.act.core.GlbsTask;
import com.sellatec.citywallet.bean.AccountBean;
import com.sellatec.citywallet.bean.JsonMessage;
import com.ih.paywallet.bean.PalmAccountDetail;
import com.sellatec.citywallet.list.progress;
import com.sellatec.citywallet.util.ActUtil;
import com.sellatec.citywallet.util.CityJsonUtil;
import com.sellatec.citywallet.util.Constantparams;
import com.sellatec.citywallet.util.LogUtil;
import com.sellatec.citywallet.util.SharedPreferencesUtil;
import com.sellatec.citywallet.util.ZYActUtil;
import com.sellatec.citywallet.util.ZYSignatureUtil;
import com.sellatec.citywallet.view.XListView;
import com.sellatec.citywallet.view.calendar.CalendarView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

public final class B1_JYQuery extends AppFrameAct {
	/*** 日历显示 **/
	public final static int UPDATE_TEXT = 4096;
	public final static int SHOW_CALENDAR = 4097;
	public final static int HIDE_CALENDAR = 4098;
	private TextView mShow;
	private LinearLayout layout;
	private LayoutInflater mInflater;
	private CalendarView calendarView;
	private LinearLayout startLayout, endLayout;
	private TextView mStart_year, mStart_mouth, mEnd_year, mEnd_mouth;
	private ImageButton mQuery;
	private XListView listView;
	private AccountBean mBean;
	private String startDate = "";
	private String endDate = "";
	/**
	 * True sends the next calendar pick to the start date, false to the end date; ClickListener
	 * sets it when a date layout is tapped.
	 */
	private boolean centerInto = true;
	/**
	 * Holds every row loaded since the last first-page query, while palmAccountDetails holds only
	 * the latest server response.
	 */
	private ArrayList<PalmAccountDetail> clonePalmAccountDetails;
	private ArrayList<PalmAccountDetail> palmAccountDetails;
	private boolean isPayCard=false;
	private int page = 1;
	/**
	 * Evaluated once while page is still 1, so count stays 10; it is sent as the page size and
	 * compared against each response to decide whether more can load.
	 */
	private int count = page * 10;

	public B1_JYQuery() {
		super(1);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.b1_jiao_yi_message_list_act);
		mInflater = LayoutInflater.from(this);
		initView();
		initDate();
	}

	private void initView() {
		ClickListener clickListener = new ClickListener();
		ControlHandler handler = new ControlHandler();
		mStart_mouth = (TextView) findViewById(R.id.b1_jiao_yi_message_list_start_mouth);
		mStart_year = (TextView) findViewById(R.id.b1_jiao_yi_message_list_start_year);
		mEnd_mouth = (TextView) findViewById(R.id.b1_jiao_yi_message_list_end_mouth);
		mEnd_year = (TextView) findViewById(R.id.b1_jiao_yi_message_list_end_year);
		listView = (XListView) findViewById(R.id.b1_jiao_yi_message_list);
		mShow = (TextView) findViewById(R.id.b1_jiao_yi_message_list_show_text);
		layout = (LinearLayout) findViewById(R.id.b1_jiao_yi_message_list_layout);
		startLayout = (LinearLayout) findViewById(R.id.b1_jiao_yi_message_list_start_layout);
		endLayout = (LinearLayout) findViewById(R.id.b1_jiao_yi_message_list_end_layout);
		mQuery = (ImageButton) findViewById(R.id.b1_jiao_yi_message_list_query);
		calendarView = (CalendarView) findViewById(R.id.b1_jiao_yi_message_list_calendar);
		calendarView.setHandler(handler);
		mQuery.setOnClickListener(clickListener);
		startLayout.setOnClickListener(clickListener);
		endLayout.setOnClickListener(clickListener);
		// Only load-more paging is used; new queries come from the query button instead of
		// pull-to-refresh.
		listView.setPullRefreshEnable(false);
		listView.setXListViewListener(new XListView.IXListViewListener() {
			@Override
			public void onRefresh() {
			}

			@Override
			public void onLoadMore() {
				// Load-more is enabled only after a successful full page, so palmAccountDetails is
				// set by then; a failed request rolls page back in onPostExecute.
				page++;
				if (palmAccountDetails.size() != 0) {
					new DetailTask().doExecute(mBean.getAccount());
				}
			}
		});
	}
	/** 本页面接收参数 ：AccountBean：公共账户类  **/
	private void initDate() {
		// The account from this bean is passed to DetailTask as params[0] by every request the
		// screen sends.
		mBean = (AccountBean) getIntent().getSerializableExtra("AccountBean");
		// The flag depends only on whether the extra is present, not on its value, and it picks
		// the server method, parameter names and money formatting.
		if(getIntent().hasExtra("isPayCard")){
			isPayCard=true;
		}
		setShow();
		defaultData();
		// First load uses the default range set by defaultData just above, with page still 1.
		new DetailTask().doExecute(mBean.getAccount());
	}

	private void openCalendar() {
		layout.setVisibility(View.VISIBLE);
		if (layout.getVisibility() == View.VISIBLE) {
			// The backdrop is made fully transparent while the calendar shows; HIDE_CALENDAR
			// restores alpha 255.
			findViewById(R.id.b1_jiao_yi_message_backgroud).getBackground().setAlpha(0);
		}
		// Combined with the fade below, the calendar grows from 70% to full size around its own
		// center over 300 ms.
		ScaleAnimation Anima2 = new ScaleAnimation(0.7f, 1.0f, 0.7f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);// 以自身中心缩放
		Anima2.setDuration(300);// 时间
		AlphaAnimation Anima3 = new AlphaAnimation(0, 1);
		Anima3.setDuration(300);
		AnimationSet animationSet = new AnimationSet(true);
		animationSet.addAnimation(Anima3); // 逐渐明亮
		animationSet.addAnimation(Anima2); // 放大
		layout.setAnimation(animationSet);
		animationSet.start();
	}

	
	/*** 设置显示日历的文字标题 ***/
	@SuppressLint("SimpleDateFormat")
	private void setShow() {
		// Shows today's date until a calendar pick replaces it with the raw picked string in
		// UPDATE_TEXT.
		final SimpleDateFormat sdf = new SimpleDateFormat("yyyy年M月d日");
		Calendar calendar = Calendar.getInstance();
		String dateString = sdf.format(calendar.getTime());
		mShow.setText(dateString);
	}
	
	/*** 设置默认的日期数据   ***/
	@SuppressLint("SimpleDateFormat")
	private void defaultData() {
		// Expected as three dash-separated parts, year, month and day, which are indexed 0 to 2
		// below.
		String startTime = ZYActUtil.getAssignTime("yyyy-MM-dd", 0, -7); // 差一周
		String[] defaultTime = startTime.split("-");
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		Calendar calendar = Calendar.getInstance();
		String dateString = sdf.format(calendar.getTime());// 结束时间
		// Each date is split on "-" and shown as the year plus 年 over month.day, and both strings
		// are kept in yyyy-MM-dd form for the request.
		if (dateString.contains("-")) {
			String[] data = dateString.split("-");
			mStart_year.setText(defaultTime[0] + "年");
			mStart_mouth.setText(defaultTime[1] + "." + defaultTime[2]);
			mEnd_year.setText(data[0] + "年");
			mEnd_mouth.setText(data[1] + "." + data[2]);
			startDate = startTime;
			LogUtil.i("DemoTest", "startDate----->" + startDate);
			endDate = dateString;
		}
	}

	/*** 点击监听器 ***/
	private final class ClickListener implements View.OnClickListener {
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.b1_jiao_yi_message_list_start_layout: // 开始时间点击
				openCalendar();
				centerInto = true;
				break;
			case R.id.b1_jiao_yi_message_list_end_layout: // 结束时间点击
				openCalendar();
				centerInto = false;
				break;
			case R.id.b1_jiao_yi_message_list_query: // 查询按钮点击
				// The request is sent only when ZYActUtil.compare_date accepts the pair; resetting
				// page to 1 makes onPostExecute replace the list instead of appending.
				if(ZYActUtil.compare_date(startDate, endDate)){
					page=1;
					new DetailTask().doExecute(mBean.getAccount());
				}
				break;
			default:
				break;
			}
		}
	}

	/*** 当前页面日历点击后的相关操作 ***/
	public class ControlHandler extends Handler {
		private int mRetry = 0;

		void resume() { // "resume" the updates
			if (!hasMessages(0)) {
				sendEmptyMessage(0);
			}
		}

		void pause() { // "pause" the updates
			mRetry = 0;
			removeMessages(0);
		}

		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case UPDATE_TEXT: // 更新文本框
				// The day string is expected as year-month-day; a value without a dash changes
				// neither stored date but is still shown in mShow.
				String day = msg.getData().getString("day");
				if (day.contains("-")) {
					String[] data = day.split("-");
					if (centerInto) {
						mStart_year.setText(data[0] + "年");
						mStart_mouth.setText(data[1] + "." + data[2]);
						startDate = day;
					} else {
						mEnd_year.setText(data[0] + "年");
						mEnd_mouth.setText(data[1] + "." + data[2]);
						endDate = day;
					}
				}
				mShow.setText(day);
				break;
			case SHOW_CALENDAR:
				layout.setVisibility(View.VISIBLE);
				break;
			case HIDE_CALENDAR:
				layout.setVisibility(View.GONE);
				findViewById(R.id.b1_jiao_yi_message_backgroud).getBackground().setAlpha(255);
				break;
			}
		}
	}
	private final class DetailTask extends GlbsTask<String, Void, Integer> {
		/**
		 * Each task builds its own dialog, and it is not cancelable, so the user waits until
		 * onPostExecute dismisses it.
		 */
		final Dialog progressDialog = progress.getProgressDialog(GLOBAL_CONTEXT,"数据努力加载中");
		private String json;

		public DetailTask() {
			super(B1_JYQuery.this, TASK_TYPE_HTTP_JSON);
			progressDialog.setCancelable(false);
		}

		@Override
		protected void onPreExecute() {
			progressDialog.show();
		}

		@Override
		protected Integer doBackground(String... params) {
			String url = Constantparams.url_api;
			String method;
			// The two server methods take different parameter names: card logs use start_date,
			// end_date, current_page and an empty code, while account transactions use account,
			// start, end and page.
			if(isPayCard){
				method =Constantparams.method_getCardLogs;
			}else{
				method =Constantparams.method_account_getLastTransations;
			}
			HashMap<String, String> paramMap = new HashMap<String, String>();
			String sessionid = SharedPreferencesUtil.getData(getApplicationContext(), "sessionid");
			paramMap.put("sessionid", sessionid);
			if(isPayCard){
				paramMap.put("code", "");
				paramMap.put("start_date", startDate);
				paramMap.put("end_date", endDate);
				paramMap.put("current_page",page+"");
				paramMap.put("count",count+"");
			}else{
				paramMap.put("account", params[0]);
				paramMap.put("start", startDate);
				paramMap.put("end", endDate);
				paramMap.put("page", page + "");
				paramMap.put("count", count + "");
			}
			// Called once the map holds every parameter for the chosen method.
			ZYSignatureUtil.sign(method, paramMap);
			json = getJsonFromServer(url, paramMap);
			// Stays 400 unless parsing succeeds; any of the three caught exceptions leaves it
			// there, and onPostExecute then builds an error message from the raw json.
			int status = 400;
			try {
				palmAccountDetails = CityJsonUtil.parseLastTransationsJson(json);
				status = 200;
			} catch (GlbsHttpRequestFailureException e) {
			} catch (GlbsServerReturnCodeFaitureError e) {
			} catch (GlbsServerReturnJsonError e) {
			}
			return status;
		}

		@Override
		protected void onPostExecute(Integer result) {
			progressDialog.dismiss();
			switch (result) {
			case 200:
				// A full page of count rows (10) suggests more data, so load-more is enabled; a
				// shorter page turns it off.
				if (palmAccountDetails.size() == count) {
					listView.setPullLoadEnable(true);
				} else {
					listView.setPullLoadEnable(false);
				}
				if(palmAccountDetails.size()>0){
					if (page == 1) {
						// For example, page 1 returning 10 rows puts 10 in the clone; page 2
						// returning 4 makes it 14, the adapter is rebuilt on it, and
						// setSelection(10) scrolls to the first new row.
						clonePalmAccountDetails = (ArrayList<PalmAccountDetail>) palmAccountDetails.clone();
						listView.setAdapter(new ListAdapter(palmAccountDetails));
					}else{
						for(PalmAccountDetail palmAccountDetail:palmAccountDetails){
							clonePalmAccountDetails.add(palmAccountDetail);
						}
						listView.setAdapter(new ListAdapter(clonePalmAccountDetails));
						listView.setSelection(count);
					}
				}else{
					// An empty first page still resets the adapter so rows from an earlier range
					// disappear, while an empty later page leaves the list as it was.
					if (page == 1) {
						clonePalmAccountDetails = (ArrayList<PalmAccountDetail>) palmAccountDetails.clone();
						listView.setAdapter(new ListAdapter(palmAccountDetails));
					}
				}
				break;
			case 400:
				// Undoes the increment from onLoadMore so the next load-more asks for the same
				// page again.
				if(page>1){
					page -= 1;
				}
				// The raw response text, which may hold the server's error, goes to
				// ZYActUtil.setErrorAct for display.
				JsonMessage jsonMessage = CityJsonUtil.logJson(json);
				ZYActUtil.setErrorAct(B1_JYQuery.this, jsonMessage,true);
				break;
			}
		}

	}

	private final class ListAdapter extends BaseAdapter {
		private ArrayList<PalmAccountDetail> palmAccountDetails;

		public ListAdapter(ArrayList<PalmAccountDetail> palmAccountDetails) {
			this.palmAccountDetails = palmAccountDetails;
		}

		private final class ViewHolder {
			TextView mSecond;
			TextView mDay;
			TextView mYear;
			TextView mDescrip;
			TextView mMoney;
			TextView mBalaence;
		}

		public int getCount() {
			return (palmAccountDetails.size() > 0) ? palmAccountDetails.size() : 0;
		}

		public Object getItem(int position) {
			return palmAccountDetails.get(position);
		}

		public long getItemId(int position) {
			return position;
		}

		public View getView(int i, View v, ViewGroup p) {
			ViewHolder vh;
			// Rows are inflated once and reused, with their text views cached in the tag to skip
			// repeated lookups.
			if (v == null) { 
				v = mInflater.inflate(R.layout.b1_jiao_yi_message_list_item_act, null);
				vh = new ViewHolder();
				vh.mSecond = (TextView) v.findViewById(R.id.b1_jiao_yi_message_list_item_second);
				vh.mDay = (TextView) v.findViewById(R.id.b1_jiao_yi_message_list_item_day);
				vh.mYear = (TextView) v.findViewById(R.id.b1_jiao_yi_message_list_item_year);
				vh.mDescrip = (TextView) v.findViewById(R.id.b1_jiao_yi_message_list_item_descrip);
				vh.mMoney = (TextView) v.findViewById(R.id.b1_jiao_yi_message_list_item_money);
				vh.mBalaence = (TextView) v.findViewById(R.id.b1_jiao_yi_message_list_item_balance);
				v.setTag(vh);
			} else {
				vh = (ViewHolder) v.getTag();
			}
			String time = palmAccountDetails.get(i).getTransaction_date();
			
			/*** 设置年月日 ***/
			String[] data = ZYActUtil.getSplitTime(time);;
			vh.mYear.setText(data[0]);
			vh.mDay.setText(data[1]);
			
			vh.mSecond.setText(palmAccountDetails.get(i).getTransaction_time());
			String money;
			// Card records go through ActUtil.formatDivide and account records through
			// ZYActUtil.format, for both money and balance.
			if(isPayCard){
				money=ActUtil.formatDivide(palmAccountDetails.get(i).getMoney());
			}else{
				money=ZYActUtil.format(palmAccountDetails.get(i).getMoney());
			}
			// Rows flagged "D" get a minus sign after the currency symbol; any other flag is shown
			// unsigned.
			if(palmAccountDetails.get(i).getDc_flag().equals("D")){
				vh.mMoney.setText("￥"+"-"+money); //消费用减号
			}else{
				vh.mMoney.setText("￥"+money);
			}
			String balance;
			if(isPayCard){
				balance=ActUtil.formatDivide(palmAccountDetails.get(i).getBalance());
			}else{
				balance=ZYActUtil.format(palmAccountDetails.get(i).getBalance());
			}
			vh.mBalaence.setText("￥"+balance);
			vh.mDescrip.setText(palmAccountDetails.get(i).getResume());
			return v;
		}
	}
}
