/*
 * Receives image taps from page script and opens the picture viewer for the tapped image. The
 * page-finished hook in MyWebViewClient attaches onclick handlers that call openImage with the
 * image's src. openImage wraps that URL in a one-item picture list and passes it to
 * ActUtils.forwardPicViewPager.
 */
package com.sellatec.groupon.js;

import android.app.Activity;
import android.content.Context;

import com.sellatec.groupon.bean.Groupon_PicInfoBean;
import com.sellatec.groupon.utils.ActUtils;

import java.util.ArrayList;

/**
 * 网页（商品介绍、购买须知）里的图片点击：MyWebViewClient 给每张图加上点击事件，
 * 调到这里的 openImage，打开看大图的页面。以 "imagelistner" 为名加到 WebView 上。
 */
public class JavascriptInterface {

	/**
	 * Must be an Activity for openImage to do anything, because the viewer is opened through an
	 * Activity.
	 */
	private Context context;

	public JavascriptInterface(Context context) {
		this.context = context;
	}

	/**
	 * The annotation is what exposes openImage to page script on Android 4.2 and later. Without
	 * it, window.imagelistner.openImage is not callable from the page.
	 */
	@android.webkit.JavascriptInterface
	public void openImage(String img) {
		// Does nothing for a non-Activity context or a null or empty URL, so a click on an image
		// with no src opens nothing.
		if (!(context instanceof Activity) || img == null || img.length() == 0) {
			return;
		}
		// Only the tapped image is passed, as a one-element list starting at index 0. The viewer
		// therefore cannot page to the other images on the page.
		Groupon_PicInfoBean bean = new Groupon_PicInfoBean();
		bean.setPic_path(img);
		ArrayList<Groupon_PicInfoBean> beans = new ArrayList<Groupon_PicInfoBean>();
		beans.add(bean);
		ActUtils.forwardPicViewPager((Activity) context, beans, 0);
	}
}
