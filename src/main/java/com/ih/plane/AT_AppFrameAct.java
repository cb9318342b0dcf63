/*
 * Base Activity that places each subclass's layout inside a shared frame. The frame has a header
 * with back and home buttons and optional left, right, login, add, save and edit controls. It also
 * provides helpers for alert dialogs and toasts whose confirm buttons call hooks that subclasses
 * can override. While the "code" preference is true, it keeps an inactivity timeout. A single
 * static Timer is reset on every window focus change and calls ActUtil.Login after five minutes,
 * and a screen-off broadcast calls Login at once. The HOME key also leads to login and closes the
 * screen, and the back key is swallowed once the back or home button is hidden.
 */
package com.ih.plane;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ih.impl.base.HttpCallback;
import com.sellatec.citywallet.util.SharedPreferencesUtil;
import com.ih.paywallet.R;
import com.sellatec.citywallet.util.ActUtil;
import com.sellatec.citywallet.util.Constantparams;
import com.sellatec.citywallet.util.DrawableCache;
import com.ih.plane.util.PromptUtil;
import com.ih.plane.util.StringUtils;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 界面框架父类
 */
public abstract class AT_AppFrameAct extends Activity implements HttpCallback {

	protected static final int Menu_ItemId_Exit = Integer.MIN_VALUE;
	private ClickListener listener; // 点击事件
	/**
	 * Set to true by _setLeftBackGone or _setRightHomeGone. After that, onKeyDown consumes the
	 * back key, so that screen can't be left with back.
	 */
	private boolean flag = false; // 是否为主界面的标识符

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// super.setContentView is used to install the frame itself. The override below adds into
		// app_frame_content, which only exists once this frame layout is in place, so subclasses
		// must call super.onCreate before setContentView.
		super.setContentView(R.layout.plane_app_frame);
		
