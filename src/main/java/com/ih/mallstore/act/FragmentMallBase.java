/*
 * Gives the mall tab fragments one helper that makes a view swallow every touch that reaches it.
 */
package com.ih.mallstore.act;

import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;

/**
 * 商城标签页（分类、拍购、购物车、我）的 Fragment 基类。
 */
public class FragmentMallBase extends Fragment {

	/**
	 * 让页面的根视图接住落在空白处的触摸，切换页面时触摸不会穿到下面一层的页面上。
	 */
	protected void setTouchView(View view) {
		view.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Returning true consumes the event, so nothing beneath the view receives it.
				return true;
			}
		});
	}
}
