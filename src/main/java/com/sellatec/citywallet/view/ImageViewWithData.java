/*
 * An ImageView that only adds a public isplayed flag, false by default, for callers to set and
 * read.
 */
package com.sellatec.citywallet.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class ImageViewWithData extends ImageView {

	public ImageViewWithData(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public ImageViewWithData(Context context) {
		super(context);
	}

	public boolean isplayed = false;

}
