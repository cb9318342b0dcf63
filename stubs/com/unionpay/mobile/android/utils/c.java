/*
 * Stand-in for an internal class of the UnionPay payment SDK (com.unionpay.mobile.android.utils.c),
 * which no registry serves: the size conversions that the SDK's dimension tables
 * (com.unionpay.mobile.android.global.a and b) run once on the screen's density.
 */
package com.unionpay.mobile.android.utils;

import android.content.Context;
import android.util.TypedValue;

public final class c {
    private c() {
    }

    /** dp to whole pixels. */
    public static int a(Context ctx, float dp) {
        return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, ctx.getResources().getDisplayMetrics()) + 0.5f);
    }

    /** sp to pixels. */
    public static float b(Context ctx, float sp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, ctx.getResources().getDisplayMetrics());
    }
}
