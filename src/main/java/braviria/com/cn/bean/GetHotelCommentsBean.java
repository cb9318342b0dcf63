/*
 * Holds a hotel's review totals and the list of individual CommentsBean entries. The good, bad and
 * total counts are kept as strings.
 */
package braviria.com.cn.bean;

import java.io.Serializable;
import java.util.ArrayList;

public class GetHotelCommentsBean implements Serializable {

	/**
	 * Same key text as the Intent_Key of the other beans.
	 */
	public static final String Intent_Key = "社区参数bean";
	private static final long serialVersionUID = 1L;
	private String HotelId = "";
	private String TotalCount = "";
	private String GoodCount = "";
	private String BadCount = "";

	/**
	 * Unlike the String fields, which start as "", this list is null until setComments stores the
	 * given list itself.
	 */
	private ArrayList<CommentsBean> Comments;

	public String getHotelId() {
		return HotelId;
	}
	public void setHotelId(String hotelId) {
		this.HotelId = hotelId;
	}
	public String getTotalCount() {
		return TotalCount;
	}
	public void setTotalCount(String totalCount) {
		this.TotalCount = totalCount;
	}
	public String getGoodCount() {
		return GoodCount;
	}
	public void setGoodCount(String goodCount) {
		this.GoodCount = goodCount;
	}
	public String getBadCount() {
		return BadCount;
	}
	public void setBadCount(String badCount) {
		this.BadCount = badCount;
	}
	public ArrayList<CommentsBean> getComments() {
		return Comments;
	}
	public void setComments(ArrayList<CommentsBean> comments) {
		this.Comments = comments;
	}
}
