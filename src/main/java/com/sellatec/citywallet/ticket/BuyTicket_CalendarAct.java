/*
 * Lets the user pick a departure date on a calendar grid and a ticket count, then hands the edited
 * ticket back to the caller. onCreate reads the TicketBean from the intent, resets it to one
 * ticket departing today, and wires every button to a shared Listener. Date picks arrive from
 * CalendarView as UPDATE_TEXT messages to ControlHandler, which update mBackTime, the bean's
 * departure time and the month label. The count buttons change the bean's count and refresh the
 * total price through setCount.
 */
package com.sellatec.citywallet.ticket;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.sellatec.citywallet.R;
import com.sellatec.citywallet.util.ActUtil;
import com.sellatec.citywallet.view.calendar.CalendarView;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class BuyTicket_CalendarAct extends Activity {
	public static final int UPDATE_TEXT = 0x1000;		// 更新显示的事件
	public static final int SHOW_CALENDAR = 0x1001;		// 显示日历视图
	public static final int HIDE_CALENDAR = 0x1002;		// 隐藏日历视图
	private TicketBean mTicketBean;
	private CalendarView mCalendarView; // 日历视图
	private ControlHandler mControlHandler; // 控制消息处理
	private String mCurrentTime;
	private String mBackTime;
	private int mMonthOffset = 0; // months the grid is shown ahead of the current month

	private TextView mCalendarTv;
	private TextView mPriceTv;
	private TextView mNumTv;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.buyticket_calendar_act);
		// The caller must put a TicketBean under "ticket"; each visit starts from count 1 and
		// today's date, overwriting any earlier values in the bean.
		mTicketBean = (TicketBean)getIntent().getSerializableExtra("ticket");
		mTicketBean.setCount("1");
		mControlHandler = new ControlHandler();
		mCalendarView = (CalendarView) findViewById(R.id.buyticket_calendar_view);
		// The calendar view posts date picks to this handler, which is how mBackTime and the
		// departure time change after startup.
		mCalendarView.setHandler(mControlHandler);
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
		Calendar calendar = Calendar.getInstance();
		mCurrentTime = sdf.format(calendar.getTime());
		mBackTime = sdf.format(calendar.getTime());
		// Departure time is stored without dashes, e.g. "2024-05-17" becomes "20240517".
		mTicketBean.setDeparture_time(mCurrentTime.replace("-", ""));
		mCalendarTv = (TextView)findViewById(R.id.buyticket_calendar_tv_calendar);
		mCalendarTv.setText(mCurrentTime.split("-")[0]+"年"+mCurrentTime.split("-")[1]+"月");
		
		findViewById(R.id.buyticket_calendar_btn_ok).setOnClickListener(new Listener());
		findViewById(R.id.buyticket_calendar_btn_cancel).setOnClickListener(new Listener());
		findViewById(R.id.buyticket_calendar_ib_add).setOnClickListener(new Listener());
		findViewById(R.id.buyticket_calendar_ib_reduce).setOnClickListener(new Listener());
		findViewById(R.id.buyticket_calendar_btn_left).setOnClickListener(new Listener());
		findViewById(R.id.buyticket_calendar_btn_right).setOnClickListener(new Listener());
		mPriceTv = (TextView)findViewById(R.id.buyticket_calendar_tv_price);
		mNumTv = (TextView)findViewById(R.id.buyticket_calendar_tv_num);
		// Must run after mPriceTv and mNumTv are found, since setCount writes to both.
		setCount();
	}

	class Listener implements View.OnClickListener{

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.buyticket_calendar_btn_ok:
				Intent intent = new Intent();
				// Returns the edited bean with result code 2; cancel finishes without setting a
				// result.
				setResult(2, intent.putExtra("ticket", mTicketBean));
				finish();
				break;
			case R.id.buyticket_calendar_btn_cancel:
				finish();
				break;
			case R.id.buyticket_calendar_ib_add:
				// Count is held as a string, so each step parses it, adjusts it and stores it
				// back.
				mTicketBean.setCount((Integer.parseInt(mTicketBean.getCount())+1)+"");
				setCount();
				break;
			case R.id.buyticket_calendar_ib_reduce:
				// Keeps the count at 1 or more; at 1 a press only refreshes the display.
				if(Integer.parseInt(mTicketBean.getCount())>1){
					mTicketBean.setCount((Integer.parseInt(mTicketBean.getCount())-1)+"");
				}
				setCount();
				break;
			case R.id.buyticket_calendar_btn_right:
				mCalendarView.ce.grid.getNextMonth(); // 下一个月
				// Tracks how many months ahead the grid is, which the left button checks before
				// paging back.
				mMonthOffset++;
				mCalendarView.ce.grid.updateMonthMsg(); // 更新月份信息
				mCalendarView.invalidate();
				break;
			case R.id.buyticket_calendar_btn_left:
				int currentYear = Integer.parseInt(mCurrentTime.split("-")[0]);
				int currentMonth = Integer.parseInt(mCurrentTime.split("-")[1]);
				int backYear = Integer.parseInt(mBackTime.split("-")[0]);
				int backMonth = Integer.parseInt(mBackTime.split("-")[1]);
				// Going back a month is allowed only while the shown month is later than the
				// current month (mCurrentTime, today), so the grid never pages before the
				// current month; e.g. today 2024-05 and shown 2024-07 permits two steps back.
				if(mMonthOffset>0){
					mMonthOffset--;
					mCalendarView.ce.grid.getPreMonth(); // 上一个月
					mCalendarView.ce.grid.updateMonthMsg(); // 更新月份信息
					mCalendarView.invalidate();
				}
				break;
			}
		}
		
	}
	
	private void setCount(){
		// Total is count times unit price, e.g. 3 tickets at "12.5" give 37.5 before
		// ActUtil.noDecimal formats it.
		mPriceTv.setText("￥"+ActUtil.noDecimal(Integer.parseInt(mTicketBean.getCount())*Double.parseDouble(mTicketBean.getPrice())));
		mNumTv.setText(mTicketBean.getCount());
	}
	
	public static Date strToDate1(String strDate) {    
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy年MM");    
        ParsePosition pos = new ParsePosition(0);    
        // The ParsePosition form of parse returns null instead of throwing when the text does not
        // match "yyyy年MM".
        Date strtodate = formatter.parse(strDate, pos);    
        return strtodate;    
    }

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
				// Expects "day" in yyyy-MM-dd form, since the label below takes the year and month
				// from the first two dash-separated parts.
				mBackTime = bundle.getString("day");
				mTicketBean.setDeparture_time(mBackTime.replace("-", ""));
				mCalendarTv.setText(mBackTime.split("-")[0]+"年"+mBackTime.split("-")[1]+"月");
				break;
			default:
				break;
			}
		}
	}
}
