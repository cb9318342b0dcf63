/*
 * Serializable pair of a name string and an int. Both are set by the one constructor and can be
 * changed later through setters.
 */
package com.sellatec.citywallet.bean;

import java.io.Serializable;

/**钱包首页所有模块选项bean*/
public class CityWallet_ModuleItemBean implements Serializable{

	private static final long serialVersionUID = -6995255799672156848L;
	
	private String tv_name;
	private int iv_resid;
	
	/**
	 * Declaring this constructor removes the implicit no-arg one, so every instance has to be
	 * built with both values.
	 */
	public CityWallet_ModuleItemBean(String tv_name, int iv_resid) {
		super();
		this.tv_name = tv_name;
		this.iv_resid = iv_resid;
	}
	public String getTv_name() {
		return tv_name;
	}
	public void setTv_name(String tv_name) {
		this.tv_name = tv_name;
	}
	public int getIv_resid() {
		return iv_resid;
	}
	public void setIv_resid(int iv_resid) {
		this.iv_resid = iv_resid;
	}
	
}
