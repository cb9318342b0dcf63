/*
 * Gallery that turns any fling into a single-step move, so one swipe advances exactly one picture.
 */
package com.ih.mallstore.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.Gallery;

/**
 * 商品详情顶部的图片画廊：一次滑动只翻一张图。
 */
@SuppressWarnings("deprecation")
public class SimpleGallery extends Gallery {

	public SimpleGallery(Context context) {
		super(context);
	}

	public SimpleGallery(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public SimpleGallery(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		// A finger that moves right asks for the previous picture; if either event is null, the
		// move goes to the next picture.
		boolean toLeft = e1 != null && e2 != null && e2.getX() > e1.getX();
		// A synthetic left or right key press moves the selection by one item, and returning true
		// replaces the Gallery's own momentum scroll.
		onKeyDown(toLeft ? KeyEvent.KEYCODE_DPAD_LEFT : KeyEvent.KEYCODE_DPAD_RIGHT, null);
		return true;
	}
}
