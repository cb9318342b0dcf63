package braviria.com.cn.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.HorizontalScrollView;

/**
 * A horizontal scroll view that tells its listener when a scroll has come to rest (startScrollerTask
 * is called when the finger leaves), and whether it then rests at the left edge, the right edge or
 * in between.
 */
public class ScrollViewCustom extends HorizontalScrollView {

	/** Hears where the view came to rest. */
	public interface OnScrollStopListner {
		void onScrollStoped();

		void onScrollToLeftEdge();

		void onScrollToRightEdge();

		void onScrollToMiddle();
	}

	/** Time between two looks at the scroll position, in ms. */
	private static final int CHECK_DELAY = 100;

	private OnScrollStopListner onScrollStopListner;
	private int lastScrollX;

	private final Runnable scrollerTask = new Runnable() {
		@Override
		public void run() {
			int x = getScrollX();
			// If the view is still moving, remember the position and look again in 100 ms. It
			// counts as at rest when the position is unchanged over one interval.
			if (x != lastScrollX) {
				lastScrollX = x;
				postDelayed(this, CHECK_DELAY);
				return;
			}
			// Without a listener, watching simply stops.
			if (onScrollStopListner == null) {
				return;
			}
			onScrollStopListner.onScrollStoped();
			View child = getChildAt(0);
			// The furthest scroll is child width minus view width, e.g. 1200 − 480 = 720. Without
			// a child it is 0.
			int max = child == null ? 0 : Math.max(0, child.getWidth() - getWidth());
			// Left is tested first, so content narrower than the view reports the left edge.
			if (x <= 0) {
				onScrollStopListner.onScrollToLeftEdge();
			} else if (x >= max) {
				onScrollStopListner.onScrollToRightEdge();
			} else {
				onScrollStopListner.onScrollToMiddle();
			}
		}
	};

	public ScrollViewCustom(Context context) {
		super(context);
	}

	public ScrollViewCustom(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setOnScrollStopListner(OnScrollStopListner listener) {
		onScrollStopListner = listener;
	}

	/** Starts watching the scroll position until it stops changing. */
	public void startScrollerTask() {
		lastScrollX = getScrollX();
		// Repeated calls leave only one check pending.
		removeCallbacks(scrollerTask);
		postDelayed(scrollerTask, CHECK_DELAY);
	}
}
