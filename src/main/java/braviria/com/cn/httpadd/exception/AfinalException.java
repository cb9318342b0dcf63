package braviria.com.cn.httpadd.exception;

/**
 * Base of the errors of the module's HTTP client (FinalHttp); HttpException is the one thrown when a
 * request fails.
 */
public class AfinalException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	/**
	 * It extends RuntimeException, so it and its subclasses can be thrown without being declared.
	 */
	public AfinalException() {
		super();
	}

	public AfinalException(String msg) {
		super(msg);
	}

	public AfinalException(String msg, Throwable cause) {
		super(msg, cause);
	}
}
