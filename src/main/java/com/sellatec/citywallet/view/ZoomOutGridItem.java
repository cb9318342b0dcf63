/*
 * A grid cell whose measuring, layout, drawing and touch all switch on the state object
 * gridView.mState, which the whole grid shares. In STATE_SHOW_ALL only the image child is sized
 * and placed, and that size is remembered. In the zoom-out and single-item states, the right and
 * bottom strips fill the space beside and below the remembered image. A fourth view, added at
 * inflate time, is drawn only in STATE_SHOW_ONE, pinned to the bottom and slid in by a Scroller.
 * In that state the cell takes every touch, scrolls its content as the finger moves, and a tap on
 * that view starts the grid's zoom-in.
 */
package com.sellatec.citywallet.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Scroller;

/**
 * Grid cell with three children from XML (image, right strip, bottom strip) plus an added collapse
 * view; measuring, layout, drawing and touch all branch on the state of the grid it sits in.
 */
public final class ZoomOutGridItem extends ViewGroup {

	/**
	 * Every measure, layout, draw and touch call reads it, and nothing here sets it, so the owner
	 * must assign it before the first measure.
	 */
	ZoomOutGridView gridView;
	// -2000000其实表示未测量的状态
	public static final int INIT_SIZE = -2000000;

	/**
	 * Drives the slide of the collapse view; it is started in onLayout and advanced in
	 * dispatchDraw.
	 */
	private final Scroller mScroller;

	/** 表示展开之后，大图的宽高的最终状态的实际值 */
	private int mImageWidth = INIT_SIZE, mImageHeight = INIT_SIZE;

	/** 表示展开之后，这个view整个的实际宽度、高度 */
	private int mWidth = INIT_SIZE, mHeight = INIT_SIZE;

	public ZoomOutGridItem(Context context, AttributeSet attrs) {
		super(context, attrs);
		mScroller = new Scroller(context);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();

		// Both checks feed one exception, so the same message is thrown whether children are
		// missing or the lookup fails.
		IllegalStateException ex = null;
		// 获取xml里定义的3个子View
		try {
			// getChildAt returns null for an index past the child count, so fewer than three
			// children is caught by the null check below.
			mImg = getChildAt(0);
			mImgRight = getChildAt(1);
			mImgBottom = getChildAt(2);
		} catch (Exception e2) {
			ex = new IllegalStateException("请正确放置ZoomOutGridItem下的View！", e2);
		}

		// 3个子View中只要有一个为null，就抛出异常
		if (ex == null) {
			if (mImg == null || mImgRight == null || mImgBottom == null) {
				ex = new IllegalStateException("请正确放置ZoomOutGridItem下的View！");
			}
		}

		if (ex != null) {
			throw ex;
		}

		// 新建一个用于收起的View
		ImageView reverImg = new ImageView(getContext());

		reverImg.setImageResource(android.R.drawable.btn_dialog);
		reverImg.setBackgroundColor(0x55000000);

		reverImg.setScaleType(ImageView.ScaleType.FIT_END);
		reverImg.setVisibility(View.INVISIBLE);

		// The 1x1 params are never used for sizing; onMeasure measures this view itself in
		// SHOW_ONE.
		android.view.ViewGroup.LayoutParams params = new android.view.ViewGroup.LayoutParams(1, 1);

		// 添加子View而不触发requestLayout()
		addViewInLayout(reverImg, getChildCount(), params);

		mRevertView = reverImg;
	}