		listener = new ClickListener();
		// 首页按钮
		findViewById(R.id.app_back_home_imagebtn).setOnClickListener(listener);
		// 返回按钮
		findViewById(R.id.app_back_imagebtn).setOnClickListener(listener);
		// Empties the shared DrawableCache each time any screen built on this class is created.
		DrawableCache.getInstance().clearCache();

	}



	/**
	 * Subclasses calling setContentView(id) get their layout added inside app_frame_content, below
	 * the header, instead of replacing the window content. Each call adds another child; it does
	 * not replace the one before.
	 */
	@Override
	public void setContentView(int layoutResID) {
		LayoutInflater factory = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
		View newPage = factory.inflate(layoutResID, null);

		FrameLayout frameLayout = (FrameLayout) findViewById(R.id.app_frame_content);
		ViewGroup.LayoutParams longParams = new FrameLayout.LayoutParams(
				LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);
		// The middle argument is a child index. FILL_PARENT equals -1, and addView treats -1 as
		// "append at the end".
		frameLayout.addView(newPage, LayoutParams.FILL_PARENT, longParams);
	}

	/**
	 * 设置头部title
	 * 
	 * @param value
	 */
	protected void _setHeaderTitle(String value) {
		TextView textview = (TextView) findViewById(R.id.app_header_title_tv);
		textview.setVisibility(View.VISIBLE);
		textview.setText(value);
	}

	/**
	 * 设置头部隐藏
	 */
	protected View _setHeaderGone() {
		// Returns the hidden header layout so a caller can show it again later.
		RelativeLayout textview = (RelativeLayout) findViewById(R.id.app_heder_layout);
		textview.setVisibility(View.GONE);
		return textview;
	}

	/**
	 * 设置左侧监听事件
	 * 
	 * @param btnValue
	 * @param listener
	 */
	protected void _setLeftBtnListener(String btnValue,
			View.OnClickListener listener) {
		// The left and right buttons share the app_frame_buttons container. Showing either button
		// shows the container, and _setLeftBtnGone or _setRightBtnGone hides it only when the
		// other button is no longer visible.
		LinearLayout layout = (LinearLayout) findViewById(R.id.app_frame_buttons);
		layout.setVisibility(View.VISIBLE);
		Button btn = (Button) findViewById(R.id.app_frame_left_button);
		btn.setText(btnValue);
		btn.setOnClickListener(listener);
		btn.setVisibility(View.VISIBLE);

	}

	/**
	 * 设置返回隐藏
	 */
	protected void _setLeftBackGone() {
		ImageButton btn = (ImageButton) findViewById(R.id.app_back_imagebtn);
		btn.setVisibility(View.GONE);
		// Hiding back also marks this as a root screen; onKeyDown then swallows the back key.
		flag = true;

	}

	/**
	 * 设置首页隐藏
	 */
	protected void _setRightHomeGone() {
		ImageButton btn = (ImageButton) findViewById(R.id.app_back_home_imagebtn);
		btn.setVisibility(View.GONE);
		flag = true;

	}

	/**
	 * 右侧登陆监听事件
	 */
	protected void _setRightLogin() {
		ImageButton btn = (ImageButton) findViewById(R.id.app_back_login_imagebtn);
		
		// A session id that StringUtils treats as empty shows the logged-out icon. ClickListener
		// makes the same check on click to choose between the center screen and login.
		if (StringUtils.isNull(Constantparams.SESSION_ID)) {
			btn.setImageResource(R.drawable.at_app_person_selector);
		}else {
			btn.setImageResource(R.drawable.at_app_person_login_selector);
		}
		btn.setVisibility(View.VISIBLE);
		btn.setOnClickListener(listener);
		
	}
	
	/**
	 * 右侧按钮监听事件
	 */
	protected void _setRightRight(View.OnClickListener listener2) {
		ImageButton btn = (ImageButton) findViewById(R.id.app_right_imagebtn);
		btn.setVisibility(View.VISIBLE);
		btn.setOnClickListener(listener2);
	}

	/**
	 * 右侧添加监听事件
	 * 
	 * @param listener2
	 */
	protected void _setRightAdd(View.OnClickListener listener2) {
		ImageButton btn = (ImageButton) findViewById(R.id.app_add_imagebtn);
		btn.setVisibility(View.VISIBLE);
		btn.setOnClickListener(listener2);
	}

	/**
	 * 右侧保存监听事件
	 * 
	 * @param listener2
	 */
	protected void _setRightSave(View.OnClickListener listener2) {
		ImageButton btn = (ImageButton) findViewById(R.id.app_save_imagebtn);
		btn.setVisibility(View.VISIBLE);
		btn.setOnClickListener(listener2);
	}

	/**
	 * 右侧编辑监听事件
	 * 
	 * @param listener2
	 */
	protected void _setRightEdit(View.OnClickListener listener2) {
		ImageButton btn = (ImageButton) findViewById(R.id.app_edit_imagebtn);
		btn.setVisibility(View.VISIBLE);
		btn.setOnClickListener(listener2);
	}

	/**
	 * 设置右侧监听事件
	 * 
	 * @param btnValue
	 * @param listener
	 */
	protected void _setRightBtnListener(String btnValue,
			View.OnClickListener listener) {
		LinearLayout layout = (LinearLayout) findViewById(R.id.app_frame_buttons);
		layout.setVisibility(View.VISIBLE);
		Button btn = (Button) findViewById(R.id.app_frame_right_button);
		btn.setText(btnValue);
		btn.setOnClickListener(listener);
		// The button gets its text and listener and is shown along with the shared container.
		btn.setVisibility(View.VISIBLE);
	}

	protected void _setLeftBtnGone() {
		Button btn = (Button) findViewById(R.id.app_frame_left_button);
		btn.setVisibility(View.GONE);
		Button right = (Button) findViewById(R.id.app_frame_right_button);
		// The container stays visible while the right button is still showing; _setRightBtnGone
		// mirrors this for the left button.
		if (right.getVisibility() != View.VISIBLE) {
			LinearLayout layout = (LinearLayout) findViewById(R.id.app_frame_buttons);
			layout.setVisibility(View.GONE);
		}
	}

	protected void _setRightBtnGone() {
		Button btn = (Button) findViewById(R.id.app_frame_right_button);
		btn.setVisibility(View.GONE);
		Button left = (Button) findViewById(R.id.app_frame_left_button);
		if (left.getVisibility() != View.VISIBLE) {
			LinearLayout layout = (LinearLayout) findViewById(R.id.app_frame_buttons);
			layout.setVisibility(View.GONE);
		}
	}

	/**
	 * 显示对话框
	 * 
	 * @param title
	 *            标题
	 * @param msg
	 *            消息
	 */
	protected void _setShowDialog(String title, String msg) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(title);
		// With cancelable set to false, the back key and outside taps can't close the dialog, so
		// only its two buttons do.
		builder.setMessage(msg)
				.setCancelable(false)
				.setPositiveButton("确定",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								_SureDoThing();
							}
						}).setNegativeButton("取消",

				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						dialog.cancel();
					}
				});
		AlertDialog alert = builder.create();
		alert.show();
	}

	protected void _setShowToast(String value) {
		PromptUtil.showToast(AT_AppFrameAct.this, value);
	}

	/**
	 * Called by the confirm button of _setShowDialog; it does nothing unless a subclass overrides
	 * it.
	 */
	protected void _SureDoThing() {
		// 对话框事件
	}

	/**
	 * 显示对话框
	 * 
	 * @param title
	 *            标题
	 * @param msg
	 *            消息
	 */
	protected void _setShowMessage(String title, String msg, final Boolean flag) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("操作提示");
		// The dialog heading is fixed, and the body is title, three spaces, then msg. For example,
		// "-211006" and "timeout" give "-211006   timeout".
		builder.setMessage(title + "   " + msg).setCancelable(false)
				.setPositiveButton("确定", new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						// A title of "-211006" goes to login whatever flag holds. Otherwise, flag
						// true finishes this screen and false runs _DoThing. This flag parameter
						// shadows the field. Both title and flag must be non-null here, or equals
						// and unboxing throw.
						if (title.equals("-211006")) {
							ActUtil.Login(getApplicationContext());
						} else if (flag) {
							finish();
						} else {
							_DoThing();
							dialog.cancel();
						}

					}
				});
		AlertDialog alert = builder.create();
		alert.show();
	}

	/**
	 * Called by _setShowMessage's confirm button when flag is false; it does nothing unless
	 * overridden.
	 */
	protected void _DoThing() {
		// 对话框事件
	}

	/**
	 * 显示对话框
	 * 
	 * @param title
	 * @param msg
	 * @param sure
	 * @param cancle
	 */
	protected void setShowDialog(String title, String msg, String sure,
			String cancle) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(title);
		builder.setMessage(msg)
				.setCancelable(false)
				.setPositiveButton(sure,
						new DialogInterface.OnClickListener() {
							// This confirm button runs no code of its own and just closes the
							// dialog, because AlertDialog dismisses on any button click.
							public void onClick(DialogInterface dialog, int id) {
							}
						}).setNegativeButton(cancle,

				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						dialog.cancel();
					}
				});
		AlertDialog alert = builder.create();
		alert.show();
	}

	protected void setDialog(String title, String msg, String sure, String cancle) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(title);
		builder.setMessage(msg)
				.setCancelable(false)
				.setPositiveButton(sure,
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog, int id) {
								// Unlike setShowDialog, confirm here calls the clickShow hook.
								clickShow();
							}
						}).setNegativeButton(cancle,

				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int id) {
						dialog.cancel();
					}
				});
		AlertDialog alert = builder.create();
		alert.show();
	}

	protected void clickShow() {
		// 需要重写的方法
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		// Only while the stored "code" preference is true, every focus change cancels the
		// five-minute timeout and, unless this screen is finishing, re-arms it, so it counts from
		// the last focus change and stops when the last screen closes.
		if (SharedPreferencesUtil.getValue(getApplicationContext(), "code",
				false)) {
			endCancel();
			if (!isFinishing()) {
				startTask();
			}
			Log.i("DemoTest", "onWindowFocusChanged is start");
		}
		super.onWindowFocusChanged(hasFocus);
	}

	private class BackTask extends TimerTask {

		@Override
		public void run() {
			 // Runs on the Timer's own background thread, not the UI thread, and calls
			 // ActUtil.Login with the application context.
			 ActUtil.Login(getApplicationContext());
			Log.i("DemoTest", "BackTask run start ---->");
		}

	}

	/**
	 * Static, so a single timer is shared by every screen built on this class. The latest focus
	 * change on any of them resets the five-minute count.
	 */
	private static Timer timer;

	private void startTask() {

		// This only schedules when no timer is pending, so onWindowFocusChanged calls endCancel
		// first to make sure a fresh countdown starts.
		if (timer == null) {
			timer = new Timer();
			// 启动任务，5分钟后执行一次
			timer.schedule(new BackTask(), 1000 * 60 * 5);
			Log.i("DemoTest", "timer is start ");
		}
	}

	private void endCancel() {
		if (timer != null) {
			// A cancelled Timer can't schedule again, so the field is cleared and startTask builds
			// a new one.
			timer.cancel();
			timer = null;
			Log.i("DemoTest", "timer is end....");
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The receiver is registered on the first resume of each instance; later resumes reuse it,
		// and onDestroy unregisters it.
		if (receiver == null) {
			receiver = new Receiver();
			IntentFilter receiverDevicefilter = new IntentFilter();
			receiverDevicefilter.addAction(SCREEN_OFF_ACTION);
			registerReceiver(receiver, receiverDevicefilter);
			Log.i("DemoTest", "onResume is start....");
		}
	}

	/**
	 * Handles the frame's own home, back and login buttons. The right, add, save and edit buttons
	 * use the listeners callers pass in.
	 */
	private final class ClickListener implements View.OnClickListener {

		@Override
		public void onClick(View v) {
			int id = v.getId();
			if (id == R.id.app_back_home_imagebtn) {
				ActUtil.showHome(AT_AppFrameAct.this);
			} else if (id == R.id.app_back_imagebtn) {
				AT_AppFrameAct.this.finish();
			} else if (id == R.id.app_back_login_imagebtn) {
				if (StringUtils.isNotNull(Constantparams.SESSION_ID)) {
					ActUtil.forwardAct(AT_AppFrameAct.this,AT_CenterAct.class);
				}else {
					ActUtil.Login(getApplicationContext());
				}
			}
		}
	}

	/**
	 * Same value as Intent.ACTION_SCREEN_OFF. The platform delivers this broadcast only to
	 * receivers registered at runtime, as in onResume.
	 */
	private static final String SCREEN_OFF_ACTION = "android.intent.action.SCREEN_OFF";

	private Receiver receiver;

	private final class Receiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			if (SharedPreferencesUtil.getValue(getApplicationContext(), "code",
					false)) {
				// When the screen goes off with the preference set, the shared timer is stopped
				// and login is opened at once, without waiting for the five minutes.
				endCancel();
				ActUtil.Login(getApplicationContext());
			}
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (receiver != null) {
			unregisterReceiver(receiver);
			Log.i("DemoTest", "onDestroy unregisterReceiver is start....");
		}
	}

	@Override
	public void onAttachedToWindow() {
		super.onAttachedToWindow();
		Log.i("DemoTest", "onAttachedToWindow  is start....");
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// HOME sends the user to login, moves the task to the back, cancels the timer and finishes
		// this screen, then falls through to return true. On screens where flag is set, back is
		// consumed and does nothing.
		if (KeyEvent.KEYCODE_HOME == keyCode) {
			ActUtil.Login(getApplicationContext());
			moveTaskToBack(true);
			endCancel();
			AT_AppFrameAct.this.finish();
		} else if (KeyEvent.KEYCODE_BACK == keyCode) {
			if (flag) {
				return true;
			} else {
				return super.onKeyDown(keyCode, event);
			}
		} else {
			return super.onKeyDown(keyCode, event);
		}
		return true;
	}

	/**
	 * 请求回调接口
	 * 
	 * @param reqUrl
	 *            请求实体
	 * @param resultString
	 *            字符串请求结果
	 */
	public void httpCallback(String reqUrl, String resultString) {
		// resultString为字符串类型，根据业务需求自行处理
	}

	/**
	 * Slides the view in from two of its own widths to the right back to its place over 300 ms.
	 * fillAfter keeps it at the end position.
	 */
	public void BtnAnimationIn(View view) {

		AnimationSet animationSetList = new AnimationSet(true);
		TranslateAnimation translateAnimation_in = new TranslateAnimation(
				Animation.RELATIVE_TO_SELF, 2.0f, Animation.RELATIVE_TO_SELF,
				0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
				Animation.RELATIVE_TO_SELF, 0.0f);
		translateAnimation_in.setDuration(300);// 设置动画持续时间
		animationSetList.addAnimation(translateAnimation_in);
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

	/**
	 * Slides the view up from half its own height below its place back to its place over 300 ms,
	 * keeping the end position.
	 */
	public void ViewAnimationTop(View view) {
		AnimationSet animationSetList = new AnimationSet(true);
		TranslateAnimation translateAnimation_in = new TranslateAnimation(
				Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
				0.0f, Animation.RELATIVE_TO_SELF, 0.5f,
				Animation.RELATIVE_TO_SELF, 0.0f);
		translateAnimation_in.setDuration(300);// 设置动画持续时间
		animationSetList.addAnimation(translateAnimation_in);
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

}
