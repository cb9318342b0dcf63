/*
 * Serializable holder of a hotel comment's fields: hotel id and name, member name, title, content,
 * order number, recommend type and a check flag, plus a selection flag. Every string starts empty,
 * so its getter returns "" until set, and each setter stores its argument unchanged.
 */
package braviria.com.cn.bean;

import java.io.Serializable;

public class PublishHotelCommentBean implements Serializable{
	 /**
	  * Same string value as Intent_Key in PayTypeBean and RoomsBean, so it does not tell these
	  * beans apart; the class itself never reads it.
	  */
	 public static final String Intent_Key = "社区参数bean";  
	private static final long  serialVersionUID = 1L;  
	/**
	 * Primitive flag, false until setSelected(true); unlike the strings below it can never be
	 * null.
	 */
	private boolean isSelected;
	private String hotelName="";
	private String Content="";
	private String HotelId="";
	/**
	 * Kept as a string, not a boolean, so callers compare its text rather than test a flag.
	 */
	private String IsNotNeedCheck="";
	private String MemberName="";
	private String RecommendType="";
	private String OrderNo="";
	private String Title="";
	public String getHotelName() {
		return hotelName;
	}
	public void setHotelName(String hotelName) {
		this.hotelName = hotelName;
	}
	public String getContent() {
		return Content;
	}
	public void setContent(String content) {
		Content = content;
	}
	public String getHotelId() {
		return HotelId;
	}
	public void setHotelId(String hotelId) {
		HotelId = hotelId;
	}
	public String getIsNotNeedCheck() {
		return IsNotNeedCheck;
	}
	public void setIsNotNeedCheck(String isNotNeedCheck) {
		IsNotNeedCheck = isNotNeedCheck;
	}
	public String getMemberName() {
		return MemberName;
	}
	public void setMemberName(String memberName) {
		MemberName = memberName;
	}
	public String getRecommendType() {
		return RecommendType;
	}
	public void setRecommendType(String recommendType) {
		RecommendType = recommendType;
	}
	public String getOrderNo() {
		return OrderNo;
	}
	public void setOrderNo(String orderNo) {
		OrderNo = orderNo;
	}
	public String getTitle() {
		return Title;
	}
	public void setTitle(String title) {
		Title = title;
	}
	public boolean isSelected() {
		return isSelected;
	}
	public void setSelected(boolean isSelected) {
		this.isSelected = isSelected;
	}
		

	
}
