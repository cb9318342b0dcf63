/*
 * Holds the system initialisation values: picture path prefixes, logo names, map paths, a public
 * key, a product id and app update details. It is a plain holder with one getter and setter per
 * field, and it stores or sends nothing itself.
 */
package com.ih.mallstore.bean;

/**
 * @desc 系统初始化信息
 */
public class InitBean {
	
	/**
	 * Most fields start as "", but SCENIC_PIC_URL, ACOUSTIC_FILEEXT, ACOUSTIC_INTRO and PUBLIC_KEY
	 * have no initialiser, so their getters return null until set.
	 */
	private String MALL_PIC_PATH="";
	private String IHCMALL_LOGO="";
	/**
	 * Store_MainAct reads a preference with this same key name as the prefix of store picture
	 * URLs; nothing in this bean writes that preference.
	 */
	private String CMALL_PIC_PATH="";
	private String IHMALL_LOGO="";
	private String GIS_PATH_MAIN="";
	private String GIS_PATH_MAP="";
	/**
	 * One of the four fields with no initialiser, so callers must allow for null here.
	 */
	private String SCENIC_PIC_URL;
	private String ACOUSTIC_FILEEXT;
	private String ACOUSTIC_INTRO;
	private String PUBLIC_KEY;

	
	private String PIC_PATH="";
	private String PRODUCT_ID="";
	
	private String PLANE_PIC_PATH="";
	
	

	/**
	 * The update fields are all strings, so comparing version_code against an installed version
	 * means parsing it first, and an empty value fails that parse.
	 */
	private String version_code="";
	private String version="";
	private String version_desc="";
	private String update_type="";
	private String update_url="";
	
	
	
	public String getMALL_PIC_PATH() {
		return MALL_PIC_PATH;
	}
	public void setMALL_PIC_PATH(String mALL_PIC_PATH) {
		// The parameter name differs from the field only in its first letter's case, so the plain
		// assignment hits the field with no need for this.
		MALL_PIC_PATH = mALL_PIC_PATH;
	}
	public String getIHCMALL_LOGO() {
		return IHCMALL_LOGO;
	}
	public void setIHCMALL_LOGO(String iHCMALL_LOGO) {
		IHCMALL_LOGO = iHCMALL_LOGO;
	}
	public String getCMALL_PIC_PATH() {
		return CMALL_PIC_PATH;
	}
	public void setCMALL_PIC_PATH(String cMALL_PIC_PATH) {
		CMALL_PIC_PATH = cMALL_PIC_PATH;
	}
	public String getIHMALL_LOGO() {
		return IHMALL_LOGO;
	}
	public void setIHMALL_LOGO(String iHMALL_LOGO) {
		IHMALL_LOGO = iHMALL_LOGO;
	}
	public String getGIS_PATH_MAIN() {
		return GIS_PATH_MAIN;
	}
	public void setGIS_PATH_MAIN(String gIS_PATH_MAIN) {
		GIS_PATH_MAIN = gIS_PATH_MAIN;
	}
	public String getGIS_PATH_MAP() {
		return GIS_PATH_MAP;
	}
	public void setGIS_PATH_MAP(String gIS_PATH_MAP) {
		GIS_PATH_MAP = gIS_PATH_MAP;
	}
	public String getSCENIC_PIC_URL() {
		return SCENIC_PIC_URL;
	}
	public void setSCENIC_PIC_URL(String sCENIC_PIC_URL) {
		SCENIC_PIC_URL = sCENIC_PIC_URL;
	}
	public String getACOUSTIC_FILEEXT() {
		return ACOUSTIC_FILEEXT;
	}
	public void setACOUSTIC_FILEEXT(String aCOUSTIC_FILEEXT) {
		ACOUSTIC_FILEEXT = aCOUSTIC_FILEEXT;
	}
	public String getACOUSTIC_INTRO() {
		return ACOUSTIC_INTRO;
	}
	public void setACOUSTIC_INTRO(String aCOUSTIC_INTRO) {
		ACOUSTIC_INTRO = aCOUSTIC_INTRO;
	}
	public String getPUBLIC_KEY() {
		return PUBLIC_KEY;
	}
	public void setPUBLIC_KEY(String pUBLIC_KEY) {
		PUBLIC_KEY = pUBLIC_KEY;
	}
	public String getPIC_PATH() {
		return PIC_PATH;
	}
	public void setPIC_PATH(String pIC_PATH) {
		PIC_PATH = pIC_PATH;
	}
	public String getVersion_code() {
		return version_code;
	}
	public void setVersion_code(String version_code) {
		this.version_code = version_code;
	}
	public String getVersion() {
		return version;
	}
	public void setVersion(String version) {
		this.version = version;
	}
	public String getVersion_desc() {
		return version_desc;
	}
	public void setVersion_desc(String version_desc) {
		this.version_desc = version_desc;
	}
	public String getUpdate_type() {
		return update_type;
	}
	public void setUpdate_type(String update_type) {
		this.update_type = update_type;
	}
	public String getUpdate_url() {
		return update_url;
	}
	public void setUpdate_url(String update_url) {
		this.update_url = update_url;
	}
	public String getPRODUCT_ID() {
		return PRODUCT_ID;
	}
	public void setPRODUCT_ID(String pRODUCT_ID) {
		PRODUCT_ID = pRODUCT_ID;
	}
	public String getPLANE_PIC_PATH() {
		return PLANE_PIC_PATH;
	}
	public void setPLANE_PIC_PATH(String pLANE_PIC_PATH) {
		PLANE_PIC_PATH = pLANE_PIC_PATH;
	}
}
