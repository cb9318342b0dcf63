/*
 * Lets the user drag an image out of this layout as a floating window and then throw it off
 * screen. onInterceptTouchEvent records the down point and asks the callback for a hit. After the
 * finger moves more than 10 px, it takes a bitmap from the callback, adds it as an overlay
 * ImageView through the WindowManager and claims the gesture. onTouchEvent then keeps the overlay
 * centred on the finger. On release it either removes the overlay at once or throws it along the
 * faster axis with a Scroller, polled every 20 ms and fading as it goes. setCallBack must run
 * before any touch arrives.
 */
package com.sellatec.mtickets.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.view.animation.Interpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Scroller;

import com.sellatec.citywallet.util.LogUtil;
import com.sellatec.mtickets.util.ConstantUtil;
import com.sellatec.citywallet.util.ImageUtil;

public class DragLayout extends RelativeLayout {
	/**
	 * Obtained lazily on the first onTouchEvent and then reused; every event that reaches
	 * onTouchEvent is added to it.
	 */
	private VelocityTracker mVelocityTracker = null;
	/**
	 * Hosts the floating drag image; supplied through setCallBack and used by every overlay add,
	 * update and remove.
	 */
	private WindowManager wManager;

	// 按下时的位置
	int lastX = -1;
	/**
	 * Raw screen coordinates of the last down seen by onTouchEvent; they are only logged and
	 * passed on to endTouch.
	 */
	int lastY = -1;

	// 最原始位置
	int tx = -1;
	/**
	 * Raw down point seen by onInterceptTouchEvent; the 10 px drag threshold is measured from here
	 * and setView places the overlay relative to it.
	 */
	int ty = -1;

	// 是否点击中
	private boolean isTouch = false;

	// 设置的图片
	private Bitmap dragImg;

	/**
	 * A new view is created by setView for each drag and removed by stopMove; it stays null until
	 * the first drag starts.
	 */
	private ImageView touchimg;
	public Scroller mScroller;
	Context mContext;
	private android.view.WindowManager.LayoutParams wmParams;
	// 是否可以拖动
	private boolean isDrag = false;
	// Fling手势检测所使用的成员变量
	private int mMinimumVelocity;
	/**
	 * Caps the velocities computed on release, so a very fast fling still yields bounded values.
	 */
	private int mMaximumVelocity;
	private LCallBack cb;

