/*
 * Stand-in for xUtils' HttpUtils (no registry serves xUtils): sends a form request on a background
 * thread with HttpURLConnection and reports to the RequestCallBack on the main thread.
 */
package com.lidroid.xutils;

import android.os.Handler;
import android.os.Looper;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * Unlike xUtils, whose send returns a handler that can cancel the request and reports progress
 * through onLoading, this send returns nothing and never calls onLoading or onStopped.
 */
public class HttpUtils {

    private final Handler main = new Handler(Looper.getMainLooper());

    public <T> void send(final HttpRequest.HttpMethod method, final String url, final RequestParams params,
            final RequestCallBack<T> callBack) {
        callBack.onStart();
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    String body = params == null ? "" : params.encode();
                    boolean get = method == HttpRequest.HttpMethod.GET;
                    HttpURLConnection c = (HttpURLConnection) new URL(get && !body.isEmpty()
                            ? url + (url.contains("?") ? "&" : "?") + body : url).openConnection();
                    c.setConnectTimeout(15000);
                    c.setReadTimeout(15000);
                    c.setRequestMethod(method.name());
                    if (!get) {
                        c.setDoOutput(true);
                        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded;charset=utf-8");
                        try (OutputStream os = c.getOutputStream()) {
                            os.write(body.getBytes(StandardCharsets.UTF_8));
                        }
                    }
                    final int code = c.getResponseCode();
                    ByteArrayOutputStream bo = new ByteArrayOutputStream();
                    try (InputStream in = code < 300 ? c.getInputStream() : c.getErrorStream()) {
                        if (in != null) {
                            in.transferTo(bo);
                        }
                    }
                    final String text = bo.toString(StandardCharsets.UTF_8.name());
                    main.post(new Runnable() {
                        @SuppressWarnings("unchecked")
                        @Override
                        public void run() {
                            if (code < 300) {
                                callBack.onSuccess(new ResponseInfo<T>((T) text, code));
                            } else {
                                callBack.onFailure(new HttpException(code, text), text);
                            }
                        }
                    });
                } catch (final Exception e) {
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            callBack.onFailure(new HttpException(0, String.valueOf(e)), String.valueOf(e));
                        }
                    });
                }
            }
        }).start();
    }
}
