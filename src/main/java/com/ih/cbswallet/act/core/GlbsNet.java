/*
 * Wraps one shared Apache HttpClient for blocking GET and POST calls that must run off the UI
 * thread, returning bodies as strings or bytes and turning failures during a request into a log
 * entry plus a null or a fixed message. On its first call, init stores the connectivity manager,
 * content resolver and disconnect listener and builds the client. The request methods rebuild the
 * client lazily through checkInit, pick a proxy from the preferred APN or the system proxy,
 * execute with a response handler that rejects status codes of 300 and above, and abort the
 * request in finally. The nested client asks for gzip on every request and unwraps gzip bodies
 * before the handlers read them. When no network is connected, getTargetHost throws a private
 * exception, which the two GET methods and the map-based POST turn into a listener call on the
 * main thread.
 */
package com.ih.cbswallet.act.core;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Proxy;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.sellatec.citywallet.act.core.GlbsActivity;
import com.sellatec.citywallet.act.core.GlbsToast;
import com.sellatec.citywallet.util.LogUtil;
import com.sellatec.citywallet.util.URLUtil;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.io.OutputStream;
import java.net.SocketTimeoutException;
import java.net.URI;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpHost;
import org.apache.http.HttpRequest;
import org.apache.http.HttpRequestInterceptor;
import org.apache.http.HttpResponse;
import org.apache.http.HttpResponseInterceptor;
import org.apache.http.HttpVersion;
import org.apache.http.NameValuePair;
import org.apache.http.StatusLine;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpResponseException;
import org.apache.http.client.ResponseHandler;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.protocol.ClientContext;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.conn.HttpHostConnectException;
import org.apache.http.conn.params.ConnRoutePNames;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.entity.AbstractHttpEntity;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.entity.HttpEntityWrapper;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.CoreProtocolPNames;
import org.apache.http.params.HttpParams;
import org.apache.http.protocol.BasicHttpContext;
import org.apache.http.protocol.BasicHttpProcessor;
import org.apache.http.protocol.HTTP;
import org.apache.http.protocol.HttpContext;
import org.apache.http.util.EntityUtils;

/**
 * 只能在非UI线程使用的网络请求工具类
 */
public final class GlbsNet {

    /**
     * Returned by the HttpPost-based doPost overloads for every caught failure except timeouts,
     * and as their fallback after the try block.
     */
    public static final String HTTP_ERROR_MESSAGE = "无法与服务器通讯。请连接到移动数据网络或者wifi。";
    /**
     * Returned by the HttpPost-based doPost overloads only when a socket or connect timeout is
     * caught.
     */
    public static final String HTTP_ERROR_TIMEOUT = "请求超时";

    /// 内部类 ////////////////////////////////////////////////////////////////////////
    private static final class NoNetException extends Exception {
    }


    /**
     * Projection for the APN query; getTargetHost reads column 0 of the result as the proxy
     * address.
     */
    private static final String[] APN_FIELDS = {"proxy"};
    /**
     * Row holding the preferred APN; it is queried only when the active network is not Wi-Fi.
     */
    private static final Uri APN_URI = Uri.parse("content://telephony/carriers/preferapn");
    /**
     * Set by the first init call; getTargetHost needs it, so APN lookups depend on init having
     * run.
     */
    private static ContentResolver sApnResolver;


    /// 成员变量 ///////////////////////////////////////////////////////////////////////

    // 连接超时设置
    private static long CONNECTION_TIMEOUT = 40;
    /** 读取超时（毫秒），新建的 HttpClient 使用 */
    public static int TIMEOUT = 40 * 1000;
    /**
     * Shared client used by every request method; created by init, recreated lazily by checkInit
     * after release, and replaced outright by the HttpPost-based doPost overloads whenever their
     * params map is non-null.
     */
    private static MyHttpClient sHttpClient;
    /**
     * Non-null marks init as done: init skips setup while it is set, and release clears it so the
     * next init builds everything again. getTargetHost dereferences it, so GET and map-based POST
     * calls need init first.
     */
    private static ConnectivityManager sConnManager;
    /**
     * Read when the no-network message reaches the main thread, not when it is posted, so a
     * release in between means no callback.
     */
    private static OnNetDisconnListener sOnNetDisconnListener;


