/*
 * Draws one row of weekday labels across the host view. The width inside the two border margins is
 * split into seven equal cells, and each name is centered in its cell in bold, using sizes and
 * margins inherited from CalendarParent.
 */
package com.ih.plane.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.view.View;

import com.ih.plane.R;
import com.sellatec.citywallet.view.calendar.CalendarParent;

public class Week extends CalendarParent {
	private int weekNameColor;
	private String[] weekNames;

	public Week(Context context, View view) {
		super(context, view);
		weekNameColor = context.getResources().getColor(R.color.weekname_color);
		weekNames = context.getResources().getStringArray(R.array.week_name);
		paint.setTextSize(weekNameSize);
	}
	
	@Override
	public void draw(Canvas canvas) {
		float sundayMargin = borderMargin;
		float topMargin = borderMargin;
		// Cell width: for example, a 720-wide view with borderMargin 10 gives (720 - 20) / 7 = 100
		// per cell.
		float everyWidth = (view.getMeasuredWidth() - borderMargin * 2.0f) / 7.0f;
		float gapTop = topMargin +
				(weekGridSize - paint.getTextSize()) / 2.0f;
		paint.setFakeBoldText(true);
		for (int i = 0; i < weekNames.length; i ++) {
			// The first and last labels take sundaySaturdayColor, and every other label takes the
			// resource week-name color.
			if (i == 0 || i == weekNames.length - 1) {
				paint.setColor(sundaySaturdayColor);
			} else {
				paint.setColor(weekNameColor);
			}
			float gapLeft = sundayMargin + i * everyWidth +
					(everyWidth - paint.measureText(weekNames[i])) / 2.0f;
			canvas.drawText(weekNames[i], gapLeft,
					gapTop + paint.getTextSize() + weekNameMargin,
					paint);
		}
	}
}
