/*
 * Watches the enclosing ScrollView and tells a listener when a chosen child row scrolls past the
 * top and when it comes back. Nothing is reported until setStayView is called; that call hooks a
 * scroll-changed listener which runs check on every scroll. check compares the scroll offset with
 * the row's top measured in the scroll content. It calls the listener only when that comparison
 * flips, and mShown remembers the last state.
 */
package com.sellatec.groupon.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.ScrollView;

/**
 * 商品详情的内容区：滚动到“价格/抢购”一栏被卷出顶部时，通知页面显示固定在顶部的那一栏，卷回来时再隐藏。
 */
public class Groupon_OrderView extends LinearLayout {

	/** 固定栏显示、隐藏的通知 */
	public interface StayViewListener {
		public void onStayViewShow();

		public void onStayViewGone();
	}

	private View mStayView;
	private ScrollView mScrollView;
	private StayViewListener mListener;
	private boolean mShown = false;

	public Groupon_OrderView(Context context) {
		super(context);
		setOrientation(VERTICAL);
	}

	public Groupon_OrderView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
	}

	/**
	 * stayView：要固定的那一栏（在本视图里）；scrollView：包着本视图的滚动视图
	 */
	public void setStayView(View stayView, ScrollView scrollView, StayViewListener listener) {
		mStayView = stayView;
		mScrollView = scrollView;
		mListener = listener;
		mScrollView.getViewTreeObserver().addOnScrollChangedListener(new ViewTreeObserver.OnScrollChangedListener() {
			@Override
			public void onScrollChanged() {
				check();
			}
		});
	}

	private void check() {
		if (mStayView == null || mScrollView == null || mListener == null) {
			return;
		}
		// Example: for a row whose top sits 300 px into the content, scrollY 301 reports show, and
		// scrollY 300 or less reports gone again.
		boolean show = mScrollView.getScrollY() > topInScroll(mStayView);
		if (show != mShown) {
			mShown = show;
			if (show) {
				mListener.onStayViewShow();
			} else {
				mListener.onStayViewGone();
			}
		}
	}

	/** 这一栏在滚动内容里的上边位置 */
	private int topInScroll(View view) {
		// Adds getTop at each level while walking up the parents to the ScrollView; if the
		// ScrollView is not an ancestor, the sum runs to the root.
		int top = 0;
		View v = view;
		while (v != null && v != mScrollView) {
			top += v.getTop();
			ViewParent parent = v.getParent();
			v = parent instanceof View ? (View) parent : null;
		}
		return top;
	}
}
