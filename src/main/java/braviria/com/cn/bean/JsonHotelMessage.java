package braviria.com.cn.bean;

import java.io.Serializable;

/**
 * Outcome of the check of a hotel reply (JsonHotelUtil.logJson): whether it is an error, and the
 * text to show for it.
 */
public class JsonHotelMessage implements Serializable {
	private static final long serialVersionUID = 1L;

	/**
	 * A fresh instance means no error and an empty message. setMessage(null) can still make the
	 * message null.
	 */
	private boolean error = false;
	private String message = "";

	public boolean isError() {
		return error;
	}

	public void setError(boolean error) {
		this.error = error;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}
}
