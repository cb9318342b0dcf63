package com.sellatec.citywallet.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Picture of a full-screen picture gallery (MyGallery) that can be zoomed and moved: zoomTo scales
 * it about a point, getScaleRate gives the scale at which the picture fills the view's width.
 */
public class MyImageView extends ImageView {

	private final Matrix mMatrix = new Matrix();
	/**
	 * The scale already applied to mMatrix. zoomTo multiplies by the ratio from this to the new
	 * scale, so it must never become 0.
	 */
	private float mScale = 1f;

	public MyImageView(Context context) {
		super(context);
	}

	public MyImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** The scale at which the picture's width fills the view (1 when nothing is shown yet). */
	public float getScaleRate() {
		Drawable d = getDrawable();
		// Before layout the width is 0, so the screen width is used. A 1080 px width and a 540 px
		// wide picture give 2.
		int w = getWidth() > 0 ? getWidth() : getResources().getDisplayMetrics().widthPixels;
		if (d == null || d.getIntrinsicWidth() <= 0) {
			return 1f;
		}
		return (float) w / d.getIntrinsicWidth();
	}

	/** The current scale of the picture. */
	public float getScale() {
		return mScale;
	}

	/** Scales the picture to scale about (centerX, centerY) over durationMs milliseconds. */
	public void zoomTo(final float scale, final float centerX, final float centerY, float durationMs) {
		setScaleType(ScaleType.MATRIX);
		final float from = mScale;
		// Runs from 0 to 1, and each frame interpolates from the starting scale: from 1 to 2, f =
		// 0.5 gives 1.5.
		ValueAnimator a = ValueAnimator.ofFloat(0f, 1f);
		a.setDuration((long) durationMs);
		a.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
			@Override
			public void onAnimationUpdate(ValueAnimator animation) {
				float f = (Float) animation.getAnimatedValue();
				// Each frame goes through the instant zoomTo, which scales by the ratio to mScale,
				// so the last frame lands exactly on scale.
				zoomTo(from + (scale - from) * f, centerX, centerY);
			}
		});
		a.start();
	}

	/** Scales the picture to scale about (centerX, centerY) at once. */
	public void zoomTo(float scale, float centerX, float centerY) {
		setScaleType(ScaleType.MATRIX);
		// The ratio to the current scale: going from 1.5 to 2 multiplies the matrix by about 1.33.
		float delta = scale / mScale;
		mScale = scale;
		mMatrix.postScale(delta, delta, centerX, centerY);
		setImageMatrix(mMatrix);
	}

	/** Moves the zoomed picture by (dx, dy); returns false when it is not wider than the view. */
	public boolean postTranslate(float dx, float dy) {
		Drawable d = getDrawable();
		if (d == null) {
			return false;
		}
		// The picture's bounds as drawn under the current matrix.
		RectF r = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
		mMatrix.mapRect(r);
		// Only the drawn width decides. Once the picture is wider than the view, dy moves it
		// vertically too.
		if (r.width() <= getWidth()) {
			return false;
		}
		mMatrix.postTranslate(dx, dy);
		setImageMatrix(mMatrix);
		return true;
	}
}
