/*
 * Lists account transactions for a chosen date range, one page at a time, and lets the user pick
 * the range on a calendar. On each resume it reads the account from the intent, fills a default
 * start and end date the first time, and starts a DetailTask if nothing has been loaded yet.
 * Tapping the start or end date opens the calendar, whose ControlHandler writes the picked day
 * into whichever date centerInto names; the query button resets page to 1 and fetches again.
 * DetailTask posts signed parameters, parses one page into palmAccountDetails, and then replaces
 * or extends clonePalmAccountDetails, which ListAdapter renders. Pulling up loads the next page.
 * The fields page, startDate, endDate and onloading are shared between the UI thread and the task.
 */
package com.ih.paywallet.act;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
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

import com.ih.cbswallet.act.core.GlbsNet;
import com.sellatec.citywallet.util.LogUtil;
import com.sellatec.citywallet.util.SharedPreferencesUtil;
import com.ih.cbswallet.act.core.SignatureUtil;
import com.ih.impl.xml.XmlParse;
import com.ih.paywallet.R;
import com.ih.paywallet.bean.AccountBean;
import com.sellatec.citywallet.bean.JsonMessage;
import com.ih.paywallet.bean.PalmAccountDetail;
import com.sellatec.citywallet.view.calendar.CalendarView;
import com.sellatec.citywallet.util.ActUtil;
import com.ih.paywallet.util.Constantparams;
import com.ih.paywallet.util.PromptUtil;
import com.ih.paywallet.util.WalletJsonUtil;
import com.sellatec.citywallet.view.XListView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

