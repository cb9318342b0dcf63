package braviria.com.cn.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import com.sellatec.citywallet.util.LogUtil;

import java.io.InputStream;
import java.lang.ref.SoftReference;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The hotel screens' picture cache: pictures (room, hotel, comment pictures) by their URL, as
 * bitmaps kept in memory. A picture not there yet is fetched on a worker thread and handed to the
 * callback on the main thread.
 */
public class DrawableCache {

	private static final String TAG = "DrawableCache";
	private static DrawableCache instance;

	/**
	 * Soft references let the GC free bitmaps under memory pressure. A freed entry stays as an
	 * empty reference and counts as a miss.
	 */
	private final HashMap<String, SoftReference<Bitmap>> imageCache = new HashMap<String, SoftReference<Bitmap>>();
	/**
	 * At most three pictures download at once; the rest wait in line.
	 */
	private final ExecutorService executor = Executors.newFixedThreadPool(3);

	private DrawableCache() {
	}

	public static synchronized DrawableCache getInstance() {
		if (instance == null) {
			instance = new DrawableCache();
		}
		return instance;
	}

	/**
	 * The picture at imageUrl when it is in memory; else null, and imageCallback gets it (or null
	 * when it can't be had) once fetched.
	 */
	public Bitmap loadDrawable(Context context, final String imageUrl, final ImageCallback imageCallback) {
		// A null or empty URL returns null, and the callback is never called.
		if (imageUrl == null || imageUrl.length() == 0) {
			return null;
		}
		// A miss doesn't record a fetch in progress, so two calls for the same URL before it
		// arrives download it twice.
		synchronized (imageCache) {
			SoftReference<Bitmap> ref = imageCache.get(imageUrl);
			if (ref != null && ref.get() != null) {
				return ref.get();
			}
		}
		final Handler handler = new Handler(Looper.getMainLooper());
		executor.execute(new Runnable() {
			@Override
			public void run() {
				final Bitmap bitmap = loadImageFromUrl(imageUrl);
				// Failures aren't cached, so the next request for this URL tries the download
				// again.
				if (bitmap != null) {
					synchronized (imageCache) {
						imageCache.put(imageUrl, new SoftReference<Bitmap>(bitmap));
					}
				}
				// This is posted for failures too, so imageLoaded must handle a null bitmap.
				handler.post(new Runnable() {
					@Override
					public void run() {
						if (imageCallback != null) {
							imageCallback.imageLoaded(bitmap, imageUrl);
						}
					}
				});
			}
		});
		return null;
	}

	private static Bitmap loadImageFromUrl(String url) {
		HttpURLConnection conn = null;
		try {
			conn = (HttpURLConnection) new URL(url).openConnection();
			conn.setConnectTimeout(30000);
			conn.setReadTimeout(30000);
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
			LogUtil.e(TAG, "picture not loaded: " + url, e);
			return null;
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
		}
	}

	/** Gets a fetched picture (null when it could not be had). */
	public interface ImageCallback {
		void imageLoaded(Bitmap imageDrawable, String imageUrl);
	}
}
