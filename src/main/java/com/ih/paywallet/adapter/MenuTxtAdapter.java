/*
 * Supplies the cells of a three-column text menu grid. getCount pads the names out to whole rows,
 * and getView builds a light-gray LinearLayout holding a white, centered TextView for each
 * position. The padded cells are left blank, and the gray shows through one-pixel paddings as grid
 * lines.
 */
package com.ih.paywallet.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ih.paywallet.R;
import com.ih.paywallet.util.ConstantUtil;
import com.sellatec.citywallet.util.ImageUtil;

public class MenuTxtAdapter extends BaseAdapter {

	String[] names;
	int menuItemWidth, menuItemHeigth;
	private Activity act;
	private boolean setPadding = false;

	public MenuTxtAdapter(Activity con, String[] names) {
		this.act = con;
		this.names = names;
		// Two pixels of screen width are reserved for the two one-pixel separators between three
		// columns; for example, 1080 wide gives (1080-2)/3 = 359 per cell.
		menuItemWidth = (ConstantUtil.getWidth(con) - 2) / 3;
		menuItemHeigth = ImageUtil.dip2px(con, 45);
	}

	/**
	 * With 7 names, 7 % 3 = 1 and (3-1) % 3 = 2, so there are 9 cells. With 6 names, the outer % 3
	 * turns 3 into 0 and no padding is added.
	 */
	@Override
	public int getCount() {
		// pad up to a full row of three cells
		return names.length + (3 - names.length % 3) % 3;
	}

	@Override
	public Object getItem(int position) {
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// convertView is ignored, so every call builds new views.
		AbsListView.LayoutParams llpitem = new AbsListView.LayoutParams(
				menuItemWidth, menuItemHeigth);
		LinearLayout layout = new LinearLayout(act);
		layout.setBackgroundColor(act.getResources().getColor(
				R.color.light_gray));
		// Each cell gets a one-pixel gray bottom border and, except in the first column, a
		// one-pixel gray left border around the white text.
		layout.setPadding((position % 3 == 0) ? 0 : 1, 0, 0, 1);
		layout.setLayoutParams(llpitem);
		TextView txt = new TextView(act);
		txt.setGravity(Gravity.CENTER);
		txt.setTextSize(14);
		txt.setBackgroundColor(Color.WHITE);
		txt.setTextColor(Color.BLACK);
		LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT);
		txt.setLayoutParams(llp);
		// Padded positions past the end of names keep an empty TextView.
		if (position < names.length)
			txt.setText(names[position]);
		layout.addView(txt);
		return layout;
	}

}
