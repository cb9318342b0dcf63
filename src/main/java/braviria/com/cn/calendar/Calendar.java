/*
 * Builds a calendar from a week header and a grid, draws them in that order, and then resizes the
 * host view to fit. Touch handling in the view reaches the grid through the public grid field.
 */
package braviria.com.cn.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;

import com.sellatec.citywallet.view.calendar.CalendarParent;
import com.sellatec.citywallet.view.calendar.Grid;
import com.sellatec.citywallet.view.calendar.Week;

import java.util.ArrayList;

public class Calendar extends CalendarParent {
	private ArrayList<CalendarElement> elements = new ArrayList<CalendarElement>();
	public Grid grid;
	
	
	public Calendar(Context context, View view) {
		super(context, view);
		
		// The week header is added before the grid, so draw paints the header first.
		elements.add(new Week(context, view));
		grid = new Grid(context, view);
		elements.add(grid);		
	}	

	@Override
	public void draw(Canvas canvas) {
		for(CalendarElement ce : elements)
			ce.draw(canvas);
		
		// Resizing after drawing sets the view height to the week row size plus the grid's current
		// height. For example, a week row of 40 and a grid of 240 give 280.
		setRect();
	}
	
	public void setRect() {
		ViewGroup.LayoutParams params = view.getLayoutParams();
		params.height = (int)weekGridSize + (int)grid.getGridHeight();
		view.setLayoutParams(params);
	}

	@Override
	public void setHandler(Handler handler) {
		// Only the grid receives the handler.
		grid.setHandler( handler );
	}	
}
