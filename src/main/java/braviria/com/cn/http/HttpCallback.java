/*
 * Receives a request's method name and its raw result text.
 */
package braviria.com.cn.http;

public interface HttpCallback {
	public void httpCallback(String method,String result);
}
