/*
 * Personal-centre screen with two sex choices shown as text views: tapping either one marks it
 * with the checked icon and the other with the unchecked icon. onCreate sets the layout, wires
 * both choices in initView, calls _setRightHomeGone and passes mListener to _setRightSave.
 * httpCallback only defers to the parent class.
 */
package com.sellatec.citywallet.plane.act;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.sellatec.citywallet.R;

public class AT_PersonalManageAct extends AT_AppFrameAct {
	public static final String TITLE_NAME = "个人中心";
	
	private TextView mManTv;
	private TextView mWomanTv;
	
	private Button mLoginBen;
	private Button mRegisterBtn;
	public AT_PersonalManageAct() {
		super(1);
	}
	/**
	 * Handles the header save action through _setRightSave; initView makes a second Listener of
	 * the same class for the two choices, so every click goes through the same switch.
	 */
	private Listener mListener=new Listener();
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.at_personal_manage_act);
		initView();
		_setRightHomeGone();
		_setRightSave(mListener);
		
	}
	private void initView() {
		// Both choices share one listener, and onClick tells them apart by view id, so clicks on
		// any other id do nothing.
		Listener listener = new Listener();
		mManTv=(TextView)findViewById(R.id.at_personal_manage_sex_man);
		mManTv.setOnClickListener(listener);
		mWomanTv=(TextView)findViewById(R.id.at_personal_manage_sex_woman);
		mWomanTv.setOnClickListener(listener);
	}
	@Override
	public void httpCallback(String reqUrl, String result) {
		
		
		super.httpCallback(reqUrl, result);
	}
	
	public class Listener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.at_personal_manage_sex_man:
				//修改性别
				Drawable img_off = getResources().getDrawable(R.drawable.at_icon_checked);
				// setCompoundDrawables draws with the drawable's own bounds, so each icon must get
				// 33 by 33 bounds first or it would not be drawn at its intended size.
				img_off.setBounds(0, 0, 33, 33);
				mManTv.setCompoundDrawables(img_off, null, null, null);
				Drawable img_off1 = getResources().getDrawable(R.drawable.at_icon_not_checked);
				img_off1.setBounds(0, 0, 33, 33);
				mWomanTv.setCompoundDrawables(img_off1, null, null, null);
				break;
			case R.id.at_personal_manage_sex_woman:
				//修改性别
				Drawable img_off2 = getResources().getDrawable(R.drawable.at_icon_not_checked);
				img_off2.setBounds(0, 0, 33, 33);
				mManTv.setCompoundDrawables(img_off2, null, null, null);
				Drawable img_off3 = getResources().getDrawable(R.drawable.at_icon_checked);
				img_off3.setBounds(0, 0, 33, 33);
				mWomanTv.setCompoundDrawables(img_off3, null, null, null);
				break;
			}
		}
	}

}
