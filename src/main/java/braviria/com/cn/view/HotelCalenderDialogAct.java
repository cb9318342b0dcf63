/*
 * A dialog that shows a CalendarView and reports the chosen date as separate year, month and day
 * strings. setView gives a ControlHandler to the calendar. An UPDATE_TEXT message stores the
 * tapped date's parts and shows them in the title. SHOW_CALENDAR reveals the calendar layout.
 * HIDE_CALENDAR hides it, slides the panel out, calls the SortSelectorListener and dismisses the
 * dialog. popup makes the calendar visible and slides the panel in from 600 px below.
 */
package braviria.com.cn.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import braviria.com.cn.act.HotelFristAct;
import braviria.com.cn.act.R;
import braviria.com.cn.calendar.CalendarView;

import com.sellatec.citywallet.view.calendar.CalendarParent;

public class HotelCalenderDialogAct extends Dialog {
	LinearLayout selectorlayout;
	LayoutInflater factory;
	Button btn_cancel;
	Button btn_confirm;
	SortSelectorListener l;
	TextView tv_title;
	/**
	 * These keep the last selection. They stay empty until an UPDATE_TEXT arrives, so a
	 * HIDE_CALENDAR before any tap reports three empty strings.
	 */
	String year = "";
	String month = "";
	String day = "";
	Context context;
	private int sortType;

	public HotelCalenderDialogAct(Context context) {
		super(context, R.style.hotel_dialog_selector);
		this.context = context;
	}

	public void setListener(SortSelectorListener lis) {
		this.l = lis;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// setView must run after this, because every findViewById depends on the inflated layout.
		setContentView(R.layout.hotel_calender_dialog);
		setView();
	}

	private RelativeLayout calendarlayout;
	private CalendarView calendarView;

	public void setView() {
		ClickLister lis = new ClickLister();
		selectorlayout = (LinearLayout) findViewById(R.id.sort_selectorlayout);
		selectorlayout.setMinimumWidth(HotelFristAct.w);
		ControlHandler handler = new ControlHandler();
		calendarlayout = (RelativeLayout) findViewById(R.id.calendarlayout);
		calendarView = (CalendarView) findViewById(R.id.linearcal);
		calendarView.setHandler(handler);
		tv_title = (TextView) findViewById(R.id.calendardate);
	}

	/**
	 * It is built in setView on the UI thread, so handleMessage runs there and may change views
	 * directly.
	 */
	public class ControlHandler extends Handler {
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
			case CalendarParent.UPDATE_TEXT: // 选中日期
				// The substrings expect a zero-padded yyyy-MM-dd string of at least 10 characters,
				// for example "2024-03-09" gives 2024, 03 and 09 and the title 2024年03月09日. A
				// shorter string makes substring throw.
				String date = msg.getData().getString("day");
				String year = date.substring(0, 4);
				String month = date.substring(5, 7);
				String day = date.substring(8, 10);
				String time = year + "-" + month + "-" + day;
				HotelCalenderDialogAct.this.year = year;
				HotelCalenderDialogAct.this.month = month;
				HotelCalenderDialogAct.this.day = day;
				HotelCalenderDialogAct.this.tv_title.setText(year + "年"
						+ month + "月" + day + "日");
				break;
			case CalendarParent.SHOW_CALENDAR: // 显示日历
				calendarlayout.setVisibility(View.VISIBLE);
				break;
			case CalendarParent.HIDE_CALENDAR: // 隐藏日历并回传所选日期
				calendarlayout.setVisibility(View.GONE);
				// Starts a slide-out by the panel's height. The listener and dismiss below run
				// immediately, and the slide's end callback also calls cancel.
				int viewheight = selectorlayout.getHeight();
				startAnimation(0, viewheight, false);
				// l must have been set through setListener, because it is called without a null
				// check.
				l.finishwork(HotelCalenderDialogAct.this.year,
						HotelCalenderDialogAct.this.month, HotelCalenderDialogAct.this.day);
				HotelCalenderDialogAct.this.dismiss();
				break;
			default:
				break;
			}
		}
	}

	private class ClickLister implements View.OnClickListener {
		public void onClick(View v) {
			int viewheight = selectorlayout.getHeight();
			switch (v.getId()) {
			}

		}

	}

	/**
	 * The calendar must be made visible here, because a HIDE_CALENDAR message hides it.
	 */
	public void popup() {
		calendarlayout.setVisibility(View.VISIBLE);
		// The panel begins 600 px below its resting place and rises to it in 300 ms.
		startAnimation(600, 0, true);
	}

	public void startAnimation(final float starth, final float endh,
			final boolean isOpen) {
		// Clearing an earlier slide first makes the new one start from starth.
		selectorlayout.clearAnimation();
		TranslateAnimation trans = new TranslateAnimation(0f, 0f, starth, endh);
		trans.setDuration(300);
		trans.setAnimationListener(new Animation.AnimationListener() {

			public void onAnimationEnd(Animation animation) {
				// A closing slide cancels the dialog only once the slide has finished.
				if (!isOpen) {
					HotelCalenderDialogAct.this.cancel();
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
	 * 确认完成选择接口
	 * 
	 */
	public interface SortSelectorListener {
		public void finishwork(String year, String month, String day);
	}

}
