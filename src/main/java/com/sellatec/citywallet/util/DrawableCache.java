/*
 * Shared in-memory image loader: loadDrawable answers from a map of soft references keyed by
 * address, and on a miss returns null at once while a new thread downloads through
 * loadImageFromUrl, stores the result and posts the callback to the main thread. The map is locked
 * on itself because background threads write it while callers read it.
 */
package com.sellatec.citywallet.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.InputStream;
import java.lang.ref.SoftReference;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;

/**
 * 有缓冲的异步图片加载器：图片按地址缓存在内存中，没有时在后台下载，下载完在主线程回调。
 */
public class DrawableCache {

	private static final String TAG = "DrawableCache";

	/**
	 * Created lazily by getInstance, which is synchronized so two first calls cannot build two
	 * caches.
	 */
	private static DrawableCache instance;

	/**
	 * Soft references let the garbage collector free images under memory pressure; a cleared entry
	 * counts as a miss and is downloaded again.
	 */
	private final HashMap<String, SoftReference<Drawable>> imageCache = new HashMap<String, SoftReference<Drawable>>();
	private final Handler handler = new Handler(Looper.getMainLooper());

	public static synchronized DrawableCache getInstance() {
		if (instance == null) {
			instance = new DrawableCache();
		}
		return instance;
	}

	/**
	 * 取图片：已缓存时直接返回；否则返回 null，后台下载完成后调用 imageCallback
	 */
	public Drawable loadDrawable(final Context context, final String imageUrl, final ImageCallback imageCallback) {
		if (imageUrl == null || imageUrl.length() == 0) {
			return null;
		}
		synchronized (imageCache) {
			SoftReference<Drawable> ref = imageCache.get(imageUrl);
			if (ref != null && ref.get() != null) {
				return ref.get();
			}
		}
		// Each miss starts its own thread, so two calls for the same address before the first
		// finishes both download it.
		new Thread() {
			@Override
			public void run() {
				final Drawable drawable = loadImageFromUrl(context, imageUrl);
				// Failed downloads are not cached, so the next call retries; the callback still
				// runs, with a null drawable.
				if (drawable != null) {
					synchronized (imageCache) {
						imageCache.put(imageUrl, new SoftReference<Drawable>(drawable));
					}
				}
				handler.post(new Runnable() {
					@Override
					public void run() {
						if (imageCallback != null) {
							imageCallback.imageLoaded(drawable, imageUrl);
						}
					}
				});
			}
		}.start();
		return null;
	}

	/** 清空缓存 */
	public void clearCache() {
		synchronized (imageCache) {
			imageCache.clear();
		}
	}

	/** 下载图片（在调用线程中执行）；失败时返回 null */
	public static Drawable loadImageFromUrl(Context context, String url) {
		HttpURLConnection conn = null;
		try {
			conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setConnectTimeout(15000);
			conn.setReadTimeout(15000);
			if (conn.getResponseCode() >= 300) {
				return null;
			}
			InputStream in = conn.getInputStream();
			try {
				return Drawable.createFromStream(in, "src");
			} finally {
				in.close();
			}
		} catch (Exception e) {
			LogUtil.e(TAG, "下载图片失败：" + url, e);
			return null;
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
		}
	}

	/** 目录不存在时创建 */
	public static void isExist(String path) {
		File file = new File(path);
		if (!file.exists()) {
			file.mkdirs();
		}
	}

	/** 图片下载完成的回调 */
	public interface ImageCallback {
		void imageLoaded(Drawable imageDrawable, String imageUrl);
	}
}
