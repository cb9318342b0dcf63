/*
 * Holds the response to the initialization call as a flat set of strings: user status and lock
 * time, update information, server and picture paths for several modules, transfer fees and
 * limits, service phone numbers, a public key and a module display setting. Every field starts as
 * "" and is reached only through its getter and setter, so callers see empty text rather than null
 * for anything left unset, unless a setter passes null. No value is parsed or checked here;
 * numbers such as limits and times stay text for callers to convert.
 */
package com.sellatec.citywallet.bean;

import java.io.Serializable;

/**
 * 初始化函数返回数据
 */
public class InitMessage implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * The key is stored and returned as given; this class neither decodes nor uses it.
	 */
	private String JLBANK_PUBLIC_KEY = "";   //		公钥
	private String status = "";   //    用户状态
	/**
	 * Compared as text, so callers checking the status must compare strings such as "0", not
	 * numbers.
	 */
	private String user_status = "";   //  初始化   0 为登陆用户  1 新用户  
	private String update_type = "";   //  更新类型
	/**
	 * version_code and version are separate strings, and this class compares neither against
	 * anything.
	 */
	private String version_code = "";   //版本代码
	/**
	 * The lock time is text and reads "" until set, so it needs parsing with a fallback.
	 */
	private String remaining_time = "";   //输入锁定时间
	private String version = "";   //			版本号
	private String version_desc = "";   //		版本描述
	private String url = "";   //				服务器路径
	private String DINING_PIC_URL = "";   //		餐饮图片
	private String GOODS_PIC_URL = "";   //		团购模块服务器地址
	/**
	 * Each picture path is its own string, so callers pick the one for the size they need; nothing
	 * here joins a path with a file name.
	 */
	private String GOODS_CPIC_PATH = "";   //         调用类型为321 c == s
	private String GOODS_SPIC_PATH = "";   //			s  调用类型为中250*250*
	private String GOODS_MPIC_PATH = "";   //			m  调用类型为中600*500
	private String GOODS_LPIC_PATH = "";   //			l   调用类型为大600*600
	private String GOODS_QRPIC_PATH = "";   //			调用类型为d  二维码
	/**
	 * Has no description in the source; like the other paths, it is only stored and returned.
	 */
	private String GOODS_DELIVERYPIC_PATH = "";
	private String COUPON_PIC_IPADDR = "";   //         优惠图片服务器地址
	/**
	 * The fee and the two limits are text, so comparing an amount against them needs parsing, and
	 * the "" default has to be handled.
	 */
	private String MBANK_CROSS_BANK_RATE = "";   //		（行外转账）手续费
	private String JLBANK_DATE_LIMITED = "";   //		当日转出限额(固定值)
	private String JLBANK_TIME_LIMITED = "";   //		当月转出限额(固定值)
	private String DEBIT_CARD_PIC_PATH = "";
	private String JLBANK_DEMANDTOTERM_LEAST = "";   //	定期转定活保留金额(固定值)
	private String CMALL_PIC_PATH = "";   //		CMall 图片服务器url
	private String WELCOME_PIC_PATH = "";   //		欢迎界面图片
	private String PLANE_PIC_PATH = "";   //		机票图片
	/**
	 * The two service numbers are separate strings; choosing between them by time of day is not
	 * done here.
	 */
	private String JL_SERVICE_PHONE = "";   //	工作时间客服
	private String ZK_SERVICE_PHONE = "";   //	非工作时间
	
	/**
	 * Kept as one string; no split into per-module settings is done here.
	 */
	private String MODULE_DISPLAY = "";   //	模块显示管理
	
	public String getCMALL_PIC_PATH() {
		return this.CMALL_PIC_PATH;
	}
	public void setCMALL_PIC_PATH( String  CMALL_PIC_PATH) {
		 this.CMALL_PIC_PATH = CMALL_PIC_PATH;
	}
	
	public String getJLBANK_PUBLIC_KEY() {
		return this.JLBANK_PUBLIC_KEY;
	}
	/**
	 * A null argument replaces the "" default with null, and the getter then returns null.
	 */
	public void setJLBANK_PUBLIC_KEY( String  JLBANK_PUBLIC_KEY) {
		 this.JLBANK_PUBLIC_KEY = JLBANK_PUBLIC_KEY;
	}
	
	
	public String getStatus() {
		return this.status;
	}
	public void setStatus(String status) {
		 this.status = status;
	}
	
	public String getUser_status() {
		return this.user_status;
	}
	public void setUser_status(String user_status) {
		 this.user_status = user_status;
	}
	
	
	/**
	 * getUpdate_type and setUpdate_type are separated by the remaining_time accessors; each of the
	 * four acts only on its own field.
	 */
	public String getUpdate_type() {
		return this.update_type;
	}
	public String getRemaining_time() {
		return this.remaining_time;
	}
	public void setRemaining_time(String  remaining_time) {
		 this.remaining_time = remaining_time;
	}
	public void setUpdate_type(String update_type) {
		 this.update_type = update_type;
	}
	
	public String getVersion_code() {
		return this.version_code;
	}
	public void setVersion_code(String version_code) {
		 this.version_code = version_code;
	}
	public String getVersion() {
		return this.version;
	}
	public void setVersion(String version) {
		 this.version = version;
	}
	public String getVersion_desc() {
		return this.version_desc;
	}
	public void setVersion_desc(String version_desc) {
		 this.version_desc = version_desc;
	}
	public String getUrl() {
		return this.url;
	}
	public void setUrl(String url) {
		 this.url = url;
	}
	
	public String getGOODS_PIC_URL() {
		return this.GOODS_PIC_URL;
	}
	public void setGOODS_PIC_URL(String GOODS_PIC_URL) {
		 this.GOODS_PIC_URL = GOODS_PIC_URL;
	}
	
	public String getGOODS_CPIC_PATH() {
		return this.GOODS_CPIC_PATH;
	}
	public void setGOODS_CPIC_PATH(String GOODS_CPIC_PATH) {
		 this.GOODS_CPIC_PATH = GOODS_CPIC_PATH;
	}
	
	public String getGOODS_SPIC_PATH() {
		return this.GOODS_SPIC_PATH;
	}
	public void setGOODS_SPIC_PATH(String GOODS_SPIC_PATH) {
		 this.GOODS_SPIC_PATH = GOODS_SPIC_PATH;
	}
	
	public String getGOODS_MPIC_PATH() {
		return this.GOODS_MPIC_PATH;
	}
	public void setGOODS_MPIC_PATH(String GOODS_MPIC_PATH) {
		 this.GOODS_MPIC_PATH = GOODS_MPIC_PATH;
	}
	
	public String getDINING_PIC_URL() {
		return this.DINING_PIC_URL;
	}
	public void setDINING_PIC_URL(String DINING_PIC_URL) {
		 this.DINING_PIC_URL = DINING_PIC_URL;
	}
	
	public String getGOODS_LPIC_PATH() {
		return this.GOODS_LPIC_PATH;
	}
	public void setGOODS_LPIC_PATH(String GOODS_LPIC_PATH) {
		 this.GOODS_LPIC_PATH = GOODS_LPIC_PATH;
	}
	
	public String getGOODS_QRPIC_PATH() {
		return this.GOODS_QRPIC_PATH;
	}
	public void setGOODS_QRPIC_PATH(String GOODS_QRPIC_PATH) {
		 this.GOODS_QRPIC_PATH = GOODS_QRPIC_PATH;
	}
	
	
	public String getGOODS_DELIVERYPIC_PATH() {
		return this.GOODS_DELIVERYPIC_PATH;
	}
	public void setGOODS_DELIVERYPIC_PATH(String GOODS_DELIVERYPIC_PATH) {
		 this.GOODS_DELIVERYPIC_PATH = GOODS_DELIVERYPIC_PATH;
	}
	
	public String getCOUPON_PIC_IPADDR() {
		return this.COUPON_PIC_IPADDR;
	}
	public void setCOUPON_PIC_IPADDR(String COUPON_PIC_IPADDR) {
		 this.COUPON_PIC_IPADDR = COUPON_PIC_IPADDR;
	}
	
	public String getMBANK_CROSS_BANK_RATE() {
		return this.MBANK_CROSS_BANK_RATE;
	}
	public void setMBANK_CROSS_BANK_RATE(String MBANK_CROSS_BANK_RATE) {
		 this.MBANK_CROSS_BANK_RATE = MBANK_CROSS_BANK_RATE;
	}
	
	public String getJLBANK_DATE_LIMITED() {
		return this.JLBANK_DATE_LIMITED;
	}
	public void setJLBANK_DATE_LIMITED(String JLBANK_DATE_LIMITED) {
		 this.JLBANK_DATE_LIMITED = JLBANK_DATE_LIMITED;
	}
	
	public String getJLBANK_TIME_LIMITED() {
		return this.JLBANK_TIME_LIMITED;
	}
	public void setJLBANK_TIME_LIMITED(String JLBANK_TIME_LIMITED) {
		 this.JLBANK_TIME_LIMITED = JLBANK_TIME_LIMITED;
	}
	
	public String getDEBIT_CARD_PIC_PATH() {
		return this.DEBIT_CARD_PIC_PATH;
	}
	public void setDEBIT_CARD_PIC_PATH(String DEBIT_CARD_PIC_PATH) {
		 this.DEBIT_CARD_PIC_PATH = DEBIT_CARD_PIC_PATH;
	}
	
	public String getJLBANK_DEMANDTOTERM_LEAST() {
		return this.JLBANK_DEMANDTOTERM_LEAST;
	}
	public void setJLBANK_DEMANDTOTERM_LEAST(String JLBANK_DEMANDTOTERM_LEAST) {
		 this.JLBANK_DEMANDTOTERM_LEAST = JLBANK_DEMANDTOTERM_LEAST;
	}
	
	public String getWELCOME_PIC_PATH() {
		return this.WELCOME_PIC_PATH;
	}
	public void setWELCOME_PIC_PATH(String WELCOME_PIC_PATH) {
		 this.WELCOME_PIC_PATH = WELCOME_PIC_PATH;
	}
	
	public String getMODULE_DISPLAY() {
		return this.MODULE_DISPLAY;
	}
	public void setMODULE_DISPLAY(String MODULE_DISPLAY) {
		 this.MODULE_DISPLAY = MODULE_DISPLAY;
	}
	
	/**
	 * This getter and the two below return their field without this., which makes no difference in
	 * behaviour.
	 */
	public String getPLANE_PIC_PATH() {
		return PLANE_PIC_PATH;
	}
	public void setPLANE_PIC_PATH(String PLANE_PIC_PATH) {
		this.PLANE_PIC_PATH = PLANE_PIC_PATH;
	}
	
	public String getJL_SERVICE_PHONE() {
		return JL_SERVICE_PHONE;
	}
	public void setJL_SERVICE_PHONE(String JL_SERVICE_PHONE) {
		this.JL_SERVICE_PHONE = JL_SERVICE_PHONE;
	}
	public String getZK_SERVICE_PHONE() {
		return ZK_SERVICE_PHONE;
	}
	public void setZK_SERVICE_PHONE(String ZK_SERVICE_PHONE) {
		this.ZK_SERVICE_PHONE = ZK_SERVICE_PHONE;
	}
	
	
	
}
