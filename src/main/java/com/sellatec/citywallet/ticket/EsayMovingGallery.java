/*
 * Replaces the Gallery fling, which would slide by the speed of the swipe, with a single key step,
 * so each swipe moves exactly one page.
 */
package com.sellatec.citywallet.ticket;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.Gallery;

/**
 * 一次只翻一页的图片画廊: 一次滑动不论快慢, 只移到上一页或下一页.
 */
@SuppressWarnings("deprecation")
public class EsayMovingGallery extends Gallery {

	public EsayMovingGallery(Context context) {
		super(context);
	}

	public EsayMovingGallery(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public EsayMovingGallery(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * Finger moving left sends DPAD_RIGHT (the next page); any other swipe, or missing events,
	 * sends DPAD_LEFT (the previous page).
	 */
	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		// 向左滑看下一页, 向右滑看上一页
		boolean toLeft = e1 != null && e2 != null && e2.getX() < e1.getX();
		onKeyDown(toLeft ? KeyEvent.KEYCODE_DPAD_RIGHT : KeyEvent.KEYCODE_DPAD_LEFT, null);
		// Returning true keeps the Gallery from running its own fling scroll as well.
		return true;
	}
}
