/*
 * Mirrors its own horizontal scroll onto up to two other scroll views and asks a registered
 * callback for more items when scrolled right to the end; setwidth must give the content width in
 * pixels for the end test.
 */
package com.sellatec.citywallet.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

/**
 * 横向滚动框, 滚动时带着登记的两个横向滚动框一起滚到同一位置; 滚到内容右端时通知登记的界面加载更多.
 */
public class SyncHorizontalScrollView extends HorizontalScrollView {

	/** 滚到右端时回调. */
	public interface Callback {
		void additems();
	}

	private HorizontalScrollView scrollView;
	private HorizontalScrollView scrollView1;
	private Callback callback;
	/** 内容宽度 (像素). */
	private int width;

	public SyncHorizontalScrollView(Context context) {
		super(context);
	}

	public SyncHorizontalScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public SyncHorizontalScrollView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public void setScrollView(HorizontalScrollView view) {
		scrollView = view;
	}

	public void setScrollView1(HorizontalScrollView view) {
		scrollView1 = view;
	}

	public void regAct(Callback callback) {
		this.callback = callback;
	}

	public void setwidth(int width) {
		this.width = width;
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		if (scrollView != null) {
			scrollView.scrollTo(l, 0);
		}
		if (scrollView1 != null) {
			scrollView1.scrollTo(l, 0);
		}
		// Fires only on rightward movement once the right edge reaches width: with width 2000 and
		// a 720 px view, from l = 1280 on. Until setwidth is called width is 0, so every rightward
		// scroll fires.
		if (callback != null && l > oldl && l + getWidth() >= width) {
			callback.additems();
		}
	}
}