	/** 根据当前状态手动测量各子View的大小 **/
	@Override
	protected void onMeasure(int wSpec, int hSpec) {
		final int w = MeasureSpec.getSize(wSpec);
		final int h = MeasureSpec.getSize(hSpec);

		final int wMode = MeasureSpec.getMode(wSpec);
		final int hMode = MeasureSpec.getMode(hSpec);

		// Width must be EXACTLY. Height only rejects AT_MOST, since the SHOW_ALL branch never
		// reads hSpec.
		switch (wMode) {
		case MeasureSpec.AT_MOST:
			throw new IllegalArgumentException("ZoomOutGridItem.wMode == View.MeasureSpec.AT_MOST");
		case MeasureSpec.UNSPECIFIED:
			throw new IllegalArgumentException("ZoomOutGridItem.wMode == View.MeasureSpec.UNSPECIFIED");
		}

		switch (hMode) {
		case MeasureSpec.AT_MOST:
			throw new IllegalArgumentException("ZoomOutGridItem.hMode == View.MeasureSpec.AT_MOST");
		}

		if (gridView.mState.STATE == ZoomOutGridState.STATE_SHOW_ALL) {
			// Image height is 1.2 times the width, e.g. w = 300 gives 360. These sizes are kept
			// for the later states.
			int mImgHMeasureSpec = MeasureSpec.makeMeasureSpec((int) (w * 1.2f), MeasureSpec.EXACTLY);
			mImg.measure(wSpec, mImgHMeasureSpec);

			this.mImageWidth = w;

			this.mImageHeight = mImg.getMeasuredHeight();

			this.mWidth = this.mImageWidth;
			this.mHeight = this.mImageHeight;

		} else if (gridView.mState.STATE == ZoomOutGridState.STATE_ANIMATING_ZOOM_OUT) {

			// The strip takes the width left over beside the image, e.g. w = 1080 and image width
			// 300 give 780 by 360.
			int mImgRightWSpec = MeasureSpec.makeMeasureSpec(w - this.mImageWidth, MeasureSpec.EXACTLY);
			int mImgRightHSpec = MeasureSpec.makeMeasureSpec(this.mImageHeight, MeasureSpec.EXACTLY);
			mImgRight.measure(mImgRightWSpec, mImgRightHSpec);

			int mImgBottomWSpec = MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY);
			int mImgBottomHSpec = MeasureSpec.makeMeasureSpec(h - this.mImageHeight, MeasureSpec.EXACTLY);
			mImgBottom.measure(mImgBottomWSpec, mImgBottomHSpec);

			this.mWidth = w;
			this.mHeight = h;
		} else if (gridView.mState.STATE == ZoomOutGridState.STATE_SHOW_ONE) {

			int mImgRightWSpec = MeasureSpec.makeMeasureSpec(w - this.mImageWidth, MeasureSpec.EXACTLY);
			int mImgRightHSpec = MeasureSpec.makeMeasureSpec(this.mImageHeight, MeasureSpec.EXACTLY);
			mImgRight.measure(mImgRightWSpec, mImgRightHSpec);

			int mImgBottomWSpec = MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY);
			int mImgBottomHSpec;
			// mHeight still holds the previous measure here. The strip keeps the larger of its
			// last height and the space below the image, e.g. mHeight 1500 and image 360 give at
			// least 1140.
			if (mImgBottom.getMeasuredHeight() < mHeight - mImageHeight) {
				mImgBottomHSpec = MeasureSpec.makeMeasureSpec(mHeight - mImageHeight, MeasureSpec.EXACTLY);
			} else {
				mImgBottomHSpec = MeasureSpec.makeMeasureSpec(mImgBottom.getMeasuredHeight(), MeasureSpec.EXACTLY);
			}
			mImgBottom.measure(mImgBottomWSpec, mImgBottomHSpec);

