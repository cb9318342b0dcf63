/*
 * Serializable holder for string values under short code names, plus a msg string and a list of
 * CarIllegalInfoBean entries. All strings start empty and the list starts as an empty ArrayList.
 * Setters store values as given except setfdjh, which first runs its input through
 * ActUtil.formFdjh, so getfdjh returns that transformed text.
 */
package com.sellatec.citywallet.bean;

import com.sellatec.citywallet.util.ActUtil;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * No serialVersionUID is declared, so the computed one changes whenever the members change, and
 * older serialized copies then fail to load.
 */
public class CarInfoBean implements Serializable {
	
	private String msg = "";
	private String hphm = "";
	private String hpzl = "";
	private String fdjh = "";
	private String csys = "";
	private String yxqz = "";
	private String qzbfqz = "";
	private String zt = "";
	private String zsxxdz = "";
	private String lxdh = "";
	private String sjhm = "";
	private String yzbm1 = "";
	private String hpzl2 = "";
	private ArrayList<CarIllegalInfoBean> illegalInfos = new ArrayList<CarIllegalInfoBean>();
	
	public ArrayList<CarIllegalInfoBean> getillegalInfos() {
		// Hands out the list itself, so changes made by a caller are changes to this bean.
		return illegalInfos;
	}

	public void setillegalInfos(ArrayList<CarIllegalInfoBean> s) {
		illegalInfos = s;
	}
	
	public String gethpzl2() {
		return hpzl2;
	}

	public void sethpzl2(String s) {
		hpzl2 = s;
	}

	public String getyzbm1() {
		return yzbm1;
	}

	public void setyzbm1(String s) {
		yzbm1 = s;
	}

	public String getsjhm() {
		return sjhm;
	}

	public void setsjhm(String s) {
		sjhm = s;
	}

	public String getlxdh() {
		return lxdh;
	}

	public void setlxdh(String s) {
		lxdh = s;
	}

	public String getzsxxdz() {
		return zsxxdz;
	}

	public void setzsxxdz(String s) {
		zsxxdz = s;
	}

	public String getzt() {
		return zt;
	}

	public void setzt(String s) {
		zt = s;
	}

	public String getqzbfqz() {
		return qzbfqz;
	}

	public void setqzbfqz(String s) {
		qzbfqz = s;
	}

	public String getyxqz() {
		return yxqz;
	}

	public void setyxqz(String s) {
		yxqz = s;
	}

	public String getcsys() {
		return csys;
	}

	public void setcsys(String s) {
		csys = s;
	}

	public String getfdjh() {
		return fdjh;
	}

	public void setfdjh(String s) {
		// Stores whatever ActUtil.formFdjh returns; the raw input is not kept.
		fdjh = ActUtil.formFdjh(s);
	}

	public String gethpzl() {
		return hpzl;
	}

	public void sethpzl(String s) {
		hpzl = s;
	}

	public String gethphm() {
		return hphm;
	}

	public void sethphm(String s) {
		hphm = s;
	}

	public String getmsg() {
		return msg;
	}

	public void setmsg(String s) {
		msg = s;
	}
}
