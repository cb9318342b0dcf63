/*
 * A dialog that slides in from below to let the user pick a check-out date. initView sets up the
 * views and passes a ControlHandler to the CalendarView. Tapping a day sends UPDATE_TEXT to that
 * handler, which stores the day in mCheckOutDate and relabels the header; confirm passes
 * mCheckOutDate to the CheckOutSelectorListener. The month arrows move mCurrentTime and the
 * calendar grid together, and the left arrow stops at mBackTime's month. Both mCurrentTime and
 * mBackTime start as today, so the calendar cannot go back before the current month.
 */
package braviria.com.cn.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import braviria.com.cn.act.R;
import braviria.com.cn.calendar.CalendarView;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 日历对话框
 * 
 */
public class CheckOutCalendarDialog extends Dialog {
	private LinearLayout selectorlayout;
	private LayoutInflater factory;
	private Button btn_cancel;
	private Button btn_ok;
	private CheckOutSelectorListener l;
	private TextView titel;
	private String seekBarString;
	private Context context;
	// 日历view
	private CalendarView mCalendarView;
	// 标示时间
	private TextView mCalendarTv;
	public static final int UPDATE_TEXT = 0x1000;
	public static final int SHOW_CALENDAR = 0x1001;
	public static final int HIDE_CALENDAR = 0x1002;

	// 设定的最小时间
	private String mBackTime;
	// 当前时间
	private String mCurrentTime;
	// 选择之后的时间
	private String mCheckOutDate;
	// 传递消息的handler
	private ControlHandler mControlHandler;

	public CheckOutCalendarDialog(Context context) {
		super(context, R.style.hotel_dialog_selector);
		this.context = context;
	}

	/**
	 * This must be set before the user confirms, because the confirm branch calls l directly.
	 */
	public void setCheckOutListener(CheckOutSelectorListener lis) {
		this.l = lis;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.calendar_dialog);

