package com.sellatec.citywallet.view.calendar;

import android.graphics.Canvas;

/**
 * A layer painted by CalendarView
 */

public interface CalendarElement {

	/**
	 * Draws this layer onto the canvas of the calendar view.
	 */
	public void draw(Canvas canvas);

}
