/*
 * Draws the row of weekday names at the top of a calendar view. The width inside borderMargin on
 * each side is split into seven equal columns, and each name is centred in its own column. The
 * first and last names use sundaySaturdayColor, and the rest use the week_name colour.
 */
package com.sellatec.citywallet.zhang_yin_act;

import android.content.Context;
import android.graphics.Canvas;
import android.view.View;

import com.sellatec.citywallet.R;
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

	public void draw(Canvas canvas) {
		float x = borderMargin;
		float y = borderMargin;
		// For example, a view 720 pixels wide with borderMargin 10 gives columns 100 pixels wide.
		float width = (view.getMeasuredWidth() - (borderMargin * 2.0F)) / 7.0F;

		// 绘制文本的起点
		float oddX = x;
		float oddY = y + (weekGridSize - paint.getTextSize()) / 2.0F;

		paint.setFakeBoldText(true);
		for (int i = 0; i < weekNames.length; i++) {
			if (i == 0 || i == weekNames.length - 1) {
				paint.setColor(sundaySaturdayColor);
			} else {
				paint.setColor(weekNameColor);
			}
			float leftMargin = (width - paint.measureText(weekNames[i])) / 2.0F;
			canvas.drawText(weekNames[i], oddX + i * width + leftMargin,
					oddY + paint.getTextSize() + weekNameMargin, paint);
		}
	}

}