		initView();
	}

	/**
	 * Views exist only after setContentView in onCreate, which is why this runs from there. Dates
	 * are formatted as yyyy-MM-dd to match the "-" splits used later.
	 */
	private void initView() {
		View.OnClickListener listener = new ClickListener();
		selectorlayout = (LinearLayout) findViewById(R.id.h_main_selectorlayout);
		findViewById(R.id.h_main_calendar_btn_left).setOnClickListener(listener);
		findViewById(R.id.h_main_calendar_btn_right).setOnClickListener(listener);

		btn_cancel = (Button) findViewById(R.id.riqi_selector_cancel);
		btn_ok = (Button) findViewById(R.id.riqi_selector_confirm);
		btn_cancel.setOnClickListener(listener);
		btn_ok.setOnClickListener(listener);

		mControlHandler = new ControlHandler();
		mCalendarView = (CalendarView) findViewById(R.id.h_main_calendar_view);
		// 设定handler
		mCalendarView.setHandler(mControlHandler);
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		Calendar calendar = Calendar.getInstance();

		// 当前时间
		mCurrentTime = sdf.format(calendar.getTime());
		Log.i("test", "mCurrentTime====>" + mCurrentTime);

		// If no day is tapped, confirm reports today's date.
		mCheckOutDate = sdf.format(calendar.getTime());
		// 最小时间为当前月
		mBackTime = mCurrentTime;
		titel = (TextView) findViewById(R.id.h_main_selector_title);
		titel.setText("选择离店日期");
		mCalendarTv = (TextView) findViewById(R.id.h_main_calendar_tv_calendar);
		// For example, 2024-07-05 is shown as 2024年07月.
		mCalendarTv.setText(mCurrentTime.split("-")[0] + "年" + mCurrentTime.split("-")[1] + "月");
	}

	public void popup() {
		// Starts 600 px below the resting position and slides up to it in 300 ms without closing
		// the dialog.
		startAnimation(600, 0, true);
	}

	public void startAnimation(final float starth, final float endh, final boolean isOpen) {
		// Clearing first stops an earlier slide, so the panel does not jump between two
		// animations.
		selectorlayout.clearAnimation();
		TranslateAnimation trans = new TranslateAnimation(0f, 0f, starth, endh);
		trans.setDuration(300);
		trans.setAnimationListener(new Animation.AnimationListener() {
			public void onAnimationEnd(Animation animation) {
				// The cancel is deferred to the end of the slide, so the panel is seen leaving
				// before the dialog goes away.
				if (!isOpen) {
					CheckOutCalendarDialog.this.cancel();
				}
			}

			public void onAnimationRepeat(Animation animation) {

			}

			public void onAnimationStart(Animation animation) {

			}
		});
		selectorlayout.setAnimation(trans);
		trans.start();
	}

	/**
	 * 字符串转变成日期
	 */
	public static Date strToDate1(String strDate) {
		// Reads text such as "2024年07". The ParsePosition form of parse returns null on text that
		// does not match, instead of throwing.
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy年MM");
		ParsePosition pos = new ParsePosition(0);
		Date strtodate = formatter.parse(strDate, pos);
		return strtodate;
	}

	/**
	 * Setting the day to 1 before adding means month lengths never change the result. For example,
	 * "2024-01-31" with +1 gives "2024-02-01", and with -1 gives "2023-12-01".
	 */
	private String shiftMonth(String time, int delta) {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		Calendar c = Calendar.getInstance();
		c.setTime(sdf.parse(time, new ParsePosition(0)));
		c.set(Calendar.DAY_OF_MONTH, 1);
		c.add(Calendar.MONTH, delta);
		return sdf.format(c.getTime());
	}

	/**
	 * 确认完成选择接口
	 * 
	 */
	public interface CheckOutSelectorListener {
		public void finishwork(String time);
	}

	private class ClickListener implements View.OnClickListener {
		public void onClick(View v) {
			// The slide-out distance equals the panel's height, which takes it fully out of view.
			int viewheight = selectorlayout.getHeight();
			switch (v.getId()) {
			case R.id.riqi_selector_cancel:
				startAnimation(0, viewheight, false);
				break;
			case R.id.riqi_selector_confirm:
				startAnimation(0, viewheight, false);
				// The selected date is reported right away; it does not wait for the slide to end.
				l.finishwork(mCheckOutDate);
				break;
			case R.id.h_main_calendar_btn_left:
				// Example: if mBackTime is in 2024-07, going left from 2024-08 reaches 2024-07,
				// and one more tap is ignored because the months are then equal.
				int currentYear = Integer.parseInt(mCurrentTime.split("-")[0]);
				int currentMonth = Integer.parseInt(mCurrentTime.split("-")[1]);
				int backYear = Integer.parseInt(mBackTime.split("-")[0]);
				int backMonth = Integer.parseInt(mBackTime.split("-")[1]);
				// Steps back a month only when the shown month is later than mBackTime's
				// month.
				if (currentYear > backYear || (currentYear == backYear && currentMonth > backMonth)) {
					mCurrentTime = shiftMonth(mCurrentTime, -1);
					mCalendarView.ce.grid.getPreMonth(); // 设置上一月数据
					mCalendarView.ce.grid.updateMonthMsg(); // 跟新该月信息
					mCalendarView.invalidate(); // 刷新日历
				}
				break;
			case R.id.h_main_calendar_btn_right:
				// Going forward has no limit. mCurrentTime is updated first so that it stays in
				// step with the grid, and the left-arrow check relies on it.
				mCurrentTime = shiftMonth(mCurrentTime, 1);
				mCalendarView.ce.grid.getNextMonth(); // 设置下一月数据
				mCalendarView.ce.grid.updateMonthMsg(); // 跟新该月信息
				mCalendarView.invalidate(); // 刷新日历
				break;
			default:
				break;
			}
		}
	}

	/**
	 * It is constructed in initView on the UI thread, so handleMessage runs there and may change
	 * the label.
	 */
	class ControlHandler extends Handler {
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
		public void handleMessage(Message msg) {
			switch (msg.what) {
			case UPDATE_TEXT:
				Bundle bundle = msg.getData();
				// A yyyy-MM-dd string is expected under "day". A null value would make the split
				// below throw.
				mCheckOutDate = bundle.getString("day");
				Log.i("test", "mBackTime====>" + mCheckOutDate);
				// The header shows the chosen day's year and month, which can differ from
				// mCurrentTime.
				mCalendarTv.setText(mCheckOutDate.split("-")[0] + "年" + mCheckOutDate.split("-")[1] + "月");
				break;
			default:
				break;
			}
		}
	}
}
