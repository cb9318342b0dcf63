/*
 * Turns every image in a loaded page into a tap target. JavaScript is switched on as loading
 * starts and again when it finishes. After the page finishes, a script is run that sets each img
 * element's onclick to call window.imagelistner.openImage(this.src). That only works if the
 * WebView also has the JavascriptInterface object registered under the name imagelistner.
 */
package com.sellatec.groupon.js;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 网页加载完后给其中每张图片加上点击事件，点击时调 window.imagelistner.openImage(图片地址)。
 */
public class MyWebViewClient extends WebViewClient {

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		// Keeps the default link handling; nothing is intercepted here.
		return super.shouldOverrideUrlLoading(view, url);
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		// JavaScript must be on for the script injected after loading to run.
		view.getSettings().setJavaScriptEnabled(true);
		super.onPageStarted(view, url, favicon);
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		view.getSettings().setJavaScriptEnabled(true);
		super.onPageFinished(view, url);
		// Runs after loading finishes, so the img elements already in the page exist. Images added
		// later by page script get no handler.
		addImageClickListner(view);
	}

	private void addImageClickListner(WebView view) {
		// Loading a javascript: URL runs the function in the current page. The loop replaces any
		// onclick each image already had.
		view.loadUrl("javascript:(function(){"
				+ "var objs = document.getElementsByTagName(\"img\"); "
				+ "for(var i=0;i<objs.length;i++)  " + "{"
				+ "    objs[i].onclick=function()  " + "    {  "
				+ "        window.imagelistner.openImage(this.src);  "
				+ "    }  " + "}" + "})()");
	}
}
