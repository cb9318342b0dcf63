/*
 * Holds one picture string, empty by default, with plain accessors.
 */
package com.sellatec.citywallet.bean;

/**
 * 交易明细POJO层
 * 
 */
public class PayTheBillPicBean {

	private String Pic = "";

	public String getPic() {
		return Pic;
	}

	public void setPic(String pic) {
		Pic = pic;
	}

}
