package braviria.com.cn.httpadd.http;

/**
 * Callback of a FinalHttp request. Every method runs on the main thread. onSuccess gets the reply
 * body and the key the request was sent under, so one callback can serve several requests and
 * branch on the key. A callback marked cancelled (setCancalHttp(true), e.g. when the user closes
 * the progress dialog) hears nothing more of the requests in flight.
 */
public abstract class AjaxCallBack<T> {

	/**
	 * When true, FinalHttp drops onLoading, onSuccess and onFailure at delivery. The request
	 * itself still runs to its end.
	 */
	private boolean cancalHttp = false;

	/**
	 * Setting this back to false lets through the replies of requests sent before it was set.
	 */
	public void setCancalHttp(boolean cancalHttp) {
		this.cancalHttp = cancalHttp;
	}

	public boolean isCancalHttp() {
		return cancalHttp;
	}

	/** Called before the request goes out. */
	public void onStart() {
	}

	/** Progress of the reply: count bytes expected (-1 if unknown), current bytes read. */
	public void onLoading(long count, long current, Object... values) {
	}

	/** The reply body (a String) of the request sent under key. */
	public void onSuccess(T t, String key) {
	}

	/**
	 * The request failed: t the cause, errorNo the HTTP status (0 when no reply came), strMsg a text
	 * for the user.
	 */
	public void onFailure(Throwable t, int errorNo, String strMsg) {
	}
}
