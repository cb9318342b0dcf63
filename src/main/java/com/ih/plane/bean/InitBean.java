package com.ih.plane.bean;

/**初始化返回数据类**/
public class InitBean {
	/**图片地址路径*/
	private String PIC_PATH = "";//图片地址
	/**
	 * Fields with no initialiser (SCENIC_PIC_URL, ACOUSTIC_FILEEXT, ACOUSTIC_INTRO, PUBLIC_KEY)
	 * return null until set, while the rest return "".
	 */
	private String GIS_PATH_MAIN = "";//GIS
	private String GIS_PATH_MAP = "";//GIS地图
	private String SCENIC_PIC_URL;//图片地址
	private String ACOUSTIC_FILEEXT;//语音格式
	private String ACOUSTIC_INTRO;//语言语音简介
	private String PUBLIC_KEY;//公钥
	/**产品相关*/
	private String PRODUCT_ID = "";
	private String PLANE_PIC_PATH = "";//机票
	private String MALL_PIC_PATH = "";//商城
    private String IHCMALL_LOGO = "";//ihcMallLogo
    private String CMALL_PIC_PATH = "";//cMallPicPath
   private String IHMALL_LOGO = "";//ihMallLogo
	/**版本相关*/
	private String version_code = "";
	private String version = "";
	private String version_desc = "";
	private String update_type = "";
	private String update_url = "";
	/**
	 * @return the mALL_PIC_PATH
	 */
	public String getMALL_PIC_PATH() {
		return MALL_PIC_PATH;
	}
	/**
	 * @param mALL_PIC_PATH the mALL_PIC_PATH to set
	 */
	public void setMALL_PIC_PATH(String mALL_PIC_PATH) {
		// The parameter name differs from the field only in case, so the plain assignment is
		// correct without this.
		MALL_PIC_PATH = mALL_PIC_PATH;
	}
	/**
	 * @return the ihcMallLogo
	 */
	public String getIHCMALL_LOGO() {
		return IHCMALL_LOGO;
	}
	/**
	 * @param iHCMALL_LOGO the ihcMallLogo to set
	 */
	public void setIHCMALL_LOGO(String iHCMALL_LOGO) {
		IHCMALL_LOGO = iHCMALL_LOGO;
	}
	/**
	 * @return the cMALL_PIC_PATH
	 */
	public String getCMALL_PIC_PATH() {
		return CMALL_PIC_PATH;
	}
	/**
	 * @param cMALL_PIC_PATH the cMALL_PIC_PATH to set
	 */
	public void setCMALL_PIC_PATH(String cMALL_PIC_PATH) {
		CMALL_PIC_PATH = cMALL_PIC_PATH;
	}
	/**
	 * @return the iHMALL_LOGO
	 */
	public String getIHMALL_LOGO() {
		return IHMALL_LOGO;
	}
	/**
	 * @param iHMALL_LOGO the iHMALL_LOGO to set
	 */
	public void setIHMALL_LOGO(String iHMALL_LOGO) {
		IHMALL_LOGO = iHMALL_LOGO;
	}
	/**
	 * @return the gIS_PATH_MAIN
	 */
	public String getGIS_PATH_MAIN() {
		return GIS_PATH_MAIN;
	}
	/**
	 * @param gIS_PATH_MAIN the gIS_PATH_MAIN to set
	 */
	public void setGIS_PATH_MAIN(String gIS_PATH_MAIN) {
		GIS_PATH_MAIN = gIS_PATH_MAIN;
	}
	/**
	 * @return the gIS_PATH_MAP
	 */
	public String getGIS_PATH_MAP() {
		return GIS_PATH_MAP;
	}
	/**
	 * @param gIS_PATH_MAP the gIS_PATH_MAP to set
	 */
	public void setGIS_PATH_MAP(String gIS_PATH_MAP) {
		GIS_PATH_MAP = gIS_PATH_MAP;
	}
	/**
	 * @return the sCENIC_PIC_URL
	 */
	public String getSCENIC_PIC_URL() {
		return SCENIC_PIC_URL;
	}
	/**
	 * @param sCENIC_PIC_URL the sCENIC_PIC_URL to set
	 */
	public void setSCENIC_PIC_URL(String sCENIC_PIC_URL) {
		SCENIC_PIC_URL = sCENIC_PIC_URL;
	}
	/**
	 * @return the aCOUSTIC_FILEEXT
	 */
	public String getACOUSTIC_FILEEXT() {
		return ACOUSTIC_FILEEXT;
	}
	/**
	 * @param aCOUSTIC_FILEEXT the aCOUSTIC_FILEEXT to set
	 */
	public void setACOUSTIC_FILEEXT(String aCOUSTIC_FILEEXT) {
		ACOUSTIC_FILEEXT = aCOUSTIC_FILEEXT;
	}
	/**
	 * @return the aCOUSTIC_INTRO
	 */
	public String getACOUSTIC_INTRO() {
		return ACOUSTIC_INTRO;
	}
	/**
	 * @param aCOUSTIC_INTRO the aCOUSTIC_INTRO to set
	 */
	public void setACOUSTIC_INTRO(String aCOUSTIC_INTRO) {
		ACOUSTIC_INTRO = aCOUSTIC_INTRO;
	}
	/**
	 * @return the pUBLIC_KEY
	 */
	public String getPUBLIC_KEY() {
		// Returns the stored text unchanged; it is null if the response never supplied it.
		return PUBLIC_KEY;
	}
	/**
	 * @param pUBLIC_KEY the pUBLIC_KEY to set
	 */
	public void setPUBLIC_KEY(String pUBLIC_KEY) {
		PUBLIC_KEY = pUBLIC_KEY;
	}
	/**
	 * @return the pIC_PATH
	 */
	public String getPIC_PATH() {
		return PIC_PATH;
	}
	/**
	 * @param pIC_PATH the pIC_PATH to set
	 */
	public void setPIC_PATH(String pIC_PATH) {
		PIC_PATH = pIC_PATH;
	}
	/**
	 * @return the version_code
	 */
	public String getVersion_code() {
		// Version values are strings; comparing them as text puts "10" before "9", so parse before
		// ordering.
		return version_code;
	}
	/**
	 * @param version_code the version_code to set
	 */
	public void setVersion_code(String version_code) {
		this.version_code = version_code;
	}
	/**
	 * @return the version
	 */
	public String getVersion() {
		return version;
	}
	/**
	 * @param version the version to set
	 */
	public void setVersion(String version) {
		this.version = version;
	}
	/**
	 * @return the version_desc
	 */
	public String getVersion_desc() {
		return version_desc;
	}
	/**
	 * @param version_desc the version_desc to set
	 */
	public void setVersion_desc(String version_desc) {
		this.version_desc = version_desc;
	}
	/**
	 * @return the update_type
	 */
	public String getUpdate_type() {
		return update_type;
	}
	/**
	 * @param update_type the update_type to set
	 */
	public void setUpdate_type(String update_type) {
		this.update_type = update_type;
	}
	/**
	 * @return the update_url
	 */
	public String getUpdate_url() {
		return update_url;
	}
	/**
	 * @param update_url the update_url to set
	 */
	public void setUpdate_url(String update_url) {
		this.update_url = update_url;
	}
	/**
	 * @return the pRODUCT_ID
	 */
	public String getPRODUCT_ID() {
		return PRODUCT_ID;
	}
	/**
	 * @param pRODUCT_ID the pRODUCT_ID to set
	 */
	public void setPRODUCT_ID(String pRODUCT_ID) {
		PRODUCT_ID = pRODUCT_ID;
	}
	/**
	 * @return the pLANE_PIC_PATH
	 */
	public String getPLANE_PIC_PATH() {
		return PLANE_PIC_PATH;
	}
	/**
	 * @param pLANE_PIC_PATH the pLANE_PIC_PATH to set
	 */
	public void setPLANE_PIC_PATH(String pLANE_PIC_PATH) {
		PLANE_PIC_PATH = pLANE_PIC_PATH;
	}
}
