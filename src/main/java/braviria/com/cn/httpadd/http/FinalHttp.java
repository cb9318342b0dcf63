package braviria.com.cn.httpadd.http;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import braviria.com.cn.httpadd.exception.HttpException;

import com.sellatec.citywallet.util.LogUtil;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The hotel module's small HTTP client: a GET runs on a worker thread and its outcome is handed to
 * the AjaxCallBack on the main thread, together with the key the caller sent it under.
 */
public class FinalHttp {

	private static final String TAG = "FinalHttp";
	/**
	 * This applies to connecting and to each read on its own, not to the whole call.
	 */
	private static final int TIMEOUT = 30 * 1000;
	private static final String FAILURE_MESSAGE = "无法与服务器通讯，请连接到移动数据网络或者wifi";

	/**
	 * This is a cached pool, so there is no cap on how many requests run at once.
	 */
	private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

	public FinalHttp() {
	}

	/**
	 * Sends a GET to url. context is the screen asking (may be null); key comes back in
	 * callBack.onSuccess(body, key).
	 */
	@SuppressWarnings({ "rawtypes", "unchecked" })
	public void get(Context context, final String key, final String url, final AjaxCallBack callBack) {
		if (callBack != null) {
			// This runs on the caller's thread, even for a callback already cancelled.
			callBack.onStart();
		}
		EXECUTOR.execute(new Runnable() {
			@Override
			public void run() {
				HttpURLConnection conn = null;
				try {
					LogUtil.i(TAG, "GET " + url);
					conn = (HttpURLConnection) new URL(canonical(url)).openConnection();
					conn.setConnectTimeout(TIMEOUT);
					conn.setReadTimeout(TIMEOUT);
					conn.setRequestMethod("GET");
					final int code = conn.getResponseCode();
					// Any status from 300 up fails with that status as errorNo, and the body isn't
					// read.
					if (code >= 300) {
						final String msg = "服务器错误：" + code;
						deliverFailure(callBack, new HttpException(), code, msg);
						return;
					}
					final long count = conn.getContentLength();
					InputStream in = conn.getInputStream();
					ByteArrayOutputStream out = new ByteArrayOutputStream();
					byte[] buf = new byte[4096];
					int n;
					long current = 0;
					while ((n = in.read(buf)) > 0) {
						out.write(buf, 0, n);
						current += n;
					}
					in.close();
					final long read = current;
					// An unknown charset name throws UnsupportedEncodingException, which is an
					// IOException, so this ends in onFailure.
					final String body = new String(out.toByteArray(), charset(conn.getContentType()));
					new Handler(Looper.getMainLooper()).post(new Runnable() {
						@Override
						public void run() {
							// The flag is checked at delivery, so cancelling during the request
							// still drops the reply.
							if (callBack == null || callBack.isCancalHttp()) {
								return;
							}
							callBack.onLoading(count, read);
							callBack.onSuccess(body, key);
						}
					});
				} catch (SocketTimeoutException e) {
					// This catch must stay before the IOException one, which would otherwise take
					// timeouts too.
					LogUtil.e(TAG, "timeout " + url, e);
					deliverFailure(callBack, e, 0, "请求超时");
				} catch (IOException e) {
					LogUtil.e(TAG, "failed " + url, e);
					deliverFailure(callBack, e, 0, FAILURE_MESSAGE);
				} catch (RuntimeException e) {
					LogUtil.e(TAG, "failed " + url, e);
					deliverFailure(callBack, e, 0, FAILURE_MESSAGE);
				} finally {
					if (conn != null) {
						conn.disconnect();
					}
				}
			}
		});
	}

	@SuppressWarnings("rawtypes")
	private static void deliverFailure(final AjaxCallBack callBack, final Throwable t, final int errorNo,
			final String msg) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (callBack != null && !callBack.isCancalHttp()) {
					callBack.onFailure(t, errorNo, msg);
				}
			}
		});
	}

	/**
	 * The URL as it goes on the wire: characters a URL can't hold as they are (Chinese text,
	 * spaces, quotes and braces of JSON values the callers put in unencoded) are percent-encoded as
	 * UTF-8, as the platform's own HTTP stack does; what is already encoded stays as it is.
	 */
	static String canonical(String url) {
		StringBuilder sb = new StringBuilder(url.length() + 16);
		for (int i = 0; i < url.length(); i++) {
			char c = url.charAt(i);
			// '%' is kept, so an escape already in url isn't encoded again. '#' is encoded, so it
			// goes to the server instead of into a fragment.
			if (c > 0x20 && c < 0x7f && "\"<>\\^`{|}#".indexOf(c) < 0) {
				sb.append(c);
			} else {
				int end = i + 1;
				// A surrogate pair is encoded as one character, which gives four UTF-8 bytes. For
				// example, 中 gives %E4%B8%AD and a space gives %20.
				if (Character.isHighSurrogate(c) && end < url.length()) {
					end++;
				}
				try {
					for (byte b : url.substring(i, end).getBytes("UTF-8")) {
						sb.append('%').append(Character.toUpperCase(Character.forDigit((b >> 4) & 0xf, 16)))
								.append(Character.toUpperCase(Character.forDigit(b & 0xf, 16)));
					}
				} catch (java.io.UnsupportedEncodingException e) {
					throw new IllegalStateException(e);
				}
				i = end - 1;
			}
		}
		return sb.toString();
	}

	/**
	 * For example, "text/html; charset=GBK" gives "GBK". No Content-Type, or no charset parameter,
	 * gives UTF-8.
	 */
	private static String charset(String contentType) {
		if (contentType != null) {
			for (String part : contentType.split(";")) {
				part = part.trim();
				if (part.toLowerCase().startsWith("charset=")) {
					return part.substring(8).trim();
				}
			}
		}
		return "UTF-8";
	}
}