    /**
     * Turns a successful response into its raw body bytes; used by doGet(HttpGet, String).
     */
    private static final ResponseHandler<byte[]> sByteResponseHandler = new ResponseHandler<byte[]>() {

        @Override
        public byte[] handleResponse(HttpResponse response) throws ClientProtocolException, IOException {
            final StatusLine statusLine = response.getStatusLine();
            // For example, 200 returns the bytes, while 304 or 404 throws an HttpResponseException
            // carrying that code.
            if (statusLine.getStatusCode() >= 300) {
                throw new HttpResponseException(statusLine.getStatusCode(),
                        statusLine.getReasonPhrase());
            }
            HttpEntity e = response.getEntity();
            // A response without a body yields null, which the caller returns unchanged.
            if (e == null) return null;
            try {
                return EntityUtils.toByteArray(e);
            } finally {
                // consumeContent runs even when reading fails, so the stream is finished and the
                // connection is released for reuse.
                e.consumeContent();
            }
        }
    };

    /**
     * Applies the same status and body checks as the byte handler, but decodes the body to a
     * String for doGet(String) and all doPost overloads.
     */
    private static final ResponseHandler<String> sStringResponseHandler = new ResponseHandler<String>() {
        @Override
        public String handleResponse(final HttpResponse response) throws ClientProtocolException, IOException {
            final StatusLine statusLine = response.getStatusLine();
            if (statusLine.getStatusCode() >= 300) {
                // This is the only handler that logs the code before throwing.
                LogUtil.i("NET", "Code: " + statusLine.getStatusCode());
                throw new HttpResponseException(statusLine.getStatusCode(),
                        statusLine.getReasonPhrase());
            }

            final HttpEntity e = response.getEntity();
            if (e == null) return null;
            try {
                // EntityUtils.toString uses the charset from the Content-Type header and falls
                // back to ISO-8859-1 when none is given.
                return EntityUtils.toString(e);
            } finally {
                e.consumeContent();
            }
        }

    };

    /// 构造方法 /////////////////////////////////////////////////////////////////////////////////

    private GlbsNet() {
    }


    /// 静态方法 /////////////////////////////////////////////////////////////////////////////////

    /**
     * 初始化，返回是否有可用的网络
     *
     * @param listener 网络断开的监听器
     */
    public static boolean init(Context c, OnNetDisconnListener listener) {
        // Setup runs only on the first call or after release. Later calls just re-check
        // connectivity, so a listener passed then is used for that call's callback but is not
        // stored.
        if (sConnManager == null) {
            // A null listener is rejected only here, on the setup call.
            if (listener == null) throw new IllegalArgumentException("网络中断监听不可以为空！");
            sOnNetDisconnListener = listener;
            sHttpClient = MyHttpClient.newInstance();
            sConnManager = (ConnectivityManager) c.getSystemService(Context.CONNECTIVITY_SERVICE);
            sApnResolver = c.getContentResolver();
        }
        // A null NetworkInfo, or a state other than CONNECTED such as CONNECTING, calls the
        // listener synchronously on the caller's thread and returns false.
        NetworkInfo netInfo = sConnManager.getActiveNetworkInfo();
        if (netInfo == null) {
            LogUtil.e("GLBS.net", "网络无活动连接：NetworkInfo=" + netInfo);
            listener.onNetDisconnected();
            return false;
        }
        NetworkInfo.State state = netInfo.getState();
        if (state != NetworkInfo.State.CONNECTED) {
            LogUtil.e("GLBS.net", "网络暂时中断：" + state.toString());
            listener.onNetDisconnected();
            return false;
        }
        return true;
    }

    /**
     * 关闭HttpClient
     */
    public static void release(Context c) {
        // Shutting down the connection manager closes pooled connections; nulling the field lets
        // checkInit build a fresh client on the next request.
        if (sHttpClient != null) {
            sHttpClient.close();
            sHttpClient = null;
        }
        // Clearing this makes the next init redo the whole setup; the APN resolver is left as it
        // is.
        sConnManager = null;
        sOnNetDisconnListener = null;
    }

