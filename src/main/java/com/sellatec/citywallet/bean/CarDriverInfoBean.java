/*
 * Serializable holder for string values named by short codes such as xm, dabh and sfzmhm, plus a
 * msg string and a list of CarIllegalInfoBean entries. Every string starts empty and the list
 * starts as an empty ArrayList, so getters return non-null values until a setter stores null. Each
 * getter and setter only reads or assigns its field.
 */
package com.sellatec.citywallet.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * No serialVersionUID is declared, so Java computes one from the class structure; adding, removing
 * or retyping members changes it, and data serialized earlier will no longer deserialize.
 */
public class CarDriverInfoBean implements Serializable {

	private String msg = "";
	private String xm = "";
	private String dabh = "";
	private String sfzmhm = "";
	private String zjcx = "";
	private String cclzrq = "";
	private String yxqs = "";
	private String yxqz = "";
	private String ljjf = "";
	private String zt = "";
	private String qfrq = "";
	private String syrq = "";
	private String cfrq = "";
	private String lxzsxxdz = "";
	private String sjhm = "";
	private String lxdh = "";
	private String lxzsyzbm = "";
	/**
	 * Serialized together with the bean; its elements are CarIllegalInfoBean, which is
	 * Serializable itself.
	 */
	private ArrayList<CarIllegalInfoBean> illegalInfos = new ArrayList<CarIllegalInfoBean>();

	public ArrayList<CarIllegalInfoBean> getillegalInfos() {
		// Returns the list itself, not a copy, so a caller that adds or removes entries changes
		// this bean.
		return illegalInfos;
	}

	public void setillegalInfos(ArrayList<CarIllegalInfoBean> s) {
		// Stores the caller's list reference as it is, so later changes to that list show up here;
		// passing null replaces the empty default.
		illegalInfos = s;
	}

	public String getlxzsyzbm() {
		return lxzsyzbm;
	}

	public void setlxzsyzbm(String s) {
		lxzsyzbm = s;
	}

	public String getlxdh() {
		return lxdh;
	}

	public void setlxdh(String s) {
		lxdh = s;
	}

	public String getsjhm() {
		return sjhm;
	}

	public void setsjhm(String s) {
		sjhm = s;
	}

	public String getlxzsxxdz() {
		return lxzsxxdz;
	}

	public void setlxzsxxdz(String s) {
		lxzsxxdz = s;
	}

	public String getcfrq() {
		return cfrq;
	}

	public void setcfrq(String s) {
		cfrq = s;
	}

	public String getsyrq() {
		return syrq;
	}

	public void setsyrq(String s) {
		syrq = s;
	}

	public String getqfrq() {
		return qfrq;
	}

	public void setqfrq(String s) {
		qfrq = s;
	}

	public String getzt() {
		return zt;
	}

	public void setzt(String s) {
		zt = s;
	}

	public String getljjf() {
		return ljjf;
	}

	public void setljjf(String s) {
		ljjf = s;
	}

	public String getyxqz() {
		return yxqz;
	}

	public void setyxqz(String s) {
		yxqz = s;
	}

	public String getyxqs() {
		return yxqs;
	}

	public void setyxqs(String s) {
		yxqs = s;
	}

	public String getcclzrq() {
		return cclzrq;
	}

	public void setcclzrq(String s) {
		cclzrq = s;
	}

	public String getzjcx() {
		return zjcx;
	}

	public void setzjcx(String s) {
		zjcx = s;
	}

	public String getsfzmhm() {
		return sfzmhm;
	}

	public void setsfzmhm(String s) {
		sfzmhm = s;
	}

	public String getdabh() {
		return dabh;
	}

	public void setdabh(String s) {
		dabh = s;
	}

	public String getxm() {
		return xm;
	}

	public void setxm(String s) {
		xm = s;
	}

	public String getmsg() {
		return msg;
	}

	public void setmsg(String s) {
		msg = s;
	}
}
