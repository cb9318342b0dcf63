/*
 * Cancellation hook with a single no-argument method, cancal.
 */
package braviria.com.cn.httpadd.http;

public interface HttpCancal {
	public void cancal();
}
