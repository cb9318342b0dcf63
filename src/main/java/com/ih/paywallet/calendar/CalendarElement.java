package com.ih.paywallet.calendar;

import android.graphics.Canvas;

/**
 * 日历控件成员父类
 */
public interface CalendarElement
{
	/**
	 * 绘制操作
	 */
	void draw(Canvas canvas);
}
