/*
 * Shows remote pictures in ImageViews. DisplayImage first records which URL the view now wants,
 * then serves the bitmap from the shared in-memory cache if it is still there, and otherwise shows
 * the stub and downloads the picture on a pool of three threads. The result is cached and posted
 * to the main thread, where it is applied only if the view still maps to that same URL. The cache
 * and the pool are static, so all instances share them, while each instance keeps its own
 * view-to-URL map.
 */
package braviria.com.cn.util.loadImg;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import braviria.com.cn.act.R;

import com.sellatec.citywallet.util.LogUtil;

import java.io.InputStream;
import java.lang.ref.SoftReference;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Loads list pictures from their URL on worker threads, keeps them in memory and shows them in
 * their ImageView; until a picture is there (or when it can't be had) the view shows the default
 * hotel picture. A recycled view only gets the picture last asked for it.
 */
public class ImageLoader {

	/**
	 * Soft references let the system reclaim bitmaps under memory pressure; a cleared entry counts
	 * as a miss and is downloaded again.
	 */
	private static final Map<String, SoftReference<Bitmap>> CACHE = new ConcurrentHashMap<String, SoftReference<Bitmap>>();
	private static final ExecutorService EXECUTOR = Executors.newFixedThreadPool(3);

	/**
	 * Weak keys let views that are no longer referenced drop out; the synchronized wrapper makes
	 * each single get, put or remove atomic.
	 */
	private final Map<ImageView, String> views = Collections.synchronizedMap(new WeakHashMap<ImageView, String>());
	private final Handler handler = new Handler(Looper.getMainLooper());
	private final int stubId = R.drawable.h_detail_pic_bg;

	public ImageLoader(Context context) {
	}

	public void DisplayImage(final String url, final ImageView imageView) {
		if (url == null || url.trim().length() == 0) {
			views.remove(imageView);
			imageView.setImageResource(stubId);
			return;
		}
		// Recorded before the cache check, so a download still running for an earlier URL of this
		// view finds a different value and leaves the view alone.
		views.put(imageView, url);
		SoftReference<Bitmap> ref = CACHE.get(url);
		Bitmap cached = ref != null ? ref.get() : null;
		if (cached != null) {
			imageView.setImageBitmap(cached);
			return;
		}
		imageView.setImageResource(stubId);
		EXECUTOR.execute(new Runnable() {
			@Override
			public void run() {
				final Bitmap bitmap = download(url);
				if (bitmap != null) {
					CACHE.put(url, new SoftReference<Bitmap>(bitmap));
				}
				handler.post(new Runnable() {
					@Override
					public void run() {
						// Example: a list row asks for A and is then reused for B. When A arrives,
						// views.get returns B, so A is cached but not shown. A failed download
						// leaves the stub in place.
						if (url.equals(views.get(imageView)) && bitmap != null) {
							imageView.setImageBitmap(bitmap);
						}
					}
				});
			}
		});
	}

	private static Bitmap download(String url) {
		HttpURLConnection conn = null;
		try {
			conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setConnectTimeout(30000);
			conn.setReadTimeout(30000);
			// A status of 300 or higher gives null, so nothing is cached and a later call tries
			// the download again.
			if (conn.getResponseCode() >= 300) {
				return null;
			}
			InputStream in = conn.getInputStream();
			try {
				return BitmapFactory.decodeStream(in);
			} finally {
				in.close();
			}
		} catch (Exception e) {
			LogUtil.e("ImageLoader", "picture not loaded: " + url, e);
			return null;
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
		}
	}
}
