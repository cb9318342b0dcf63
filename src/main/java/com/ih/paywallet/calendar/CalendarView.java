/*
 * A View that hosts one Calendar, which each constructor creates with this view as its host, and
 * passes drawing, handler setting and showPre to it. Touches update the grid's cell coordinates
 * and trigger a redraw when the grid reports the point inside its bounds.
 */
package com.ih.paywallet.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 控件主类
 */
public class CalendarView extends View
{

	public Calendar ce;

	@Override
	protected void onDraw(Canvas canvas)
	{
		ce.draw(canvas);
	}

	private Context context;

	public CalendarView(Context context)
	{
		super(context);
		this.context = context;
		ce = new Calendar(context, this);
	}

	public CalendarView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		this.context = context;
		ce = new Calendar(context, this);
	}

	public CalendarView(Context context, AttributeSet attrs, int defStyle)
	{
		super(context, attrs, defStyle);
		this.context = context;
		ce = new Calendar(context, this);
	}

	public void setHandler(Handler handler)
	{
		ce.setHandler(handler);
	}

	/**
	 * Overrides View.getHandler to return the Calendar's handler instead of the one View attaches
	 * to its window.
	 */
	@Override
	public Handler getHandler()
	{
		return ce.getHandler();
	}

	public void showPre()
	{
		ce.showPre();
	}

	@Override
	public boolean onTouchEvent(MotionEvent motion)
	{
		// Coordinates are stored on every touch event before the boundary check. The result of
		// super decides whether later events of the same gesture are delivered.
		ce.grid.setCellX(motion.getX());
		ce.grid.setCellY(motion.getY());
		if (ce.grid.inBoundary())
		{
			invalidate();
		}

		return super.onTouchEvent(motion);
	}

}
