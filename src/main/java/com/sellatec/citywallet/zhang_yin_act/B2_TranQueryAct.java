/*
 * Shows the signed-in user's transfer history for a chosen date range as a paged list, and opens a
 * detail screen when a row is tapped. Tapping the start or end date box opens a CalendarView. The
 * calendar posts messages to ControlHandler, which writes the picked day into startDate or endDate
 * depending on the centerInto flag. DetailTask sends the range, page number and page size to the
 * server and fills cloneDetailQuerys, which ListAdapter renders. Pull-up loading raises page and
 * appends the next batch. The TransferHttpRequest received in the intent is passed on to the
 * detail screen with the tapped record attached.
 */
package com.sellatec.citywallet.zhang_yin_act;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sellatec.citywallet.R;
import com.sellatec.citywallet.act.core.GlbsHttpRequestFailureException;
import com.sellatec.citywallet.act.core.GlbsServerReturnCodeFaitureError;
import com.sellatec.citywallet.act.core.GlbsServerReturnJsonError;
import com.sellatec.citywallet.act.core.GlbsTask;
import com.sellatec.citywallet.bean.DetailQuery;
import com.sellatec.citywallet.bean.JsonMessage;
import com.sellatec.citywallet.bean.TransferHttpRequest;
import com.sellatec.citywallet.list.progress;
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

/**
 * @ClassName: B2_TranQueryAct
 * @Description: 转账交易界面
 */
