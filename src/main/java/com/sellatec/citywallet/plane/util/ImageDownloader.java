package com.sellatec.citywallet.plane.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.ImageView;

import com.sellatec.citywallet.util.LogUtil;

import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Loads the airline logos of the flight list: fetches the picture at a URL in the background,
 * keeps it for the next row that shows the same airline, and sets it on the row's ImageView if
 * that view still waits for the same URL. A picture that can't be had leaves the view as it was.
 */
public class ImageDownloader {

	/**
	 * Static, so it is shared by every downloader, and unbounded. It is synchronized because the
	 * background tasks put into it while the UI thread reads.
	 */
	private static final Map<String, Bitmap> CACHE = Collections.synchronizedMap(new HashMap<String, Bitmap>());

	public ImageDownloader(Context context) {
	}

	public void download(String url, ImageView imageView) {
		if (url == null || imageView == null) {
			return;
		}
		// The tag is set before the cache lookup, so an older task for a reused row sees a
		// different URL and leaves that row alone.
		imageView.setTag(url);
		Bitmap cached = CACHE.get(url);
		if (cached != null) {
			imageView.setImageBitmap(cached);
			return;
		}
		new LoadTask(imageView).execute(url);
	}

	private static class LoadTask extends AsyncTask<String, Void, Bitmap> {
		private final WeakReference<ImageView> viewRef;
		private String url;

		LoadTask(ImageView view) {
			viewRef = new WeakReference<ImageView>(view);
		}

		@Override
		protected Bitmap doInBackground(String... params) {
			url = params[0];
			HttpURLConnection conn = null;
			try {
				conn = (HttpURLConnection) new URL(url).openConnection();
				// Up to 10 s to connect and 10 s per read.
				conn.setConnectTimeout(10000);
				conn.setReadTimeout(10000);
				if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
					return null;
				}
				InputStream in = conn.getInputStream();
				try {
					Bitmap bitmap = BitmapFactory.decodeStream(in);
					// An undecodable picture is not cached, so a later request tries again.
					if (bitmap != null) {
						CACHE.put(url, bitmap);
					}
					return bitmap;
				} finally {
					in.close();
				}
			} catch (Exception e) {
				LogUtil.w("ImageDownloader", "no picture at " + url);
				return null;
			} finally {
				if (conn != null) {
					conn.disconnect();
				}
			}
		}

		@Override
		protected void onPostExecute(Bitmap bitmap) {
			ImageView view = viewRef.get();
			// The view may be gone or may now show another row; set the picture only if the tag
			// still matches.
			if (bitmap != null && view != null && url.equals(view.getTag())) {
				view.setImageBitmap(bitmap);
			}
		}
	}
}
