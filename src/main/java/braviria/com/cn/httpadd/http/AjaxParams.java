package braviria.com.cn.httpadd.http;

/**
 * Request parameters of a FinalHttp call. The hotel screens build every request into the URL itself
 * (ActUtil.getURL / getNewUrl), so an instance carries nothing.
 */
public class AjaxParams {

	/**
	 * It holds no state, so one instance may be shared by any number of requests.
	 */
	public AjaxParams() {
	}
}
