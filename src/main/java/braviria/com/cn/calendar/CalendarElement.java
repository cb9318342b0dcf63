/*
 * Drawing contract that Calendar loops over to paint each of its parts onto one shared Canvas.
 */
package braviria.com.cn.calendar;

import android.graphics.Canvas;

public interface CalendarElement {
	void draw(Canvas canvas);
}