	public DragLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		mContext = context;
		// Field initialisers run before the constructor body, so SMOOTH_INTERPOLATOR is already
		// set here even though it is declared lower down.
		mScroller = new Scroller(context, SMOOTH_INTERPOLATOR);
		final ViewConfiguration configuration = ViewConfiguration.get(context);
		mMinimumVelocity = configuration.getScaledMinimumFlingVelocity();
		mMaximumVelocity = configuration.getScaledMaximumFlingVelocity();
	}

	/**
	 * Both touch handlers dereference cb, and the overlay calls use wManager, so this must be
	 * called first.
	 */
	public void setCallBack(WindowManager w, LCallBack cb) {
		this.wManager = w;
		this.cb = cb;
	}

	/**
	 * Returns true for every event so that the move and up events of a claimed gesture keep
	 * arriving here.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (mVelocityTracker == null) {
			mVelocityTracker = VelocityTracker.obtain();
		}

		mVelocityTracker.addMovement(event);
		LogUtil.i("Mall", "x: " + (int) event.getRawX() + "  y: " + (int) event.getRawY());
		// 获取相对屏幕的坐标，即以屏幕左上角为原点
		int x = (int) event.getRawX();
		int y = (int) event.getRawY();
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			lastX = x;// 通过getX();getY();获取的坐标为相对于itemView的坐标
			lastY = y;
			break;
		case MotionEvent.ACTION_MOVE:
			if (isDrag) {
				// Moves happen only after the intercept step has created the overlay and set
				// isDrag.
				moveView(x, y);
			}
			break;
		case MotionEvent.ACTION_UP:
			if (isDrag) {
				// 返回动画结束之前，是不允许移动
				if (!cb.imgsBack()) {
					// Set before the throw starts, so onInterceptTouchEvent will not begin a
					// second drag until stopMove clears it.
					isMoving = true;
					VelocityTracker velocityTracker = mVelocityTracker;
					// Velocities are in pixels per 800 ms and clamped to the maximum; endTouch
					// only compares their signs and magnitudes.
					velocityTracker.computeCurrentVelocity(800, mMaximumVelocity);
					int velocityX = (int) velocityTracker.getXVelocity();
					int velocityY = (int) velocityTracker.getYVelocity();
					LogUtil.i("Mall", "lastX: " + lastX + "  lastY: " + lastY + "  velocityX: " + velocityX
						+ "  velocityY: " + velocityY);
					endTouch(x, y, lastX, lastY, velocityX, velocityY);
				} else {
					stopMove();
				}
			}
			break;
		}
		return true;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		boolean result = false;
		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// Reset on each new gesture, so a drag flag left over from the previous gesture does
			// not carry over.
			isDrag = false;
			tx = (int) ev.getRawX();
			ty = (int) ev.getRawY();
			// 判断点击是否中
			isTouch = cb.isTouch(tx, ty);
			break;
		case MotionEvent.ACTION_CANCEL:
			break;
		case MotionEvent.ACTION_MOVE:
			if (isTouch) {
				// Straight-line distance from the down point: (100,100) to (106,108) gives exactly
				// 10 and does not start a drag, while (106,109) gives about 10.8 and does.
				double dis =
					Math.sqrt((ev.getRawX() - tx) * (ev.getRawX() - tx) + (ev.getRawY() - ty)
						* (ev.getRawY() - ty));
				// isMoving keeps a second overlay from replacing touchimg while the previous
				// thrown image is still animating.
				if (dis > 10 && !isMoving) {
					dragImg = cb.isDrag();
					setView(tx, ty, dragImg);
					isDrag = true;
					// Returning true takes the gesture from the children, and the following events
					// go to onTouchEvent.
					return isDrag;
				}
			}
			break;
		case MotionEvent.ACTION_UP:
			if (isTouch) {
				// Reached only when no drag started, because once this method returns true it is
				// not consulted again for that gesture; showBig therefore handles a plain tap on a
				// hit point.
				cb.showBig();
			}
			break;
		}
		result = super.onInterceptTouchEvent(ev);
		return result;
	}

	// ========================抛动画部分==============================
	// 移动所需成员变量
	protected final Interpolator SMOOTH_INTERPOLATOR = new SmoothInterpolator();
	private boolean isMoving = false;

	/**
	 * 停止移动
	 */
	private void stopMove() {
		// The image is cleared and the view removed before the bitmap is recycled, so the overlay
		// never draws a recycled bitmap.
		touchimg.setImageBitmap(null);
		wManager.removeView(touchimg);
		if (dragImg != null) {
			dragImg.recycle();
		}
		isMoving = false;
	}

	/**
	 * 结束触控 主要是为了达到惯性的效果
	 */
	protected void endTouch(int x, int y, int lastX, int lastY, int xVelocity, int yVelocity) {
		wmParams = (WindowManager.LayoutParams) touchimg.getLayoutParams();
		LogUtil.i("Mall", "wmParams.x: " + wmParams.x + "  wmParams.y: " + wmParams.y);
		// The axis with the larger speed wins: with x at 300 and a rightward velocity, dx is
		// SCREEN_WIDTH minus 300, so the left edge ends at the screen width after 400 ms; vertical
		// throws take 650 ms.
		if (Math.abs(xVelocity) > Math.abs(yVelocity)) {
			if (xVelocity > 0) {
				mScroller.startScroll(wmParams.x, wmParams.y, ConstantUtil.SCREEN_WIDTH - wmParams.x, 0, 400);
			} else {
				mScroller.startScroll(wmParams.x, wmParams.y, wmParams.x - ConstantUtil.SCREEN_WIDTH, 0, 400);
			}
		} else {
			if (yVelocity > 0) {
				mScroller.startScroll(wmParams.x, wmParams.y, 0, ConstantUtil.SCREEN_HEIGHT - wmParams.y,
					650);
			} else {
				mScroller.startScroll(wmParams.x, wmParams.y, 0, wmParams.y - ConstantUtil.SCREEN_HEIGHT,
					650);
			}
		}
		postAnimationInvalidate();
	}

	/**
	 * Created on the thread that builds the view, so the animation steps run on that thread.
	 */
	Handler animahandler = new Handler();

	/**
	 * 刷新动画
	 */
	private void postAnimationInvalidate() {
		int x = 0;
		int y = 0;
		// Advances the scroller to the current time; once its duration has passed, the current
		// position equals the final one and the loop stops.
		mScroller.computeScrollOffset();
		x = mScroller.getCurrX();
		y = mScroller.getCurrY();
		LogUtil.i("Mall", "mScroller.getCurrY(): " + x + "  mScroller.getCurrY(): " + y);
		autoMoveView(x, y);
		if (x == mScroller.getFinalX() && y == mScroller.getFinalY()) {
			// 直到到达终点位置后才结束刷新
			stopMove();
		} else {
			animahandler.postDelayed(new Runnable() {
				@Override
				public void run() {
					postAnimationInvalidate();
				}
			}, 20);
		}
	}

	/**
	 * 自动移动视图位置
	 */
	private void autoMoveView(int x, int y) {
		wmParams = (WindowManager.LayoutParams) touchimg.getLayoutParams();
		wmParams.x = x;
		wmParams.y = y;
		// Alpha drops by 0.05 per 20 ms step, so starting from 1.0 it nears its floor after about
		// 19 steps; a 650 ms vertical throw ends almost transparent.
		if (wmParams.alpha > 0.05) {
			wmParams.alpha -= 0.05;
		}
		wManager.updateViewLayout(touchimg, wmParams);
	}

	/**
	 * 移动视图位置
	 */
	private void moveView(int x, int y) {
		wmParams = (WindowManager.LayoutParams) touchimg.getLayoutParams();
		// Centres the overlay on the finger: with the finger at (500,800) and a 300×360 px view,
		// the overlay sits at (350,620).
		wmParams.x = x - touchimg.getWidth() / 2;
		wmParams.y = y - touchimg.getHeight() / 2;
		wManager.updateViewLayout(touchimg, wmParams);
	}

	/**
	 * isTouch does the hit test on raw coordinates at down, and isDrag supplies the bitmap, which
	 * stopMove later recycles. showBig handles a tap, and imgsBack returning true cancels the
	 * throw.
	 */
	public interface LCallBack {
		public boolean isTouch(int x, int y);

		public Bitmap isDrag();

		public void showBig();

		// 返回动画结束时，不能移动
		public boolean imgsBack();
	}

	private void setView(int x, int y, Bitmap bmp) {
		touchimg = new ImageView(mContext);
		touchimg.setImageBitmap(bmp);
		int padlen = ImageUtil.dip2px(mContext, 10);
		touchimg.setPadding(padlen, padlen, padlen, padlen);

		wmParams = new WindowManager.LayoutParams();
		wmParams.gravity = Gravity.LEFT | Gravity.TOP;
		// A fixed 100 px offset up and to the left of the down point, not scaled; the first
		// moveView recentres the overlay on the finger.
		wmParams.x = x - 100;
		wmParams.y = y - 100;
		wmParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
		wmParams.format = PixelFormat.RGBA_8888;
		wmParams.width = ImageUtil.dip2px(mContext, 115);
		wmParams.height = ImageUtil.dip2px(mContext, 138);
		// Not focusable, so key input stays with the window underneath the overlay.
		wmParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
		wManager.addView(touchimg, wmParams);
	}

}