    /**
     * 执行get请求,若请求地址有中文字符，不是utf8编码的话会出现异常
     *
     * @param url 请求地址路径
     * @return null if no NET or CONNECTION or other exceptions
     */
    public static String doGet(final String url) {
        // Guarantees that a client exists, even after release; it does not run init.
        checkInit();
        final HttpGet httpGet = new HttpGet();
        try {
            LogUtil.i("Gis", "request Url: " + url);
            // URI.create throws IllegalArgumentException for characters it rejects, such as
            // unencoded Chinese text. That lands in the IllegalArgumentException catch below, and
            // the method returns null.
            httpGet.setURI(URI.create(url));
            // getTargetHost returns null on Wi-Fi or when the APN has no proxy, so the request
            // goes direct; it throws NoNetException when nothing is connected.
            httpGet.getParams().setParameter(
                    ConnRoutePNames.DEFAULT_PROXY, getTargetHost()
            );
            return sHttpClient.execute(httpGet, sStringResponseHandler);
        } catch (HttpResponseException e) {
            LogUtil.e("GLBS.net", "服务器异常", e);
        } catch (ClientProtocolException e) {
            LogUtil.e("GLBS.net", "请求地址有误或图片不存在：" + url, e);
        } catch (HttpHostConnectException e) {
            LogUtil.e("GLBS.net", "服务器异常", e);
        } catch (SocketTimeoutException e) {
            LogUtil.e("GLBS.net", "网络超时", e);
        } catch (ConnectTimeoutException e) {
            LogUtil.e("GLBS.net", "网络超时", e);
        } catch (InterruptedIOException e) {
            LogUtil.e("GLBS.net", "" + e.getMessage());
        } catch (IllegalArgumentException e) {
            LogUtil.e("GLBS.net", "", e);
        } catch (IOException e) {
            LogUtil.e("GLBS.net", "=====> IO异常！", e);
        } catch (NoNetException e) {
            // The listener is notified later on the main thread, and this call still returns null.
            handleNoNetCase();
        } catch (Throwable e) {
            LogUtil.e("GLBS.net", "网络請求发生未知错误", e);
        } finally {
            // abort runs on every path, so a failed request gives up its connection; after a fully
            // handled response there is nothing left to release.
            httpGet.abort();
        }
        // Every failure path falls through to here, so null covers a missing body, an HTTP error
        // status and any caught exception alike.
        return null;
    }

    /**
     * @param paramPairs 表单参数，可以为null
     */
    public static String doPost(final String url, Map<String, String> paramPairs) {
        checkInit();
        final HttpPost httpPost = new HttpPost();
        try {
            httpPost.setURI(URI.create(url));
            httpPost.getParams().setParameter(
                    ConnRoutePNames.DEFAULT_PROXY, getTargetHost()
            );

            // A null or empty map sends the POST with no body.
            if (paramPairs != null) {
                int size = paramPairs.size();
                if (size > 0) {
                    List<NameValuePair> nvps = new ArrayList<NameValuePair>(size);
                    Iterator<Map.Entry<String, String>> entries = paramPairs.entrySet().iterator();
                    Map.Entry<String, String> entry;
                    BasicNameValuePair nvp;
                    while (entries.hasNext()) {
                        entry = entries.next();
                        nvp = new BasicNameValuePair(entry.getKey(), entry.getValue());
                        nvps.add(nvp);
                    }
                    // Pairs are percent-encoded as UTF-8 into an application/x-www-form-urlencoded
                    // body in the map's iteration order; for example, a=1 and b=x y become
                    // a=1&b=x+y.
                    UrlEncodedFormEntity entity = new UrlEncodedFormEntity(nvps, "utf-8");
                    httpPost.setEntity(entity);
                }
            }
            // This uses the same string handler as doGet, so a status of 300 or above also ends in
            // null.
            return sHttpClient.execute(httpPost, sStringResponseHandler);
        } catch (HttpResponseException e) {
            LogUtil.e("GLBS.net", "服务器异常", e);
        } catch (ClientProtocolException e) {
            LogUtil.e("GLBS.net", "网络请求地址有误：" + url, e);
        } catch (HttpHostConnectException e) {
            LogUtil.e("GLBS.net", "服务器异常", e);
        } catch (SocketTimeoutException e) {
            LogUtil.e("GLBS.net", "" + e.getMessage());
        } catch (ConnectTimeoutException e) {
            LogUtil.e("GLBS.net", "" + e.getMessage());
        } catch (InterruptedIOException e) {
            LogUtil.e("GLBS.net", "" + e.getMessage());
        } catch (IllegalArgumentException e) {
            LogUtil.e("GLBS.net", "", e);
        } catch (IOException e) {
            LogUtil.e("GLBS.net", "=====> IO异常！", e);
        } catch (NoNetException e) {
            handleNoNetCase();
        } catch (Throwable e) {
            LogUtil.e("GLBS.net", "网络請求发生未知错误", e);
        } finally {
            httpPost.abort();
        }
        return null;
    }

