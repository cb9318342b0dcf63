/*
 * Draws a logo from seven XML attributes. A background drawable is tiled right to left across the
 * full width, an icon is placed against the right margin and centred vertically, and a bold string
 * is drawn right-aligned. The constructor throws if the background, icon or text is missing, or if
 * the text is empty. onMeasure throws unless the width is bounded and the height exact, and it
 * uses the given size as is, so onDraw lays everything out against mLogoWidth and mLogoHeight.
 */
package com.sellatec.citywallet.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.sellatec.citywallet.R;

public final class LogoView extends View
{
	
	private final Drawable mBgDrawable;
	
	private final Drawable mIconDrawable;
	
	private final int mIconMarginRight;
	
	private final String mText;
	
	private final float mTextSize;
	
	private final float mTextMarginRight;
	
	private final float mTextVerticalOffset;
	
	private int mLogoWidth;
	
	private int mLogoHeight;
	
	public LogoView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		
		// Attributes are read by their positions 0 to 6 in R.styleable.Logo, so the styleable
		// order must match these indexes.
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.Logo);
		mBgDrawable = a.getDrawable(0);
		if (mBgDrawable == null)
		{
			throw new IllegalArgumentException("请在xml中给" + getClass().getName()
					+ "设置LOGO背景参数：" + a.getPositionDescription());
		}
		
		mIconDrawable = a.getDrawable(1);
		if (mIconDrawable == null)
		{
			throw new IllegalArgumentException("请在xml中给" + getClass().getName()
					+ "设置LOGO ICON参数：" + a.getPositionDescription());
		}
		
		mIconMarginRight = a.getDimensionPixelSize(2, 0);
		mText = a.getString(3);
		if (mText == null || "".equals(mText))
		{
			throw new IllegalArgumentException("请在xml中给" + getClass().getName()
					+ "设置LOGO文字参数：" + a.getPositionDescription());
		}
		
		// getDimension returns pixels, so the fallback text size is 18 px.
		mTextSize = a.getDimension(4, 18);
		mTextMarginRight = a.getDimension(5, 0);
		mTextVerticalOffset = a.getDimension(6, 0);
		a.recycle();
	}
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
		int w = View.MeasureSpec.getSize(widthMeasureSpec);
		int h = View.MeasureSpec.getSize(heightMeasureSpec);
		int wMode = View.MeasureSpec.getMode(widthMeasureSpec);
		int hMode = View.MeasureSpec.getMode(heightMeasureSpec);
		
		// A width spec of AT_MOST or EXACTLY is accepted and its size is taken whole; the height
		// spec must be EXACTLY.
		if (wMode == View.MeasureSpec.UNSPECIFIED
				|| hMode != View.MeasureSpec.EXACTLY)
		{
			throw new IllegalArgumentException("请在xml中正确地设定"
					+ getClass().getName() + "的宽高尺寸");
		}
		
		mLogoWidth = w;
		mLogoHeight = h;
		
		setMeasuredDimension(w, h);
		
	}
	
	@Override
	protected void onDraw(Canvas canvas)
	{
		int logoWidth = mLogoWidth;
		int logoHeight = mLogoHeight;
		
		// 绘制背景
		Drawable bgDrawable = mBgDrawable;
		int bgW = bgDrawable.getIntrinsicWidth();
		// Tiles overlap by 3 px. With width 200 and a 50 px tile, the step is 47, and tiles end at
		// x = 200, 153, 106, 59 and 12. The last one spans -38 to 12, and the loop stops once x
		// drops below 0.
		final int overlap = 3;
		int start = logoWidth;
		int end = -1;
		int step = bgW - overlap;
		for (int x = start; x > end; x -= step)
		{
			bgDrawable.setBounds(x - bgW, 0, x, logoHeight);
			bgDrawable.draw(canvas);
		}
		
		// 绘制ICON
		Drawable iconDrawable = mIconDrawable;
		int iconW = iconDrawable.getIntrinsicWidth();
		int iconH = iconDrawable.getIntrinsicHeight();
		
		// This is the centred top plus the icon height. With height 60 and a 40 px icon, the icon
		// spans 10 to 50.
		int iconBottom = (logoHeight - iconH) / 2 + iconH;
		int iconRight = logoWidth - mIconMarginRight;
		iconDrawable.setBounds(iconRight - iconW, iconBottom - iconH, iconRight, iconBottom);
		iconDrawable.draw(canvas);
		
		// 绘制文字
		Paint paint = new Paint();
		paint.setAntiAlias(true);
		paint.setColor(Color.BLACK);
		
		paint.setTextSize(mTextSize);
		Typeface font = Typeface.create("宋体", Typeface.BOLD);
		paint.setTypeface(font);
		paint.setStyle(Paint.Style.FILL_AND_STROKE);
		paint.setShadowLayer(1, 1, 1, Color.BLACK);
		// The text's right edge sits mTextMarginRight from the right edge, and its baseline sits
		// mTextVerticalOffset above the icon's bottom.
		float textLeft = logoWidth - mTextMarginRight - paint.measureText(mText);
		canvas.drawText(mText, textLeft, iconBottom - mTextVerticalOffset, paint);
		
	}
}
