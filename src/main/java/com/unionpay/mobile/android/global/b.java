/*
 * Holds a second set of shared sizes. The first call to a(ctx) passes the int fields through c.a
 * and the float fields through c.b, guarded by q. Fields b, c_2, d and p keep their initial
 * values.
 */
package com.unionpay.mobile.android.global;

import android.content.Context;

import com.unionpay.mobile.android.utils.c;

public final class b {

	public static int a = 12;

	public static int b = -1;

	public static int c_2 = -1;

	public static int d = -1;

	public static int e = 4;

	public static int f = 8;

	public static int g = 12;

	public static int h = 16;

	public static float i = 12;

	public static float j = 11;

	public static float k = 10;

	public static float l = 10;

	public static float m = 8;

	public static int n = 54;

	public static int o = 20;

	public static int p = 60;

	private static boolean q = false;

	/**
	 * init the dimens by the screen resolution.
	 */
	public static final void a(Context ctx) {
		if (!q) {
			a = c.a(ctx, a);

			n = c.a(ctx, n);

			o = c.a(ctx, o);

			e = c.a(ctx, e);

			f = c.a(ctx, f);

			g = c.a(ctx, g);

			h = c.a(ctx, h);

			// The float fields go through c.b instead of c.a.
			i = c.b(ctx, i);

			j = c.b(ctx, j);

			k = c.b(ctx, k);

			l = c.b(ctx, l);

			m = c.b(ctx, m);
			q = true;
		}
	}
}