    /**
     * 执行post请求（表单由已编码的参数拼成），失败时返回提示文字，同 doPost(HttpPost, url, params)
     */
    public static String doPost(String url, Map<String, String> params, Context context) {
        // Uses a fresh HttpPost and the system-proxy overload, so failures come back as message
        // text instead of null.
        return doPost(new HttpPost(), url, params);
    }

    /**
     * Any headers already on the caller's HttpGet are sent, but its URI and proxy parameter are
     * overwritten here.
     */
    public static byte[] doGet(final HttpGet httpGet, final String url) {
        checkInit();
        try {
            httpGet.setURI(URI.create(url));
            httpGet.getParams().setParameter(
                    ConnRoutePNames.DEFAULT_PROXY, getTargetHost()
            );
            // Returns the raw bytes; for gzip responses the interceptor has already wrapped the
            // entity, so these bytes are decompressed.
            return sHttpClient.execute(httpGet, sByteResponseHandler);
        } catch (HttpResponseException e) {
            LogUtil.e("GLBS.net", "服务器异常", e);
        } catch (ClientProtocolException e) {
            LogUtil.e("GLBS.net", "请求地址有误或图片不存在：" + url, e);
        } catch (HttpHostConnectException e) {
            LogUtil.e("GLBS.net", "服务器异常", e);
        } catch (SocketTimeoutException e) {
            LogUtil.e("GLBS.net", "网络超时", e);
        } catch (ConnectTimeoutException e) {
            LogUtil.e("GLBS.net", "网络超时", e);
        } catch (InterruptedIOException e) {
            LogUtil.e("GLBS.net", "" + e.getMessage());
        } catch (IllegalArgumentException e) {
            LogUtil.e("GLBS.net", "", e);
        } catch (IOException e) {
            LogUtil.e("GLBS.net", "=====> IO异常！", e);
        } catch (NoNetException e) {
            handleNoNetCase();
        } catch (Throwable e) {
            LogUtil.e("GLBS.net", "网络請求发生未知错误", e);
        } finally {
            httpGet.abort();
        }
        return null;
    }

