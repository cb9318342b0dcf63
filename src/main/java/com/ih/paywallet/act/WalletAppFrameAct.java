/*
 * Base activity for wallet screens. It inflates a frame with a header bar (back, home and title)
 * and a content area, and overrides setContentView so that subclass layouts are added into that
 * content area instead of replacing the frame. Header colours and icons are read from
 * SharedPreferences, where 0 means keep the layout default. Subclasses must call super.onCreate
 * before setContentView or any _set header helper, because those look up views created there. It
 * also supplies an empty HttpCallback and hosts fragments in the same content container, with a
 * back stack that onBackPressed pops.
 */
package com.ih.paywallet.act;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ih.impl.base.HttpCallback;
import com.sellatec.citywallet.util.SharedPreferencesUtil;
import com.ih.paywallet.R;
import com.ih.paywallet.frg.MyWallet_SettingsAct;
import com.sellatec.citywallet.util.ActUtil;
import com.ih.paywallet.util.PromptUtil;

import java.util.Timer;

/**
 * 钱包头部全局的导航栏
 * 
 *
 */
public abstract class WalletAppFrameAct extends FragmentActivity implements HttpCallback{
	/**
	 * One handler is shared by both header buttons and tells them apart by view id.
	 */
	private ClickListener  listener;
	ImageButton app_back;
	ImageButton app_home;
	public Fragment curFragment;
	LinearLayout headerLayout;
	TextView header_title;
	protected static final int Menu_ItemId_Exit = Integer.MIN_VALUE;
	private boolean flag=false;
	private static Timer timer;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Calls the superclass version directly, because the override below adds layouts into
		// app_frame_content, which does not exist until this frame is inflated.
		super.setContentView(R.layout.wallet_app_frame);
		
		listener = new ClickListener();
		app_home = (ImageButton) this.findViewById(R.id.mallstore_app_back_home_imagebtn);
		app_home.setOnClickListener(listener);
		app_back = (ImageButton) this.findViewById(R.id.mallstore_app_back_imagebtn);
		app_back.setOnClickListener(listener);
		header_title = (TextView) this.findViewById(R.id.mallstore_app_header_title_tv);
		headerLayout = (LinearLayout) this.findViewById(R.id.mallstore_app_heder_layout);
		
		// A stored 0 counts as "not set", so the layout default stays; this also means a colour
		// value of exactly 0 can never be applied this way.
		int color=SharedPreferencesUtil.getInt(this, "header_layout_color", 0); // 获得背景层的颜色
		if (color != 0) {
			headerLayout.setBackgroundColor(color);
		}
		int tcolor=SharedPreferencesUtil.getInt(this, "header_title_color", 0); // 获得标题文字的颜色
		if (tcolor != 0) {
			header_title.setTextColor(tcolor);
		}
		
