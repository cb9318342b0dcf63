package com.ih.paywallet.lockpattern;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.sellatec.citywallet.util.ActUtil;
import com.sellatec.citywallet.util.SharedPreferencesUtil;

import java.util.ArrayList;

/**
 * 手势密码：nine points in a 3x3 square; the user draws through them, and the points passed, in
 * order, give the password (their numbers 0-8 as text, e.g. "0125"). The password set is kept as
 * its MD5 under the preference "offline_password".
 */
public class LocusPassWordView extends View {

	/** Fewest points a password may have. */
	public static final int MIN_POINTS = 4;

	public interface OnCompleteListener {
		/** A pattern of enough points was drawn. */
		void onComplete(String password);

		void onInputWrong();

		/** Fewer than MIN_POINTS points were drawn. */
		void onLengthWrong();
	}

	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final ArrayList<Integer> selected = new ArrayList<Integer>();
	private OnCompleteListener listener;
	private boolean error = false;
	private float moveX = -1, moveY = -1;

	public LocusPassWordView(Context context) {
		super(context);
	}

	public LocusPassWordView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public LocusPassWordView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public void setOnCompleteListener(OnCompleteListener listener) {
		this.listener = listener;
	}

	/** Side of one of the nine cells: a third of the smaller side of the view. */
	private float cell() {
		// For a 900 x 1200 view the cell is 300. The 900 px grid is then centred with a 150 px
		// margin above and below.
		return Math.min(getWidth(), getHeight()) / 3f;
	}

	/** Centre x of point i (0..8, row by row). */
	public float pointX(int i) {
		// Continuing that example, point 4 (the centre) is at x = 0 + 300 × 1.5 = 450 and y = 150
		// + 450 = 600.
		return (getWidth() - cell() * 3) / 2 + cell() * (i % 3 + 0.5f);
	}

	/** Centre y of point i. */
	public float pointY(int i) {
		return (getHeight() - cell() * 3) / 2 + cell() * (i / 3 + 0.5f);
	}

	private int pointAt(float x, float y) {
		// The hit radius of 0.35 cell is a little larger than the drawn ring of 0.3. Two hit
		// circles span 0.7 of a cell and never overlap, so a touch hits at most one point.
		float r = cell() * 0.35f;
		for (int i = 0; i < 9; i++) {
			float dx = x - pointX(i), dy = y - pointY(i);
			if (dx * dx + dy * dy <= r * r) {
				return i;
			}
		}
		return -1;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		float x = event.getX(), y = event.getY();
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// A new touch cancels a pending clear; otherwise it would wipe the new pattern while
			// it is being drawn.
			removeCallbacks(clear);
			selected.clear();
			error = false;
			// fall through: the first point can be under the finger
		case MotionEvent.ACTION_MOVE:
			int p = pointAt(x, y);
			// Each point counts once, and passing it again is ignored. A point lying between two
			// chosen ones is not added unless the finger reaches it.
			if (p >= 0 && !selected.contains(p)) {
				selected.add(p);
			}
			moveX = x;
			moveY = y;
			break;
		case MotionEvent.ACTION_UP:
			moveX = moveY = -1;
			// A touch that hit no point is neither an error nor a completion.
			if (selected.size() == 0) {
				break;
			}
			if (selected.size() < MIN_POINTS) {
				error();
				// A short pattern turns red and is cleared after 500 ms.
				clearPassword();
				if (listener != null) {
					listener.onLengthWrong();
				}
			} else if (listener != null) {
				// A full pattern stays on screen. The listener calls error() or clearPassword() as
				// its check needs.
				listener.onComplete(getPassword());
			}
			break;
		default:
			break;
		}
		invalidate();
		return true;
	}

	private String getPassword() {
		StringBuilder sb = new StringBuilder();
		// Each point is a single digit 0-8, so the password has one character per point, in the
		// order drawn.
		for (int i : selected) {
			sb.append(i);
		}
		return sb.toString();
	}

	/** Shows the drawn points in red: the pattern was wrong. */
	public void error() {
		error = true;
		invalidate();
	}

	/** Clears the drawn pattern a moment later, so that a red error can be seen first. */
	public void clearPassword() {
		removeCallbacks(clear);
		// Replaces any pending clear, so only the last call runs, 500 ms after it.
		postDelayed(clear, 500);
	}

	private final Runnable clear = new Runnable() {
		@Override
		public void run() {
			selected.clear();
			error = false;
			invalidate();
		}
	};

	/** Keeps the new password (its MD5) as the one to verify against. */
	public void resetPassWord(String password) {
		// Only the MD5 is kept, and it replaces the previous one.
		SharedPreferencesUtil.setString(getContext(), "offline_password", ActUtil.encryptForMD5(password));
	}

	/** Whether the MD5 of a drawn password is that of the password set. */
	public boolean verifyPassword(String md5) {
		String saved = SharedPreferencesUtil.getString(getContext(), "offline_password");
		// Takes the MD5 of the drawn pattern, not the pattern itself. The comparison ignores
		// letter case, so upper- and lower-case hex digests both match.
		return md5 != null && md5.equalsIgnoreCase(saved);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// Free points are rings of 0.3 cell; chosen points are filled dots of half that radius.
		float r = cell() * 0.3f;
		int color = error ? Color.rgb(0xE0, 0x30, 0x30) : Color.rgb(0x2F, 0x80, 0xD0);
		paint.setStrokeWidth(cell() * 0.05f);
		for (int i = 0; i < 9; i++) {
			boolean on = selected.contains(i);
			paint.setStyle(on ? Paint.Style.FILL_AND_STROKE : Paint.Style.STROKE);
			paint.setColor(on ? color : Color.GRAY);
			canvas.drawCircle(pointX(i), pointY(i), on ? r * 0.5f : r, paint);
		}
		paint.setColor(color);
		for (int i = 1; i < selected.size(); i++) {
			canvas.drawLine(pointX(selected.get(i - 1)), pointY(selected.get(i - 1)), pointX(selected.get(i)),
					pointY(selected.get(i)), paint);
		}
		// moveX is -1 once the finger lifts, so the trailing line shows only while drawing.
		if (moveX >= 0 && selected.size() > 0) {
			int last = selected.get(selected.size() - 1);
			canvas.drawLine(pointX(last), pointY(last), moveX, moveY, paint);
		}
	}
}
