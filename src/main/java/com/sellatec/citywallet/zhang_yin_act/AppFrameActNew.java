/*
 * Frame base that also owns an HTTP request handler and receives its results, because the class
 * implements HttpCallback and passes itself to the handler. onCreate installs the shared frame and
 * wires the back and home image buttons to an inner listener, and setContentView places subclass
 * layouts into the content area. Helpers set titles and configure the text button bar and the
 * header buttons. A private flag, set by _setRightSubmit, _setLeftBackGone or _setFlag, makes
 * dispatchKeyEvent swallow the back key.
 */
package com.sellatec.citywallet.zhang_yin_act;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sellatec.citywallet.R;
import com.sellatec.citywallet.act.core.GlbsActivity;
import com.sellatec.citywallet.http.EbpServiceReqHandler;
import com.sellatec.citywallet.http.HttpCallback;
import com.sellatec.citywallet.util.DrawableCache;
import com.sellatec.citywallet.util.PromptUtil;
import com.sellatec.citywallet.util.ZYActUtil;

public abstract class AppFrameActNew extends GlbsActivity implements HttpCallback {

	protected static final int Menu_ItemId_Exit = Integer.MIN_VALUE;
	protected EbpServiceReqHandler mEbpServiceReqHandler;

	/**
	 * The handler is built in the constructor, before onCreate runs, with GLOBAL_CONTEXT and this
	 * activity as its callback; the int is narrowed to a byte, so 300 becomes 44.
	 */
	public AppFrameActNew(int suggestTaskCount) {
		super((byte) suggestTaskCount);
		mEbpServiceReqHandler = new EbpServiceReqHandler(GLOBAL_CONTEXT, this);
	}

