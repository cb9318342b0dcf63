package com.sellatec.citywallet.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Gallery;

/**
 * Full-screen picture gallery: a fling turns exactly one page, and while the shown MyImageView is
 * zoomed wider than the screen a drag moves the picture instead of the pages.
 */
@SuppressWarnings("deprecation")
public class MyGallery extends Gallery {

	public MyGallery(Context context) {
		super(context);
	}

	public MyGallery(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MyGallery(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		// A finger moving right means the previous page. With a missing event, the fling goes to
		// the next page.
		boolean left = e1 != null && e2 != null && e2.getX() > e1.getX();
		// Going through the key handler moves exactly one item instead of using the Gallery's
		// fling momentum.
		onKeyDown(left ? KeyEvent.KEYCODE_DPAD_LEFT : KeyEvent.KEYCODE_DPAD_RIGHT, null);
		return true;
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
		View v = getSelectedView();
		// A zoomed picture takes the drag, with distances negated. Otherwise the pages scroll.
		if (v instanceof MyImageView && ((MyImageView) v).postTranslate(-distanceX, -distanceY)) {
			return true;
		}
		return super.onScroll(e1, e2, distanceX, distanceY);
	}
}