    /**
     * Unlike the GET and map-based POST paths, this overload never calls getTargetHost, so it
     * never reports no-network to the listener. It returns the body, null for an empty body, or
     * one of the two message constants.
     */
    public static String doPost(HttpPost httpPost, String url, Map<String, String> params) {
        //首先检查调用框架网络是否初始化
        checkInit();
        try {
            //设置网络访问的地址
            httpPost.setURI(URI.create(url));
            //获取手机的wap的接入点信息
            String proxyHost = Proxy.getDefaultHost();
            // Only on a non-wifi connection with a system proxy is the proxy set. It is set on this
            // request only, so it does not carry over to later requests.
            if (proxyHost != null && !GlbsNet.isUsedWifi()) {
                // Proxy.getDefaultHost and getDefaultPort come from the system proxy settings, not
                // from the APN table that getTargetHost reads.
                HttpHost targetHost = new HttpHost(Proxy.getDefaultHost(), Proxy.getDefaultPort(),
                        "http");
                httpPost.getParams().setParameter(ConnRoutePNames.DEFAULT_PROXY, targetHost);
            }
            // A non-null map, even an empty one, swaps in a new shared client with the default
            // timeouts; a null map keeps the current client.
            if (params != null) {
                int size = params.size();
                if (size > 0) {
                    // getBytes without a charset encodes the string in the platform default
                    // charset.
                    String entityStr = URLUtil.map2string(params);
                    ByteArrayEntity entity = new ByteArrayEntity(entityStr.getBytes());
                    // The content type is set by hand because a raw ByteArrayEntity carries none.
                    entity.setContentType("application/x-www-form-urlencoded");
                    //设置请求参数
                    httpPost.setEntity(entity);
                }
                //创建一个新的client
                sHttpClient = MyHttpClient.newInstance();
            }
            //执行post请求，返回字符串
            return sHttpClient.execute(httpPost, sStringResponseHandler);
        } catch (HttpResponseException e) {
            // An HTTP status of 300 or above ends here and returns the generic message.
            LogUtil.e("GLBS.net", "服务器异常", e);
            return HTTP_ERROR_MESSAGE;
        } catch (ClientProtocolException e) {
            LogUtil.e("GLBS.net", "网络请求地址有误：" + url, e);
        } catch (HttpHostConnectException e) {
            LogUtil.e("GLBS.net", "服务器异常", e);
        } catch (SocketTimeoutException e) {
            LogUtil.e("GLBS.net", "" + e.getMessage());
            // Timeouts are the only failures that return HTTP_ERROR_TIMEOUT.
            return HTTP_ERROR_TIMEOUT;
        } catch (ConnectTimeoutException e) {
            LogUtil.e("GLBS.net", "" + e.getMessage());
            return HTTP_ERROR_TIMEOUT;
        } catch (InterruptedIOException e) {
            LogUtil.e("GLBS.net", "" + e.getMessage());
        } catch (IllegalArgumentException e) {
            LogUtil.e("GLBS.net", "", e);
        } catch (IOException e) {
            LogUtil.e("GLBS.net", "=====> IO异常！", e);
        } catch (Throwable e) {
            LogUtil.e("GLBS.net", "网络請求发生未知错误", e);
        } finally {
            httpPost.abort();
        }
        // Every other caught failure (protocol, connect, interrupted, I/O or unexpected) falls
        // through to the generic message.
        return HTTP_ERROR_MESSAGE;
    }

    /**
     * 执行post请求,超时时间设置为timeout * 1000
     *
     * @param params   请求参数
     * @param timeout  超时时间
     */
    public static String doPost(HttpPost httpPost, String url, Map<String, String> params, int timeout) {
        //首先检查调用框架网络是否初始化
        checkInit();
        try {
            //设置网络访问的地址
            httpPost.setURI(URI.create(url));
            //获取手机的wap的接入点信息
            String proxyHost = Proxy.getDefaultHost();
            // Same proxy rule as the overload without a timeout: only a non-Wi-Fi connection with
            // a system proxy sets it, and only on this request.
            if (proxyHost != null && !GlbsNet.isUsedWifi()) {
                HttpHost targetHost = new HttpHost(Proxy.getDefaultHost(), Proxy.getDefaultPort(),
                        "http");
                httpPost.getParams().setParameter(ConnRoutePNames.DEFAULT_PROXY, targetHost);
            }
            // An empty but non-null map still replaces the shared client.
            if (params != null) {
                int size = params.size();
                if (size > 0) {
                    String entityStr = URLUtil.map2string(params);
                    ByteArrayEntity entity = new ByteArrayEntity(entityStr.getBytes());
                    entity.setContentType("application/x-www-form-urlencoded");
                    //设置请求参数
                    httpPost.setEntity(entity);
                }
                //创建一个新的client
                sHttpClient = MyHttpClient.newInstance(timeout);
            }
            //执行post请求，返回字符串
            return sHttpClient.execute(httpPost, sStringResponseHandler);
        } catch (HttpResponseException e) {
            LogUtil.e("GLBS.net", "服务器异常", e);
            return HTTP_ERROR_MESSAGE;
        } catch (ClientProtocolException e) {
            LogUtil.e("GLBS.net", "网络请求地址有误：" + url, e);
        } catch (HttpHostConnectException e) {
            LogUtil.e("GLBS.net", "服务器异常", e);
        } catch (SocketTimeoutException e) {
            LogUtil.e("GLBS.net", "" + e.getMessage());
            return HTTP_ERROR_TIMEOUT;
        } catch (ConnectTimeoutException e) {
            LogUtil.e("GLBS.net", "" + e.getMessage());
            return HTTP_ERROR_TIMEOUT;
        } catch (InterruptedIOException e) {
            LogUtil.e("GLBS.net", "" + e.getMessage());
        } catch (IllegalArgumentException e) {
            LogUtil.e("GLBS.net", "", e);
        } catch (IOException e) {
            LogUtil.e("GLBS.net", "=====> IO异常！", e);
        } catch (Throwable e) {
            LogUtil.e("GLBS.net", "网络請求发生未知错误", e);
        } finally {
            httpPost.abort();
        }
        return HTTP_ERROR_MESSAGE;
    }


