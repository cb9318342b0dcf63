/*
 * Intro screen: a five-page ViewPager with a dot indicator that follows the selected page, plus
 * two buttons. Login opens AppLoginAct for a result, and a result code of 999 moves on to
 * AppHomeAct. Enter stores the no-session marker and goes straight to AppHomeAct. isLogin is a
 * static check that opens a configured login screen when no session is stored.
 */
package com.sellatec.citywallet.act;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import com.sellatec.citywallet.util.SharedPreferencesUtil;
import com.ih.impl.xml.XmlParse;
import com.sellatec.citywallet.R;
import com.sellatec.citywallet.login.AppLoginAct;
import com.sellatec.citywallet.util.ActUtil;
import com.sellatec.citywallet.view.ScrollPoints;
import com.sellatec.citywallet.zhang_yin_act.AppHomeAct;

import java.util.ArrayList;
import java.util.List;

public class AppImgViewsAct extends Activity {
	/**
	 * Updated in onPageSelected to the page index now shown.
	 */
	private int currIndex = 0; 
	private ScrollPoints mScrollPoints; // 原点图片视图
	private ViewPager mViewPager;
	private Button btn_login;
	private Button btn_entry;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.gateview_main);
		initView();
		initData();
	}

	/**
	 * 初始化组件
	 */
	public void initView() {
		myClickListener myClick = new myClickListener();
		mScrollPoints = (ScrollPoints) findViewById(R.id.buy_ticket_pay_act_scrollPoints02);
		mViewPager = (ViewPager) findViewById(R.id.whatsnew_viewpager);
		mViewPager.setOnPageChangeListener(new MyOnPageChangeListener());
		btn_login=(Button) findViewById(R.id.btn_login);
		btn_entry=(Button) findViewById(R.id.btn_entry);
		
		btn_login.setOnClickListener(myClick);
		btn_entry.setOnClickListener(myClick);
	}

	
	/**
	 * 初始化数据
	 */
	public void initData() {
		//绑定布局文件
		LayoutInflater mLi = LayoutInflater.from(this);
		View view1 = mLi.inflate(R.layout.gateview_child1, null);
		View view2 = mLi.inflate(R.layout.gateview_child2, null);
		View view3 = mLi.inflate(R.layout.gateview_child3, null);
		View view4 = mLi.inflate(R.layout.gateview_child4, null);
		View view5 = mLi.inflate(R.layout.gateview_child5, null);
		

		ArrayList<View> views = new ArrayList<View>();
		views.add(view1);
		views.add(view2);
		views.add(view3);
		views.add(view4);
		views.add(view5);

		// The dot count comes from the page list (5 here), so the indicator matches the pages, and
		// dot 0 starts out selected.
		mScrollPoints.initPoints(this, views.size(), 0);

		myPagerAdapter mPagerAdapter = new myPagerAdapter(views);

		mViewPager.setAdapter(mPagerAdapter);

	}

	


	/***
	 * 点击启动图片
	 * @param v
	 */
	public void startbutton(View v) {	
		Intent intent =new Intent();
		startActivity(intent);finish();
	}
	 
	
	
	
	
	/**
	 * ViewPager适配器
	 * 
	 */
	public class myPagerAdapter extends PagerAdapter {
 
		private List<View> views;
		public myPagerAdapter(List<View> lists) {
			// Keeps the given list as it is; pages are never re-inflated. instantiateItem adds the
			// same View back, and destroyItem removes it.
			views = lists;
		}
		@Override
		public boolean isViewFromObject(View arg0, Object arg1) {
			// Identity comparison works because instantiateItem returns the page View itself as
			// the key object.
			return arg0 == arg1;
		}
		@Override  
		public int getCount() { 
			return views.size();
		}

		@Override
		public void destroyItem(View container, int position, Object object) {
			((ViewPager) container).removeView(views.get(position));
		}

		 
		@Override
		public Object instantiateItem(View container, int position) {
			((ViewPager) container).addView(views.get(position));

			return views.get(position);
		}
	}

	/**
	 * 页卡切换监听
	 */
	public class MyOnPageChangeListener implements ViewPager.OnPageChangeListener {
		@Override
		public void onPageSelected(int arg0) {
			mScrollPoints.changeSelectedPoint(arg0);
			currIndex = arg0;
		}

		@Override
		public void onPageScrolled(int arg0, float arg1, int arg2) {
			
		}

		@Override
		public void onPageScrollStateChanged(int arg0) {
			
		}
	}
	
	/**
	 * 监控
	 * */
	private final class myClickListener implements  View.OnClickListener{

		@Override
		public void onClick(View v) {

			switch (v.getId()) {

			case R.id.btn_login:
				Log.e("","登陆");
				ActUtil.initconfig(AppImgViewsAct.this);
				// Request code 999; onActivityResult acts on the login screen's result.
				startActivityForResult(new Intent(AppImgViewsAct.this, AppLoginAct.class), 999);
				break;
			case R.id.btn_entry:
				Log.e("","直接进入");
				// Stores the "___no_data___" marker as the session id, the value that isLogin
				// treats as not logged in.
				SharedPreferencesUtil.setSessionid(getApplicationContext(), "___no_data___");
				SharedPreferencesUtil.setSessionid(AppImgViewsAct.this, "___no_data___");
				Intent intent=new Intent();
				intent.setClass(AppImgViewsAct.this, AppHomeAct.class);
				startActivity(intent);
				finish();
				break;
			}

		}

	
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Proceeds only when the returned result code is 999, whatever the request code. It then
		// opens AppHomeAct and finishes this intro screen.
		if (resultCode==999) {
			Intent intent = new Intent();
			intent.setClass(this, AppHomeAct.class);
			startActivityForResult(intent, 999);
			finish();
		}
		
		
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	/**
	 * 判断该用户是否登陆
	 * 跳转到各自想转的页面
	 * @param con
	 * @return
	 */
	@SuppressWarnings("rawtypes")
	public static boolean isLogin(Context con) {
		// If the stored session id is the "___no_data___" marker, loads the class named by
		// XmlParse.getIntentLoginAction, starts it with the fromCode and returnCode extras set to
		// true, and returns false. Any other session id returns true. A ClassNotFoundException is
		// printed and false is returned.
		boolean flag = false;
		try {
			String sessionId = SharedPreferencesUtil.getSessionid(con);
			if (sessionId.equals("___no_data___")) {
				ClassLoader classLoader = con.getClassLoader();
				Class mLoadClass = classLoader.loadClass(XmlParse.getIntentLoginAction(con));
				Intent intent = new Intent(con, mLoadClass);
				intent.putExtra("fromCode", true);
				intent.putExtra("returnCode", true);
				con.startActivity(intent);
			} else {
				flag= true;
			}
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}
		return flag;

	}

	
}
