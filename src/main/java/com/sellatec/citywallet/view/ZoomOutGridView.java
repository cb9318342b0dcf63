/*
 * Turns a tap on a grid cell into a two-second animation in which the tapped cell grows to cover
 * the grid while its neighbours slide off toward the edges, and later shrinks back.
 * performItemClick records the cell's index and bounds and starts the zoom-out, and
 * startZoomInAnimation runs the reverse. dispatchDraw, doAnimation, onLayout and the touch methods
 * all branch on the shared mState.STATE. On each frame doAnimation advances the two Scrollers,
 * paints the cells at shifted positions and calls invalidate until a Scroller finishes, then
 * switches state. setAdapter wraps the given adapter so every cell is a ZoomOutGridItem that
 * points back at this grid.
 */
package com.sellatec.citywallet.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.GridView;
import android.widget.ListAdapter;
import android.widget.Scroller;

import com.sellatec.citywallet.util.LogUtil;

/**
 * A GridView that animates a tapped item out to fill the whole grid and back, driven by its own
 * mState.STATE: 1 is the normal grid, 3 is zooming out, 4 is zooming back in, and 5 is
 * the item filling the grid.
 */
public final class ZoomOutGridView extends GridView {
	private static final String TAG = "DEMO";
	/**
	 * Length in milliseconds given to both Scrollers, in either direction.
	 */
	private static final int ANIM_DURATION = 2000;

	/**
	 * Each Scroller carries two edges in its x/y pair: mXScroller animates left (as x) and right
	 * (as y), and mYScroller animates top (as x) and bottom (as y).
	 */
	private Scroller mXScroller, mYScroller;
	/**
	 * Index among the currently attached children, not the adapter position; doAnimation uses it
	 * to tell which children lie before, beside or after the tapped cell.
	 */
	private int mClickViewIndex;
	private ZoomOutGridItem mClickView;
	/**
	 * mGridViewRect is the grid's own bounds from (0,0), and mClickViewRect is the tapped cell's
	 * hit rect in the grid's coordinates; both are read again when zooming back in, so they must
	 * stay as set until the state returns to 1.
	 */
	private Rect mGridViewRect, mClickViewRect;
	final ZoomOutGridState mState = new ZoomOutGridState();

	public ZoomOutGridView(Context context) {
		super(context);
		init(context);
	}

	public ZoomOutGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	private void init(Context context) {
		mXScroller = new Scroller(context);
		mYScroller = new Scroller(context);

		mGridViewRect = new Rect();
		mClickViewRect = new Rect();

		// Every new instance starts in the normal grid; other instances keep their own state.
		mState.STATE = 1;
	}

	@Override
	public boolean performItemClick(View view, int position, long id) {
		// Taps are ignored while animating or zoomed, and the method returns true in every state
		// without calling super, so no item click listener set on the grid is notified.
		if (mState.STATE == 1) {
			mClickViewIndex = indexOfChild(view);
			// The cast relies on GridAdapter having rejected any cell that is not a
			// ZoomOutGridItem.
			mClickView = (ZoomOutGridItem) view;
			mClickView.gridView = this;
			mGridViewRect.set(0, 0, getWidth(), getHeight());
			view.getHitRect(mClickViewRect);
			startZoomOutAnimation();
		}
		return true;
	}

	private void startZoomOutAnimation() {
		mState.STATE = 3;
		// The cell is laid out at full grid size up front, and only a clip of it shows during the
		// animation, so its content is drawn at its final size throughout.
		mClickView.layout(0, 0, mGridViewRect.width(), mGridViewRect.height());
		final Rect from = mClickViewRect, to = mGridViewRect;
		// Example: a cell at (100,0,200,100) in a 300x600 grid gives mXScroller a start of
		// (100,200) and a delta of (-100,100), so left moves from 100 to 0 and right from 200 to
		// 300.
		mXScroller.startScroll(from.left, from.right, to.left - from.left,
				to.right - from.right, ANIM_DURATION);
		mYScroller.startScroll(from.top, from.bottom, to.top - from.top,
				to.bottom - from.bottom, ANIM_DURATION);
		setVerticalScrollBarEnabled(false);
		invalidate();
	}

