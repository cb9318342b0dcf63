package com.ih.impl.handle;

import android.content.Context;

import com.ih.impl.base.CallBack;
import com.ih.impl.base.Handle;
import com.sellatec.citywallet.util.SharedPreferencesUtil;

import java.util.HashMap;

/**
 * Sends the auto-expo interfaces. Calls that act for the logged-in user add the session id read
 * from SharedPreferencesUtil at call time, so they use whatever session is stored when the method
 * runs.
 */
public class CarExpoHandle extends Handle {
	public CarExpoHandle(Context context, CallBack callBack) {
		super(context, callBack);
	}

	/**
	 * 
	 * 模块: 【API】 - 【车展】
	 * 
	 * 功能: 【ih.autoexpo.sys.init】接口初始化，由其他Api中间件调用
	 * 
	 */
	public void init() {
		HashMap<String, String> map = new HashMap<String, String>();
		// Sent with an empty parameter map; no session id is needed.
		request("ih.autoexpo.sys.init", map);
	}

	/**
	 * 
	 * 模块: 【API】 - 【车展】 
	 * 
	 * 功能: 【ih.autoexpo.timeline.publish】发布新鲜事
	 * 
	 * @param m_type 事件类型：1=新鲜事故 2=新鲜车
	 * @param title 事件内容标题，1140字符以内
	 * @param content 事件内容，4000字符以内
	 * @param pics 事件图片，JSON格式数据
	 * @param req_param 请求参数，JSON格式数据
	 * 
	 */
	public void timeLinePublish(String m_type, String title, String content, String pics, String req_param) {
		HashMap<String, String> map = new HashMap<String, String>();
		// The session id is taken fresh on each call, so a later login is picked up without
		// recreating this handle.
		map.put("sessionid", SharedPreferencesUtil.getSessionid(mContext));
		map.put("m_type", m_type);
		map.put("title", title);
		map.put("content", content);
		map.put("pics", pics);
		// pics and req_param are passed through as already-encoded JSON strings; nothing here
		// validates them or enforces the length limits.
		map.put("req_param", req_param);
		request("ih.autoexpo.timeline.publish", map);
	}
	
	/**
	 * 
	 * 模块: 【API】 - 【车展】 
	 * 
	 * 功能: 【ih.autoexpo.timeline.delete】删除发布的新鲜事
	 * 
	 * @param tl_id 新鲜事ID
	 * 
	 */
	public void timeLineDelete(String tl_id) {
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("sessionid", SharedPreferencesUtil.getSessionid(mContext));
		map.put("tl_id", tl_id);
		request("ih.autoexpo.timeline.delete", map);
	}
	
	/**
	 * 
	 * 模块: 【API】 - 【车展】 
	 * 
	 * 功能: 【ih.autoexpo.timeline.comment】发表评论
	 * 
	 * @param usercode 用户ID
	 * @param tl_id 新鲜事ID
	 * @param body 评论内容
	 * 
	 */
	public void timeLineComment(String usercode, String tl_id, String body) {
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("sessionid", SharedPreferencesUtil.getSessionid(mContext));
		map.put("usercode", usercode);
		map.put("tl_id", tl_id);
		map.put("body", body);
		request("ih.autoexpo.timeline.comment", map);
	}
	
	/**
	 * 
	 * 模块: 【API】 - 【车展】 
	 * 
	 * 功能: 【ih.autoexpo.timeline.deleteComment】删除发表的评论
	 * 
	 * @param comment_id 评论ID
	 * 
	 */
	public void timeLineDeleteComment(String comment_id) {
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("sessionid", SharedPreferencesUtil.getSessionid(mContext));
		map.put("comment_id", comment_id);
		request("ih.autoexpo.timeline.deleteComment", map);
	}
	
	/**
	 * 
	 * 模块: 【API】 - 【车展】 
	 * 
	 * 功能: 【ih.autoexpo.timeline.getCommentLast】查询评论列表
	 * 
	 * @param m_id 新鲜事id
	 * @param last_id 列表最后一条评论id,传此参数排除此id
	 * @param limit 查询的条数
	 * 
	 */
	public void timeLineGetCommentLast(String m_id, String last_id, String limit) {
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("m_id", m_id);
		// Paging is keyset-based. last_id is the id of the last item already shown and is excluded
		// from the result; limit sets how many items come back.
		map.put("last_id", last_id);
		map.put("limit", limit);
		request("ih.autoexpo.timeline.getCommentLast", map);
	}
	
