/*
 * Base activity for the mall screens that wraps each subclass layout in a shared frame with a
 * header, a back button and a home button. Because setContentView is overridden to add views into
 * the frame's content area, a subclass must call super.onCreate before setting its own layout. The
 * protected helpers show, hide or restyle parts of that header, and the back and home buttons are
 * handled by one shared ClickListener until a subclass replaces their listeners. While the
 * "is_start" preference is "1", clazzTime runs on resume, on window focus changes and on each
 * touch down or up. The static MallData collections are saved and restored with instance state,
 * and onActivityResult decides needRefresh.
 */
package com.ih.mallstore.act;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sellatec.citywallet.util.LogUtil;
import com.ih.impl.util.MyTime;
import com.sellatec.citywallet.util.SharedPreferencesUtil;
import com.ih.mallstore.R;
import com.ih.mallstore.bean.MallData;
import com.sellatec.citywallet.util.ActUtil;
import com.sellatec.citywallet.util.ImageUtil;
import com.ih.mallstore.util.PromptUtil;

import java.util.ArrayList;

/**
 * APP 内容框架<p>  子Activity通过调用_setContentTitle(String title)来设置框架标题<p> 通过SetContentView()来设置具体的内容布局
 */
public abstract class SMallAppFrameAct extends FragmentActivity {
	/* 退出当前APP 返回menu某一项的itemId */
	protected static final int Menu_ItemId_Exit = Integer.MIN_VALUE;
	ImageButton app_back;
	ImageButton app_home;
	LinearLayout headerLayout;
	/**
	 * Set to true by _setLeftBackGone and _setRightHomeGone, set to false by _setRightHomeShown,
	 * or set directly through _setFlag.
	 */
	private boolean flag = false;
	/**
	 * 是否需要刷新的标志
	 */
	protected boolean needRefresh = true;

	/**
	 * One instance serves both header buttons and tells them apart by view id.
	 */
	private ClickListener listener;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Calls the superclass method directly, because this class's override inserts into
		// app_frame_content, which only exists once this frame layout is set.
		super.setContentView(R.layout.mallstore_app_frame);

		ActUtil.initImageLoader(this);
		listener = new ClickListener();
		// 控件初始化
		app_home = (ImageButton) findViewById(R.id.mallstore_app_back_home_imagebtn);
		app_home.setOnClickListener(listener);
		app_back = (ImageButton) findViewById(R.id.mallstore_app_back_imagebtn);
		app_back.setOnClickListener(listener);

