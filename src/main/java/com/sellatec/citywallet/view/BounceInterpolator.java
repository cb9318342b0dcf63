/*
 * Eases animation progress with a bouncing curve made of four parabolic arcs. Type 0 bounces at
 * the start, 1 at the end and 2 at both ends; any other type returns 0.
 */
package com.sellatec.citywallet.view;

import android.view.animation.Interpolator;

/**
 * 弹性回弹效果
 * 
 */
public class BounceInterpolator implements Interpolator {
	private int type;

	public BounceInterpolator(int type) {
		this.type = type;
	}

	public float getInterpolation(float t) {
		if (this.type == 0) {
			return in(t);
		} else if (this.type == 1) {
			return out(t);
		} else if (this.type == 2) {
			return inout(t);
		} else {
			return 0;
		}
	}

	private float out(float t) {
		float p = t;
		// Each arc peaks lower than the one before. out(0) is 0, and out(1) takes the last branch:
		// 7.5625 * 0.0455² + 0.984375, about 1.
		if (p < (1 / 2.75)) {
			return (7.5625f * p * p);
		} else if (p < (2 / 2.75)) {
			return (7.5625f * (p -= (1.5 / 2.75)) * p + .75f);
		} else if (p < (2.5 / 2.75)) {
			return (7.5625f * (p -= (2.25 / 2.75)) * p + .9375f);
		} else {
			return (7.5625f * (p -= (2.625 / 2.75)) * p + .984375f);
		}
	}

	private float in(float t) {
		return (1 - out(1 - t));
	}

	private float inout(float t) {
		// Each half runs at double speed and is scaled to half height, so inout(0.5) is 0.5.
		return t < 0.5 ? in(t * 2) * 0.5f : out(t * 2 - 1) * 0.5f + 0.5f;
	}

}
