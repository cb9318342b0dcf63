/*
 * A ViewPager that keeps horizontal drags for itself when nested in a scrolling parent. On
 * touch-down it asks the parent chain not to intercept. On each move, if the vertical distance
 * from the down point exceeds the horizontal one, it releases that request so the parent can
 * scroll.
 */
package com.sellatec.groupon.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 广告图（横幅）翻页：放在列表头部或滚动视图里，横向拖动时不让外层抢走手势。
 */
public class AdvViewPager extends ViewPager {

	private float mDownX;
	private float mDownY;

	public AdvViewPager(Context context) {
		super(context);
	}

	public AdvViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			mDownX = ev.getX();
			mDownY = ev.getY();
			if (getParent() != null) {
				// Claims the gesture as soon as a finger lands, before the parent can judge the
				// direction.
				getParent().requestDisallowInterceptTouchEvent(true);
			}
			break;
		case MotionEvent.ACTION_MOVE:
			// 竖向拖动交还给外层列表滚动
			if (Math.abs(ev.getY() - mDownY) > Math.abs(ev.getX() - mDownX) && getParent() != null) {
				getParent().requestDisallowInterceptTouchEvent(false);
			}
			break;
		default:
			break;
		}
		return super.dispatchTouchEvent(ev);
	}
}