	/**
	 * While true the back key is consumed in dispatchKeyEvent; reset it only through
	 * _setFlag(false).
	 */
	private boolean flag = false;
	public ImageButton apphome,appback;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The platform setContentView is called directly, because the override below needs the
		// frame's content area to exist already.
		super.setContentView(R.layout.app_frame);
		ClickListener listener=new ClickListener();
		apphome=(ImageButton) findViewById(R.id.app_back_home_imagebtn);
		apphome.setOnClickListener(listener);
		appback=(ImageButton) findViewById(R.id.app_back_imagebtn);
		appback.setOnClickListener(listener);
		DrawableCache.getInstance().clearCache();
	}

	/**
	 * Inflates the subclass layout and appends it at full size; each call adds another child
	 * rather than replacing the previous one.
	 */
	@Override
	public void setContentView(int layoutResID) {
		View content = ((LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(layoutResID, null);
		FrameLayout frameLayout = (FrameLayout) findViewById(R.id.app_frame_content);
		FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
		// MATCH_PARENT equals -1, and -1 as the index makes addView append the child.
		frameLayout.addView(content, FrameLayout.LayoutParams.MATCH_PARENT, layoutParams);
	}
	public void hideTitlebar(){
		((LinearLayout) findViewById(R.id.app_frame_header_layout)).setVisibility(View.GONE);
	}
	protected void _SureDoThing() {
		
	}
	/**
	 * Leaves the home image button visible with the given listener in place of the home action,
	 * and sets flag, so the hardware back key is swallowed until _setFlag(false).
	 */
	protected void _setRightSubmit(OnClickListener listener) {
		findViewById(R.id.app_back_home_imagebtn).setVisibility(View.GONE);
		ImageButton btn=(ImageButton) findViewById(R.id.app_back_home_imagebtn);
		btn.setVisibility(View.VISIBLE);
		btn.setOnClickListener(listener);
		flag=true;
	}

	/**
	 * Hides the same header as hideTitlebar but returns it, so the caller can show it again.
	 */
	protected  View _setHeaderGone() {
		LinearLayout rl = (LinearLayout) findViewById(R.id.app_frame_header_layout);
		rl.setVisibility(View.GONE);
		return rl;
	}
	protected void _setShowToast(String message) {
		PromptUtil.showToast(this, message);
	}
	protected void _setHeaderTitle(String title) {
		TextView tv = (TextView) findViewById(R.id.app_header_title_tv);
		tv.setVisibility(View.VISIBLE);
		tv.setText(title);
	}

	protected void _setContentTitle(String title) {
		TextView tv = (TextView) findViewById(R.id.app_frame_content_title);
		tv.setVisibility(View.VISIBLE);
		tv.setText(title);
	}

	/**
	 * Showing a text button always shows the bar as well; the Gone methods hide the bar only when
	 * neither button is visible.
	 */
	protected void _setLeftBtnListener(String text, OnClickListener l) {
		LinearLayout btnLayout = (LinearLayout) findViewById(R.id.app_frame_buttons);
		btnLayout.setVisibility(View.VISIBLE);
		Button btn = (Button) findViewById(R.id.app_frame_left_button);
		btn.setText(text);
		btn.setOnClickListener(l);
		btn.setVisibility(View.VISIBLE);
	}
	/**
	 * Also sets flag, so hiding the back button disables the hardware back key too.
	 */
	protected void _setLeftBackGone(){
		ImageButton btn =(ImageButton) findViewById(R.id.app_back_imagebtn);
		btn.setVisibility(View.GONE);
		flag = true;
	}
	/**
	 * Replaces the inner ClickListener, so the default hide-keyboard-and-finish action is lost for
	 * this button.
	 */
	protected ImageButton _setLeftBackBtnListener( OnClickListener l) {
		appback.setOnClickListener(l);
		return appback;
	}

	protected void _setRightBtnListener(String text, OnClickListener l) {
		LinearLayout btnLayout = (LinearLayout) findViewById(R.id.app_frame_buttons);
		btnLayout.setVisibility(View.VISIBLE);
		Button btn = (Button) findViewById(R.id.app_frame_right_button);
		btn.setText(text);
		btn.setOnClickListener(l);
		btn.setVisibility(View.VISIBLE);
	}

	/**
	 * getVisibility() != VISIBLE treats INVISIBLE and GONE alike when deciding to collapse the
	 * bar.
	 */
	protected void _setLeftBtnGone() {
		Button btn = (Button) findViewById(R.id.app_frame_left_button);
		btn.setVisibility(View.GONE);
		Button btn1 = (Button) findViewById(R.id.app_frame_right_button);
		if (btn1.getVisibility() != View.VISIBLE) {
			LinearLayout btnLayout = (LinearLayout) findViewById(R.id.app_frame_buttons);
			btnLayout.setVisibility(View.GONE);
		}
	}

	protected void _setRightBtnGone() {
		Button btn = (Button) findViewById(R.id.app_frame_right_button);
		btn.setVisibility(View.GONE);
		Button btn1 = (Button) findViewById(R.id.app_frame_left_button);
		if (btn1.getVisibility() != View.VISIBLE) {
			LinearLayout btnLayout = (LinearLayout) findViewById(R.id.app_frame_buttons);
			btnLayout.setVisibility(View.GONE);
		}
	}
	/**
	 * Hides the default home button, which keeps its listener, and shows a second image button
	 * with the given drawable and listener.
	 */
	protected void _setRightHome(int res,OnClickListener listener) {
		apphome.setVisibility(View.GONE);
		ImageButton btn = (ImageButton) findViewById(R.id.mallstore_app_back_home_imagebtn);
		btn.setVisibility(View.VISIBLE);
		btn.setOnClickListener(listener);
		btn.setImageResource(res);
	}
	/**
	 * Auto-unboxing means a null argument throws NullPointerException.
	 */
	protected void _setFlag(Boolean flag) {
		this.flag = flag;
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent e) {
		// Down and up back-key events are both consumed while flag is true; all other keys go
		// through normal dispatch.
		if (KeyEvent.KEYCODE_BACK == e.getKeyCode() && flag) {
			return true;
		} else {
			return super.dispatchKeyEvent(e);
		}
	}

	private final class ClickListener implements View.OnClickListener {

		public void onClick(View v) {
			switch (v.getId()) {
			case R.id.app_back_imagebtn:
				// The keyboard is hidden only when a decor view exists to give a window token;
				// finish runs in either case.
				View view = getWindow().peekDecorView();
				if (view != null) { 
					InputMethodManager inputmanger = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
					inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
				}	
				finish();
				break;
			case R.id.app_back_home_imagebtn:
				ZYActUtil.showHome(AppFrameActNew.this);
				break;
			}

		}
	}

}
