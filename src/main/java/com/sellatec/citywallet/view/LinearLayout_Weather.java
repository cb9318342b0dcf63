/*
 * A panel that slides up and down by changing its own top margin, in response to vertical drags.
 * It intercepts gestures the detector reads as mostly vertical scrolls. While the finger moves,
 * dis tracks the margin and is clamped between 0 and -contentHeight. On release, postTranslateDur
 * animates the panel to fully up if it has passed halfway, or back to 0. One LayoutParams object,
 * rlp, is built in the constructor and reused for every margin change. dis is shared by touch
 * handling and the animation runnables posted to mHandler.
 */
package com.sellatec.citywallet.view;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.sellatec.citywallet.util.ConstantUtil;
import com.sellatec.citywallet.util.ImageUtil;
import com.sellatec.citywallet.util.LogUtil;

public class LinearLayout_Weather extends RelativeLayout {

	private int lastY = 0;
	private int move = 0;
	private GestureDetector mGestureDetector;
	View.OnTouchListener mGestureListener;
	private int dis = 0;
	protected Handler mHandler = new Handler();
	private int contentHeight;
	float _dx = 0;
	private Context con;

	private RelativeLayout.LayoutParams rlp;

	public LinearLayout_Weather(Context context, AttributeSet attrs) {
		super(context, attrs);
		con = context;
		mGestureDetector = new GestureDetector(new YScrollDetector());

		setFadingEdgeLength(0);

		// A 640x960 screen gets a height of 250 dip plus 70 px; any other screen gets 290 dip plus
		// 70 px.
		if (ConstantUtil.SCREEN_HEIGHT == 960
				&& ConstantUtil.SCREEN_WIDTH == 640)
			rlp = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT,
					ImageUtil.dip2px(context, 250f) + 70);
		else {
			rlp = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT,
					ImageUtil.dip2px(context, 290f) + 70);
		}
		// The panel can slide up by at most this distance.
		contentHeight = ImageUtil.dip2px(con, 140f);

	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent e) {
		// Recording lastY on every intercepted event lets the first ACTION_MOVE measure its delta
		// from the last seen position.
		lastY = (int) e.getRawY();
		return mGestureDetector.onTouchEvent(e);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		int y = (int) event.getRawY();
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			LogUtil.i("test", "press y:" + lastY);
			break;

		case MotionEvent.ACTION_UP:
			// Duration in ms is twice the remaining distance. With contentHeight 420 and dis -250,
			// which is below -210, the panel moves -170 over 340 ms and ends at -420. With dis
			// -100 it moves 100 over 200 ms and ends at 0.
			if (dis < -contentHeight / 2)
				postTranslateDur(-contentHeight - dis,
						Math.abs(-contentHeight - dis) * 2, -contentHeight);
			else
				postTranslateDur(-dis, Math.abs(dis) * 2, 0);
			break;

		case MotionEvent.ACTION_MOVE:
			move = y - lastY;
			LogUtil.i("test", "finger move:" + move + " y:" + y + " lastY:"
					+ lastY);
			dis += move;
			if(dis>0){
				rlp.setMargins(0, 0, 0, 0);
				setLayoutParams(rlp);
				dis = 0;
			}else if(dis<-contentHeight){
				rlp.setMargins(0, -contentHeight, 0, 0);
				setLayoutParams(rlp);
				dis = -contentHeight;
			}else{
				rlp.setMargins(0, dis, 0, 0);
				setLayoutParams(rlp);
			}
			lastY = y;
			break;
		}
		return true;
	}

	public void postTranslateDur(float dy, final float durationMs,
			final int endposition) {

		_dx = 0;
		// Each frame adds the gap between the expected travel and _dx. Casting that gap to int can
		// drop fractions, so the last frame sets endposition outright. When dis already equals the
		// target, durationMs is 0, the rate is NaN, (int) NaN is 0, and the first frame goes
		// straight to the end branch.
		final float incrementPerMs = dy / durationMs;
		final long startTime = System.currentTimeMillis();

		mHandler.post(new Runnable() {
			public void run() {
				long now = System.currentTimeMillis();
				float currentMs = Math.min(durationMs, now - startTime);
				float shortdis = incrementPerMs * currentMs - _dx;
				dis = dis + (int) shortdis;
				rlp.setMargins(0, dis, 0, 0);
				setLayoutParams(rlp);
				_dx = incrementPerMs * currentMs;
				if (currentMs < durationMs) {
					mHandler.post(this);
				} else {
					rlp.setMargins(0, endposition, 0, 0);
					setLayoutParams(rlp);
					dis = endposition;
				}
			}
		});
	}

	/**
	 * Returning true only when the vertical scroll exceeds the horizontal one makes
	 * onInterceptTouchEvent take vertical drags from children.
	 */
	class YScrollDetector extends GestureDetector.SimpleOnGestureListener {
		@Override
		public boolean onScroll(MotionEvent e1, MotionEvent e2,
				float distanceX, float distanceY) {
			return (Math.abs(distanceY) > Math.abs(distanceX));
		}
	}
}
