/*
 * Pull-to-refresh container whose content is a GridView built from the container's own layout
 * attributes. It decides whether the grid is at its top or bottom edge from the first and last
 * visible children.
 */
package com.ih.mallstore.pullgrid;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

/**
 * 可上拉加载更多、下拉刷新的 GridView；布局里写在本标签上的 GridView 属性（如 numColumns）交给内部的 GridView。
 */
public class PullToRefreshGridView extends PullToRefreshBase<GridView> {

	public PullToRefreshGridView(Context context) {
		super(context);
	}

	public PullToRefreshGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected GridView createRefreshableView(Context context, AttributeSet attrs) {
		// Passing attrs through means grid attributes written on this tag, such as numColumns,
		// configure the inner grid.
		GridView gv = new GridView(context, attrs);
		// The inner grid would otherwise take the same android:id as the container, so it gets a
		// freshly generated one.
		gv.setId(View.generateViewId());
		return gv;
	}

	@Override
	protected boolean isReadyForPullDown() {
		// An empty grid counts as being at the top, so it can still be pulled down.
		if (refreshableView.getCount() == 0) {
			return true;
		}
		// Child 0 is the first visible cell; the grid is at the top only when that cell is
		// position 0 and is not scrolled above the top padding.
		View first = refreshableView.getChildAt(0);
		return refreshableView.getFirstVisiblePosition() == 0 && first != null
				&& first.getTop() >= refreshableView.getPaddingTop();
	}

	@Override
	protected boolean isReadyForPullUp() {
		int count = refreshableView.getCount();
		// An empty grid also counts as being at the bottom.
		if (count == 0) {
			return true;
		}
		// The last child is the last visible cell; the grid is at the bottom only when it is the
		// final item and sits entirely above the bottom padding.
		View last = refreshableView.getChildAt(refreshableView.getChildCount() - 1);
		return refreshableView.getLastVisiblePosition() == count - 1 && last != null
				&& last.getBottom() <= refreshableView.getHeight() - refreshableView.getPaddingBottom();
	}
}
