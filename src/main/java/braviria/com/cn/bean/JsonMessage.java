/*
 * Holds a result code and a message. Both default to fallback texts, so an unset instance carries
 * a server-maintenance notice as its code and a network-failure notice as its message.
 */
package braviria.com.cn.bean;

import java.io.Serializable;

public class JsonMessage  implements Serializable {
	/**
	 * An explicit serial version, unlike HotelCity, which lets the JVM compute one.
	 */
	private static final long serialVersionUID = -5214430991701817831L;

	private String code="抱歉，服务器正在维护，请您稍后重试。";
	private String message="抱歉，您的网络无法连通，请您检查网络设置或重试。";
	public String getCode() {
		return code;
	}
	public void setCode(String code) {
		this.code = code;
	}
	public String getMessage() {
		return message;
	}
	public void setMessage(String message) {
		this.message = message;
	}
	
	
	
}
