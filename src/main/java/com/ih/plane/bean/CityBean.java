/*
 * Holds one city's name, pinyin, id and three-letter code, with every field starting as an empty
 * string rather than null. Setting the pinyin also fills first_pinyin, and toString returns only
 * the city name.
 */
package com.ih.plane.bean;

/**城市Bean**/
public class CityBean {
	private String city_name = "";//城市名称
	private String pinyin = "";//拼音
	private String id = "";//城市id
	private String abbreviation = "";//三字码
	private String first_pinyin = "";
	
	public CityBean(){
		
	}
	
	public CityBean(String name,String abb){
		city_name = name;
		abbreviation = abb;
	}
	
	public void setcity_name(String city_name) {
		this.city_name = city_name;
	}

	public String getcity_name() {
		return city_name;
	}

	public void setpinyin(String pinyin) {
		this.pinyin = pinyin;
		// Keeps just the first character, so "beijing" gives "b"; an empty pinyin throws
		// StringIndexOutOfBoundsException.
		String temp = pinyin.substring(0, 1);
		setfirst_pinyin(temp);
	}

	public String getpinyin() {
		return pinyin;
	}

	public void setid(String id) {
		this.id = id;
	}

	public String getid() {
		return id;
	}

	public void setabbreviation(String abbreviation) {
		this.abbreviation = abbreviation;
	}

	public String getabbreviation() {
		return abbreviation;
	}
	
	/**
	 * A later setpinyin call overwrites this value.
	 */
	public void setfirst_pinyin(String first_pinyin) {
		this.first_pinyin = first_pinyin;
	}

	public String getfirst_pinyin() {
		return first_pinyin;
	}

	/** The city list rows show the city by this text. */
	@Override
	public String toString() {
		return city_name;
	}
}
