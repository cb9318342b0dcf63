/*
 * Base activity for the groupon screens. onCreate installs a shared frame with a title bar and a
 * content area, and the overridden setContentView then inflates each subclass layout into that
 * content area instead of replacing the window. Subclasses must therefore call super.onCreate
 * before setContentView. The header helpers show, hide or rewire the title bar buttons, and
 * options holds the image display settings that subclasses use when loading pictures.
 */
package com.sellatec.groupon.act;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.SimpleBitmapDisplayer;
import com.sellatec.groupon.R;
import com.sellatec.groupon.utils.ActUtils;
import com.sellatec.groupon.utils.SharedPreferencesUtils;

/**
 * @ClassName: Groupon_AppFrameAct
 * @Description: 页面基类
 * 
 */

public abstract class Groupon_AppFrameAct extends Activity {
    
    public RelativeLayout rlTitle;
    
    public ImageButton btnHome;
    public ImageButton btnBack;
    
    public DisplayImageOptions options;
    
    private ClickListener listener;
    
    protected boolean needRefresh = true;
    
    protected static final int Menu_ItemId_Exit = Integer.MIN_VALUE;
    
    @SuppressWarnings("deprecation")
    @Override

    protected void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	// Calls Activity's own setContentView directly, because the override below expects the frame
	// to exist already.
	super.setContentView(R.layout.groupon_app_frame);
	
	listener = new ClickListener();
	
	btnHome = (ImageButton) findViewById(R.id.tc_back_home_imagebtn);
	
	btnHome.setOnClickListener(listener);
	
	btnBack = (ImageButton) findViewById(R.id.tc_back_imagebtn);
	
	btnBack.setOnClickListener(listener);
	
	rlTitle = (RelativeLayout) findViewById(R.id.app_titleLayout);
	
	// The title background drawable id is read from preferences under "title_resid" and defaults
	// to tc_header.
	int title_resid = (Integer) SharedPreferencesUtils.getParam(this,
		"title_resid", R.drawable.tc_header);
	
	rlTitle.setBackgroundResource(title_resid);
	
	// Initialises the shared ImageLoader each time any subclass is created.
	ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
	
	// The placeholder, empty-URI and failure images all use icon_default. Images are cached in
	// memory and on disk and are scaled exactly to the target view.
	options = new DisplayImageOptions.Builder()
		.showStubImage(R.drawable.icon_default)
		.showImageForEmptyUri(R.drawable.icon_default)
		.showImageOnFail(R.drawable.icon_default).cacheInMemory(true)
		.cacheOnDisc(true).displayer(new SimpleBitmapDisplayer())
		.imageScaleType(ImageScaleType.EXACTLY).build();
    }
    
    /**
     * 点击事件
     * 
     * @ClassName: ClickListener
     */
    private final class ClickListener implements View.OnClickListener {
	@Override
	public void onClick(View v) {
	    int id = v.getId();
	    // Home goes through ActUtils.forwardHome; back simply finishes the current screen.
	    if (id == R.id.tc_back_home_imagebtn) {
		ActUtils.forwardHome(Groupon_AppFrameAct.this);
	    } else if (id == R.id.tc_back_imagebtn) {
		Groupon_AppFrameAct.this.finish();
	    }
	}
    }

    @Override
    public void setContentView(int layoutResID) {
	LayoutInflater inflate = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	View child = inflate.inflate(layoutResID, null);
	
	FrameLayout frameLayout = (FrameLayout) findViewById(R.id.app_frame_content);
	
	FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
		FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
	
	// The second argument is used as the child index. MATCH_PARENT is -1, which appends the child
	// after any existing children of app_frame_content, so repeated calls stack layouts on top of
	// each other.
	frameLayout.addView(child, FrameLayout.LayoutParams.MATCH_PARENT, layoutParams);
    }
    
    /**
     * @Title: _setHeaderTitle
     */
    protected void _setHeaderTitle(String title) {
	TextView tv = (TextView) findViewById(R.id.tc_header_title_tv);
	tv.setVisibility(View.VISIBLE);
	tv.setText(title);
    }
    
    /***
     * 功能：title隐藏
     */
    protected View _setHeaderGone() {
	LinearLayout rl = (LinearLayout) findViewById(R.id.app_heder_layout);
	rl.setVisibility(View.GONE);
	return rl;	
    }
    
    /**
     * 功能：title 显示
     */
    protected View _setHeaderShown() {
	LinearLayout rl = (LinearLayout) findViewById(R.id.app_heder_layout);
	rl.setVisibility(View.VISIBLE);
	return rl;	
    }
    
    /**
     * 
     * @Title: _setLeftBackListener 返回按钮点击事件
     * @return ImageButton    返回类型
     */
    protected ImageButton _setLeftBackListener(View.OnClickListener listener) {
	// Replaces the default finish listener that onCreate installed on the back button.
	ImageButton btn = (ImageButton) findViewById(R.id.tc_back_imagebtn);
	btn.setOnClickListener(listener);
	return btn;
    }
    
    /**
     * 
     * @Title: _setRightHomeListener 右侧菜单点击事件
     */
    protected void _setRightHomeListener(View.OnClickListener listener) {
	ImageButton btn = (ImageButton) findViewById(R.id.tc_back_home_imagebtn);
	btn.setOnClickListener(listener);
    }
    
    /**
     * 
     * @Title: _setRightSubmit 提交按钮
     */
    protected void _setRightSubmit(View.OnClickListener listener) {
	// Hides the home button and shows the right-side submit button in its place, wired to the
	// given listener.
	this.findViewById(R.id.tc_back_home_imagebtn).setVisibility(View.GONE);
	ImageButton btn = (ImageButton) findViewById(R.id.tc_back_right_imagebtn);
	btn.setVisibility(View.VISIBLE);
	btn.setOnClickListener(listener);
    }
    
    /**
     * 
     * @Title: _setRightMap 地图按钮
     */
    protected ImageButton _setRightMap(View.OnClickListener listener) {
	// Makes the same swap as _setRightSubmit but with the map button, which is returned so the
	// caller can adjust it further.
	this.findViewById(R.id.tc_back_home_imagebtn).setVisibility(View.GONE);
	ImageButton btn = (ImageButton) findViewById(R.id.nc_icon_map_imagebtn);
	btn.setVisibility(View.VISIBLE);
	btn.setOnClickListener(listener);
	return btn;
    }
    
    /**
     * 
     * @Title: _setRightHomeGone 隐藏 home 按钮
     */
    protected void _setRightHomeGone() {
	// Uses the btnHome field set in onCreate, so it only works after super.onCreate has run.
	btnHome.setVisibility(View.GONE);
    }
    
}
