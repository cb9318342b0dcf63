/*
 * Serializable holder for twelve string values under short code names, from xh through jszh. Each
 * starts as an empty string and is reached through a plain getter and setter. CarDriverInfoBean
 * and CarInfoBean keep lists of these.
 */
package com.sellatec.citywallet.bean;

import java.io.Serializable;

/**
 * Without a declared serialVersionUID, Java computes the stream identifier from the class, so
 * changing its members breaks reading of data serialized earlier.
 */
public class CarIllegalInfoBean implements Serializable {
	
	private String xh = "";
	private String wfbh = "";
	private String hphm = "";
	private String hpzl = "";
	private String wfsj = "";
	private String wfdz = "";
	private String fkje = "";
	private String wfnr = "";
	private String jkbj = "";
	private String wfjfs = "";
	/**
	 * A field separate from hpzl; setting either one leaves the other unchanged.
	 */
	private String hpzl2 = "";
	private String jszh = "";
	
	public String getjszh() {
		return jszh;
	}

	public void setjszh(String s) {
		jszh = s;
	}
	
	public String gethpzl2() {
		return hpzl2;
	}

	public void sethpzl2(String s) {
		hpzl2 = s;
	}

	public String getwfjfs() {
		return wfjfs;
	}

	public void setwfjfs(String s) {
		wfjfs = s;
	}

	public String getjkbj() {
		return jkbj;
	}

	public void setjkbj(String s) {
		jkbj = s;
	}

	public String getwfnr() {
		return wfnr;
	}

	public void setwfnr(String s) {
		wfnr = s;
	}

	public String getfkje() {
		return fkje;
	}

	public void setfkje(String s) {
		fkje = s;
	}

	public String getwfdz() {
		return wfdz;
	}

	public void setwfdz(String s) {
		wfdz = s;
	}

	public String getwfsj() {
		return wfsj;
	}

	public void setwfsj(String s) {
		wfsj = s;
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

	public String getwfbh() {
		return wfbh;
	}

	public void setwfbh(String s) {
		wfbh = s;
	}

	public String getxh() {
		return xh;
	}

	public void setxh(String s) {
		xh = s;
	}
}
