/*
 * Serializable holder of the logged-in user's session data; every field is a string that starts
 * empty, including counts, flags and times such as times and remaining_time.
 */
package com.sellatec.citywallet.bean;

import java.io.Serializable;

/**
 * 登录用户信息
 */
public class Auth implements Serializable {

	/**
	 * Kept at 1 so streams written with an older field set still load; fields absent from such a
	 * stream come back null, not "", because deserialization skips these initializers.
	 */
	private static final long serialVersionUID = 1L;

	private String usercode = "";
	private String username = "";
	private String sessionid = "";
	private String status = "";
	private String level_no = "";// 用户级别
	/**
	 * Flags carried as strings, so callers compare their text; an empty value means no setter has
	 * run yet.
	 */
	private String is_first = "";// 是否首次登录
	private String bind_status = "";// 签约绑定状态
	private String last_login_time = "";// 上次登录时间
	/**
	 * Numbers held as text; parsing them fails on the empty default.
	 */
	private String times = "";// 登录次数
	private String remaining_time = "";// 剩余时间

	public String getUsercode() {
		return usercode;
	}

	public void setUsercode(String usercode) {
		this.usercode = usercode;
	}

	public String getUsername() {
		return username;
	}

	public void setUsername(String username) {
		this.username = username;
	}

	public String getSessionid() {
		return sessionid;
	}

	public void setSessionid(String sessionid) {
		this.sessionid = sessionid;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getLevel_no() {
		return level_no;
	}

	public void setLevel_no(String level_no) {
		this.level_no = level_no;
	}

	public String getIs_first() {
		return is_first;
	}

	public void setIs_first(String is_first) {
		this.is_first = is_first;
	}

	public String getBind_status() {
		return bind_status;
	}

	public void setBind_status(String bind_status) {
		this.bind_status = bind_status;
	}

	public String getLast_login_time() {
		return last_login_time;
	}

	public void setLast_login_time(String last_login_time) {
		this.last_login_time = last_login_time;
	}

	public String getTimes() {
		return times;
	}

	public void setTimes(String times) {
		this.times = times;
	}

	public String getRemaining_time() {
		return remaining_time;
	}

	public void setRemaining_time(String remaining_time) {
		this.remaining_time = remaining_time;
	}

}
