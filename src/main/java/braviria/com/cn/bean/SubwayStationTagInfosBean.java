package braviria.com.cn.bean;

import java.io.Serializable;

/**
 * A subway station a hotel search can be placed around.
 */
public class SubwayStationTagInfosBean implements Serializable {
	private static final long serialVersionUID = 1L;

	/** 标签id */
	private String tagID;
	/** 地铁站名称 */
	private String tagName;

	/**
	 * tagID identifies the station, and tagName is only the text shown for it.
	 */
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
