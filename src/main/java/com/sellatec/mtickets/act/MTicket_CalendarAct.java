/*
 * Lets the user choose a departure date and a ticket count for the MTicketBean passed in under
 * "ticket", then hands the edited bean back to the caller with result code 2. onCreate resets the
 * count to 1 and sets the date to today. It also registers ControlHandler with the CalendarView,
 * so that date picks arrive as UPDATE_TEXT messages carrying a "day" string. Button clicks change
 * the count or page the calendar grid. Every count change goes through setCount, which recomputes
 * the shown total price from the bean.
 */
package com.sellatec.mtickets.act;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.TextView;

import com.sellatec.mtickets.R;
import com.sellatec.mtickets.bean.MTicketBean;
import com.sellatec.citywallet.view.calendar.CalendarView;
import com.sellatec.mtickets.util.ActUtil;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class MTicket_CalendarAct extends Activity {

	// message常量
    public static final int UPDATE_TEXT = 4096;
    public static final int SHOW_CALENDAR = 4097;
    public static final int HIDE_CALENDAR = 4098;
    
    private String mCurrentTime;//当前日期时间
    private String mBackTime;//返回的日期时间
    private int mMonthOffset = 0; // months the grid is shown ahead of the current month
    
    private MTicketBean mTicketBean;//购票数据
    private CalendarView mCalendarView;//日历控件
    private TextView mCalendarTv;//显示的年月
    private TextView mNumTv;//显示的数量
    private TextView mPriceTv;//显示的价格
    
    // 处理日历控件传来的消息
    private ControlHandler mControlHandler;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.mticket_calendar_act);
        // The bean must be present in the intent; the count is then forced to "1", so any count
        // the caller had set is discarded.
        mTicketBean = (MTicketBean) getIntent().getSerializableExtra("ticket");
        mTicketBean.setCount("1");
        mControlHandler = new ControlHandler();
        mCalendarView = (CalendarView) findViewById(R.id.buyticket_calendar_view);
        // Routes the calendar's messages to ControlHandler, which is where a picked day updates
        // the bean and the header.
        mCalendarView.setHandler(mControlHandler);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Calendar calendar = Calendar.getInstance();
        // Both times start as today in yyyy-MM-dd; the bean stores the same date with dashes
        // removed, giving yyyyMMdd.
        mCurrentTime = simpleDateFormat.format(calendar.getTime());
        mBackTime = simpleDateFormat.format(calendar.getTime());
        mTicketBean.setDeparture_time(mCurrentTime.replace("-", ""));
        mCalendarTv = (TextView) findViewById(R.id.buyticket_calendar_tv_calendar);
        // Splitting on "-" gives year at index 0 and month at index 1, shown as year + 年 + month +
        // 月.
        mCalendarTv.setText(mCurrentTime.split("-")[0] + "年" + mCurrentTime.split("-")[1] + "月");
        findViewById(R.id.buyticket_calendar_btn_ok).setOnClickListener(new Listener());
        findViewById(R.id.buyticket_calendar_btn_cancel).setOnClickListener(new Listener());
        findViewById(R.id.buyticket_calendar_ib_add).setOnClickListener(new Listener());
        findViewById(R.id.buyticket_calendar_ib_reduce).setOnClickListener(new Listener());
        findViewById(R.id.buyticket_calendar_btn_left).setOnClickListener(new Listener());
        findViewById(R.id.buyticket_calendar_btn_right).setOnClickListener(new Listener());
        mPriceTv = (TextView) findViewById(R.id.buyticket_calendar_tv_price);
        mNumTv = (TextView) findViewById(R.id.buyticket_calendar_tv_num);
        setCount();
    }

    /**
     * 点击事件监听
     */
    class Listener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.buyticket_calendar_btn_ok) {//选好了按钮
                Intent intent = new Intent();
                // The caller receives the edited bean under the same "ticket" key it passed in,
                // with result code 2.
                setResult(2, intent.putExtra("ticket", mTicketBean));
                finish();
            } else if (id == R.id.buyticket_calendar_btn_cancel) {//取消按钮
                finish();
            } else if (id == R.id.buyticket_calendar_ib_add) {//数量加一按钮
                // The count is kept as a String and re-parsed on each click; it stays numeric
                // because onCreate sets it to "1" and only these branches change it.
                mTicketBean.setCount(String.valueOf(Integer.parseInt(mTicketBean.getCount()) + 1));
                setCount();
            } else if (id == R.id.buyticket_calendar_ib_reduce) {//数量减一按钮
                // Keeps the count at 1 or more; setCount still runs so the display matches the
                // bean.
                if(Integer.parseInt(mTicketBean.getCount()) > 1){
                    mTicketBean.setCount(String.valueOf(Integer.parseInt(mTicketBean.getCount()) - 1));
                }
                setCount();
            } else if (id == R.id.buyticket_calendar_btn_left) {//前一个月按钮
                // Paging back is allowed only while the shown month is later than today's month,
                // so the calendar never shows months before the current one.
                if (mMonthOffset > 0) {
                    mMonthOffset--;
                    // The grid's month is moved first, then updateMonthMsg and invalidate run so
                    // the view redraws after the change.
                    mCalendarView.ce.grid.getPreMonth();
                    mCalendarView.ce.grid.updateMonthMsg();
                    mCalendarView.invalidate();
                }
            } else if (id == R.id.buyticket_calendar_btn_right) {//下一个月按钮
                // Paging forward has no limit; each step raises mMonthOffset so the left button
                // can later step back by the same amount.
                mCalendarView.ce.grid.getNextMonth();
                mMonthOffset++;
                mCalendarView.ce.grid.updateMonthMsg();
                mCalendarView.invalidate();
            }
        }

    }

    /**
     * handler处理
     */
    class ControlHandler extends Handler {

        private int mRetry = 0;

        /**
         * Sends message 0 only when none is already queued, so repeated calls leave at most one
         * pending.
         */
        void resume() {
            if (!hasMessages(0)) {
                sendEmptyMessage(0);
            }
        }

        /**
         * Resets mRetry and drops any queued message 0; handleMessage has no case for 0.
         */
        void pause() {
            mRetry = 0;
            removeMessages(0);
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
            case UPDATE_TEXT://更新时间
                Bundle bundle = msg.getData();
                // The picked date replaces mBackTime.
                mBackTime = bundle.getString("day");
                // The day string needs at least one "-" for the split on the next line; with
                // dashes removed it is stored in the same yyyyMMdd form that onCreate uses.
                mTicketBean.setDeparture_time(mBackTime.replace("-", ""));
                mCalendarTv.setText(mBackTime.split("-")[0] + "年" + mBackTime.split("-")[1] + "月");
                break;
            case SHOW_CALENDAR:
                break;
            case HIDE_CALENDAR:
                break;
            }
        }
    }

    /**
     * 设置"数量"和"价格"
     */
    private void setCount() {
        // Total = count × real price, e.g. count 3 and real price "12.5" gives 37.5, passed as
        // "37.5" to ActUtil.divideDecimal and prefixed with ￥.
        mPriceTv.setText("￥" + ActUtil.divideDecimal(String.valueOf(Integer.parseInt(mTicketBean.getCount()) * Double.parseDouble(mTicketBean.getRealprice()))));
        mNumTv.setText(mTicketBean.getCount());
    }

    /**
     * 将string转化为date
     * 
     * @param strDate String
     * @return Date
     */
    public static Date strToDate1(String strDate) {
        // Parsing with a ParsePosition returns null instead of throwing when the text does not
        // match "yyyy年MM", and any text after the month is ignored.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy年MM");
        ParsePosition pos = new ParsePosition(0);
        Date strtodate = formatter.parse(strDate, pos);
        return strtodate;
    }
    

}
