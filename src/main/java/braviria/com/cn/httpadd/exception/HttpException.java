/*
 * Exception type for failed requests, a serializable subclass of AfinalException.
 */
package braviria.com.cn.httpadd.exception;

/**
 * 请求错误时抛出
 */
public class HttpException extends AfinalException {

	private static final long serialVersionUID = 1L;

}
