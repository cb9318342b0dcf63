/*
 * Runs a start screen built from the "init" JSON cached in shared preferences: a notice ticker, a
 * gallery of logo images with a page indicator, and a button that leads on. A Timer fires every
 * four seconds and posts a message to the main-thread handler, which slides the notice panel up,
 * switches to the next notice and slides it back in. The button records is_show_notice and then
 * opens either registration or home depending on the cached session id. Once that flag is set,
 * onResume sends the user straight home.
 */
package com.sellatec.citywallet.act;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sellatec.citywallet.R;
import com.sellatec.citywallet.act.core.GlbsHttpRequestFailureException;
import com.sellatec.citywallet.act.core.GlbsServerReturnCodeFaitureError;
import com.sellatec.citywallet.act.core.GlbsServerReturnJsonError;
import com.sellatec.citywallet.bean.Notice;
import com.sellatec.citywallet.bean.ResRegisterBean;
import com.sellatec.citywallet.util.CityJsonUtil;
import com.sellatec.citywallet.util.DrawableCache;
import com.sellatec.citywallet.util.ImageUtil;
import com.sellatec.citywallet.util.LogUtil;
import com.sellatec.citywallet.util.SharedPreferencesUtil;
import com.sellatec.citywallet.util.ZYActUtil;
import com.sellatec.citywallet.view.ScrollPoints;
import com.sellatec.citywallet.zhang_yin_act.Other_RegisterServerAct;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class NoticeAct extends AT_AppFrameAct {
	private ArrayList<Notice> notices = new ArrayList<Notice>();
	private TextView noticTitle, noticTime;
	private LinearLayout noticLayout,layoutBtn;
	private TextView openTv;

	/**
	 * Slide distance in pixels, computed from 80dp in getFirstShow.
	 */
	private int animadis = 0;
	/**
	 * Index of the notice currently shown; the handler advances it and the notice click uses it.
	 */
	private int animapos = 0;
	private Timer timer;

	// gallery
	private ArrayList<String> arrayList = new ArrayList<String>();
	private Gallery mGallery;
	private ScrollPoints mScrollPoints;
	private DrawableCache asyncImageLoader = DrawableCache.getInstance();
	private String sessionId;

	public NoticeAct() {
		super(1);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.notice_act);
		_setHeaderGone();
		getFirstShow();

	}

	// 获取缓存的第一次数据
	private void getFirstShow() {

		// Read before initView, which compares it with the "___no_data___" value.
		sessionId = SharedPreferencesUtil.getString(getApplicationContext(),"sessionid");

		//获取缓存初始化数据
		try {
			// Parse errors are swallowed, so notices and arrayList keep whatever value they had at
			// that point, by default the empty lists from their field initializers.
			String init = SharedPreferencesUtil.getString(getApplicationContext(),"init");
			notices = CityJsonUtil.parseNotices(init);
			arrayList = CityJsonUtil.parseLogeString(init);

		} catch (GlbsHttpRequestFailureException e) {
		} catch (GlbsServerReturnCodeFaitureError e) {
		} catch (GlbsServerReturnJsonError e) {
		}

		// 01 处理定时器
		if (timer == null) {
			timer = new Timer();
		}
		// First run after 4000 ms and then every 4000 ms; TimerTasks runs on the timer thread and
		// only posts to the handler, which touches the views.
		timer.scheduleAtFixedRate(new TimerTasks(), 4000, 4000);

		// 02 fun: 动画数据
		animadis = ImageUtil.dip2px(this, 80);

		// 03 初始化控件
		Listener listener = new Listener();
		// Must run before the gallery block below, because it assigns mGallery and mScrollPoints.
		initView(listener);
		// 04 logo图片列表初始化
		if(arrayList!=null&&arrayList.size()>0){
			GalleryAdapter mAdapter = new GalleryAdapter(arrayList);		
			mGallery.setAdapter(mAdapter);
			mScrollPoints.initPoints(this, mGallery.getCount(),(int) mGallery.getSelectedItemId());
		}
	}

	private final class GalleryAdapter extends BaseAdapter {
		List<String> picList;
		private LayoutInflater mInflater;

		public GalleryAdapter(List<String> picList) {
			this.picList = picList;
			this.mInflater = LayoutInflater.from(NoticeAct.this);
		}

		@Override
		public int getCount() {

			int count;
			if (picList.size() > 0) {
				LogUtil.i("DemoTest", picList.size() + "");
				count = picList.size();
			} else {
				count = 0;
			}
			return count;
		}

		@Override
		public Object getItem(int position) {
			return picList.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int position, View convertView,
				ViewGroup parent) {
			ViewHolder vh;
			if (convertView == null) {
				convertView = mInflater.inflate(
						R.layout.app_main_for_group_gallery_item, null);
				vh = new ViewHolder();
				vh.image = (ImageView) convertView
						.findViewById(R.id.app_main_for_group_grally_item_image);
				convertView.setTag(vh);
			} else {
				// A recycled row keeps its ViewHolder in its tag, so the ImageView lookup happens
				// once per inflated row.
				vh = (ViewHolder) convertView.getTag();
			}

			final ViewHolder holder = vh;
			// The stored name is appended to the welcome picture path from the cached init
			// message, for example path P and name a.png give P/a.png.
			String urlimg = SharedPreferencesUtil.getInitMessage(NoticeAct.this).getWELCOME_PIC_PATH()
					+ "/" + picList.get(position);
			LogUtil.i("test", "urlimg----->" + urlimg);
			Drawable cachedImage = asyncImageLoader.loadDrawable(
					NoticeAct.this, urlimg,
					new DrawableCache.ImageCallback() {

						@Override
						public void imageLoaded(Drawable imageDrawable,
								String imageUrl) {
							LogUtil.i("test", "pic loaded");
							if (imageDrawable != null
									&& picList.get(position) != "") {
								Bitmap bmp = ((BitmapDrawable) imageDrawable)
										.getBitmap();
								holder.image.setImageBitmap(ImageUtil
										.resize(bmp, 1.0f));
								LogUtil.i("test", "pic loaded set background");
							}

						}
					});
			if (cachedImage != null) {
				Bitmap bmp = ((BitmapDrawable) cachedImage).getBitmap();
				vh.image.setImageBitmap(ImageUtil.resize(bmp, 1.0f));
			}

			return convertView;
		}

		class ViewHolder {
			ImageView image;
		}

	}

	private class Listener implements View.OnClickListener,
			AdapterView.OnItemClickListener,
			AdapterView.OnItemSelectedListener {
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.app_main_group_notic_layout:

				// Opens the content screen for the notice at animapos, the one currently in the
				// ticker; nothing happens when there are no notices.
				if (notices.size() > 0) {
					Intent contentAct = new Intent(getApplicationContext(),Service_ContentAct.class);
					contentAct.putExtra("title", notices.get(animapos).getTitle());
					contentAct.putExtra("content", notices.get(animapos)
							.getContent());
					startActivity(contentAct);
				}
				break;
			case R.id.app_main_group_btn:

				// Stored before navigating so that onResume sends the user home when this screen
				// comes back.
				SharedPreferencesUtil.setValue(getApplicationContext(),
						"is_show_notice", true);

				// The "___no_data___" session value leads to registration with an empty
				// ResRegisterBean, after setting the Contract_AuthorizeAct flag to false; any
				// other session id goes home.
				if (sessionId.equals("___no_data___")) {
					// 没有开通账户 或者 已开通账户为注册用户
					SharedPreferencesUtil.setValue(getApplicationContext(), "Contract_AuthorizeAct", false);
					ResRegisterBean registerbean = new ResRegisterBean();
					Intent intent = new Intent(getApplicationContext(),Other_RegisterServerAct.class);
					intent.putExtra("ResRegisterBean", registerbean);
					startActivity(intent);

				} else {
					//已开通账户包含开通服务的非注册账户，直接进入主页
					ZYActUtil.showHome(NoticeAct.this);
				}
				
				break;
			}

		}

		@Override
		public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
			// getItemId returns the position, so the selected id is the index of the point to
			// highlight.
			mScrollPoints.changeSelectedPoint((int)(mGallery.getSelectedItemId()));
		}
		@Override
		public void onNothingSelected(AdapterView<?> parent) {}
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Skips this screen once its button has been pressed, whether on return or on a later
		// launch.
		if (SharedPreferencesUtil.getValue(getApplicationContext(),
				"is_show_notice", false))
			ZYActUtil.showHome(NoticeAct.this);
	}

	@Override
	protected void onDestroy() {
		// The timer is cancelled and pending messages removed before super.onDestroy, so no queued
		// tick starts an animation on a destroyed screen.
		if (timer != null) {
			timer.cancel();
			timer = null;
		}
		handler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}

	// 初始化控件
	private void initView(Listener listener) {
		noticLayout = (LinearLayout) this.findViewById(R.id.app_main_group_notic_layout);
		layoutBtn = (LinearLayout) this.findViewById(R.id.app_main_group_btn);
		noticTitle = (TextView) this.findViewById(R.id.app_main_group_noticTitle);
		noticTime = (TextView) this.findViewById(R.id.app_main_group_noticTime);
		openTv = (TextView) this.findViewById(R.id.app_main_group_tv_open);

		if (notices.size() > 0) {
			noticTitle.setText(notices.get(animapos).getTitle());
			noticTime.setText(notices.get(animapos).getDate());
		}
		if (sessionId.equals("___no_data___")) {
			openTv.setText("立即开通");
		}

		// gallery
		mGallery = (Gallery) this.findViewById(R.id.app_main_group_gallery);
		mScrollPoints = (ScrollPoints) this.findViewById(R.id.app_main_group_scrollPoints);
		// 滚动事件和点击事件注册监听
		mGallery.setOnItemSelectedListener(listener);

		layoutBtn.setOnClickListener(listener);
		noticLayout.setOnClickListener(listener);

	}

	// 通知的动画
	private Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			// Stops any slide still running before the next one starts.
			noticLayout.clearAnimation();
			TranslateAnimation animation = new TranslateAnimation(0, 0, 0,
					-animadis);
			animation.setDuration(500);
			animation.setAnimationListener(new Animation.AnimationListener() {

				@Override
				public void onAnimationStart(Animation animation) {

				}

				@Override
				public void onAnimationRepeat(Animation animation) {

				}

				@Override
				public void onAnimationEnd(Animation animation) {
					// Wraps to the first notice after the last: with three notices, index 2
					// becomes 3, which equals the size, so it is reset to 0. With no notices the
					// index only grows and the text is left unchanged.
					animapos++;
					if (animapos == notices.size()) {
						animapos = 0;
					}
					if (notices.size() > 0) {
						noticTitle.setText(notices.get(animapos).getTitle());
						noticTime.setText(notices.get(animapos).getDate());
					}
					// Slides the panel back from animadis below to its resting place over 500 ms,
					// now showing the next notice.
					TranslateAnimation animation1 = new TranslateAnimation(0, 0,
							animadis, 0);
					animation1.setDuration(500);
					noticLayout.startAnimation(animation1);
				}
			});
			noticLayout.startAnimation(animation);
		}
	};

	// 定时器
	private class TimerTasks extends TimerTask {
		@Override
		public void run() {
			// Posts an empty message so the slide runs on the thread that owns the handler.
			handler.sendEmptyMessage(0);

		}
	}

}
