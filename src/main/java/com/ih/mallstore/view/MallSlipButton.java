/*
 * Toggle switch drawn as a pill with a round knob. A click flips nowChoose, redraws the view and
 * then notifies the listener, whereas setNowChoose changes and redraws the state silently.
 */
package com.ih.mallstore.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 开关按钮（订单详情里“使用积分”的开关）：点击切换开/关并通知 OnChangedListener；setNowChoose 只改变显示的状态，不通知。
 */
public class MallSlipButton extends View {

	public interface OnChangedListener {
		public void OnChanged(boolean CheckState);
	}

	private boolean nowChoose = false;
	private OnChangedListener changedListener;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final RectF rect = new RectF();

	public MallSlipButton(Context context) {
		super(context);
		init();
	}

	public MallSlipButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	private void init() {
		setClickable(true);
		setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The state flips before the listener runs, so OnChanged receives the new value.
				nowChoose = !nowChoose;
				invalidate();
				if (changedListener != null) {
					changedListener.OnChanged(nowChoose);
				}
			}
		});
	}

	public void SetOnChangedListener(OnChangedListener listener) {
		changedListener = listener;
	}

	/** 设置开关状态（不通知监听） */
	public void setNowChoose(boolean choose) {
		// Because no listener is called here, restoring a saved state does not fire a change
		// event.
		nowChoose = choose;
		invalidate();
	}

	public boolean isChecked() {
		return nowChoose;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		float density = getResources().getDisplayMetrics().density;
		// The default size is 52×28 dp; resolveSize uses an exact spec as given and caps this size
		// at an AT_MOST limit.
		setMeasuredDimension(resolveSize((int) (52 * density), widthMeasureSpec),
				resolveSize((int) (28 * density), heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float w = getWidth(), h = getHeight();
		paint.setColor(nowChoose ? Color.rgb(0x4c, 0xd9, 0x64) : Color.LTGRAY);
		rect.set(0, 0, w, h);
		// A corner radius of half the height gives fully round ends.
		canvas.drawRoundRect(rect, h / 2, h / 2, paint);
		paint.setColor(Color.WHITE);
		// The knob is 2 px smaller than half the height, which leaves a thin rim of track around
		// it.
		float r = h / 2 - 2;
		// Example: with h = 56, the knob has radius 26 and sits at x = w - 28 when on and x = 28
		// when off.
		canvas.drawCircle(nowChoose ? w - h / 2 : h / 2, h / 2, r, paint);
	}
}
