/*
 * Custom View that creates a Calendar in every constructor, hands all drawing to it, and passes a
 * Handler on to it. Touches go to the calendar's grid, and the view repaints only when the touch
 * point falls inside the grid.
 */
package braviria.com.cn.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class CalendarView extends View {
	private Context context;
	public Calendar ce;

	@Override
	protected void onDraw(Canvas canvas) {
		// Drawing also runs Calendar.setRect, which changes this view's layout params.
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
	
	public void setHandler(Handler handler) {
		ce.setHandler(handler);
	}
	
	@Override
	public Handler getHandler() {
		// Overrides View.getHandler to return whatever the Calendar reports instead of the view's
		// own handler.
		return ce.getHandler();
	}
	
	
	@Override
	public boolean onTouchEvent(MotionEvent motion) {
		// Every touch event, whether down, move or up, updates the grid's cell coordinates before
		// the boundary check.
		ce.grid.setCellX(motion.getX());
		ce.grid.setCellY(motion.getY());

		if(ce.grid.inBoundary())
			invalidate();
		// The super result is returned whether or not the touch hit the grid.
		return super.onTouchEvent(motion);
	}

}
