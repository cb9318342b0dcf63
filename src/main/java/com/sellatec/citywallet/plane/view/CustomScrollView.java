package com.sellatec.citywallet.plane.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

/**
 * ScrollView of the booking screens that holds a ViewPager (the seat-class pages): it takes a
 * move for itself only when it goes more up or down than sideways, so that a sideways swipe
 * reaches the pager.
 */
public class CustomScrollView extends ScrollView {

	private float xDistance, yDistance, xLast, yLast;

	public CustomScrollView(Context context) {
		super(context);
	}

	public CustomScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public CustomScrollView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// The distances are sums of every step since DOWN, so the direction is judged over the
			// whole gesture.
			xDistance = yDistance = 0f;
			xLast = ev.getX();
			yLast = ev.getY();
			break;
		case MotionEvent.ACTION_MOVE:
			final float curX = ev.getX();
			final float curY = ev.getY();
			xDistance += Math.abs(curX - xLast);
			yDistance += Math.abs(curY - yLast);
			xLast = curX;
			yLast = curY;
			// Example: steps of (3,2) and (4,1) sum to x 7 and y 3, so the move stays with the
			// pager. Once super takes a gesture, its later moves no longer pass here.
			if (xDistance > yDistance) {
				return false;
			}
			break;
		default:
			break;
		}
		return super.onInterceptTouchEvent(ev);
	}
}