			int mImgReverWSpec = MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY);
			int mImgReverHSpec = MeasureSpec.makeMeasureSpec(40, MeasureSpec.AT_MOST);
			mRevertView.measure(mImgReverWSpec, mImgReverHSpec);

			this.mWidth = w;
			this.mHeight = h;
		}
		// In ABOUT_TO_ANIMATE and ANIMATING_ZOOM_IN no branch runs, so the sizes from the previous
		// measure are reused.
		this.setMeasuredDimension(mWidth, mHeight);
	}

	/**
	 * 根据当前状态布局各子View。l,t,r,b分别代表了左、上、右、底边的位置；
	 * 只显示一项时，收起View的滚动动画持续时间为1000ms。
	 */
	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		final int w = r - l;
		final int h = b - t;

		if (gridView.mState.STATE == ZoomOutGridState.STATE_SHOW_ALL) {

			// In SHOW_ALL the strips are not laid out.
			mImg.layout(0, 0, mImageWidth, mImageHeight);
		} else if (gridView.mState.STATE == ZoomOutGridState.STATE_ANIMATING_ZOOM_OUT) {
			mImg.layout(0, 0, mImageWidth, mImageHeight);

			mImgRight.layout(mImageWidth, 0, w, mImageHeight);

			mImgBottom.layout(0, mImageHeight, w, h);
		} else if (gridView.mState.STATE == ZoomOutGridState.STATE_SHOW_ONE) {
			mImg.layout(0, 0, mImageWidth, mImageHeight);

			mImgRight.layout(mImageWidth, 0, w, mImageHeight);

			mImgBottom.layout(0, mImageHeight, w, h);

			int revertMeasuredHeight = mRevertView.getMeasuredHeight();
			// Pinned to the bottom edge of the item, full width.
			mRevertView.layout(0, h - revertMeasuredHeight, w, h);

			// Moves Y from the collapse view's height down to 0 over 1000 ms; each layout pass in
			// this state restarts it.
			mScroller.startScroll(0, revertMeasuredHeight,0, -revertMeasuredHeight , 1000);

		}
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);

		if (gridView.mState.STATE == ZoomOutGridState.STATE_SHOW_ONE) {
			int currentScrollY = getScrollY();
			// 滚动动画未结束时继续平移并重绘
			if (mScroller.computeScrollOffset()) {
				int innerScrollY = mScroller.getCurrY();
				// Adding the scroll keeps the collapse view fixed on screen while the content
				// scrolls, e.g. a 40 px view starts 40 px lower and eases to 0.
				canvas.translate(0, currentScrollY + innerScrollY);
				// Asks for another frame until the Scroller finishes.
				invalidate();
			} else {
				canvas.translate(0, currentScrollY);
			}
			drawChild(canvas, mRevertView, getDrawingTime());
		}

	}

	/**
	 * Only when a child took ACTION_DOWN is the later UP forwarded to children.
	 */
	private boolean childHandledDown;
	/**
	 * Set by the first move, so a drag is never also delivered as a child tap.
	 */
	private boolean canceledChildAction;
	private Rect reverViewRect = new Rect();

	private float lastTouchY;
	private View mRevertView;

	private View mImg;
	private View mImgRight;
	private View mImgBottom;
	/**
	 * True when ACTION_DOWN fell inside the collapse view's hit rect.
	 */
	private boolean revertHandledDown;

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		boolean replyTouchEvent;

		if (gridView.mState.STATE == ZoomOutGridState.STATE_SHOW_ONE) {
			float x = event.getX();
			float y = event.getY();

			switch (event.getAction()) {
			case MotionEvent.ACTION_UP:// 抬起
				// Collapse needs both down and up inside the collapse view, with no cancelled
				// child gesture. Scroll is reset before the grid zooms in.
				if (revertHandledDown && !canceledChildAction && reverViewRect.contains((int) x, (int) y)) {
					scrollTo(0, 0);
					gridView.startZoomInAnimation();
					break;
				}
				if (childHandledDown) {
					super.dispatchTouchEvent(event);
				}
				childHandledDown = false;
				canceledChildAction = false;
				break;
			case MotionEvent.ACTION_DOWN:// 按下
				childHandledDown = super.dispatchTouchEvent(event);
				canceledChildAction = false;
				// 记录按下时是否落在收起View上
				mRevertView.getHitRect(reverViewRect);
				revertHandledDown = reverViewRect.contains((int) x, (int) y);
				break;
			case MotionEvent.ACTION_MOVE:// 滑动
				// 开始滑动时取消子View的事件
				if (childHandledDown && !canceledChildAction) {
					event.setAction(MotionEvent.ACTION_CANCEL);
					super.dispatchTouchEvent(event);
					canceledChildAction = true;
				}
				// A finger moving up gives a positive delta, e.g. y from 500 to 480 scrolls the
				// content up by 20.
				int ry = (int) (lastTouchY - y);

				// 滑动屏幕
				scrollBy(0, ry);
				break;
			}
			// Kept on every action, so the first move measures from the down position.
			lastTouchY = y;

			// In SHOW_ONE the item claims the whole gesture. In other states it returns false and
			// passes nothing to its children.
			replyTouchEvent = true;
		} else {
			replyTouchEvent = false;
		}

		return replyTouchEvent;
	}
}
