/*
 * Builds the parameter maps for the mall server's order, favorite, like, mailing-address, invoice,
 * category, region, notice and UnionPay calls, and sends each one through the overridden request.
 * Each public method fills a fresh HashMap, adds the session id from SharedPreferencesUtil where
 * the call uses one, and passes the map with a Constantparams method name. request reads the base
 * URL stored under "url_api", passes the URL, method and map to SignatureUtil.sign, and then runs
 * a MallStoreHttpAsyncTask with this handler as its callback target. The MallCallBack given to the
 * constructor goes to the Handle superclass.
 */
package com.ih.mallstore.handler;

import android.app.Activity;

import com.ih.impl.base.Handle;
import com.sellatec.citywallet.util.SharedPreferencesUtil;
import com.ih.cbswallet.act.core.SignatureUtil;
import com.sellatec.citywallet.util.ActUtil;
import com.sellatec.citywallet.util.Constantparams;
import com.ih.mallstore.util.PromptUtil;

import java.util.HashMap;

/**
 * 与服务器数据交互类
 *
 */
public class BaseHandler extends Handle
{
	/**
	 * Kept here as well as passed to super, because the preference lookups, the connectivity check
	 * and the offline dialog all need an Activity.
	 */
	private Activity mContext;
	
	public BaseHandler(Activity mContext, MallCallBack mCallBack)
	{
		super(mContext, mCallBack);
		this.mContext = mContext;
	}
	
	
	/**
	 * @param start_date
	 * @param end_date
	 * 我的订单
	 */
	public void getOrderList(String start_date,String end_date)
	{
		HashMap<String, String> paramMap = new HashMap<String, String>();
		
		// The session is sent under the key "session_id"; the other calls in this class use
		// "sessionid".
		paramMap.put("session_id", SharedPreferencesUtil.getSessionid(mContext));//sessionid
		paramMap.put("start_date", start_date);//开始时间
		paramMap.put("end_date",end_date);//结束时间
		request(Constantparams.method_getOrderList, paramMap);
	}
	
	/**
	 * @param order_type
	 * @param page
	 * 根据订单类型查询订单列表
	 */
	public void getOrderListByType(String order_type,String page)
	{
		HashMap<String, String> paramMap = new HashMap<String, String>();
		
		paramMap.put("sessionid", SharedPreferencesUtil.getSessionid(mContext));//sessionid
		paramMap.put("order_type", order_type);//订单类型
		// Page size is fixed at 10 rows. page is sent as given, so callers pass the page number as
		// a string.
		paramMap.put("page_size", "10");
		paramMap.put("page",page);
		request(Constantparams.method_getOrderListByType, paramMap);
	}
	
	/**
	 * @param order_code
	 * 订单详情
	 */
	public void getOrderDetail(String order_code)
	{
		HashMap<String, String> paramMap = new HashMap<String, String>();
		
		paramMap.put("sessionid", SharedPreferencesUtil.getSessionid(mContext));//sessionid
		paramMap.put("order_code", order_code);//订单编号
		request(Constantparams.method_getOrderDetail, paramMap);
	}
	
	
	
	/**
	 * @param order_code
	 * 取消订单
	 */
	public void cancelOrder(String order_code)
	{
		HashMap<String, String> paramMap = new HashMap<String, String>();
		
		paramMap.put("sessionid", SharedPreferencesUtil.getSessionid(mContext));//sessionid
		paramMap.put("order_code", order_code);//订单编号
		request(Constantparams.method_cancelOrder, paramMap);
	}
	
	
	/**
	 * @param obj_type
	 * @param obj_id
	 * @param act_type
	 * @param remark
	 *  添加收藏接口(备注:取消收藏参数类型是1,收藏对象类型为2~5,当取消收藏时选择该对象的某个收藏数据，备注为该收藏项的remark字段)
	 */
	public void addCollect(String obj_type,String obj_id,String act_type,String remark)
	{
		HashMap<String, String> paramMap = new HashMap<String, String>();
		
		// Parameters are not checked; a null argument is still put into the map as a null value.
		paramMap.put("sessionid", SharedPreferencesUtil.getSessionid(mContext));//sessionid
		paramMap.put("obj_type", obj_type);//收藏类型,1:百科,2:艺术品,3:酒店类,4:商品类(商品已开放),5:品牌收藏
		paramMap.put("obj_id", obj_id);//收藏对象id
		paramMap.put("act_type", act_type);//是否取消收藏,1:取消收藏、2:收藏
		paramMap.put("remark", remark);//收藏对象描述
		request(Constantparams.method_addCollect, paramMap);
	}
	
	
	/**
	 * @param obj_type
	 * 获取我的收藏
	 */
	public void getCollect(String obj_type)
	{
		HashMap<String, String> paramMap = new HashMap<String, String>();
		
		paramMap.put("sessionid", SharedPreferencesUtil.getSessionid(mContext));//sessionid
		paramMap.put("obj_type", obj_type);//收藏类型,1:百科,2:艺术品,3:酒店类，4：商品，5：品牌收藏
		request(Constantparams.method_getCollect, paramMap);
	}
	

	
	
