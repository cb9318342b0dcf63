/*
 * Holds one reminder: when it fires, its message, and whether it vibrates or rings.
 */
package com.sellatec.citywallet.view.calendar;

import java.util.Date;

public class Remind {

	public Date date;//提醒时间
	public String msg;//提醒信息
	public boolean shake = false;//是否震动提醒
	public boolean ring = false;//响铃提醒
	
	
	
}
