/*
 * Holds one hotel review as plain strings: its id, the hotel it belongs to, the reviewer, the
 * text, when it was written and the recommendation type. Nothing is parsed or checked, so the date
 * and the type stay in whatever text form they were set with.
 */
package braviria.com.cn.bean;

import java.io.Serializable;

/**
 * One guest comment of a hotel (GetHotelComments).
 */
public class CommentsBean implements Serializable {
	/**
	 * A fixed serialVersionUID keeps instances serialized earlier readable after compatible
	 * changes such as an added field.
	 */
	private static final long serialVersionUID = 1L;

	/** 点评id */
	private String id;
	/** 酒店id */
	private String hotelId;
	/** 点评人 */
	private String userName;
	/** 点评内容 */
	private String content;
	/** 点评时间 */
	private String commentDateTime;
	/** 推荐类型 */
	private String recommendType;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getHotelId() {
		return hotelId;
	}

	public void setHotelId(String hotelId) {
		this.hotelId = hotelId;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getCommentDateTime() {
		return commentDateTime;
	}

	public void setCommentDateTime(String commentDateTime) {
		this.commentDateTime = commentDateTime;
	}

	/**
	 * Returns the raw text it was set to; no mapping to a type happens here.
	 */
	public String getRecommendType() {
		return recommendType;
	}

	public void setRecommendType(String recommendType) {
		this.recommendType = recommendType;
	}

}
