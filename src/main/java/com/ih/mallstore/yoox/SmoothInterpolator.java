/*
 * Eases out quintically: f(t) = (t-1)^5 + 1, for example f(0.5) = 0.96875.
 */
package com.ih.mallstore.yoox;

import android.view.animation.Interpolator;

class SmoothInterpolator implements Interpolator {
    @Override
    public float getInterpolation(float t) {
        t -= 1.0f;
        return t * t * t * t * t + 1;
    }
}
