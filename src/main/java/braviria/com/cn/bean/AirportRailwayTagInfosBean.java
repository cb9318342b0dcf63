package braviria.com.cn.bean;

import java.io.Serializable;

/**
 * An airport or railway station a hotel search can be placed around.
 */
public class AirportRailwayTagInfosBean implements Serializable {
	/**
	 * Fixed so the serialized form does not depend on a computed class hash.
	 */
	private static final long serialVersionUID = 1L;

	/** 标签id */
	private String tagID;
	/** 机场/火车站名称 */
	private String tagName;

	public String getTagID() {
		return tagID;
	}

	public void setTagID(String tagID) {
		this.tagID = tagID;
	}

	public String getTagName() {
		return tagName;
	}

	public void setTagName(String tagName) {
		this.tagName = tagName;
	}

}
