/*
 * Holds shared sizes as static ints that start as defaults and are replaced once through c.a when
 * a(ctx) first runs. The same call also stores the screen's rounded density and its short and long
 * pixel sides. Code that reads these fields before a(ctx) has run sees the default values.
 */
package com.unionpay.mobile.android.global;

import android.content.Context;

import com.unionpay.mobile.android.utils.c;

/**
 * 所有需要用到的尺寸
 */
public final class a {

	public static int a = 48;

	public static int b_3 = 8;

	public static int c_2 = 4;

	public static int d = 12;

	public static int e = 8;

	public static int f = 8;

	public static int g = 4;

	public static int h = 8;

	public static int i = 2;

	public static int j = 16;

	public static int k = 52;

	public static int l = 32;

	public static int m = 54;

	public static int n = 45;

	public static int o = 35;

	public static int p = 40;

	public static int q = 54;

	public static int r = 10;

	/** 屏幕长边 */
	public static int s = 0;

	public static int t = 28;

	public static int u = 30;

	public static int v = 22;

	public static int w = 40;

	/**
	 * Starts as m's default 54 at class load and is passed through c.a on its own, not copied from
	 * the scaled m.
	 */
	public static int x = m;

	public static int y = 46;

	public static int z = 45;

	public static int A = 32;
	
	public static int B = 6;

	public static int C = 25;

	public static int D = 95;

	public static int E = 25;

	public static int F = 25;

	public static int G = 1;

	/** 屏幕短边 */
	public static int H = 0;
	
	public static int I = 5;

	/** 屏幕density */
	public static int J = 1;

	/**
	 * flag of initialized
	 */
	private static boolean M = false;

	public static int K = 0;

	public static int L = 0;

	/**
	 * init the dimens by the screen resolution.
	 */
	public static void a(Context ctx) {
		// Runs on every call, ahead of the guard; b keeps its own flag, so its values are handled
		// only once.
		b.a(ctx);
		// Later calls skip the block, so no value passes through c.a a second time.
		if (!M) {

			a = c.a(ctx, a);

			b_3 = c.a(ctx, b_3);

			c_2 = c.a(ctx, c_2);

			d = c.a(ctx, d);

			e = c.a(ctx, e);

			f = c.a(ctx, f);

			g = c.a(ctx, g);

			h = c.a(ctx, h);

			i = c.a(ctx, i);

			j = c.a(ctx, j);

			k = c.a(ctx, k);

			l = c.a(ctx, l);

			m = c.a(ctx, m);

			n = c.a(ctx, n);

			o = c.a(ctx, o);

			p = c.a(ctx, p);

			q = c.a(ctx, q);

			r = c.a(ctx, r);

			t = c.a(ctx, t);

			u = c.a(ctx, u);

			v = c.a(ctx, v);

			y = c.a(ctx, y);

			w = c.a(ctx, w);

			z = c.a(ctx, z);

			A = c.a(ctx, A);
			
			B = c.a(ctx, B);

			x = c.a(ctx, x);

			C = c.a(ctx, C);

			D = c.a(ctx, D);

			E = c.a(ctx, E);

			F = c.a(ctx, F);
			G = c.a(ctx, G);

			// Rounds density to the nearest integer: 2.625 becomes 3 and 1.5 becomes 2.
			J =
					(int) (ctx.getResources().getDisplayMetrics().density + 0.5);

			// 计算长短边
			H = ctx.getResources().getDisplayMetrics().widthPixels;
			s =
					ctx.getResources().getDisplayMetrics().heightPixels;
			// Swaps without a temporary: with width 1920 and height 1080, H becomes 3000, s
			// becomes 1920 and H becomes 1080, leaving H as the short side and s as the long side.
			if (H > s) {
				H += s;
				s = H - s;
				H -= s;
			}
			I =  c.a(ctx, I);
			// The flag is set last, only after all fields have been assigned.
			M = true;
		}
	}
}
