package braviria.com.cn.bean;

import java.io.Serializable;

/**
 * One extra item of a room type (bed, broadband, floor ...), read from the hotel detail.
 */
public class RoomAdditionInfoBean implements Serializable {
	private static final long serialVersionUID = 1L;

	/** 附加信息名称 */
	private String key;
	/** 附加信息描述 */
	private String desp;
	/** 附加信息内容 */
	private String content;

	/**
	 * key names the item, desp describes it and content holds its value. All three may be null
	 * until set.
	 */
	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public String getDesp() {
		return desp;
	}

	public void setDesp(String desp) {
		this.desp = desp;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

}