    /// 私有方法 /////////////////////////////////////////////////////////////////////////////////

    private static void checkInit() {
        // Builds the default client lazily; it sets neither the connectivity manager nor the
        // listener.
        if (sHttpClient == null) sHttpClient = MyHttpClient.newInstance();
    }

    private static void handleNoNetCase() {
        // Posting to the main looper moves the listener call onto the UI thread, because requests
        // run on a worker thread.
        new Handler(Looper.getMainLooper(),
                new Handler.Callback() {
                    @Override
                    public boolean handleMessage(Message msg) {
                        // If release has cleared the listener before this runs, nothing happens.
                        if (sOnNetDisconnListener != null)
                            sOnNetDisconnListener.onNetDisconnected();
                        return true;
                    }
                }).sendEmptyMessage(0);
    }

    private static void toast(String msg) {
        GlbsToast.toastFromNonUiThread(msg);
    }

    public static boolean isUsedWifi() {
        // Uses the static context from GlbsActivity rather than anything stored by init, so that
        // static context must already be set.
        WifiManager wifiManager = (WifiManager) GlbsActivity.GLOBAL_CONTEXT.getSystemService(Context.WIFI_SERVICE);
        ConnectivityManager connectivityManager = (ConnectivityManager) GlbsActivity.GLOBAL_CONTEXT.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // Returns true only when the active network is Wi-Fi and Wi-Fi is enabled; no active
        // network gives false.
        boolean isUseWifi = networkInfo != null
                && networkInfo.getType() == ConnectivityManager.TYPE_WIFI;
        if (isUseWifi && wifiManager.isWifiEnabled()) {
            return true;
        }
        return false;
    }

    /**
     * 获取当前的网络设置方式，GPRS 或 WIFI，并且选择相应代理地址
     *
     * @throws NoNetException
     */
    private static HttpHost getTargetHost() throws NoNetException {
        NetworkInfo nwi = sConnManager.getActiveNetworkInfo();
        // A missing or disconnected network throws NoNetException, which the callers turn into the
        // listener callback.
        if (nwi == null || !nwi.isConnected()) throw new NoNetException();
        HttpHost host;
        Cursor c = null;
        // Type 1 is ConnectivityManager.TYPE_WIFI; Wi-Fi goes direct with no proxy.
        if (1 == nwi.getType()) {
            host = null;
        } else {
            // NET type : gprs
            try {
                // Any other type, such as mobile data, looks up the proxy column of the preferred
                // APN.
                c = sApnResolver.query(APN_URI, APN_FIELDS, null, null, null);
                if (c != null && c.moveToNext()) {
                    String proxy = c.getString(0); // proxy address
                    // A blank or missing proxy means a direct connection; a non-blank one is
                    // always used on port 80, whatever port the APN lists.
                    if (proxy != null && proxy.trim().length() > 0)
                        host = new HttpHost(proxy, 80);
                    else host = null;
                } else host = null;
            } catch (Exception e) {
                // If the query fails in any way, the request falls back to a direct connection.
                host = null;
            } finally {
                // The cursor is closed on every path.
                if (c != null && !c.isClosed()) c.close();
            }
        }
        return host;
    }


    /// 静态内部类 ///////////////////////////////////////////////////////////////////////////////
    static final class MyHttpClient extends DefaultHttpClient {

        /**
         * DefaultHttpClient on a thread-safe pooled connection manager, so one instance can serve
         * several worker threads. Bodies shorter than this many bytes stay uncompressed in
         * getCompressedEntity.
         */
        private static long DEFAULT_SYNC_MIN_GZIP_BYTES = 256;