	/**
	 * 
	 * 模块: 【API】 - 【车展】 
	 * 
	 * 功能: 【ih.autoexpo.timeline.getCommentLastUp】评论列表上翻
	 * 
	 * @param m_id 新鲜事id
	 * @param last_id 列表第一条评论id,传此参数上翻查其之前的记录
	 * @param limit 查询的条数
	 * 
	 */
	public void timeLineGetCommentLastUp(String m_id, String last_id, String limit) {
		HashMap<String, String> map = new HashMap<String, String>();
		// For the "Up" variants, last_id is the first item shown, and the server returns the
		// records before it.
		map.put("m_id", m_id);
		map.put("last_id", last_id);
		map.put("limit", limit);
		request("ih.autoexpo.timeline.getCommentLastUp", map);
	}
	
	/**
	 * 
	 * 模块: 【API】 - 【车展】 
	 * 
	 * 功能: 【ih.autoexpo.timeline.getLast】新鲜事列表
	 * 
	 * @param last_id 列表最后一条id,传此参数排除此id
	 * @param limit 查询的条数
	 * 
	 */
	public void timeLineGetLast(String last_id, String limit) {
		HashMap<String, String> map = new HashMap<String, String>();
		// Listing calls carry no session id, so they do not depend on a login.
		map.put("last_id", last_id);
		map.put("limit", limit);
		request("ih.autoexpo.timeline.getLast", map);
	}
	
	/**
	 * 
	 * 模块: 【API】 - 【车展】 
	 * 
	 * 功能: 【ih.autoexpo.timeline.getLastUp】新鲜事列表上翻
	 * 
	 * @param last_id 列表第一条id,传此参数上翻查其之前的记录
	 * @param limit 查询的条数
	 * 
	 */
	public void timeLineGetLastUp(String last_id, String limit) {
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("last_id", last_id);
		map.put("limit", limit);
		request("ih.autoexpo.timeline.getLastUp", map);
	}
	
	
	/**
	 * 
	 * 模块: 【API】 - 【车展】 
	 * 
	 * 功能: 【ih.autoexpo.news.getLast】查询最新新闻列表
	 * 
	 * @param last_id 列表最后一条id,传此参数排除此id
	 * @param limit 查询的条数
	 * 
	 */
	public void newsGetLast(String last_id, String limit) {
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("last_id", last_id);
		map.put("limit", limit);
		request("ih.autoexpo.news.getLast", map);
	}
	
	/**
	 * 
	 * 模块: 【API】 - 【车展】 
	 * 
	 * 功能: 【ih.autoexpo.news.getLastUp】查询最新新闻列表上翻
	 * 
	 * @param last_id 列表第一条id,传此参数上翻查其之前的记录
	 * @param limit 查询的条数
	 * 
	 */
	public void newsGetLastUp(String last_id, String limit) {
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("last_id", last_id);
		map.put("limit", limit);
		request("ih.autoexpo.news.getLastUp", map);
	}
	
	/**
	 * 
	 * 模块: 【API】 - 【车展】 
	 * 
	 * 功能: 【ih.autoexpo.news.getLastUp】查询新闻详情，新闻id作为last_id传入
	 * 
	 * @param news_id 新闻id
	 * 
	 */
	public void newsGetNewsDetails(String news_id) {
		HashMap<String, String> map = new HashMap<String, String>();
		// Reuses the list-up interface. The news id travels in the last_id key, and no limit is
		// sent.
		map.put("last_id", news_id);
		request("ih.autoexpo.news.getLastUp", map);
	}
	
	/**
	 * 
	 * 模块: 【API】 - 【车展】 
	 * 
	 * 功能: 【ih.autoexpo.user.register】注册
	 * 
	 * @param type 注册登陆类型：1=第三方登陆 2=手机号码注册 3=邮箱注册
	 * @param username 用户名(邮箱/手机号码/第三方登陆后id)
	 * @param password 密码(第三方登陆可为NULL)
	 * 
	 */
	public void userRegister(String type, String username, String password) {
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("type", type);
		map.put("username", username);
		// For type 1 (third-party), password may be null. HashMap stores the null value, and it is
		// handed to request() as is.
		map.put("password", password);
		request("ih.autoexpo.user.register", map);
	}
	
	/**
	 * 
	 * 模块: 【API】 - 【车展】 
	 * 
	 * 功能: 【ih.autoexpo.user.login】登录方法
	 * 
	 * @param username 用户名/第三方用户唯一标识
	 * @param password 密码/第三方用户access_token
	 * 
	 */
	public void userLogin(String username, String password) {
		HashMap<String, String> map = new HashMap<String, String>();
		// For third-party users, username is their unique id and password is their access token.
		map.put("username", username);
		map.put("password", password);
		request("ih.autoexpo.user.login", map);
	}
	
	/**
	 * 
	 * 模块: 【API】 - 【车展】 
	 * 
	 * 功能: 【ih.autoexpo.user.get】获取用户资料
	 * 
	 * @param usercode 用户id
	 * 
	 */
	public void userGet(String usercode) {
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("sessionid", SharedPreferencesUtil.getSessionid(mContext));
		map.put("usercode", usercode);
		request("ih.autoexpo.user.get", map);
	}
	
