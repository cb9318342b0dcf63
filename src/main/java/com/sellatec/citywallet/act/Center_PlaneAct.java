/*
 * Fills the flight personal-center screen with one clickable row per entry in module_a, each row
 * inflated from a shared item layout and given its label and icon. Rows get sequential view ids
 * starting at 0 from mIdTag, so the shared Listener can tell them apart by id. The divider under
 * the last row is hidden.
 */
package com.sellatec.citywallet.act;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sellatec.citywallet.R;
import com.sellatec.citywallet.view.AT_PromptDialog;

/**
 * Describe: 机票的个人中心
 * 
 */
public class Center_PlaneAct extends AT_AppFrameAct
{
	public static final String TITLE_NAME = "个人中心";
	private LinearLayout moduleLl_a;
	/**
	 * module_a and module_drawable_a are parallel arrays: index i gives a row's label and its
	 * icon, so both arrays must keep the same length.
	 */
	private String[] module_a = new String[]{"乘机人管理","联系人管理","订单"};
	private int[] module_drawable_a = {R.drawable.center_icon_passenger,R.drawable.center_icon_contact,R.drawable.center_icon_order};
	private int mIdTag = 0;
	private AT_PromptDialog mPromptDialog;
	
	public Center_PlaneAct()
	{
		super(1);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		setContentView(R.layout.center_plane_act);
		
		initView();
	}

	private void initView()
	{
		Listener listener = new Listener();
		
		// 模块区
		moduleLl_a = (LinearLayout) findViewById(R.id.center_plane_ll_module_a);
		LayoutInflater mInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		for (int i = 0; i < module_a.length; i++)
		{
			// 由于有多个模块都用同一个Layout，所以直接用同一个，不用再定义Layout
			View view = mInflater.inflate(R.layout.center_main_item, null);

			RelativeLayout rl = (RelativeLayout) view.findViewById(R.id.center_main_item_rl_layout);
			rl.setOnClickListener(listener);
			// Replaces the layout's own id with mIdTag, so the three rows get ids 0, 1 and 2 in
			// order.
			rl.setId(mIdTag);

			TextView tv = (TextView) view.findViewById(R.id.center_main_item_tv_name);
			tv.setText(module_a[i]);

			Drawable img = getResources().getDrawable(module_drawable_a[i]);
			// setCompoundDrawables draws nothing without bounds, so a 40 by 40 pixel box is set
			// first.
			img.setBounds(0, 0, 40, 40);
			tv.setCompoundDrawables(img, null, null, null);

			// 去掉模块区底部的横线
			if (i + 1 == module_a.length)
			{
				view.findViewById(R.id.center_main_item_iv_divider).setVisibility(View.GONE);
			}

			moduleLl_a.addView(view);

			mIdTag++;
		}
	}

	class Listener implements View.OnClickListener
	{
		@Override
		public void onClick(View v)
		{
			switch (v.getId())
			{
			}
		}
	}
}
