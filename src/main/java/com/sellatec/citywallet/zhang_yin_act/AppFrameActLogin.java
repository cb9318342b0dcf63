/*
 * Lighter frame base: onCreate installs the shared frame layout, the overridden setContentView
 * places subclass layouts in its content area, and one helper sets the content title. Unlike the
 * other frame bases, it gives the header buttons no listeners and does not intercept the back key.
 */
package com.sellatec.citywallet.zhang_yin_act;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.sellatec.citywallet.R;
import com.sellatec.citywallet.act.core.GlbsActivity;

public abstract class AppFrameActLogin extends GlbsActivity {

	protected static final int Menu_ItemId_Exit = Integer.MIN_VALUE;
	public AppFrameActLogin(int suggestTaskCount) {
		super((byte) suggestTaskCount);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		super.setContentView(R.layout.app_frame);
	}

	/**
	 * Must run after this class's onCreate, since the content frame exists only once the frame
	 * layout is set.
	 */
	@Override
	public void setContentView(int layoutResID) {
		View content = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(layoutResID, null);
		FrameLayout frameLayout = (FrameLayout) findViewById(R.id.app_frame_content);
		FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
		// The MATCH_PARENT index is -1, which makes addView append the child.
		frameLayout.addView(content, FrameLayout.LayoutParams.MATCH_PARENT, layoutParams);
	}

	protected void _setContentTitle(String title) {
		TextView tv = (TextView) findViewById(R.id.app_frame_content_title);
		tv.setVisibility(View.VISIBLE);
		tv.setText(title);
	}

}
