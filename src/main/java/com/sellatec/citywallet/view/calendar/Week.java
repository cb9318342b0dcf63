/*
 * Draws one row of weekday names across the view, each centered in one of seven equal columns
 * inside the border margin, using the paint, sizes, colors and margins inherited from
 * CalendarParent.
 */
package com.sellatec.citywallet.view.calendar;

import android.content.Context;
import android.graphics.Canvas;
import android.view.View;

import com.sellatec.citywallet.R;

/**
 * 星期日期组件
 * 
 */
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

		float x = borderMargin;
		float y = borderMargin ;
		// The width inside both border margins is split into seven columns, e.g. a 740px view with
		// a 20px margin gives (740 - 40) / 7 = 100px per column.
		float cellWidth = (view.getMeasuredWidth() - borderMargin * 2) / 7f;
		// Half the spare height of a week cell, which centers text of the current size vertically
		// in that cell.
		float gridOffset=(weekGridSize-paint.getTextSize())/2;

		paint.setFakeBoldText(true);
		for (int i = 0; i < weekNames.length; i++) {
			//单独处理区分周六，周日和周一~周五的颜色区分
			if(i==0||i==weekNames.length-1){
				// Only the first and last entries of the name array get the weekend color, so the
				// week_name array order decides which days these are.
				paint.setColor(sundaySaturdayColor);
			}else{
				paint.setColor(weekNameColor);
			}
			float length = paint.measureText(weekNames[i]);
			// Centers the name in its column, e.g. a 40px-wide name in the third 100px column
			// starts at 20 + 2 * 100 + 30 = 250.
			x = borderMargin + i * cellWidth + (cellWidth - length) / 2;
			canvas.drawText(weekNames[i], x,
					y+gridOffset+paint.getTextSize() +weekNameMargin, paint);
		}

	}


	
}
