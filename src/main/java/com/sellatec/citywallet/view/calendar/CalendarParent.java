package com.sellatec.citywallet.view.calendar;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.util.TypedValue;
import android.view.View;

/**
 * Base of the layers of a calendar view (week-name row, day grid): the view they paint on, one
 * paint, the sizes and colours they share, and the handler that hears about picked days. It is the
 * one copy for every calendar in the app, so it also is the layer type of the wallet and hotel
 * calendars.
 */
public abstract class CalendarParent implements CalendarElement, com.ih.paywallet.calendar.CalendarElement,
		braviria.com.cn.calendar.CalendarElement {

	/** Message what-codes sent to the handler: a day was picked (data "day" = yyyy-MM-dd), show, hide. */
	public static final int UPDATE_TEXT = 0x1000;
	public static final int SHOW_CALENDAR = 0x1001;
	public static final int HIDE_CALENDAR = 0x1002;

	protected Context context;
	protected View view;
	/**
	 * One paint is shared by all layers. Each layer must set colour, size and style before
	 * drawing, since the last user's settings stay.
	 */
	protected Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	/**
	 * Null until setHandler is called, so senders check it before sending.
	 */
	protected Handler handler;

	/** Space around the calendar. */
	protected float borderMargin;
	/** Height of the week-name row. */
	protected float weekGridSize;
	/** Text size of the week names. */
	protected float weekNameSize;
	/** Extra drop of the week names inside their row. */
	protected float weekNameMargin;
	/** Height of one row of days. */
	protected float dayGridSize;
	/** Text size of the day numbers. */
	protected float dayTextSize;

	protected int sundaySaturdayColor = Color.rgb(0xE0, 0x40, 0x40);
	protected int dayColor = Color.rgb(0x33, 0x33, 0x33);
	protected int disabledDayColor = Color.rgb(0xBB, 0xBB, 0xBB);
	protected int todayColor = Color.rgb(0x2F, 0x80, 0xD0);
	protected int selectedColor = Color.rgb(0xFF, 0x8C, 0x00);
	protected int markColor = Color.rgb(0x3C, 0xB0, 0x50);

	/**
	 * context must be set before dp and sp are called, since they read its resources.
	 */
	public CalendarParent(Context context, View view) {
		this.context = context;
		this.view = view;
		// Sizes are turned into pixels once, from the display metrics at construction.
		borderMargin = dp(8);
		weekGridSize = dp(30);
		weekNameSize = sp(13);
		weekNameMargin = 0;
		dayGridSize = dp(40);
		dayTextSize = sp(15);
	}

	protected float dp(float v) {
		// dp to pixels: 40 dp at density 2.0 gives 80 px.
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, context.getResources().getDisplayMetrics());
	}

	protected float sp(float v) {
		// sp also follows the user's font scale, so text can grow while the grid sizes do not.
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, v, context.getResources().getDisplayMetrics());
	}

	public void setHandler(Handler handler) {
		this.handler = handler;
	}

	public Handler getHandler() {
		return handler;
	}
}
