/*
 * Draws a calendar from a list of elements, a Week header and then the Grid, painting them in
 * insertion order. It then resizes the host view to the week row height plus the grid height.
 * Setting the handler and showPre go straight to the grid.
 */
package com.ih.paywallet.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;

import com.sellatec.citywallet.view.calendar.CalendarParent;
import com.sellatec.citywallet.view.calendar.Grid;
import com.sellatec.citywallet.view.calendar.Week;

import java.util.ArrayList;

/**
 * 日历控件
 */
public class Calendar extends CalendarParent {
	private ArrayList<CalendarElement> elements = new ArrayList<CalendarElement>();

	public Grid grid;

	public Calendar(Context context, View view) {
		super(context, view);

		elements.add(new Week(context, view));
		grid = new Grid(context, view);
		elements.add(grid);
	}

	@Override
	public void draw(Canvas canvas) {
		for (CalendarElement ce : elements) {
			ce.draw(canvas);
		}
		setRect();
	}

	public void showPre() {
		grid.showPre();
	}

	/**
	 * 设置日历控件大小
	 */
	public void setRect() {
		ViewGroup.LayoutParams p = this.view.getLayoutParams();
		// This runs after every draw, so the view's layout params follow any change in the grid's
		// height. Each part is truncated to int before the two are added.
		p.height = (int) weekGridSize + (int) grid.getGridHeight();
		this.view.setLayoutParams(p);
	}

	@Override
	public void setHandler(Handler handler) {
		grid.setHandler(handler);
	}
}