public final class B2_TranQueryAct extends AppFrameAct {
	/** 监听 */
	private final class ClickListener implements OnClickListener,
			OnItemClickListener {
		@Override
		public void onClick(View v) {
			// centerInto is set after the calendar opens, but it is only read when the calendar
			// later posts UPDATE_TEXT, so the order still routes the picked day to the right
			// field.
			switch (v.getId()) {
			case R.id.b1_jiao_yi_message_list_start_layout:
				openCalendar();
				centerInto = true;
				break;
			case R.id.b1_jiao_yi_message_list_end_layout:
				openCalendar();
				centerInto = false;
				break;
			case R.id.b1_jiao_yi_message_list_query:
				// A new search runs only when ZYActUtil.compare_date accepts the start/end pair;
				// page resets to 1 so the result replaces the list instead of being appended.
				boolean char_to_long = ZYActUtil.compare_date(startDate,
						endDate);
				if (char_to_long) {
					page = 1;
					new DetailTask().doExecute(new String[0]);
				}
				break;
			}
		}

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position,
				long id) {
			// The row position is reduced by one before indexing, so list row 1 maps to element 0
			// of cloneDetailQuerys.
			DetailQuery mDetailQuery = cloneDetailQuerys.get(position - 1);

			// This reuses the activity's own intent, so any other extras it arrived with are
			// carried to the detail screen; only the class and the parameter extra are changed.
			Intent intent = B2_TranQueryAct.this.getIntent();
			intent.setClass(AppFrameAct.GLOBAL_CONTEXT,
					B2_TranQueryResultAct.class);
			// The tapped record is stored on the shared mTransferHttpParams object, and that
			// object is sent under the same key that B2_TranQueryResultAct reads.
			mTransferHttpParams.setDetailQuery(mDetailQuery);
			intent.putExtra(
					"转账时，发往服务器的参数集",
					B2_TranQueryAct.this.mTransferHttpParams);
			startActivity(intent);
		}
	}

	/** 控制Handler */
	public class ControlHandler extends Handler {
		/**
		 * mRetry is reset by pause but is not read anywhere in this class.
		 */
		private int mRetry = 0;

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
		public void handleMessage(android.os.Message msg) {
			// CalendarView receives this handler in initView and is the sender of these what
			// codes.
			switch (msg.what) {
			case UPDATE_TEXT:
				String day = msg.getData().getString("day");
				// A day string containing '-' is split into year, month and day; the year box
				// shows "<year>年" and the other box shows "<month>.<day>". A string without '-'
				// only updates mShow.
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
				// This restores the full background alpha that openCalendar sets to 0 while the
				// calendar is shown.
				findViewById(R.id.b1_jiao_yi_message_backgroud).getBackground()
						.setAlpha(255);
				break;
			}
		}
	}

	private final class DetailTask extends
			GlbsTask<String, Void, Integer> {
		/**
		 * The dialog is not cancelable, so the screen stays blocked until onPostExecute dismisses
		 * it.
		 */
		final Dialog progressDialog;

		public DetailTask() {
			super(B2_TranQueryAct.this, TASK_TYPE_HTTP_JSON);
			progressDialog = progress.getProgressDialog(GLOBAL_CONTEXT,
					"数据努力加载中");
			progressDialog.setCancelable(false);
		}

		@Override
		protected void onPreExecute() {
			progressDialog.show();
		}

		private ArrayList<DetailQuery> details;
		private String json;

		@Override
		protected Integer doBackground(final String... params) {
			String url = Constantparams.url_api;
			String method = Constantparams.method_detailQuery;
			/** 设定发送到服务器的参数 */
			final HashMap<String, String> paramMap = new HashMap<String, String>();
			String sessionid = SharedPreferencesUtil.getData(
					B2_TranQueryAct.this.getApplicationContext(), "sessionid");
			paramMap.put("sessionid", sessionid);
			paramMap.put("start_date", startDate);
			paramMap.put("end_date", endDate);
			paramMap.put("current_page", String.valueOf(page));
			paramMap.put("page_size", String.valueOf(count));
			ZYSignatureUtil.sign(method, paramMap);// 进行签名处理
			json = getJsonFromServer(url, paramMap);
			try {
				details = CityJsonUtil.queryDetail(json);
				return 200;
			} catch (GlbsHttpRequestFailureException e) {
				return 400;
			} catch (GlbsServerReturnCodeFaitureError e) {
				return 400;
			} catch (GlbsServerReturnJsonError e) {
				return 400;
			}
		}

		@Override
		protected void onPostExecute(final Integer result) {
			progressDialog.dismiss();
			switch (result) {
			case 200:
				// A full page of 10 rows keeps pull-up loading enabled. A shorter page, for
				// example 7 rows, means no more data, so it is disabled.
				if (details.size() == 10) {
					listView.setPullLoadEnable(true);
				} else {
					listView.setPullLoadEnable(false);
				}
				// An empty result leaves cloneDetailQuerys and the current adapter untouched, so
				// the previous rows stay on screen.
				if (details.size() > 0) {
					if (B2_TranQueryAct.this.page == 1) {
						// Page 1 replaces the list with a shallow clone of the parsed result.
						// Later pages append only the non-null records and rebuild the adapter,
						// then scroll to position count.
						cloneDetailQuerys = (ArrayList<DetailQuery>) details
								.clone();
						listView.setAdapter(new ListAdapter(cloneDetailQuerys));
					} else {

						for (DetailQuery query : details) {
							if (query != null) {
								cloneDetailQuerys.add(query);
							}
						}
						listView.setAdapter(new ListAdapter(cloneDetailQuerys));
						listView.setSelection(count);
					}
				}

				break;
			case 400:
				// This undoes the page increment made by onLoadMore, so the next pull-up asks for
				// the same page again. Page 1 is never lowered.
				if (B2_TranQueryAct.this.page > 1) {
					B2_TranQueryAct.this.page -= 1;
				}
				// The raw response is parsed into a JsonMessage and handed to
				// ZYActUtil.setErrorAct to report the failure.
				JsonMessage jsonMessage = CityJsonUtil.logJson(json);
				ZYActUtil.setErrorAct(B2_TranQueryAct.this, jsonMessage, true);
				break;
			}
		}
	}

	private final class ListAdapter extends BaseAdapter {
		private ArrayList<DetailQuery> detailQuerys;

		public ListAdapter(ArrayList<DetailQuery> detailQuerys) {
			this.detailQuerys = detailQuerys;
		}

		@Override
		public int getCount() {
			// This returns the same value as detailQuerys.size(), because a size is never
			// negative.
			return detailQuerys.size() > 0 ? detailQuerys.size() : 0;
		}

		@Override
		public Object getItem(int position) {
			return detailQuerys.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder vh;
			// Each row layout is inflated once and its TextViews are cached in a ViewHolder tag.
			// Recycled rows skip findViewById.
			if (convertView == null) {
				convertView = mInflater.inflate(
						R.layout.b2_tran_query_list_item_act, null);
				vh = new ViewHolder();
				vh.mSecond = (TextView) convertView
						.findViewById(R.id.b2_tran_query_list_item_second);
				vh.mDay = (TextView) convertView
						.findViewById(R.id.b2_tran_query_list_item_day);
				vh.mYear = (TextView) convertView
						.findViewById(R.id.b2_tran_query_list_item_year);
				vh.mDescrip = (TextView) convertView
						.findViewById(R.id.b2_tran_query_list_item_state);
				vh.mMoney = (TextView) convertView
						.findViewById(R.id.b2_tran_query_list_item_money);
				vh.mBalaence = (TextView) convertView
						.findViewById(R.id.b2_tran_query_list_item_name);
				convertView.setTag(vh);
			} else {
				vh = (ViewHolder) convertView.getTag();
			}

			String time = detailQuerys.get(position).getPayer_time();
			// ZYActUtil.getSplit must yield at least three parts for the payer time; they fill the
			// year, day and second boxes in that order.
			String[] data = ZYActUtil.getSplit(time);
			vh.mYear.setText(data[0]);
			vh.mDay.setText(data[1]);
			vh.mSecond.setText(data[2]);
			String money = ZYActUtil.format(detailQuerys.get(position)
					.getPayer_money());
			vh.mMoney.setText("￥" + money);
			vh.mBalaence.setText(detailQuerys.get(position).getPayee_name());
			vh.mDescrip.setText(detailQuerys.get(position).getPayee_status());
			return convertView;
		}

		private final class ViewHolder {
			TextView mSecond;
			TextView mDay;
			TextView mYear;
			TextView mDescrip;
			TextView mMoney;
			TextView mBalaence;
		}
	}

	/**
	 * These what codes are switched on in ControlHandler.handleMessage.
	 */
	public static final int UPDATE_TEXT = 4096;
	public static final int SHOW_CALENDAR = 4097;
	public static final int HIDE_CALENDAR = 4098;
	/**
	 * This is read from the intent in onCreate and forwarded, with the tapped record attached, to
	 * the detail screen.
	 */
	private TransferHttpRequest mTransferHttpParams;
	private LayoutInflater mInflater;
	private TextView mStart_mouth;
	private TextView mStart_year;
	private TextView mEnd_mouth;
	private TextView mEnd_year;
	private ImageButton mQuery;
	private XListView listView;
	private TextView mShow;
	private CalendarView calendarView;
	private LinearLayout startLayout;
	private LinearLayout endLayout;
	private LinearLayout layout;
	/**
	 * These hold "yyyy-MM-dd" strings. defaultData fills them, the calendar updates them, and
	 * DetailTask sends them as start_date and end_date.
	 */
	private String startDate = "";
	private String endDate = "";
	private boolean centerInto = true;// 标记信息是中点开始时间控件还是结束时间控件
	private ArrayList<DetailQuery> cloneDetailQuerys;
	private int page = 1;
	/**
	 * count is computed once, when page is still 1, so it stays 10. It is used both as page_size
	 * and as the scroll target after appending.
	 */
	private int count = page * 10;

	public B2_TranQueryAct() {
		super(1);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.b1_jiao_yi_message_list_act);
		this._setHeaderTitle("转账交易记录");
		mInflater = LayoutInflater.from(this);
		mTransferHttpParams = (TransferHttpRequest) getIntent()
				.getSerializableExtra(
						"转账时，发往服务器的参数集");
		// initView must run before initDate, because initDate writes into the TextViews and starts
		// a task that uses listView.
		initView();
		initDate();
	}

	private void initView() {
		ClickListener listener = new ClickListener();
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
		mQuery.setOnClickListener(listener);
		startLayout.setOnClickListener(listener);
		endLayout.setOnClickListener(listener);
		// Only pull-up loading is used; pull-to-refresh is disabled, and onRefresh is empty.
		listView.setPullRefreshEnable(false);
		listView.setOnItemClickListener(listener);// 监听item的单击事件
		listView.setXListViewListener(new XListView.IXListViewListener() {
			@Override
			public void onRefresh() {
			}

			// 上拉加载更多
			@Override
			public void onLoadMore() {
				// page is bumped before the task starts; if the load fails it is rolled back.
				page += 1;
				new DetailTask().doExecute(new String[0]);
			}
		});
	}

	/** 初始化数据 */
	private void initDate() {
		// The header date is set first, then the default range, and the first page is requested
		// with that range.
		setShow();
		defaultData();// 首先加载当天日历，然后发送请求数据
		new DetailTask().doExecute(new String[0]);
	}

	/** 设置日历 */
	private void openCalendar() {
		// The layout is made visible, so the check that follows always passes and the background
		// alpha is set to 0 while the calendar is open.
		layout.setVisibility(View.VISIBLE);
		if (layout.getVisibility() == View.VISIBLE) {
			findViewById(R.id.b1_jiao_yi_message_backgroud).getBackground()
					.setAlpha(0);
		}
		// The calendar grows from 70% to 100% of its size around its own center while fading in,
		// both over 300 ms.
		ScaleAnimation Anima2 = new ScaleAnimation(0.7f, 1.0f, 0.7f, 1.0f,
				Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF,
				0.5f);
		Anima2.setDuration(300);
		AlphaAnimation Anima3 = new AlphaAnimation(0, 1);
		Anima3.setDuration(300);
		AnimationSet animationSet = new AnimationSet(true);
		animationSet.addAnimation(Anima3);
		animationSet.addAnimation(Anima2);
		layout.setAnimation(animationSet);
		animationSet.start();
	}

	/** 设置头部显示当前时间 */
	private void setShow() {
		// mShow starts with today's date in Chinese year-month-day form; ControlHandler later
		// overwrites it with each picked day.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy年M月d日");
		Calendar calendar = Calendar.getInstance();
		String dateString = sdf.format(calendar.getTime());
		mShow.setText(dateString);
	}

	/** 返回 开始时间和结束时间最开始是默认值： 结束时间 : 当前时间 开始时间 : 当前时间减去7天 */
	private void defaultData() {
		// The result is split on '-' into year, month and day, in the same way as today's date
		// below, so both boxes share one display format.
		String startTime = ZYActUtil.getAssignTime("yyyy-MM-dd", 0, -7);
		String[] defaultTime = startTime.split("-");
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		Calendar calendar = Calendar.getInstance();
		String dateString = sdf.format(calendar.getTime());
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
}
