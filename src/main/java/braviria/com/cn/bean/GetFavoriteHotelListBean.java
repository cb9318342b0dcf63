/*
 * Holds one favourite hotel as plain strings: id, name, address, city, star level, rating, the
 * time it was saved and a picture URL. Star, rating and create_time are not parsed into numbers or
 * times, so any sorting or arithmetic on them must convert first.
 */
package braviria.com.cn.bean;

import java.io.Serializable;

/**
 * One favourite hotel of the user (ih.hotel.user.getFavoriteHotelList).
 */
public class GetFavoriteHotelListBean implements Serializable {
	/**
	 * A fixed serialVersionUID keeps serialized instances readable as long as the field changes
	 * stay compatible.
	 */
	private static final long serialVersionUID = 1L;

	/** 酒店id */
	private String hotel_id;
	/** 酒店名称 */
	private String hotel_name;
	/** 酒店地址 */
	private String hotel_addr;
	/** 酒店所在城市 */
	private String hotel_city;
	/** 星级 */
	private String star;
	/** 评分 */
	private String rating;
	/** 收藏时间 */
	private String create_time;
	/** 酒店图片地址 */
	private String hotelPicUrl;

	/**
	 * The snake_case field names carry over into the accessor names, so renaming a field renames
	 * getHotel_id and its siblings for every caller.
	 */
	public String getHotel_id() {
		return hotel_id;
	}

	public void setHotel_id(String hotel_id) {
		this.hotel_id = hotel_id;
	}

	public String getHotel_name() {
		return hotel_name;
	}

	public void setHotel_name(String hotel_name) {
		this.hotel_name = hotel_name;
	}

	public String getHotel_addr() {
		return hotel_addr;
	}

	public void setHotel_addr(String hotel_addr) {
		this.hotel_addr = hotel_addr;
	}

	public String getHotel_city() {
		return hotel_city;
	}

	public void setHotel_city(String hotel_city) {
		this.hotel_city = hotel_city;
	}

	public String getStar() {
		return star;
	}

	public void setStar(String star) {
		this.star = star;
	}

	public String getRating() {
		return rating;
	}

	public void setRating(String rating) {
		this.rating = rating;
	}

	public String getCreate_time() {
		return create_time;
	}

	public void setCreate_time(String create_time) {
		this.create_time = create_time;
	}

	/**
	 * Unlike the other fields this one is camelCase, so its accessors are getHotelPicUrl and
	 * setHotelPicUrl.
	 */
	public String getHotelPicUrl() {
		return hotelPicUrl;
	}

	public void setHotelPicUrl(String hotelPicUrl) {
		this.hotelPicUrl = hotelPicUrl;
	}

}
