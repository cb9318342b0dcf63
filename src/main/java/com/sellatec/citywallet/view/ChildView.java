/*
 * A sliding card that moves horizontally by changing its left margin inside a RelativeLayout.
 * postTranslate accumulates the offset in x. The postTranslateDur methods spread a distance over
 * time on the main-thread Handler, one posted Runnable per frame, and report progress or
 * completion through FinishCallBack. setinfo stores the card's position and the limit maxfar that
 * getback pulls it back to. setImageBackground builds the card image from a background and a
 * second bitmap.
 */
package com.sellatec.citywallet.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sellatec.citywallet.R;
import com.sellatec.citywallet.util.ConstantUtil;

public class ChildView extends LinearLayout {
	private boolean isFirst = true;
	int position = 0;
	boolean canbemoved = false;
	float x = 0;
	float maxfar = 0;
	View view = null;
	protected Handler mHandler = new Handler();
	float _dx = 0;
	/**
	 * Static, so every instance shares it, and each constructor overwrites it with a quarter of
	 * ConstantUtil.SCREEN_WIDTH.
	 */
	public static int bankwidth = 200;
	FinishCallBack cb = null;
	Context con;
	Bitmap bitmap;

	public ChildView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.con = context;
		ChildView.bankwidth = ConstantUtil.SCREEN_WIDTH / 4;
	}

	public ChildView(Context context) {
		super(context);
		this.con = context;
		ChildView.bankwidth = ConstantUtil.SCREEN_WIDTH / 4;
		// Only this constructor inflates the layout and creates rlp, which dopost and
		// setImageBackground both need. The layout is a quarter screen wider than the screen, and
		// its content is padded 45 px past that extra quarter.
		view = LayoutInflater.from(con).inflate(
				R.layout.wallet_selectionlayout, null);
		rlp = new RelativeLayout.LayoutParams(ConstantUtil.SCREEN_WIDTH
				+ ConstantUtil.SCREEN_WIDTH / 4, LayoutParams.WRAP_CONTENT);
		container = (FrameLayout) view.findViewById(R.id.containerBody);
		container.setPadding(ConstantUtil.SCREEN_WIDTH / 4 + 45
				, 0, 0, 0);
		this.addView(view, rlp);
	}

	private Bitmap bg;
    RelativeLayout.LayoutParams rlp;
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		// bg is never assigned in this class, so this draw is skipped while bg is null.
		if (bg != null) {
			canvas.save();
			canvas.drawBitmap(bg, 0, 0, null);
			canvas.restore();
		}
	}

	public void postTranslate(float dis) {

		dopost(dis);
	}
	public FrameLayout container;

	private void dopost(float dis) {
		// x is the running total of all moves and becomes the left margin, so calls add up: moving
		// by 30 and then by -10 leaves a margin of 20.
		x += dis;
		rlp.setMargins((int) x, 0, 0, 0);
		setLayoutParams(rlp);

	}

	public void setinfo(int position, FinishCallBack cb) {
		this.position = position;
		this.cb = cb;
		// Right-hand limit of the offset: on a 720 px screen bankwidth is 180, so position 2 gives
		// 315.
		maxfar = (ChildView.bankwidth) * position - 45;
	}

	public void postTranslateDur(final float dy, final float durationMs) {
		// _dx is one field shared by all three timed methods, so starting any of them resets the
		// progress of whichever one is already running.
		_dx = 0;
		final float incrementPerMs = dy / durationMs;
		final long startTime = System.currentTimeMillis();

		mHandler.post(new Runnable() {
			public void run() {
				long now = System.currentTimeMillis();
				float currentMs = Math.min(durationMs, now - startTime);
				// Each frame sends only the part of the distance not yet delivered. With dy 300
				// over 300 ms (1 px per ms), at 120 ms with 100 px already sent, the step is 20
				// px. The view does not move itself here; the callback receives the step.
				float shortdis = incrementPerMs * currentMs - _dx;
				cb.onMove(shortdis, position);
				_dx = incrementPerMs * currentMs;
				// For position 2, an offset beyond maxfar + 100 or below -150 ends the animation
				// early with onFinish and stops reposting.
				if ((x > maxfar + 100 || x < -150) && position == 2) {
					cb.onFinish();
				} else {
					if (currentMs < durationMs) {
						mHandler.post(this);
					} else {
						if (cb != null) {
							cb.onFinish();
						}
					}
				}
			}
		});
	}

	public void postTranslateDur2(final float dy, final float durationMs) {
		_dx = 0;
		final float incrementPerMs = dy / durationMs;
		final long startTime = System.currentTimeMillis();

		mHandler.post(new Runnable() {
			public void run() {
				long now = System.currentTimeMillis();
				float currentMs = Math.min(durationMs, now - startTime);

				// Same timing as postTranslateDur, but the view moves itself. Capping the elapsed
				// time at durationMs makes the last step land exactly on dy.
				postTranslate(incrementPerMs * currentMs - _dx);
				_dx = incrementPerMs * currentMs;
				if (currentMs < durationMs) {
					mHandler.post(this);
				} else {
					if (isFirst) {
						isFirst = false;
					}
				}
			}
		});
	}

	protected void postTranslateDur3(final float dy, final float durationMs) {
		_dx = 0;
		final float incrementPerMs = dy / durationMs;
		final long startTime = System.currentTimeMillis();

		mHandler.post(new Runnable() {
			public void run() {
				long now = System.currentTimeMillis();
				float currentMs = Math.min(durationMs, now - startTime);

				postTranslate(incrementPerMs * currentMs - _dx);
				_dx = incrementPerMs * currentMs;
				if (currentMs < durationMs) {
					mHandler.post(this);
				} else {
					// Completion is reported through finishshow rather than onFinish.
					cb.finishshow();
				}
			}
		});
	}

	public void getback() {
		// Offsets between -45 and maxfar are left alone. Beyond them the card animates back to the
		// nearest limit: for example, x = -100 moves by 55 to -45 over 150 ms.
		if (x > maxfar) {
			postTranslateDur2(maxfar - x, 300);
		} else if (x < -45) {
			postTranslateDur2(-x - 45, 150);
		}
	}

	public void setImageBackground(String str,int ResId) {
		Bitmap bmpnum = BitmapFactory.decodeResource(getResources(),ResId);
		
		Bitmap bmp = createReflectionImageWithOrigin(BitmapFactory
				.decodeResource(getResources(), R.drawable.testbg800), bmpnum);
		
		// The second bitmap can be recycled here because it has already been drawn into the new
		// combined bitmap.
		bmpnum.recycle();
		
		ImageView img = (ImageView) view.findViewById(R.id.imgbg);
		img.setImageBitmap(bmp);
		// MATRIX with no matrix set draws the bitmap unscaled from the top-left corner.
		img.setScaleType(ImageView.ScaleType.MATRIX);
		TextView txt = (TextView) view.findViewById(R.id.txt);
		txt.setText(str);
		txt.setTextColor(Color.rgb(193, 173, 138));
	}

	public static Bitmap createReflectionImageWithOrigin(Bitmap bitmap,Bitmap bitmapnum) {
		int width = bitmap.getWidth();
		int height = bitmap.getHeight();

		// The output is 45 px wider than the background, which is drawn shifted right by 45 to
		// leave a strip on the left.
		Bitmap bitmapWithReflection = Bitmap.createBitmap(width + 45, height,
				Bitmap.Config.ARGB_8888);

		Canvas canvas = new Canvas(bitmapWithReflection);
		canvas.drawBitmap(bitmap, 45, 0, null);

		Paint deafalutPaint = new Paint();
		deafalutPaint.setColor(Color.BLACK);
		canvas.drawRect(0, 0, 45, height, deafalutPaint);
		
		int numWidth = bitmapnum.getWidth();
		// Scales the second bitmap to a fifth of the screen width: a 720 px screen and a 72 px
		// wide bitmap give a scale of 2 and a width of 144 px.
		float scale = (float)ConstantUtil.SCREEN_WIDTH / (numWidth * 5);
		Matrix matrix = new Matrix();
		matrix.postScale(scale, scale); //长和宽放大缩小的比例
		matrix.postTranslate(53, 30);
		canvas.drawBitmap(bitmapnum, matrix, null);
		
		

		Paint paint = new Paint();
		// SRC_IN keeps the gradient only where the canvas is already opaque. The strip is opaque
		// black, so it becomes a shade running from fully transparent at x 0 to alpha 0x3A at x
		// 45.
		LinearGradient shader = new LinearGradient(0, 0, 45, 0, 0x00000000,
				0x3A000000, Shader.TileMode.CLAMP);
		paint.setShader(shader);
		// Set the Transfer mode to be porter duff and source in
		paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
		// Draw a rectangle using the paint with our linear gradient
		canvas.drawRect(0, 0, 45, height, paint);
		return bitmapWithReflection;
	}

	/**
	 * Only onMove, onFinish and finishshow are called from this class.
	 */
	public static interface FinishCallBack {
		public void onFinish();

		public void onClick(int position);

		public void onMove(float dis, int position);

		public void finishshow();

		public void firstMoveFinish();

		void returnNormal();
	}
	
}
