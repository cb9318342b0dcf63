/*
 * Runs a personal-center screen where two text views act as a two-way choice of sex: tapping one
 * shows a checked icon on it and an unchecked icon on the other. The same Listener class is also
 * handed to the header's save action, but its onClick reacts only to the two sex view ids.
 */
package com.ih.plane;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public class AT_PersonalManageAct extends AT_AppFrameAct{
  
    public static final String TITLE_NAME = "个人中心";
    /**
     * Instance passed to _setRightSave; initView creates its own separate Listener for the two sex
     * views.
     */
    private Listener mListener = new Listener();
    private Button	mLoginBen;
    private Button	mRegisterBtn;
    private TextView mManTv;
    private TextView mWomanTv;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	setContentView(R.layout.at_personal_manage_act);
	initView();
	_setRightHomeGone();
	_setRightSave(mListener);
    }
    
    private void initView(){
	Listener listener = new Listener();
	
	mManTv = (TextView)findViewById(R.id.at_personal_manage_sex_man);
	mManTv.setOnClickListener(listener);
	
	mWomanTv = (TextView)findViewById(R.id.at_personal_manage_sex_woman);
	mWomanTv.setOnClickListener(listener);
    }
    
    @Override
    public void httpCallback(String reqUrl, String result) {
	super.httpCallback(reqUrl, result);
    }
    
    public class Listener implements android.view.View.OnClickListener {	
	@Override
	public void onClick(View v) {
	    int id= v.getId();
	    Drawable manDrawable;
	    // Each branch redraws both views, so exactly the tapped option shows as checked; any other
	    // id leaves both icons unchanged.
	    if( id == R.id.at_personal_manage_sex_man ){
		manDrawable = getResources().getDrawable(R.drawable.at_icon_checked);
		// setCompoundDrawables draws with the drawable's current bounds (unlike the
		// WithIntrinsicBounds variant), so the 33 by 33 pixel box must be set first or the icon
		// would not size as intended.
		manDrawable.setBounds(0, 0, 33, 33);   
		mManTv.setCompoundDrawables(manDrawable, null, null, null);
		
		Drawable womanwDrawable = getResources().getDrawable(R.drawable.at_icon_not_checked);
		womanwDrawable.setBounds(0, 0, 33, 33);   
		mWomanTv.setCompoundDrawables(womanwDrawable, null, null, null);
	    }else if( id == R.id.at_personal_manage_sex_woman ){
		manDrawable = getResources().getDrawable(R.drawable.at_icon_not_checked);
		manDrawable.setBounds(0, 0, 33, 33);   
		mManTv.setCompoundDrawables(manDrawable, null, null, null);
		
		Drawable womanwDrawable = getResources().getDrawable(R.drawable.at_icon_checked);
		womanwDrawable.setBounds(0, 0, 33, 33);   
		mWomanTv.setCompoundDrawables(womanwDrawable, null, null, null);
	    }
	}	
    }
}