		headerLayout = (LinearLayout) findViewById(R.id.mallstore_app_heder_layout);

	}
	/** 设置内容左侧图标监听事件 */
	protected void _setLeftBackListener(View.OnClickListener listener) {
		// Replaces the shared ClickListener, so the back button stops calling finish() unless the
		// given listener does so itself.
		ImageButton btn = (ImageButton) this.findViewById(R.id.mallstore_app_back_imagebtn);
		btn.setOnClickListener(listener);
	}

	@Override
	public void setContentView(int layoutResID) {
		LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflates with a null parent and then supplies FILL_PARENT params in both directions, so
		// the layout root's own size attributes are not applied.
		View view = layoutInflater.inflate(layoutResID, null);
		FrameLayout frameLayout = (FrameLayout) this.findViewById(R.id.app_frame_content);
		FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.FILL_PARENT, FrameLayout.LayoutParams.FILL_PARENT);
		// Index -1 appends the view, so calling this twice stacks a second layout above the first
		// instead of replacing it.
		frameLayout.addView(view, -1, layoutParams);
	}

	/** 设置头部文字 */

	protected void _setHeaderTitle(String title) {
		TextView tv = (TextView) findViewById(R.id.mallstore_app_header_title_tv);
		tv.setVisibility(View.VISIBLE);
		tv.setText(title);
	}

	/** 设置头部view */
	protected View _setHeaderVisible() {
		LinearLayout rl = (LinearLayout) findViewById(R.id.mallstore_app_heder_layout);
		rl.setVisibility(View.VISIBLE);

		return rl;

	}

	/** 设置头部view的背景、颜色等Res资源 */
	protected void _setHeaderBackground(int res) {
		// The 3dp top padding is converted to pixels for this screen's density before the
		// background is applied.
		headerLayout.setPadding(0, ImageUtil.dip2px(this, 3), 0, 0);
		headerLayout.setBackgroundResource(res);
	}

	/** 设置头部View隐藏 */
	protected View _setHeaderGone() {
		headerLayout.setVisibility(View.GONE);
		return headerLayout;
	}

	/** 设置头部背景图片 */
	protected View _setHeaderBackgroundResource(int resid) {
		headerLayout.setBackgroundResource(resid);
		return headerLayout;
	}

	/** 设置内容標題 */
	protected void _setContentTitle(String title) {
		TextView tv = (TextView) findViewById(R.id.app_frame_content_title);
		tv.setVisibility(View.VISIBLE);
		tv.setText(title);
	}

	/** 设置内容左側圖標隐藏 */
	protected void _setLeftBackGone() {
		ImageButton btn = (ImageButton) findViewById(R.id.mallstore_app_back_imagebtn);
		// INVISIBLE hides the button but keeps its space in the header, unlike GONE.
		btn.setVisibility(View.INVISIBLE);
		flag = true;
	}

	/** 设置内容右側圖標隐藏 */
	protected void _setRightHomeGone() {
		ImageButton btn = (ImageButton) findViewById(R.id.mallstore_app_back_home_imagebtn);
		btn.setVisibility(View.INVISIBLE);
		flag = true;
	}

	protected void _setFlag(Boolean flag) {
		this.flag = flag;
	}

	/** 设置内容右側圖標显示 */
	protected void _setRightHome(int res, View.OnClickListener listener) {
		// Replaces both the icon and the click listener, so the home shortcut in ClickListener no
		// longer applies to this button.
		ImageButton btn = (ImageButton) findViewById(R.id.mallstore_app_back_home_imagebtn);
		btn.setVisibility(View.VISIBLE);
		btn.setOnClickListener(listener);
		btn.setImageResource(res);
	}

	protected void _setRightHomeShown() {
		ImageButton btn = (ImageButton) findViewById(R.id.mallstore_app_back_home_imagebtn);
		btn.setVisibility(View.VISIBLE);
		flag = false;
	}

	/* 显示短时间消失的提示消息Toast */
	protected void _setShowToast(String message) {
		PromptUtil.showToast(this, message);
	}

	/**
	 * Home button id opens the home screen through ActUtil.showHome, back button id finishes this
	 * activity, and any other id does nothing.
	 */
	private final class ClickListener implements View.OnClickListener {
		public void onClick(View v) {
			int id = v.getId();
			if (id == R.id.mallstore_app_back_home_imagebtn) { // 右上角一键直达首页
				ActUtil.showHome(SMallAppFrameAct.this);
			} else if (id == R.id.mallstore_app_back_imagebtn) { // 左上角后退
				SMallAppFrameAct.this.finish();
			}
		}
	}

	protected void clickShow() {
	}

	// Activity露出时，需要在这里调用看显示狀態的代码

	/**
	 * 用来记录当前打开的APP时间
	 */

	@Override
	protected void onResume() {
		super.onResume();

		ActUtil.initImageLoader(this);
		// 配底時間統計相关
		if (SharedPreferencesUtil.getString(this, "is_start").equals("1")) {
			clazzTime();
			LogUtil.i("DemoTest", "small is_start");
		}
	}

	/**
	 * 添加定时器,定时保存时间
	 */
	private void clazzTime() {
		// Calls MyTime with this activity and the value 5, once per resume, window focus change,
		// or touch down or up.
		MyTime.getInstance(this, 5).setTime();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();
		LogUtil.i("DemoTest", "onAttachedToWindow  is start....");
	}

	public void ViewAnimationTop(View view) {

		AnimationSet animationSetList = new AnimationSet(true);

		// Y starts half the view's own height lower and moves to 0 over 300ms, so the view slides
		// up into place; X does not change.
		TranslateAnimation translateAnimation_in = new TranslateAnimation(
				TranslateAnimation.RELATIVE_TO_SELF, 0.0f, TranslateAnimation.RELATIVE_TO_SELF, 0.0f, TranslateAnimation.RELATIVE_TO_SELF, 0.5f,
				TranslateAnimation.RELATIVE_TO_SELF, 0.0f);
		translateAnimation_in.setDuration(300);
		animationSetList.addAnimation(translateAnimation_in);
		/**
		 * setFillAfter 属性的主要用途是，当一个Animation 执行完毕后， 保持Animation 的最后状态。 当设置setFillAfter(true)的时候
		 * View执行完Animation之后，会保持static,transform中最后一个的状态。
		 */
		animationSetList.setFillAfter(true);
		// The listener is attached after the animation starts, and its callbacks are all empty.
		view.startAnimation(animationSetList);
		animationSetList.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {

			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
			}

		});
	}

	/**
	 * button出现的动画
	 */
	public void BtnAnimationIn(final View view) {

		AnimationSet animationSetList = new AnimationSet(true);

		// X starts at twice the view's own width to the right and moves to 0 over 300ms, so the
		// button slides in from the right.
		TranslateAnimation translateAnimation_in = new TranslateAnimation(
				TranslateAnimation.RELATIVE_TO_SELF, 2.0f, TranslateAnimation.RELATIVE_TO_SELF, 0.0f, TranslateAnimation.RELATIVE_TO_SELF, 0.0f,
				TranslateAnimation.RELATIVE_TO_SELF, 0.0f);
		translateAnimation_in.setDuration(300);
		animationSetList.addAnimation(translateAnimation_in);
		/**
		 * setFillAfter 属性的主要用途是，当一个Animation 执行完毕后， 保持Animation 的最后状态。 当设置setFillAfter(true)的时候
		 * View执行完Animation之后，会保持static,transform中最后一个的状态。
		 */
		animationSetList.setFillAfter(true);
		view.startAnimation(animationSetList);
		animationSetList.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {

			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}

			@Override
			public void onAnimationEnd(Animation animation) {
			}

		});
	}

	@Override
	public void onSaveInstanceState(Bundle savedInstanceState) {
		// Stores the four static MallData collections so that they survive when the process is
		// recreated, and restores them in onRestoreInstanceState.
		savedInstanceState.putSerializable("cart", MallData.cart);
		savedInstanceState.putSerializable("recent", MallData.recent);
		savedInstanceState.putSerializable("addressList", MallData.addressList);
		savedInstanceState.putSerializable("addressInvoice", MallData.addressInvoice);
		super.onSaveInstanceState(savedInstanceState);
	}

	@Override
	public void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		// cart and addressList are replaced with the restored objects, while recent and
		// addressInvoice are cleared and refilled in place, so any reference already held to those
		// two lists sees the restored contents.
		MallData.cart = (ArrayList) savedInstanceState.getSerializable("cart");
		MallData.recent.clear();
		MallData.recent.addAll((ArrayList) savedInstanceState.getSerializable("recent"));
		MallData.addressList = (ArrayList) savedInstanceState.getSerializable("addressList");
		MallData.addressInvoice.clear();
		MallData.addressInvoice.addAll((ArrayList) savedInstanceState.getSerializable("addressInvoice"));
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);

		if (SharedPreferencesUtil.getString(this, "is_start").equals("1")) {
			clazzTime();
		}
		LogUtil.i("DemoTest", "onWindowFocusChanged--");
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		// Only ACTION_DOWN and ACTION_UP trigger the timing hook; moves and other actions fall
		// through to default.
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
		case MotionEvent.ACTION_UP:
			if (SharedPreferencesUtil.getString(this, "is_start").equals("1")) {
				clazzTime();
			}
			LogUtil.i("DemoTest", "onTouchEvent--");
			break;

		default:
			break;
		}

		// The event is always passed on, so normal touch handling is unaffected.
		return super.dispatchTouchEvent(event);
	}

	/**
	 * 判斷回退時是否needRefresh,是的話刷新
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only the presence of the extra matters, not its value; a result with no intent, such as
		// a cancelled one, sets needRefresh to false.
		if (data != null && data.hasExtra("needRefresh")) {
			needRefresh = true;
		} else {
			needRefresh = false;
		}
	}

}
