/*
 * Sends a login request: ua, username and password go into a map handed to the inherited request
 * method under ih.user.auth.login, without the session id that the other handlers add. Arguments
 * come in the order ua, username, password.
 */
package com.ih.impl.handle;

import android.content.Context;

import com.ih.impl.base.CallBack;
import com.ih.impl.base.Handle;

import java.util.HashMap;

/**
 * 用户相关
 */
public class UserHandle extends Handle{

	public UserHandle(Context context, CallBack callBack) {
		super(context, callBack);
	}
	
	 /**
     * 
     * <p>
     * 登录
     * </p> 
     * @param username 用户名
     * @param password 密码
     * @param ua 标识
     */
    public void login(String ua, String username, String password){
    	HashMap<String, String> paramMap = new HashMap<String, String>();
        paramMap.put("ua", ua);
        paramMap.put("username", username);
        paramMap.put("password", password);
        request("ih.user.auth.login", paramMap);
	}

}
