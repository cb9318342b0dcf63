/*
 * Stops outer scrolling containers from taking over a horizontal pager's touch gestures.
 */
package com.sellatec.mtickets.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 票的二维码翻页：横向滑动时不让外层的滚动容器抢走手势。
 */
public class MTickets_CustomViewPager extends ViewPager {

	public MTickets_CustomViewPager(Context context) {
		super(context);
	}

	public MTickets_CustomViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (getParent() != null) {
			// Runs on every intercept check, so every ancestor is told not to intercept for the
			// rest of the gesture; paging itself is left to the default handling.
			getParent().requestDisallowInterceptTouchEvent(true);
		}
		return super.onInterceptTouchEvent(ev);
	}
}
