package com.sellatec.citywallet.update;

import android.os.AsyncTask;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads the new version's file: params are the file's address and the folder to save it in. The
 * file keeps the last part of the address as its name. The DownloadCallback hears, on the main
 * thread, the file name and size, the bytes loaded so far and the end (true when the whole file was
 * saved); it can stop the download through onCancel.
 */
public class DownloadAsyncTask extends AsyncTask<String, Integer, Boolean> {

	/**
	 * Marker in the first progress value; loaded counts are never negative, so -1 cannot be
	 * mistaken for progress.
	 */
	private static final int FILE_SIZE = -1;

	private final DownloadCallback mCallback;
	private String mFileName = "";
	private String mError;

	public DownloadAsyncTask(DownloadCallback callback) {
		mCallback = callback;
	}

	@Override
	protected void onPreExecute() {
		mCallback.onDownloadPreare();
	}

	@Override
	protected Boolean doInBackground(String... params) {
		String uri = params[0];
		String rootPath = params[1];
		HttpURLConnection conn = null;
		try {
			URL url = new URL(uri);
			String path = url.getPath();
			// Path "/dl/app.apk" gives "app.apk"; a path ending in '/' leaves an empty name,
			// replaced below.
			mFileName = path.substring(path.lastIndexOf('/') + 1);
			if (mFileName.length() == 0) {
				mFileName = "update.apk";
			}
			conn = (HttpURLConnection) url.openConnection();
			conn.setConnectTimeout(30000);
			conn.setReadTimeout(30000);
			// Any status of 300 or above ends the task as a failure, with the code in the message.
			if (conn.getResponseCode() >= 300) {
				mError = "HTTP " + conn.getResponseCode();
				return false;
			}
			// This is -1 when the server sends no length, and the completeness check below is then
			// skipped.
			int size = conn.getContentLength();
			publishProgress(FILE_SIZE, size);
			File dir = new File(rootPath);
			if (!dir.exists() && !dir.mkdirs()) {
				mError = "无法创建文件夹 " + rootPath;
				return false;
			}
			File file = new File(dir, mFileName);
			int loaded = 0;
			InputStream in = conn.getInputStream();
			OutputStream out = new FileOutputStream(file);
			try {
				byte[] buf = new byte[8192];
				int n;
				while ((n = in.read(buf)) != -1) {
					// Checked after each read and before writing, so the chunk just read is
					// dropped; the partial file stays on disk.
					if (isCancelled() || mCallback.onCancel()) {
						mError = "已取消";
						return false;
					}
					out.write(buf, 0, n);
					loaded += n;
					publishProgress(loaded);
				}
			} finally {
				out.close();
				in.close();
			}
			if (size >= 0 && loaded != size) {
				mError = "下载不完整";
				return false;
			}
			return true;
		} catch (IOException e) {
			mError = e.getMessage();
			return false;
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
		}
	}

	@Override
	protected void onProgressUpdate(Integer... values) {
		if (values[0] == FILE_SIZE) {
			mCallback.onFileName(mFileName);
			mCallback.onDownloadFileSize(values[1]);
		} else {
			mCallback.onChangeProgress(values[0]);
		}
	}

	@Override
	protected void onPostExecute(Boolean ok) {
		// Sent again here because an early failure never publishes the size marker.
		mCallback.onFileName(mFileName);
		// Not reached when the task itself was cancelled; AsyncTask then calls onCancelled
		// instead.
		mCallback.onCompleted(ok, mError);
	}
}
