package com.sellatec.citywallet.plane.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Letter bar beside the city lists: "热" (the hot cities) and the letters of the sections, drawn
 * top to bottom. Touching or sliding over it tells the listener the index of the letter under the
 * finger; index i is section i of the list (title[i] of the city screens).
 */
public class MySideBar extends View {

	/** Told the index of the letter touched. */
	public interface OnTouchingLetterChangedListener {
		/**
		 * s is an index into the letters: 0 is 热, 1 is A.
		 */
		void onTouchingLetterChanged(int s);
	}

	/** The sections of the city lists: the hot cities, then A to Z without I (no city starts with it). */
	private static final String[] LETTERS = { "热", "A", "B", "C", "D", "E", "F", "G", "H", "J", "K",
			"L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z" };

	private OnTouchingLetterChangedListener listener;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private int choose = -1;

	public MySideBar(Context context) {
		super(context);
	}

	public MySideBar(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MySideBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
		this.listener = listener;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		int height = getHeight();
		int width = getWidth();
		if (height == 0) {
			return;
		}
		// Example: a height of 520 gives 26 slots of 20 px. Text size is min(16, width × 0.8), and
		// letter i sits on the baseline 20 × (i + 1).
		float singleHeight = height / (float) LETTERS.length;
		paint.setTextSize(Math.min(singleHeight * 0.8f, width * 0.8f));
		paint.setTypeface(Typeface.DEFAULT_BOLD);
		for (int i = 0; i < LETTERS.length; i++) {
			paint.setColor(i == choose ? Color.rgb(0, 94, 167) : Color.rgb(123, 123, 123));
			float x = width / 2f - paint.measureText(LETTERS[i]) / 2f;
			float y = singleHeight * i + singleHeight;
			canvas.drawText(LETTERS[i], x, y, paint);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		int action = event.getAction();
		// Example: y 45 on a height of 520 gives 45 / 520 × 26 = 2.25, so index 2, which is "B".
		int c = (int) (event.getY() / getHeight() * LETTERS.length);
		// Lifting or cancelling clears the highlight and tells the listener nothing.
		if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
			choose = -1;
			invalidate();
			return true;
		}
		// The listener hears only a change of letter. Indexes outside 0 to 25, from a finger slid
		// well past the ends, are ignored.
		if (c != choose && c >= 0 && c < LETTERS.length) {
			choose = c;
			invalidate();
			if (listener != null) {
				listener.onTouchingLetterChanged(c);
			}
		}
		return true;
	}
}