		// 设置头部home按钮 图标
		int homeicon=SharedPreferencesUtil.getInt(this, "app_home_icon", 0);
		if (homeicon != 0) {
			app_home.setImageResource(homeicon);
		}

		
		// 设置头部back按钮 图标
		int backicon=SharedPreferencesUtil.getInt(this, "app_back_icon", 0);
		if (backicon != 0) {
			app_back.setImageResource(backicon);
		}
		
	}
	
	/**
	 * 设置监听
	 * */
	protected void _setLeftBackListener(View.OnClickListener listener){
		ImageButton btn = (ImageButton) findViewById(R.id.mallstore_app_back_imagebtn);
		btn.setOnClickListener(listener);
	}
	

	
	@Override
	public void 		setContentView(int layoutResID){
		LayoutInflater inflate;
		inflate = (LayoutInflater)getSystemService(LAYOUT_INFLATER_SERVICE); //将布局
		// Inflated with no parent, so the MATCH_PARENT params below apply. Index -1 appends the
		// view after any existing children, so repeated calls stack layouts inside the frame.
		View content = inflate.inflate(layoutResID, null);
		FrameLayout flView = (FrameLayout)findViewById(R.id.app_frame_content);
		FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        flView.addView(content,-1,lp);//添加到内容布局的末尾
	}
	
	/**
	 * 标题
	 * */
	public void _setHeaderTitle(String title){
		header_title.setVisibility(View.VISIBLE);
		header_title.setText(title);
	}
	
	/**
	 * 头部可见
	 * */
	protected View _setHeaderVisible(){
		LinearLayout rl = (LinearLayout) findViewById(R.id.mallstore_app_heder_layout);
		rl.setVisibility(View.VISIBLE);
		return rl;
	}
	
	/**
	 * 头部不可见
	 * */
	protected View _setHeaderGone(){
		headerLayout.setVisibility(View.GONE);
		return headerLayout;
	}
	
	/**
	 * 设置背景
	 * */
	protected View _setHeaderBackground(int rds){
		headerLayout.setBackgroundResource(rds);
		return headerLayout;
	}
	
	/**
	 * 设置back 隐藏
	 * */
	protected void _setLeftBackGone(){
		ImageButton btn = (ImageButton) findViewById(R.id.mallstore_app_back_imagebtn);
		// INVISIBLE rather than GONE keeps the button's space, so the header layout does not
		// shift.
		btn.setVisibility(View.INVISIBLE);
		flag = true;
	}
	
	
	/**
	 * 设置home 家隐藏
	 * */
	protected void _setRightHomeGone(){
		ImageButton btn = (ImageButton) findViewById(R.id.mallstore_app_back_home_imagebtn);
		btn.setVisibility(View.INVISIBLE);
	}
	
	/**
	 *  设置动态显示
	 * */
	protected void _setRightHome(int drawable,View.OnClickListener listener){
		ImageButton btn = (ImageButton) findViewById(R.id.mallstore_app_back_home_imagebtn);
		btn.setVisibility(View.VISIBLE);
		btn.setOnClickListener(listener);
		btn.setImageResource(drawable);
	}
	
	/**
	 * 初始化的按钮事件
	 */
	public void _setRightHomeMenu(){
		// Replaces the home button's go-home action with one that opens the settings screen.
		_setRightHome(R.drawable.wicon_setting, new View.OnClickListener() { //设置
			
			@Override
			public void onClick(View v) {
				startActivity(new Intent(WalletAppFrameAct.this,MyWallet_SettingsAct.class));
			}
		});
	}
	
	

	/**
	 * 显示信息
	 * */
	protected void _setShowToast(String toast){
		PromptUtil.showToast(this, toast);
	}
	
	/**
     * 以下为监听实现的内容
     * */
    private final class ClickListener implements View.OnClickListener{
	    	@Override
	    	public void onClick(View v) {
	     		int id = v.getId();
	     		// Home goes to ActUtil.showHome. Back finishes the whole activity instead of
	     		// popping the fragment back stack the way onBackPressed does.
	     		if (id == R.id.mallstore_app_back_home_imagebtn) { //返回 主菜单
	     			ActUtil.showHome(WalletAppFrameAct.this);
				} else if (id == R.id.mallstore_app_back_imagebtn) {
					
			        WalletAppFrameAct.this.finish(); // 返回 
				} 
			}
		}


    protected void clickShow(){
    }
    
	
	public void onWindowFocusChanged(boolean hasFocus) {
	}
    
	
	@Override
	protected void onResume() {
		super.onResume();
		
		// The image loader is initialised again on every resume, not only on first creation.
		ActUtil.initImageLoader(this);
		
		
	}
	
	@Override
	protected void onDestroy() {	
		super.onDestroy();
		
	}
	
	
	/**
	 * view动画
	 * */
	public void ViewAnimationTop(final View view){
		AnimationSet animationSetList = new AnimationSet(true);
		// Starts the view half its own height lower and slides it up into place over 300 ms.
		// setFillAfter keeps the final position, and the listener attached afterwards has only
		// empty callbacks.
		TranslateAnimation translateAnimation_in = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 0.0f, TranslateAnimation.RELATIVE_TO_SELF, 0.0f, TranslateAnimation.RELATIVE_TO_SELF, 0.5f, TranslateAnimation.RELATIVE_TO_SELF, 0.0f);
		translateAnimation_in.setDuration(300);
		animationSetList.addAnimation(translateAnimation_in);
        animationSetList.setFillAfter(true);
        view.startAnimation(animationSetList);//开始动画
        
        
        animationSetList.setAnimationListener(new Animation.AnimationListener() {
			public void onAnimationStart(Animation animation) {
			}
			public void onAnimationRepeat(Animation animation) {
			}
			public void onAnimationEnd(Animation animation) {
			}
		});
	}
	
	public void BtnAnimationIn(final View view){
		AnimationSet animationSetList = new AnimationSet(true);
		// Starts the view two of its own widths to the right and slides it left to its place over
		// 300 ms.
		TranslateAnimation translateAnimation_in = new TranslateAnimation(TranslateAnimation.RELATIVE_TO_SELF, 2.0f, TranslateAnimation.RELATIVE_TO_SELF, 0.0f, TranslateAnimation.RELATIVE_TO_SELF, 0f, TranslateAnimation.RELATIVE_TO_SELF, 0.0f);
		translateAnimation_in.setDuration(300);
		animationSetList.addAnimation(translateAnimation_in);
        animationSetList.setFillAfter(true);
        view.startAnimation(animationSetList);//开始动画
        
        animationSetList.setAnimationListener(new Animation.AnimationListener() {
			public void onAnimationStart(Animation animation) {
			}
			public void onAnimationRepeat(Animation animation) {
			}
			public void onAnimationEnd(Animation animation) {
			}
		});
	}
	
    /**
     * 接口回调
     */
	@Override
	public void httpCallback(String reqUrl, String result) {
		
	}
	
	/**
	 * 跳转到下一页
	 * */
	public void toNextFragement(Fragment frg, Bundle bundle) {

		FragmentManager fragmentMgr = getSupportFragmentManager();

		// curFragment is updated before the commit, so it names the newest fragment even while the
		// transaction is still pending.
		curFragment = frg;

		FragmentTransaction ft = fragmentMgr.beginTransaction();
		
		// Arguments are set before the commit; with a null bundle the fragment keeps whatever
		// arguments it already had.
		if(bundle!=null)frg.setArguments(bundle);
		
		// replace removes the fragments already in app_frame_content. Views added through
		// setContentView are not fragments, so they stay.
		ft.replace(R.id.app_frame_content, curFragment);
		// Adding to the back stack lets onBackPressed undo this replace.
		ft.addToBackStack(null);
		ft.commit();
	}
	
	
	/**
	 * 添加下一页
	 * */
	public void addNextPage(Fragment frg, Bundle bundle) {

		FragmentManager fm = getSupportFragmentManager();

		curFragment = frg;
	
		if(bundle!=null)frg.setArguments(bundle);
		
		FragmentTransaction ft = fm.beginTransaction();

		// add keeps the earlier fragments in the container, so the new one is drawn on top of
		// them.
		ft.add(R.id.app_frame_content, frg);
		
		ft.addToBackStack(null);
		
		ft.commit();
	}
	
	/**
	 * 返回到 根 目录
	 * */
	public void showHome() {

		FragmentManager fragmentMgr = getSupportFragmentManager();
		
		// Pops the second back-stack entry and everything above it, leaving only the first.
		// Example: with entries [A, B, C], index 1 is B, so B and C are popped and A remains. This
		// needs at least two entries, or getBackStackEntryAt fails.
		int id = fragmentMgr.getBackStackEntryAt(1).getId(); // 获得第二项的id

		fragmentMgr.popBackStack(id, FragmentManager.POP_BACK_STACK_INCLUSIVE);
	}
	
	@Override
	public void onBackPressed() {
		FragmentManager fragmentMgr = getSupportFragmentManager();
		// Example: with 2 entries one is popped, leaving 1; with 1 or 0 the activity finishes. So
		// the first fragment is never popped to leave an empty frame.
		if (fragmentMgr != null && fragmentMgr.getBackStackEntryCount() > 1) {  // 如果大于1 的话则继续出栈，否则结束页面
			fragmentMgr.popBackStack();
		}else{
			finish();
		}
		
	}
	
	/**
	 * 设置按钮的不可见性
	 * */
	public void setTitleButton(boolean left,boolean right){
		// Hidden buttons use INVISIBLE so that both sides of the header keep their width.
		if(left){
			app_back.setVisibility(View.VISIBLE);
		}else{
			app_back.setVisibility(View.INVISIBLE);
		}
		if(right){
			app_home.setVisibility(View.VISIBLE);
		}else{
			app_home.setVisibility(View.INVISIBLE);
		}
	}
}
