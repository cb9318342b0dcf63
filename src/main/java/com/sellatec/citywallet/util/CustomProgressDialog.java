/*
 * A translucent progress dialog that shows a message and an image that rocks back and forth.
 * onCreate inflates the layout, lowers the background's alpha, and optionally swaps in the
 * XF-style centre image. It then builds a clockwise and an anticlockwise rotation that share one
 * listener, which starts each rotation when the other ends. The loop runs as long as the view
 * keeps animating.
 */
package com.sellatec.citywallet.util;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.sellatec.citywallet.R;

/**
 * 重写一个ProgressDialog透明式进度dialog窗口。
 * 
 */
public class CustomProgressDialog extends Dialog
{
	private ImageView mImage; // 进度条控件
	private TextView mText; // 提示文字
	private CharSequence mInfo;// 文字

	private Animation mClockwiseAnim; // 顺时针
	private Animation mAntiClockwiseAnim; // 逆时针

	private boolean XFstyle = false;

	/**
	 * The message is only stored here. It is applied to the TextView in onCreate, once the layout
	 * exists.
	 */
	public CustomProgressDialog(Context context, CharSequence info)
	{
		super(context, R.style.dialog);
		this.mInfo = info;
	}

	public CustomProgressDialog(Context context, CharSequence info,
			Boolean xfStyle)
	{
		super(context, R.style.dialog);

		this.mInfo = info;
		this.XFstyle = xfStyle;
	}

	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog);

		View view = findViewById(R.id.ll_dialog);
		// An alpha of 120 out of 255 makes the dialog background about half transparent.
		view.getBackground().setAlpha(120);

		this.mImage = ((ImageView) findViewById(R.id.iv));
		this.mText = ((TextView) findViewById(R.id.text));
		this.mText.setText(this.mInfo);

		// 加载XF风格
		if (this.XFstyle == true)
		{
			findViewById(R.id.iv2).setBackgroundResource(R.drawable.xfcoincenter);
		}

		// Pivot type 1 is Animation.RELATIVE_TO_SELF, so with 0.5 on each axis the image turns
		// about its own centre, between 0 and −240 degrees.
		this.mClockwiseAnim = new RotateAnimation(0.0F, -240.0F, 1, 0.5F, 1,
				0.5F);
		this.mAntiClockwiseAnim = new RotateAnimation(-240.0F, 0.0F, 1, 0.5F,
				1, 0.5F);

		Animation.AnimationListener animationListener = new Animation.AnimationListener()
		{

			// This listener is what keeps the animation going: when one rotation ends it starts
			// the other, so the image swings back and forth without end.
			public void onAnimationEnd(Animation animation)
			{
				// 判断旋转类型和方向
				if (animation == CustomProgressDialog.this.mClockwiseAnim)
				{
					CustomProgressDialog.this.mImage
							.startAnimation(CustomProgressDialog.this.mAntiClockwiseAnim);
				}
				if (animation == CustomProgressDialog.this.mAntiClockwiseAnim)
				{
					CustomProgressDialog.this.mImage
							.startAnimation(CustomProgressDialog.this.mClockwiseAnim);
				}
			}

			public void onAnimationRepeat(Animation animation)
			{
			}

			public void onAnimationStart(Animation animation)
			{
			}
		};
		this.mClockwiseAnim.setInterpolator(new AccelerateInterpolator());
		this.mClockwiseAnim.setDuration(500L);
		// Fill-after keeps the image at its final angle. The next rotation then starts from where
		// the last one stopped, with no jump back to 0.
		this.mClockwiseAnim.setFillEnabled(true);
		this.mClockwiseAnim.setFillAfter(true);
		this.mClockwiseAnim.setAnimationListener(animationListener);
		this.mAntiClockwiseAnim.setInterpolator(new AccelerateInterpolator());
		this.mAntiClockwiseAnim.setDuration(500L);
		this.mAntiClockwiseAnim.setFillAfter(true);
		this.mAntiClockwiseAnim.setFillEnabled(true);
		this.mAntiClockwiseAnim.setAnimationListener(animationListener);
		// Unlike the update dialog, the back button can dismiss this one.
		setCancelable(true);
		this.mImage.startAnimation(this.mClockwiseAnim);
	}

	protected void onStop()
	{
		super.onStop();
	}
}