	/**
	 * 
	 * 模块: 【API】 - 【车展】 
	 * 
	 * 功能: 【ih.autoexpo.user.setAcatar】提交用户头像
	 * 
	 * @param avatar_path 用户的头像图片base64编码的字符串
	 * 
	 */
	public void userSetAvatar(String avatar_path) {
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("sessionid", SharedPreferencesUtil.getSessionid(mContext));
		map.put("avatar_path", avatar_path);
		// The interface name is spelled "setAcatar" and must stay exactly as written to match the
		// server.
		request("ih.autoexpo.user.setAcatar", map);
	}
	
	
	/**
	 * 
	 * 模块: 【API】 - 【车展】 
	 * 
	 * 功能: 【ih.autoexpo.user.update】用户信息更新，用于修改，也用于补充注册信息
	 * 
	 * @param alias 用户名
	 * @param gender 性别 1:男 2:女 
	 * @param birthday 生日年月日：1940年4月3日-->1940-04-03
	 * @param personal_signature 个性签名
	 * @param interest 兴趣爱好
	 * @param phone 手机号码(自动注册的邮箱用户，可以添加绑定手机号码)
	 * @param personal 个人简介(最多500字)
	 * @param constellation 星座： 1=白羊座 2=金牛座 3=双子座 4=巨蟹座 5=狮子座 6=处女座  7=天秤座 8=天蝎座 9=射手座 10=摩羯座 11=水瓶座 12=双鱼座
	 * 
	 */
	public void userUpdate(String alias, String gender, String birthday, String personal_signature, String interest, String phone, String personal, String constellation) {
		HashMap<String, String> map = new HashMap<String, String>();
		// Every field is put even when the caller passes null. The same call therefore both edits
		// a profile and completes one after registration.
		map.put("sessionid", SharedPreferencesUtil.getSessionid(mContext));
		map.put("alias", alias);
		map.put("gender", gender);
		map.put("birthday", birthday);
		map.put("personal_signature", personal_signature);
		map.put("interest", interest);
		map.put("phone", phone);
		map.put("personal", personal);
		map.put("constellation", constellation);
		request("ih.autoexpo.user.update", map);
	}
	
	/**
	 * 
	 * 模块: 【API】 - 【车展】 
	 * 
	 * 功能: 【ih.autoexpo.user.getUserGallery】获取用户相册
	 * 
	 * @param usercode 用户id
	 * @param p_pic_type 照片类型 1=封面 2=头像 3=爱车照片 4相册
	 * @param page 页码，从1开始
	 * @param page_size 每页个数，范围1~100个
	 * 
	 */
	public void userGetUserGallery(String usercode, String p_pic_type, String page, String page_size) {
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("sessionid", SharedPreferencesUtil.getSessionid(mContext));
		map.put("usercode", usercode);
		// p_pic_type is 1 cover, 2 avatar, 3 car photos, 4 album. page starts at 1, and page_size
		// is 1 to 100.
		map.put("p_pic_type", p_pic_type);
		map.put("page", page);
		map.put("page_size", page_size);
		request("ih.autoexpo.user.getUserGallery", map);
	}
	
	
	/**
	 * 
	 * 模块: 【API】 - 【车展】 
	 * 
	 * 功能: 【ih.autoexpo.car.getCarBrandList】查询最新品牌列表
	 * 
	 * @param last_id 列表最后一条id,传此参数排除此id
	 * @param limit 查询的条数
	 * 
	 */
	public void carGetCarBrandList(String last_id, String limit) {
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("last_id", last_id);
		map.put("limit", limit);
		request("ih.autoexpo.car.getCarBrandList", map);
	}
	
	/**
	 * 
	 * 模块: 【API】 - 【车展】 
	 * 
	 * 功能: 【ih.autoexpo.car.getCarBrandListUp】查询最新品牌列表上翻
	 * 
	 * @param last_id 列表第一条id,传此参数上翻查其之前的记录
	 * @param limit 查询的条数
	 * 
	 */
	public void carGetCarBrandListUp(String last_id, String limit) {
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("last_id", last_id);
		map.put("limit", limit);
		request("ih.autoexpo.car.getCarBrandListUp", map);
	}
	
	/**
	 * 
	 * 模块: 【API】 - 【车展】 
	 * 
	 * 功能: 【ih.autoexpo.car.getCarsList】查询车型列表
	 * 
	 * @param last_id 列表最后一条id,传此参数排除此id
	 * @param limit 查询的条数
	 * 
	 */
	public void carGetCarsList(String last_id, String limit) {
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("last_id", last_id);
		map.put("limit", limit);
		request("ih.autoexpo.car.getCarsList", map);
	}
	
