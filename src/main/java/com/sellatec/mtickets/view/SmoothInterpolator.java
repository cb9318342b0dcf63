/*
 * Eases out with (t−1)^5+1: 0 maps to 0, 1 to 1, and 0.5 to about 0.97.
 */
package com.sellatec.mtickets.view;

import android.view.animation.Interpolator;

public class SmoothInterpolator implements Interpolator {
	@Override
	public float getInterpolation(float t) {
		t -= 1.0f;
		return t * t * t * t * t + 1;
	}
}
