/*
 * Custom View that hands its drawing to a Calendar built in each constructor with this view as
 * host. Touches set the grid's cell coordinates and trigger a redraw only when they fall inside
 * the grid, and the Handler is passed to the Calendar.
 */
package com.sellatec.citywallet.view.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * View displays a calendar
 */
public class CalendarView extends View {
    private Context context;
    public Calendar ce;

    @Override
    protected void onDraw(Canvas canvas) {
        ce.draw(canvas);
    }

    public CalendarView(Context context) {
        super(context);

        this.context = context;
        ce = new Calendar(context, this);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.context = context;
        ce = new Calendar(context, this);
    }

    public CalendarView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        this.context = context;
        ce = new Calendar(context, this);
    }
    public void setHandler(Handler handler){
        ce.setHandler(handler);
    }

    /** Lets days before today be picked (queries of past records) instead of days after it. */
    public void showPre() {
        ce.grid.showPre();
    }

    @Override
    public Handler getHandler() {
        return ce.getHandler();
    }

    @Override
    public boolean onTouchEvent(MotionEvent motion) {
        // Every action, moves and lifts included, updates the cell position; the event is still
        // passed to super and its result returned.
        ce.grid.setCellX(motion.getX());
        ce.grid.setCellY(motion.getY());
        if (ce.grid.inBoundary()) {
            invalidate();
        }
        return super.onTouchEvent(motion);
    }
}