	/**
	 * 
	 * 模块: 【API】 - 【车展】 
	 * 
	 * 功能: 【ih.autoexpo.car.getCarsListUp】查询车型列表上翻
	 * 
	 * @param last_id 列表第一条id,传此参数上翻查其之前的记录
	 * @param limit 查询的条数
	 * 
	 */
	public void carGetCarsListUp(String last_id, String limit) {
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("last_id", last_id);
		map.put("limit", limit);
		request("ih.autoexpo.car.getCarsListUp", map);
	}
	
	/**
	 * 
	 * 模块: 【API】 - 【车展】 
	 * 
	 * 功能: 【ih.autoexpo.car.getCarDetails】车型详情
	 * 
	 * @param car_id 车型id
	 * 
	 */
	public void carGetCarDetails(String car_id) {
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("car_id", car_id);
		request("ih.autoexpo.car.getCarDetails", map);
	}
	
	
	/**
	 * 
	 * 模块: 【API】 - 【车展】 
	 * 
	 * 功能: 【ih.autoexpo.car.getRecommendedCarsList】推荐车辆列表
	 * 
	 * @param last_id 列表最后一条id,传此参数排除此id
	 * @param limit 查询的条数
	 * 
	 */
	public void carGetRecommendCarsList(String last_id, String limit) {
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("last_id", last_id);
		map.put("limit", limit);
		request("ih.autoexpo.car.getRecommendedCarsList", map);
	}
	
	/**
	 * 
	 * 模块: 【API】 - 【车展】 
	 * 
	 * 功能: 【ih.autoexpo.car.getRecommenedCarsListUp】推荐车辆列表上翻
	 * 
	 * @param last_id 列表第一条id,传此参数上翻查其之前的记录
	 * @param limit 查询的条数
	 * 
	 */
	public void carGetRecommendCarsListUp(String last_id, String limit) {
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("last_id", last_id);
		map.put("limit", limit);
		// The interface name is spelled "getRecommenedCarsListUp", while the forward call uses
		// "getRecommendedCarsList". Each must stay as the server expects.
		request("ih.autoexpo.car.getRecommenedCarsListUp", map);
	}
	
	
	/**
	 * 
	 * 模块: 【API】 - 【车展】 
	 * 
	 * 功能: 【ih.autoexpo.car.getVideosList】视频列表
	 * 
	 * @param last_id 列表最后一条id,传此参数排除此id
	 * @param limit 查询的条数
	 * 
	 */
	public void carGetVideosList(String last_id, String limit) {
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("last_id", last_id);
		map.put("limit", limit);
		request("ih.autoexpo.car.getVideosList", map);
	}
	
	/**
	 * 
	 * 模块: 【API】 - 【车展】 
	 * 
	 * 功能: 【ih.autoexpo.car.getVideosListUp】视频列表上翻
	 * 
	 * @param last_id 列表第一条id,传此参数上翻查其之前的记录
	 * @param limit 查询的条数
	 * 
	 */
	public void carGetVideosListUp(String last_id, String limit) {
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("last_id", last_id);
		map.put("limit", limit);
		request("ih.autoexpo.car.getVideosListUp", map);
	}
	
	/**
	 * 
	 * 模块: 【API】 - 【车展】 
	 * 
	 * 功能: 【ih.autoexpo.car.getCarsListByBrand】查询车型列表
	 * 
	 * @param last_id 列表最后一条id,传此参数排除此id
	 * @param limit 查询的条数
	 * @param brand_id 品牌id
	 * 
	 */
	public void carGetCarsListByBrand(String last_id, String limit, String brand_id) {
		HashMap<String, String> map = new HashMap<String, String>();
		// brand_id filters the list; last_id/limit page it as in carGetCarsList.
		map.put("brand_id", brand_id);
		map.put("last_id", last_id);
		map.put("limit", limit);
		request("ih.autoexpo.car.getCarsListByBrand", map);
	}
	
	/**
	 * 
	 * 模块: 【API】 - 【车展】 
	 * 
	 * 功能: 【ih.autoexpo.car.getCarsListByBrandUp】查询车型列表上翻
	 * 
	 * @param last_id 列表第一条id,传此参数上翻查其之前的记录
	 * @param limit 查询的条数
	 * @param brand_id 品牌id
	 * 
	 */
	public void carGetCarsListByBrandUp(String last_id, String limit, String brand_id) {
		HashMap<String, String> map = new HashMap<String, String>();
		map.put("brand_id", brand_id);
		map.put("last_id", last_id);
		map.put("limit", limit);
		request("ih.autoexpo.car.getCarsListByBrandUp", map);
	}
}