        /**
         * Builds the default client with HTTP/1.1, ISO-8859-1 content charset, no Expect:
         * 100-continue, no stale check, up to three redirects, at most 20 pooled connections, and
         * plain http on port 80 and https on port 443.
         */
        public static MyHttpClient newInstance() {
            BasicHttpParams params = new BasicHttpParams();
            params.setParameter(CoreProtocolPNames.PROTOCOL_VERSION, HttpVersion.HTTP_1_1);
            params.setParameter(CoreProtocolPNames.HTTP_CONTENT_CHARSET, HTTP.ISO_8859_1);
            params.setParameter(CoreProtocolPNames.USER_AGENT, "Android");
            params.setBooleanParameter("http.protocol.expect-continue", false);
            // Turn off stale checking.
            params.setBooleanParameter("http.connection.stalecheck", false);
            // Connection timeout 120 seconds, socket timeout 40 seconds.
            params.setIntParameter("http.connection.timeout", 120 * 1000);
            // TIMEOUT is read here, so changing it affects only clients built afterwards.
            params.setIntParameter("http.socket.timeout", TIMEOUT);
            params.setIntParameter("http.socket.buffer-size", 8192);
            params.setBooleanParameter("http.protocol.handle-redirects", true);
            // HTTP 重定向限制
            params.setIntParameter("http.protocol.max-redirects", 3);
            params.setIntParameter("http.conn-manager.max-total", 20);
            SchemeRegistry schemeRegistry = new SchemeRegistry();
            schemeRegistry.register(
                    new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));
            // If the SSL factory cannot be set up, the client is still built with only http
            // registered, and https requests then fail.
            try {
                SSLSocketFactory sf = SSLSocketFactory.getSocketFactory();
                // Browser-compatible verification lets a wildcard certificate name match
                // subdomains at any depth.
                sf.setHostnameVerifier(SSLSocketFactory.BROWSER_COMPATIBLE_HOSTNAME_VERIFIER);
                schemeRegistry.register(new Scheme("https", sf, 443));
            } catch (Exception e) {
            }
            ThreadSafeClientConnManager manager = new ThreadSafeClientConnManager(params, schemeRegistry);
            return new MyHttpClient(manager, params);
        }