	void startZoomInAnimation() {
		mState.STATE = 4;
		// The cell keeps its full-size layout here; it gets its original size back only once
		// doAnimation sees a Scroller finish.
		final Rect from = mGridViewRect, to = mClickViewRect;
		mXScroller.startScroll(from.left, from.right, to.left - from.left,
				to.right - from.right, ANIM_DURATION);
		mYScroller.startScroll(from.top, from.bottom, to.top - from.top,
				to.bottom - from.bottom, ANIM_DURATION);
		setVerticalScrollBarEnabled(true);
		invalidate();
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		// States 3 and 4 skip super.dispatchDraw entirely, because doAnimation paints every child
		// itself.
		switch (mState.STATE) {
		case 1: // normal grid
			super.dispatchDraw(canvas);
			break;
		case 3: // zooming out
			doAnimation(canvas, true);
			break;
		case 4: // zooming back in
			doAnimation(canvas, false);
			break;
		case 5: // clicked item fills the grid
			final Canvas c = canvas;
			c.save();
			c.clipRect(mGridViewRect);
			c.translate(mGridViewRect.left, mGridViewRect.top);
			// Only the tapped cell is drawn; the other children stay attached but are not painted.
			drawChild(c, mClickView, getDrawingTime());
			c.restore();
			break;
		default:
			LogUtil.d(TAG, "STATE_DEFAULT");
			break;
		}
	}

