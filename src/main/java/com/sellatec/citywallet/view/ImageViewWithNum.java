/*
 * An ImageView that passes every bitmap given to setImageBitmap through ImageUtil.resize and then
 * getRoundedCornerBitmap, both with 5f, before showing it.
 */
package com.sellatec.citywallet.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.widget.ImageView;

import com.sellatec.citywallet.util.ImageUtil;

public class ImageViewWithNum extends ImageView {
	public ImageViewWithNum(Context context) {
		super(context);
		con = context;
	}

	Context con;
	/**
	 * Starts at 0 and is changed only by addone; draw does not read it.
	 */
	int num = 0;

	@Override
	public void setImageBitmap(Bitmap bm) {
		bm = ImageUtil.resize(bm, 5f);
		super.setImageBitmap(ImageUtil.getRoundedCornerBitmap(bm, 5f));
	}

	public void addone() {
		num = num + 1;
	}

	@Override
	public void draw(Canvas canvas) {
		super.draw(canvas);

	}
}