        /**
         * Uses the same settings as newInstance(), except that connect and read timeouts are both
         * waitTime seconds. In HttpClient, 0 means no time limit, and values above 2147483
         * overflow the int millisecond product.
         */
        public static MyHttpClient newInstance(int waitTime) {
            BasicHttpParams params = new BasicHttpParams();
            params.setParameter(CoreProtocolPNames.PROTOCOL_VERSION, HttpVersion.HTTP_1_1);
            params.setParameter(CoreProtocolPNames.HTTP_CONTENT_CHARSET, HTTP.ISO_8859_1);
            params.setParameter(CoreProtocolPNames.USER_AGENT, "Android");
            params.setBooleanParameter("http.protocol.expect-continue", false);
            // Turn off stale checking.
            params.setBooleanParameter("http.connection.stalecheck", false);
            // 连接和读取超时均为 waitTime 秒
            params.setIntParameter("http.connection.timeout", waitTime * 1000);
            params.setIntParameter("http.socket.timeout", waitTime * 1000);
            params.setIntParameter("http.socket.buffer-size", 8192);
            params.setBooleanParameter("http.protocol.handle-redirects", true);
            // HTTP 重定向限制
            params.setIntParameter("http.protocol.max-redirects", 3);
            params.setIntParameter("http.conn-manager.max-total", 20);
            SchemeRegistry schemeRegistry = new SchemeRegistry();
            schemeRegistry.register(
                    new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));
            try {
                SSLSocketFactory sf = SSLSocketFactory.getSocketFactory();
                sf.setHostnameVerifier(SSLSocketFactory.BROWSER_COMPATIBLE_HOSTNAME_VERIFIER);
                schemeRegistry.register(new Scheme("https", sf, 443));
            } catch (Exception e) {
            }
            ThreadSafeClientConnManager manager = new ThreadSafeClientConnManager(params, schemeRegistry);
            return new MyHttpClient(manager, params);
        }

        private MyHttpClient(ThreadSafeClientConnManager connManager, HttpParams httpParams) {
            super(connManager, httpParams);
        }

        /**
         * Shuts down the pooled connection manager; the client is not usable afterwards.
         */
        public void close() {
            getConnectionManager().shutdown();
        }

        /**
         * Adds the gzip request and response interceptors on top of the default processor chain.
         */
        @Override
        protected BasicHttpProcessor createHttpProcessor() {
            // Add interceptor that requests gzip-encoded responses.
            BasicHttpProcessor processor = super.createHttpProcessor();

            processor.addRequestInterceptor(new HttpRequestInterceptor() {
                public void process(HttpRequest request, HttpContext context) {
                    // Every request asks for gzip. The response interceptor below unwraps gzip
                    // bodies before the response handlers read them.
                    request.addHeader("Accept-Encoding", "gzip");
                }
            });

            processor.addResponseInterceptor(new HttpResponseInterceptor() {
                public void process(HttpResponse response, HttpContext context) {
                    final HttpEntity entity = response.getEntity();
                    // Responses without a body pass through untouched.
                    if (entity == null) return;
                    Header ce = entity.getContentEncoding();
                    // Only a Content-Encoding containing "gzip" gets wrapped; other encodings are
                    // read as sent.
                    if (ce == null || ce.getValue() == null || !ce.getValue().contains("gzip")) return;
                    response.setEntity(new HttpEntityWrapper(entity) {
                        @Override
                        public InputStream getContent() throws IOException {
                            // wrappedEntity still reports gzip, so getUngzippedContent wraps its
                            // stream in a GZIPInputStream.
                            return getUngzippedContent(wrappedEntity);
                        }

                        @Override
                        public long getContentLength() {
                            // The decompressed length is unknown, so -1 is reported; EntityUtils
                            // then reads to end of stream instead of sizing its buffer from
                            // Content-Length.
                            return -1;
                        }
                    });
                }
            });

            return processor;
        }

        @Override
        protected HttpContext createHttpContext() {
            // The context holds only the auth scheme registry, the cookie spec registry and the
            // credentials provider; no cookie store attribute is set.
            HttpContext context = new BasicHttpContext();
            context.setAttribute(
                    ClientContext.AUTHSCHEME_REGISTRY,
                    getAuthSchemes());
            context.setAttribute(
                    ClientContext.COOKIESPEC_REGISTRY,
                    getCookieSpecs());
            context.setAttribute(
                    ClientContext.CREDS_PROVIDER,
                    getCredentialsProvider());
            return context;
        }

        /**
         * Adds an <code>"Accept-Encoding: gzip"</code> header to the request.
         */
        public static void modifyRequestToAcceptGzipResponse(HttpRequest request) {
            // The request interceptor already adds this same header to every request this client
            // sends.
            request.addHeader("Accept-Encoding", "gzip");
        }

        /**
         * get the response body as an uncompressed InputStream
         */
        public static InputStream getUngzippedContent(HttpEntity httpEntity)
                throws IOException {
            // The stream is returned untouched whenever the content, the encoding header or its
            // value is missing.
            InputStream responseStream = httpEntity.getContent();
            if (responseStream == null) return responseStream;
            Header header = httpEntity.getContentEncoding();
            if (header == null) return responseStream;
            String contentEncoding = header.getValue();
            if (contentEncoding == null) return responseStream;
            // contains rather than equals, so a value that lists gzip alongside other tokens also
            // gets decompressed.
            if (contentEncoding.contains("gzip"))
                responseStream = new GZIPInputStream(responseStream);
            return responseStream;
        }

        /**
         * data must be non-null. For example, 100 bytes stay a plain entity, while 1000 bytes are
         * gzip-compressed and marked with Content-Encoding gzip; neither gets a content type.
         */
        public static AbstractHttpEntity getCompressedEntity(byte[] data) throws IOException {
            AbstractHttpEntity entity;
            if (data.length < DEFAULT_SYNC_MIN_GZIP_BYTES) entity = new ByteArrayEntity(data);
            else {
                ByteArrayOutputStream arr = new ByteArrayOutputStream();
                OutputStream zipper = new GZIPOutputStream(arr);
                zipper.write(data);
                // Closing the GZIP stream writes its trailer, so toByteArray must come after
                // close.
                zipper.close();
                entity = new ByteArrayEntity(arr.toByteArray());
                entity.setContentEncoding("gzip");
            }
            return entity;
        }
    }

    /// 接口 /////////////////////////////////////////////////////////////////////////////////////

    public interface OnNetDisconnListener {

        /**
         * Called synchronously by init when there is no connection, and on the main thread by
         * handleNoNetCase.
         */
        void onNetDisconnected();

    }


}