	private void doAnimation(Canvas canvas, boolean isZoomOut) {
		// In both directions from is the grid and to is the tapped cell's resting rect; only the
		// direction of the Scrollers differs.
		final Rect from = mGridViewRect, to = mClickViewRect;
		final Canvas c = canvas;
		// True only while both Scrollers are still running, despite the name; computeScrollOffset
		// also advances each Scroller to the current time, and the short-circuit leaves mYScroller
		// unadvanced once mXScroller has finished.
		boolean isAnimDone = !(!mXScroller.computeScrollOffset() || !mYScroller
				.computeScrollOffset());
		if (isAnimDone) {
			final int click = mClickViewIndex;
			final int count = getChildCount();
			final long time = getDrawingTime();

			final int itemW = to.width();
			// Counts columns left and right of the tapped cell, assuming equal widths and no
			// spacing. Example: grid width 300 and a cell at left 100 with width 100 give
			// leftCount 1 and rightCount 1, so stop is the first and start the last child index of
			// the tapped row.
			final int leftCount = (to.left - from.left) / itemW;
			final int stop = click - leftCount;
			final int rightCount = (from.right - to.right) / itemW;
			final int start = click + rightCount;

			c.save();
			int left = mXScroller.getCurrX();
			int right = mXScroller.getCurrY();
			int top = mYScroller.getCurrX();
			int bottom = mYScroller.getCurrY();
			// The cell is clipped to the current animated rect and drawn with draw after
			// translating, since its full-size layout starts at (0,0).
			c.clipRect(left, top, right, bottom);
			c.translate(left, top);
			mClickView.draw(c);
			c.restore();

			c.save();
			// Left neighbours in the row shift left as far as the cell's left edge has moved and
			// are clipped to the space beside it; the next three blocks do the same for earlier
			// rows (up), right neighbours (right) and later rows (down).
			c.clipRect(from.left, to.top, left, to.bottom);
			c.translate(left - to.left, 0);
			for (int i = stop; i < click; i++) {
				drawChild(c, getChildAt(i), time);
			}
			c.restore();

			c.save();
			c.clipRect(from.left, from.top, from.right, top);
			c.translate(0, top - to.top);
			for (int i = 0; i < stop; i++) {
				drawChild(c, getChildAt(i), time);
			}
			c.restore();

			c.save();
			c.clipRect(right, to.top, from.right, to.bottom);
			c.translate(right - to.right, 0);
			// The i < count check stops at the last child when the tapped row is only partly
			// filled.
			for (int i = click + 1; i <= start && i < count; i++) {
				drawChild(c, getChildAt(i), time);
			}
			c.restore();

			c.save();
			c.clipRect(from.left, bottom, from.right, from.bottom);
			c.translate(0, bottom - to.bottom);
			for (int i = start + 1; i < count; i++) {
				drawChild(c, getChildAt(i), time);
			}
			c.restore();
		} else {
			if (isZoomOut) {
				mState.STATE = 5;
				// requestLayout lets onLayout, now in state 5, measure and lay out the cell at
				// exactly the grid's size.
				requestLayout();
			} else {
				mState.STATE = 1;
				final AbsListView.LayoutParams p = new AbsListView.LayoutParams(
						to.width(), to.height());
				// Restores the cell's original size; setLayoutParams also requests the layout that
				// rebuilds the normal grid under state 1.
				mClickView.setLayoutParams(p);
			}
		}
		// Keeps frames coming during the animation and repaints once more in the new state after
		// it ends.
		invalidate();
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		if (mState.STATE == 1) {
			super.onLayout(changed, l, t, r, b);
		} else if (mState.STATE == 5) {
			final int w = r - l;
			final int h = b - t;
			final int ws = MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY);
			final int hs = MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY);
			mClickView.measure(ws, hs);
			mClickView.layout(0, 0, w, h);
		} else {
			// A layout pass during state 3 or 4 throws, so nothing may request layout while an
			// animation runs.
			throw new IllegalStateException("ZoomOutGridState.STATE == "
					+ mState.STATE);
		}
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// In state 5 touches go straight to the cell, whose origin matches the grid's, so
		// coordinates need no offset; during an animation they are dropped.
		return (mState.STATE == 1) ? super
				.dispatchTouchEvent(ev)
				: (mState.STATE == 5) ? mClickView
						.dispatchTouchEvent(ev) : false;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		return (mState.STATE == 1) ? super
				.onTouchEvent(ev) : false;
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		// A null adapter throws instead of clearing the grid.
		if (adapter == null) {
			throw new IllegalArgumentException("设置的Adapter不可以为null！");
		}
		// Every adapter is wrapped, so the grid holds the wrapper and not the adapter passed in.
		final GridAdapter gridAdapter = new GridAdapter(adapter);
		super.setAdapter(gridAdapter);
	}

	/**
	 * Delegates every call to proxy, observer registration included, so data changes in the
	 * wrapped adapter reach the grid directly.
	 */
	private final class GridAdapter implements ListAdapter {
		final ListAdapter proxy;

		@Override
		public void registerDataSetObserver(DataSetObserver observer) {
			proxy.registerDataSetObserver(observer);
		}

		@Override
		public void unregisterDataSetObserver(DataSetObserver observer) {
			proxy.unregisterDataSetObserver(observer);
		}

		@Override
		public int getCount() {
			return proxy.getCount();
		}

		@Override
		public Object getItem(int position) {
			return proxy.getItem(position);
		}

		@Override
		public long getItemId(int position) {
			return proxy.getItemId(position);
		}

		@Override
		public boolean hasStableIds() {
			return proxy.hasStableIds();
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			final View view = proxy.getView(position, convertView, parent);
			// Rejects any view that is not a ZoomOutGridItem, null included, and sets the gridView
			// back-reference on every bind, since recycled views pass through here too.
			if (!(view instanceof ZoomOutGridItem)) {
				throw new IllegalArgumentException("ListItem必须是："
						+ ZoomOutGridItem.class.getName());
			}
			((ZoomOutGridItem) view).gridView = ZoomOutGridView.this;
			return view;
		}

		@Override
		public int getItemViewType(int position) {
			return proxy.getItemViewType(position);
		}

		@Override
		public int getViewTypeCount() {
			return proxy.getViewTypeCount();
		}

		@Override
		public boolean isEmpty() {
			return proxy.isEmpty();
		}

		@Override
		public boolean areAllItemsEnabled() {
			return proxy.areAllItemsEnabled();
		}

		@Override
		public boolean isEnabled(int position) {
			return proxy.isEnabled(position);
		}

		public GridAdapter(ListAdapter proxy) {
			super();
			this.proxy = proxy;
		}
	}
}