	/**
	 * @param obj_type
	 * @param obj_id
	 * @param act_type
	 * 点赞
	 */
	public void addLike(String obj_type,String obj_id,String act_type)
	{
		HashMap<String, String> paramMap = new HashMap<String, String>();
		
		paramMap.put("sessionid", SharedPreferencesUtil.getSessionid(mContext));//sessionid
		paramMap.put("obj_type", obj_type);//对象类型,1:百科,2:艺术品,3:酒店类，4：导游精选,5:商品类
		paramMap.put("obj_id", obj_id);//对象id
		paramMap.put("act_type", act_type);//1:点赞、2:取消赞
		request(Constantparams.method_addLike, paramMap);
	}
	
	/**
	 * 获取邮寄地址
	 */
	public void getMailingAddress()
	{	
		HashMap<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("sessionid", SharedPreferencesUtil.getSessionid(mContext));
		request(Constantparams.method_getMailingAddress, paramMap);
	}
	
	
	/**
	 * @param username
	 * @param province_id
	 * @param city_id
	 * @param district_id
	 * @param address
	 * @param zipcode
	 * @param tel
	 * @param phone
	 * @param is_default
	 * 增加邮寄地址
	 */
	public void addMailingAddress(String username,String province_id,String city_id,String district_id,String address,String zipcode,String tel,String phone,String is_default)
	{
		HashMap<String, String> paramMap = new HashMap<String, String>();
		
		paramMap.put("sessionid", SharedPreferencesUtil.getSessionid(mContext));//sessionid
		paramMap.put("username", username);//收货人名
		paramMap.put("province_id",province_id);//省Id
		// city_id and district_id are left out entirely when null or empty, so the request carries
		// only the non-empty levels.
		if(city_id!=null && city_id.length()>0)
		{
			paramMap.put("city_id", city_id);//城市Id
		}
		if(district_id!=null && district_id.length()>0)
		{
			paramMap.put("district_id", district_id);//镇/地区Id
		}
		paramMap.put("address", address);//详细地址;
		paramMap.put("zipcode", zipcode);//邮政编码 
		paramMap.put("tel", tel);//电话
		paramMap.put("phone", phone);//手机
		paramMap.put("is_default", is_default);//是否默认,0:否，1：是
		request(Constantparams.method_addMailingAddress, paramMap);
	}
	
	/**
	 * @param id
	 * @param username
	 * @param province_id
	 * @param city_id
	 * @param district_id
	 * @param address
	 * @param zipcode
	 * @param tel
	 * @param phone
	 * @param is_default
	 * 修改邮寄地址
	 */
	public void modifyMailingAddress(String id,String username,String province_id,String city_id,String district_id,String address,String zipcode,String tel,String phone,String is_default)
	{
		HashMap<String, String> paramMap = new HashMap<String, String>();
		
		paramMap.put("sessionid", SharedPreferencesUtil.getSessionid(mContext));//sessionid
		paramMap.put("id", id);//收货地址id
		paramMap.put("username", username);//收货人名
		paramMap.put("province_id", province_id);//省Id
		// Unlike addMailingAddress, this puts city_id and district_id every time, even when they
		// are null or empty.
		paramMap.put("city_id", city_id);//城市Id
		paramMap.put("district_id", district_id);//镇/地区Id
		paramMap.put("address", address);//详细地址;
		paramMap.put("zipcode", zipcode);//邮政编码 
		paramMap.put("tel", tel);//电话
		paramMap.put("phone", phone);//手机
		paramMap.put("is_default", is_default);//是否默认,0:否，1：是
		request(Constantparams.method_modifyMailingAddress, paramMap);
	}
	
	
	/**
	 * @param id
	 * 删除邮寄地址
	 */
	public void delMailingAddress(String id)
	{
		HashMap<String, String> paramMap = new HashMap<String, String>();
		
		paramMap.put("sessionid", SharedPreferencesUtil.getSessionid(mContext));//sessionid
		paramMap.put("id", id);//收货地址id
		request(Constantparams.method_delMailingAddress, paramMap);
	}
	
	
	/**
	 * @param id
	 * 设置默认地址
	 */
	public void setDefaultMailingAddress(String id)
	{
		HashMap<String, String> paramMap = new HashMap<String, String>();
		
		paramMap.put("sessionid", SharedPreferencesUtil.getSessionid(mContext));//sessionid
		paramMap.put("id", id);//收货地址id
		request(Constantparams.method_setDefaultMailingAddress, paramMap);
	}
	
	
	/**
	 * @param id
	 * 设置发票默认
	 */
	public void setDefaultInvoice(String id)
	{
		HashMap<String, String> paramMap = new HashMap<String, String>();
		
		paramMap.put("sessionid", SharedPreferencesUtil.getSessionid(mContext));//sessionid
		paramMap.put("id", id);//发票id
		request(Constantparams.method_setInvoicedefault, paramMap);
	}
	
	
	/**
	 * 发票抬头
	 */
	public void get()
	{
		HashMap<String, String> paramMap = new HashMap<String, String>();
		
		paramMap.put("sessionid", SharedPreferencesUtil.getSessionid(mContext));//sessionid
		request(Constantparams.method_get, paramMap);
	}
	
