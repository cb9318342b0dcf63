/*
 * Displays a web page whose URL and type come from the launching Intent. The type sets the header
 * title. The page loads with JavaScript and zoom enabled and without the cache. A progress dialog
 * is built by reflection from a class name that XmlParse supplies; it is shown after loading
 * starts, and MyWebViewClient dismisses it when a page finishes or fails. The back key and the
 * back button both step through the WebView history before closing the activity, and the home
 * button hands off to ActUtil.showHome.
 */
package com.sellatec.citywallet.government;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.TextView;

import com.sellatec.citywallet.util.LogUtil;
import com.ih.impl.xml.XmlParse;
import com.sellatec.citywallet.util.ActUtil;
import com.sellatec.citywallet.R;

import java.lang.reflect.Method;

public class WebViewAct extends Activity {
	WebView webview;
	private WebSettings setting;
	Dialog dialogTmp;
	private ClickListener listener;
	ImageButton app_back;
	ImageButton app_home;
	/**
	 * Kept so that onPageStarted can tell the entry page apart from pages reached later.
	 */
	private String main_url;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.webview);
		inidView();
	}

	@SuppressLint("NewApi")
	private void inidView() {
		Intent intent = getIntent();
		main_url = intent.getStringExtra("url");
		String type = intent.getStringExtra("type");
		webview = (WebView) findViewById(R.id.webview);
		// A missing "type" extra makes this throw. Any value other than the two below leaves the
		// header title unset.
		if (type.equals("gov")) {
			_setWebViewTitle("政务公开");
		}else if(type.equals("phone")){
			_setWebViewTitle("电话职能");
		}
		setting = webview.getSettings();
		WebSettings webSettings = webview.getSettings();
		webSettings.setJavaScriptEnabled(true);
		webSettings.setSupportZoom(true);
		webSettings.setBuiltInZoomControls(true);
		webview.loadUrl(main_url);
		webview.clearCache(true);
		// Each page is fetched from the network.
		webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
		webview.setWebViewClient(new MyWebViewClient());

		listener = new ClickListener();
		app_home = (ImageButton) findViewById(R.id.mallstore_app_back_home_imagebtn);
		app_home.setOnClickListener(listener);
		app_back = (ImageButton) findViewById(R.id.mallstore_app_back_imagebtn);
		app_back.setOnClickListener(listener);
		try {
			// This needs a loadable class with a public no-argument constructor and a public
			// getProgressDialog(Context, String) method returning a Dialog. Any failure, including
			// a bad cast, is caught and leaves dialogTmp null.
			Class<?> clazz = this.getClassLoader().loadClass(
					XmlParse.getDialogProgress(this));
			Object obj = clazz.newInstance();
			Method setCurrentTitleMethod = clazz
					.getMethod("getProgressDialog", Context.class,
							String.class);
			Object oo = setCurrentTitleMethod.invoke(obj, this, "");
			dialogTmp = (Dialog) oo;
		} catch (Exception e) {
			LogUtil.ePrint(e);
		}
		// Without a dialog, the page simply loads with no progress indicator.
		if (dialogTmp != null) {
			dialogTmp.show();
		}
	}

	protected void _setWebViewTitle(String title) {
		TextView tv = (TextView) findViewById(R.id.mallstore_app_header_title_tv);
		tv.setVisibility(View.VISIBLE);
		tv.setText(title);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean isBack = false;
		// When history exists, the key is consumed by stepping back one page; otherwise the
		// default handling applies.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && webview.canGoBack()) {// 表示按返回键
			webview.goBack();// 后退
			isBack = true;
		} else {
			isBack = super.onKeyDown(keyCode, event);
		}
		return isBack;
	}

	private final class ClickListener implements View.OnClickListener{
		public void onClick(View v) {
			int id = v.getId();
			if (id == R.id.mallstore_app_back_home_imagebtn)
				ActUtil.showHome(WebViewAct.this);
			else if (id == R.id.mallstore_app_back_imagebtn) {
				// This mirrors the back key: step back through the pages first, and close the
				// activity only when no history remains.
				if (webview.canGoBack()) {
					webview.goBack();
				} else {
					WebViewAct.this.finish();
				}
			}
		}
	}

	private class MyWebViewClient extends WebViewClient {
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// WebViewClient's default returns false, so links keep loading inside this WebView
			// instead of leaving the app.
			return super.shouldOverrideUrlLoading(view, url);
		};

		@Override
		public void onPageFinished(WebView view, String url) {
			super.onPageFinished(view, url);
			// dialogTmp is null whenever the reflective creation failed, so it is only dismissed
			// when present; onReceivedError dismisses it the same way.
			if (dialogTmp != null) {
				dialogTmp.dismiss();
			}
		}

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			// The match is an exact string comparison. The entry page loads with wide viewport and
			// overview mode off, and every other URL, including a redirected form of the entry
			// URL, turns both on.
			if (url.equals(main_url)) {
				setting.setUseWideViewPort(false);
				setting.setLoadWithOverviewMode(false);
			} else {
				setting.setUseWideViewPort(true);
				setting.setLoadWithOverviewMode(true);
			}
			super.onPageStarted(view, url, favicon);
		}

		@Override
		public void onReceivedError(WebView view, int errorCode,
				String description, String failingUrl) {
			super.onReceivedError(view, errorCode, description, failingUrl);
			if (dialogTmp != null) {
				dialogTmp.dismiss();
			}
		}

	};
}