public final class B1_JYQuery extends WalletAppFrameAct
{
	private TextView mStart_mouth, mStart_year;//开始日期月，年
	private TextView mEnd_mouth, mEnd_year;//结束日期月,年
	private LinearLayout startLayout;
	private LinearLayout endLayout;
	private ImageButton mQuery;
	private LayoutInflater mInflater;
	private TextView mShow;
	private LinearLayout layout_2;
	private XListView listView;
	/**
	 * Set true in doInBackground and false at the end of onPostExecute; onLoadMore checks it so a
	 * second page request is not started while one is running.
	 */
	private boolean onloading = false;//是否正在加载数据
	/**
	 * Holds only the page returned by the latest request and is replaced by each fetch (null when
	 * parsing fails), while clonePalmAccountDetails collects all loaded pages and backs the
	 * adapter.
	 */
	private ArrayList<PalmAccountDetail> palmAccountDetails = new ArrayList<PalmAccountDetail>();
	private ArrayList<PalmAccountDetail> clonePalmAccountDetails = new ArrayList<PalmAccountDetail>();
	 private CalendarView calendarView;
	 public static final int UPDATE_TEXT = 4096;
	 public static final int SHOW_CALENDAR = 4097;
	 public static final int HIDE_CALENDAR = 4098;
	 protected static final int SUCCESS = 200;
	 protected static final int FAILURE = 400;
	 private String startDate = "";
	 private String endDate = "";
	 /**
	  * Decides where UPDATE_TEXT writes the picked day: true for the start date, false for the end
	  * date; ClickListener sets it when the calendar is opened.
	  */
	 private boolean centerInto = true;//是否从开始日期进入
	private AccountBean mBean;
	/**
	 * Becomes true whenever the extra is present, whatever its value; it selects the request
	 * parameter names and the amount formatting.
	 */
	private boolean isPayCard = false;//是否支付卡
	private int page = 1;//当前页码
	/**
	 * Evaluated once when the activity is built, while page is 1, so it stays 10 for every request
	 * and for setSelection(count).
	 */
	private int count = page*10;
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.b1_jiao_yi_message_list_act);
		mInflater = LayoutInflater.from(this);
		initView();
	}

	private void initView()
	{
		this._setHeaderTitle("交易明细");
		final ClickListener listener = new ClickListener();
		ControlHandler mHandler = new ControlHandler();
		mStart_mouth = (TextView) findViewById(R.id.b1_jiao_yi_message_list_start_mouth);
		mStart_year = (TextView) findViewById(R.id.b1_jiao_yi_message_list_start_year);
		mEnd_mouth = (TextView) findViewById(R.id.b1_jiao_yi_message_list_end_mouth);
		mEnd_year = (TextView) findViewById(R.id.b1_jiao_yi_message_list_end_year);
		listView = (XListView) findViewById(R.id.b1_jiao_yi_message_list);
		mShow = (TextView) findViewById(R.id.b1_jiao_yi_message_list_show_text);
		layout_2 = (LinearLayout) findViewById(R.id.b1_jiao_yi_message_list_layout);
		startLayout = (LinearLayout) findViewById(R.id.b1_jiao_yi_message_list_start_layout);
		endLayout = (LinearLayout) findViewById(R.id.b1_jiao_yi_message_list_end_layout);
		mQuery = (ImageButton) findViewById(R.id.b1_jiao_yi_message_list_query);
		calendarView = (CalendarView)findViewById(R.id.b1_jiao_yi_message_list_calendar);
		// The calendar reports picked days and show/hide requests through this handler as
		// UPDATE_TEXT, SHOW_CALENDAR and HIDE_CALENDAR messages.
		calendarView.setHandler(mHandler);
		calendarView.showPre();
		mQuery.setOnClickListener(listener);
		startLayout.setOnClickListener(listener);
		endLayout.setOnClickListener(listener);
		// Only pull-up loading is used; onPostExecute turns it on or off depending on whether a
		// full page came back.
		listView.setPullRefreshEnable(false);// 设置是否取消下拉刷新操作
								
		// xListView 上拉加载事件
		listView.setXListViewListener(new XListView.IXListViewListener()
		{
			@Override
			public void onRefresh()
			{
				
			}

			@Override
			public void onLoadMore()
			{
				if (!onloading)
				{
					// page is advanced before the task runs so the request asks for the next page;
					// if the request fails, onPostExecute steps it back.
					page += 1;
					// palmAccountDetails still holds the previous page here, so an empty previous
					// page means there is nothing more to fetch.
					if (!(palmAccountDetails.size() == 0)) {
						new DetailTask().execute(new String[] { mBean.getAccount() });
					}
				}
			}

		});
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		initDate();
	}

	// 初始化数据
	private void initDate()
	{
		// Runs on every resume, so the account is re-read from the intent each time the screen
		// returns.
		mBean = (AccountBean) getIntent().getSerializableExtra("AccountBean");
		if(getIntent().hasExtra("isPayCard")){
			isPayCard = true;
		}
		setShow();
		// startDate is empty only before the first fill, so a range the user picked survives later
		// resumes.
		if (startDate.length() == 0) {
			defaultData();
		}
		// Fetches only while nothing is loaded; coming back to a screen that already shows rows
		// keeps the list as it is.
		if(clonePalmAccountDetails.size() == 0) {
			new DetailTask().execute(new String[] { mBean.getAccount() });
		}
	}

	private final class ClickListener implements View.OnClickListener
	{

		@Override
		public void onClick(View v)
		{
			int id = v.getId();
			if (id == R.id.b1_jiao_yi_message_list_start_layout)
			{
				openCalendar();
				centerInto = true;
			}
			else if (id == R.id.b1_jiao_yi_message_list_end_layout)
			{
				openCalendar();
				centerInto = false;
			}
			else if (id == R.id.b1_jiao_yi_message_list_query)
			{
				// The query runs only when ActUtil.compare_date accepts the range; resetting page
				// to 1 makes the result replace the list rather than append to it.
				if(ActUtil.compare_date(B1_JYQuery.this, startDate, endDate)){
					page = 1;
					new DetailTask().execute(new String[] { mBean.getAccount() });
				}
			}

		}

	}

	public class ControlHandler extends Handler
	{
		private int mRetry = 0;

		void resume()
		{
			if (!hasMessages(0))
			{
				sendEmptyMessage(0);
			}
		}

		void pause()
		{
			mRetry = 0;
			removeMessages(0);
		}

		@Override
		public void handleMessage(Message msg)
		{
			switch (msg.what)
			{
				case UPDATE_TEXT:
					// The day is split on '-' into year, month and day; the year gets the 年 suffix
					// and month and day are joined with a dot, the same layout defaultData uses.
					String day = msg.getData().getString("day");
					if(day.contains("-")){
						String[] date = day.split("-");
						if(centerInto){
							mStart_year.setText(date[0]+"年");
							mStart_mouth.setText(date[1]+"."+date[2]);
							startDate = day;
						}else{
							mEnd_year.setText(date[0]+"年");
							mEnd_mouth.setText(date[1]+"."+date[2]);
							endDate = day;
						}
					}
					// mShow receives the raw day text even when it has no '-' and no date field is
					// updated.
					mShow.setText(day);
					break;
				case SHOW_CALENDAR:
					layout_2.setVisibility(View.VISIBLE);
					break;
				case HIDE_CALENDAR:
					layout_2.setVisibility(View.GONE);
					// Restores the full background alpha that openCalendar set to 0 while the
					// calendar was shown.
					findViewById(R.id.b1_jiao_yi_message_backgroud).getBackground().setAlpha(255);
					break;
			}
		}
	}

	private final class DetailTask extends AsyncTask<String, Void, Integer>
	{
		Dialog progressDialog = null;

		public DetailTask()
		{
			try {
				// The progress dialog class is loaded by the name XmlParse.getDialogProgress
				// returns, and its getProgressDialog(Context, String) is called by reflection; if
				// any step throws, progressDialog stays null.
				final Class<?> dialogProgress = B1_JYQuery.this.getClassLoader().loadClass(XmlParse.getDialogProgress(B1_JYQuery.this));
				final Object obj = dialogProgress.newInstance();
				progressDialog = (Dialog) dialogProgress.getMethod("getProgressDialog", Context.class, String.class).invoke(obj,
						B1_JYQuery.this, "数据加载中");
			} catch (Exception e) {
				LogUtil.ePrint(e);
			}
		}

		private  String json;
		@Override
		protected void onPreExecute()
		{
			progressDialog.show();

		}

		@Override
		protected Integer doInBackground(String... params)
		{
			onloading = true;
			String url = SharedPreferencesUtil.getString(
					getApplicationContext(), "url_api");
			String method = Constantparams.method_getCardLogs;
			HashMap<String, String> paramMap = new HashMap<String, String>();
			String sessionid = SharedPreferencesUtil
					.getSessionid(B1_JYQuery.this);
			paramMap.put("sessionid", sessionid);
			// Pay cards send code, start_date and end_date, while other accounts send account,
			// start and end; both send current_page and count.
			if(isPayCard){
				paramMap.put("code", "");
				paramMap.put("start_date", startDate);
				paramMap.put("end_date", endDate);
				paramMap.put("current_page", page+"");
				paramMap.put("count", count+"");
			}else{
				paramMap.put("account", params[0]);
				paramMap.put("start", startDate);
				paramMap.put("end", endDate);
				paramMap.put("current_page", page+"");
				paramMap.put("count", count+"");
			}
			// Signing is called with the complete parameter map just before the post, so every
			// parameter set above is passed to it.
			SignatureUtil.sign(B1_JYQuery.this, url, method, paramMap);
			json = GlbsNet.doPost(url, paramMap, B1_JYQuery.this);
			// The parsed page replaces the previous one; a null result is what selects FAILURE.
			palmAccountDetails = WalletJsonUtil
					.parseLastTransationsJson(json);
			if (palmAccountDetails != null)
			{
				return SUCCESS;
			}
			else
			{
				return FAILURE;
			}
		}

		@Override
		protected void onPostExecute(Integer result)
		{
			progressDialog.dismiss();
			switch (result)
			{
				case SUCCESS:
					// Exactly 10 rows is treated as a full page, so more may follow; for example,
					// 7 rows turns pull-up loading off.
					if(palmAccountDetails.size() == 10){//设置上拉刷新
						listView.setPullLoadEnable(true);
					}else{
						listView.setPullLoadEnable(false);
					}
					if (palmAccountDetails.size() > 0)
					{ // 有数据
						if (page == 1)
						{
							// The first page is cloned into a separate list so later appends go to
							// the adapter's list and not to palmAccountDetails, which the next
							// fetch replaces.
							clonePalmAccountDetails = (ArrayList<PalmAccountDetail>) palmAccountDetails
									.clone();
							listView.setAdapter(new ListAdapter(clonePalmAccountDetails));
						}
						else
						{
							// Later pages are appended to the collected rows, the list gets a
							// fresh adapter, and then it scrolls to position count, which is 10.
							for (PalmAccountDetail pd : palmAccountDetails)
							{
								clonePalmAccountDetails.add(pd);
							}
							listView.setAdapter(new ListAdapter(clonePalmAccountDetails));
							listView.setSelection(count);
						}
						
					}
					else
					{
						if (page == 1)
						{
							// An empty first page also empties the collected list, so initDate
							// fetches again on the next resume, and the adapter is given the empty
							// page to clear the rows.
							clonePalmAccountDetails = (ArrayList<PalmAccountDetail>) palmAccountDetails
									.clone();
							listView.setAdapter(new ListAdapter(palmAccountDetails));
						}
					}
					
					break;
				case FAILURE:
					// Undoes the page increment from onLoadMore, so the same page is requested on
					// the next pull; page 1 is never lowered.
					if(page>1){
						page -= 1;
					}
					JsonMessage jsonmsg = WalletJsonUtil.logJson(json);
					// These five codes are handled as a session timeout: the dialog button opens
					// the login activity, whose class name comes from XmlParse, with the return,
					// source and auto-login flags set.
					if (jsonmsg.getCode().equals("-230002")
							|| jsonmsg.getCode().equals("-112004")
							|| jsonmsg.getCode().equals("-240016")
							|| jsonmsg.getCode().equals("-250003")
							|| jsonmsg.getCode().equals("-211006"))
					{
						PromptUtil.singleButtonDialog(B1_JYQuery.this,
								jsonmsg.getCode(), "会话超时，请重新登录",
								new View.OnClickListener()
								{

									@Override
									public void onClick(View v)
									{
										Class mLoadClass;
										try
										{
											mLoadClass = getClassLoader().loadClass(
													XmlParse.getIntentLoginAction(B1_JYQuery.this));
											
											Intent intent = new Intent(
													B1_JYQuery.this, mLoadClass);
											intent.putExtra("returnCode", true);
											intent.putExtra("fromCode", true);
											intent.putExtra("autoLogin", true);//自动登录的标志
											startActivity(intent);
										}
										catch (ClassNotFoundException e)
										{
											e.printStackTrace();
										}
										PromptUtil.dialogClose();
									}
								});
					}
					else
					{
						// Any other failure shows the server's own code and message in a
						// single-button dialog.
						JsonMessage jsonMessage = WalletJsonUtil.logJson(json);
						PromptUtil.singleButtonDialog(B1_JYQuery.this,
								jsonMessage.getCode(), jsonMessage.getMessage());
					}
					break;
			}
			// Cleared after both outcomes so a later pull-up can start a new request.
			onloading = false;
		}

	}

	private final class ListAdapter extends BaseAdapter
	{
		private ArrayList<PalmAccountDetail> palmAccountDetails;

		public ListAdapter(ArrayList<PalmAccountDetail> palmAccountDetails)
		{
			this.palmAccountDetails = palmAccountDetails;
		}

		public int getCount()
		{
			// Both branches return the list size, because a size is never negative.
			return palmAccountDetails.size() > 0 ? palmAccountDetails.size()
					: 0;
		}

		public Object getItem(int position)
		{
			return palmAccountDetails.get(position);
		}

		public long getItemId(int position)
		{
			return position;
		}

		@Override
		public View getView(int i, View v, ViewGroup p)
		{
			ViewHolder vh;
			if (v == null)
			{
				v = mInflater.inflate(
						R.layout.b1_jiao_yi_message_list_item_act, null);
				vh = new ViewHolder();
				vh.mSecond = (TextView) v
						.findViewById(R.id.b1_jiao_yi_message_list_item_second);
				vh.mDay = (TextView) v
						.findViewById(R.id.b1_jiao_yi_message_list_item_day);
				vh.mYear = (TextView) v
						.findViewById(R.id.b1_jiao_yi_message_list_item_year);
				vh.mDescrip = (TextView) v
						.findViewById(R.id.b1_jiao_yi_message_list_item_descrip);
				vh.mMoney = (TextView) v
						.findViewById(R.id.b1_jiao_yi_message_list_item_money);
				vh.mBalaence = (TextView) v
						.findViewById(R.id.b1_jiao_yi_message_list_item_balance);
				v.setTag(vh);
			}
			else
			{
				vh = (ViewHolder) v.getTag();
			}
			String time = palmAccountDetails.get(i).getTransaction_date();
			// ActUtil.getSplitTime divides the transaction date into parts; index 0 fills the year
			// view and index 1 fills the day view.
			String[] data = ActUtil.getSplitTime(time);
			vh.mYear.setText(data[0]);
			vh.mDay.setText(data[1]);
			vh.mSecond
					.setText(palmAccountDetails.get(i).getTransaction_time());
			String money;
			// Pay-card amounts go through ActUtil.formatDivide and all others through
			// ActUtil.format; the balance below follows the same rule.
			if(isPayCard){
				money = ActUtil.formatDivide(palmAccountDetails.get(i).getMoney());
			}else{
				money = ActUtil.format(palmAccountDetails.get(i).getMoney());
			}
			// A debit flag "D" puts a minus sign after the currency symbol, and any other flag
			// shows the amount unsigned.
			if (palmAccountDetails.get(i).getDc_flag().equals("D"))
			{	
				vh.mMoney.setText("￥-" + money);
			}
			else
			{
				vh.mMoney.setText("￥" + money);
			}
			String balance;
			if(isPayCard){
				balance = ActUtil.formatDivide(palmAccountDetails.get(i).getBalance());
			}else{
				balance = ActUtil.format(palmAccountDetails.get(i).getBalance());
			}
			vh.mBalaence.setText("￥"+balance);
			vh.mDescrip.setText(palmAccountDetails.get(i).getResume());
			return v;
		}

		private final class ViewHolder
		{
			TextView mYear;
			TextView mDay;
			TextView mSecond;
			TextView mDescrip;
			TextView mMoney;
			TextView mBalaence;
		}
	}

	private void openCalendar()
	{
		layout_2.setVisibility(View.VISIBLE);
		// The visibility is 0 (View.VISIBLE) right after the line above, so the background is
		// always made transparent here; HIDE_CALENDAR sets it back to 255.
		if (layout_2.getVisibility() == 0) {
			findViewById(R.id.b1_jiao_yi_message_backgroud).getBackground().setAlpha(0);
		}
		// The calendar scales from 70% to full size around its centre while fading in, and both
		// animations last 300 ms.
		ScaleAnimation Anima2 = new ScaleAnimation(0.7f, 1.0f, 0.7f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f,Animation.RELATIVE_TO_SELF, 0.5f);
		Anima2.setDuration(300);
		AlphaAnimation Anima3=new AlphaAnimation(0.0f,1.0f);
		Anima3.setDuration(300);
		AnimationSet animationSet = new AnimationSet(true);
		animationSet.addAnimation(Anima3);
		animationSet.addAnimation(Anima2);
		layout_2.setAnimation(animationSet);
		animationSet.start();
		
	}

	private void setShow()
	{
		// Shows today's date as year, month and day with Chinese unit suffixes; a later
		// UPDATE_TEXT overwrites this text.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy年M月d日");
		Calendar mCal = Calendar.getInstance();
		// 获取当前时间
		String currentDate = sdf.format(mCal.getTime());
		mShow.setText(currentDate);
	}

	private void defaultData(){
		// The start date comes from ActUtil.getAssignTime in yyyy-MM-dd form and the end date is
		// today in the same form, so both split into three parts for the year and month.day views.
		String datePrev = ActUtil.getAssignTime("yyyy-MM-dd", 0, -7);
		String[] data = datePrev.split("-");
		SimpleDateFormat sd = new SimpleDateFormat("yyyy-MM-dd");
		Calendar mc = Calendar.getInstance();
		String dateNow = sd.format(mc.getTime()); // 获取当前时间
		// Always true for the yyyy-MM-dd pattern, so both dates are set whenever this method runs.
		if (dateNow.contains("-"))
		{
			String[] path = dateNow.split("-");
			mStart_year.setText(data[0]+"年");
			mStart_mouth.setText(data[1]+"."+data[2]);
			
			mEnd_year.setText(path[0]+"年");
			mEnd_mouth.setText(path[1]+"."+path[2]);
			startDate = datePrev;
			Log.i("DemoTest", "startDate----->"+startDate);
			endDate = dateNow;
		}
		
	}

}
