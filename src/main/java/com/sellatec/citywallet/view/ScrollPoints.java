package com.sellatec.citywallet.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * Row of small dots under a gallery or pager: one dot per page, the selected page's dot lit.
 */
public class ScrollPoints extends LinearLayout {

	private int mCount;
	private int mSelected;

	public ScrollPoints(Context context) {
		super(context);
		init();
	}

	public ScrollPoints(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	private void init() {
		setOrientation(HORIZONTAL);
		setGravity(Gravity.CENTER);
	}

	/** Makes count dots with the dot at selected lit. */
	public void initPoints(Context context, int count, int selected) {
		removeAllViews();
		// Negative counts become 0, which makes no dots.
		mCount = count < 0 ? 0 : count;
		// Dots are 7 dp with half a dot of margin on each side, so their centres are 14 dp apart.
		int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 7, getResources().getDisplayMetrics());
		for (int i = 0; i < mCount; i++) {
			ImageView dot = new ImageView(context);
			LayoutParams lp = new LayoutParams(size, size);
			lp.leftMargin = size / 2;
			lp.rightMargin = size / 2;
			addView(dot, lp);
		}
		// Reset first, so an out-of-range selected leaves -1 and the dots without any drawable.
		mSelected = -1;
		changeSelectedPoint(selected);
	}

	/** Lights the dot at position (out-of-range positions leave the dots as they are). */
	public void changeSelectedPoint(int position) {
		if (position < 0 || position >= mCount) {
			return;
		}
		mSelected = position;
		// Every dot is repainted, so the previously lit dot turns grey again.
		for (int i = 0; i < getChildCount(); i++) {
			GradientDrawable d = new GradientDrawable();
			d.setShape(GradientDrawable.OVAL);
			d.setColor(i == position ? Color.rgb(0xFF, 0x8C, 0x00) : Color.rgb(0xCC, 0xCC, 0xCC));
			((ImageView) getChildAt(i)).setImageDrawable(d);
		}
	}

	/** Removes every dot. */
	public void delCount() {
		removeAllViews();
		mCount = 0;
		mSelected = -1;
	}

	public int getCount() {
		return mCount;
	}

	public int getSelected() {
		return mSelected;
	}
}