	/**修改发票
	 * @param id
	 * @param content
	 */
	public void modify(String id,String content)
	{
		HashMap<String, String> paramMap = new HashMap<String, String>();
		
		paramMap.put("sessionid", SharedPreferencesUtil.getSessionid(mContext));//sessionid
		paramMap.put("id", id);//发票id
		paramMap.put("content", content);//发票抬头内容
		
		request(Constantparams.method_modify, paramMap);
	}
	/**添加发票
	 * @param content
	 */
	public void add(String content)
	{
		HashMap<String, String> paramMap = new HashMap<String, String>();
		
		paramMap.put("sessionid", SharedPreferencesUtil.getSessionid(mContext));//sessionid
		paramMap.put("content", content);//发票内容
		
		request(Constantparams.method_add, paramMap);
	}
	/**删除发票
	 * @param id
	 */
	public void del(String id)
	{
		HashMap<String, String> paramMap = new HashMap<String, String>();
		
		paramMap.put("sessionid", SharedPreferencesUtil.getSessionid(mContext));//sessionid
		paramMap.put("id", id);//发票ID
		request(Constantparams.method_del, paramMap);
	}
	
	/**
	 * 获取商品分类目录
	 */
	public void getCategory()
	{
		HashMap<String, String> paramMap = new HashMap<String, String>();
		
		// Sends no parameters and no session id; the empty map still goes through signing in
		// request.
		request(Constantparams.method_getCategory, paramMap);
	}
	
	
	/**
	 * 获取省份列表
	 */
	public void getProvinceList()
	{
		HashMap<String, String> paramMap = new HashMap<String, String>();
		
		request(Constantparams.method_getProvinceList, paramMap);
	}
	
	
	/**
	 * @param province_id
	 * 获取城市列表
	 */
	public void getCityList(String province_id)
	{
		HashMap<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("province_id", province_id);
		request(Constantparams.method_getCityList, paramMap);
	}

	
	/**
	 * @param city_id
	 * 获取镇/地区列表
	 */
	public void getDistrictList(String city_id)
	{
		HashMap<String, String> paramMap = new HashMap<String, String>();
		
		paramMap.put("city_id", city_id);
		request(Constantparams.method_getDistrictList, paramMap);
	}
	
	
	/**
	 * 获取通知列表
	 */
	public void sysNotice(String page)
	{
		HashMap<String, String> paramMap = new HashMap<String, String>();
		// Notices are paged by page alone and carry no session id.
		paramMap.put("page", page);
		request(Constantparams.method_sysNotice, paramMap);
	}
	/*
	 * 银联支付
	 */
	public void submitBank(String product_code,String order_code)
	{
		HashMap<String, String> paramMap = new HashMap<String, String>();
		// The app key read from preferences under "app_key" is sent along with the session id for
		// the UnionPay submit call.
		paramMap.put("appkey",SharedPreferencesUtil.getString(mContext, "app_key"));
		paramMap.put("product_code",product_code);
		paramMap.put("order_code",order_code);
		paramMap.put("sessionid", SharedPreferencesUtil.getSessionid(mContext));
		request(Constantparams.method_upmpSubmit, paramMap);
	}
	
	
	@Override
	protected void request(String method, HashMap<String, String> params)
	{
		// When offline, only a dialog is shown: no task is started, and nothing from here reaches
		// the callback.
		if(ActUtil.isNetworkConnected(mContext)){
			MallStoreHttpAsyncTask asyncTask = null;		
			
			String url = SharedPreferencesUtil.getString(mContext, "url_api");
			String prgInfo = "";
			// Runs after every parameter is in the map and before the task starts, so the task
			// sends the map as it stands after signing.
			SignatureUtil.sign(mContext,url,method, params);
			// Uses the constructor without a progress-dialog flag. The URL, method, map, empty
			// progress text and false become the task's params, and MallStoreHttpAsyncTask reads
			// the method name from index 1.
			asyncTask = new MallStoreHttpAsyncTask(mContext, this);
			asyncTask.execute(url, method, params, prgInfo, false);
		}else{
			PromptUtil.singleButtonDialog(mContext, "提示", "抱歉，您的网络无法连通，请您检查网络设置后重试。");
		}

	}


}
