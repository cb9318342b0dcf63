/*
 * Turns train-ticket actions into request parameters and hands them to the inherited request
 * method: placing, listing and deleting orders, adding, listing, changing and removing passengers,
 * and querying stations, tickets and timetables. Order and passenger calls first put the stored
 * session id under "sessionid" and pass a dotted method name with the map, while the two station
 * lookups send their map without it. The last three queries build a complete query URL themselves
 * and pass it with a tag string instead; the first two of them run their map through
 * SignatureUtil.encode before reading it back.
 */
package com.ih.impl.handle;

import android.content.Context;

import com.ih.impl.base.CallBack;
import com.ih.impl.base.Handle;
import com.sellatec.citywallet.util.LogUtil;
import com.sellatec.citywallet.util.SharedPreferencesUtil;
import com.ih.cbswallet.act.core.SignatureUtil;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class TrainHandle extends Handle{

	/**
	 * Context and callback are handed straight to Handle; the mContext used below for reading the
	 * session id is the inherited field.
	 */
	public TrainHandle(Context context, CallBack callBack) {
		super(context, callBack);
	}
	
	/**
     * 
     * <p>
     * 下单
     * </p>
     * @param train_date 发车日期
     * @param train_time 发车时间
     * @param from_station 出发地
     * @param to_station 目的地
     * @param train_code 车次
     * @param passengers 乘客信息  json
     * @param contact_name 联系人
     * @param contact_phone 联系电话
     * @param seat 座位信息  json
     * @param channelid
     */
    public void add(String train_date,String train_time,String from_station,String to_station,
    		String train_code,String passengers,String contact_name,String contact_phone,
    		String seat,String channelid){
    	// Each argument goes under the key of its own name, so passengers and seat travel as
    	// whatever JSON text the caller built; a null argument is stored as a null value, since
    	// HashMap accepts it.
    	HashMap<String, String> paramMap = new HashMap<String, String>();
        // The session id is read from preferences on every call, so after MyTime has ended a
        // session the marker "___no_data___" is what gets sent.
        paramMap.put("sessionid", SharedPreferencesUtil.getSessionid(mContext));
        paramMap.put("train_date", train_date);
        paramMap.put("train_time", train_time);
        paramMap.put("from_station", from_station);
        paramMap.put("to_station", to_station);
        paramMap.put("train_code", train_code);
        paramMap.put("passengers", passengers);
        paramMap.put("contact_name", contact_name);
        paramMap.put("contact_phone", contact_phone);
        paramMap.put("seat", seat);
        paramMap.put("channelid", channelid);
        request("ih.train.order.add", paramMap);
	}
	
	/**
     * 
     * <p>
     * 查询
     * </p>
     */
    public void get(){
    	// The session id is the only parameter; no filter or paging values are added.
    	HashMap<String, String> paramMap = new HashMap<String, String>();
        paramMap.put("sessionid", SharedPreferencesUtil.getSessionid(mContext));
        request("ih.train.order.get", paramMap);
	}
	
	/**
     * 
     * <p>
     * 删除
     * </p> 
     * @param order_code 订单编号
     */
    public void del(String order_code){
    	HashMap<String, String> paramMap = new HashMap<String, String>();
        paramMap.put("sessionid", SharedPreferencesUtil.getSessionid(mContext));
        // order_code names the order to remove and is passed as given, with no check for null or
        // empty.
        paramMap.put("order_code", order_code);
        request("ih.train.order.del", paramMap);
	}
	
	/**
     * 
     * <p>
     * 添加乘客
     * </p>
     * @param username 乘客名字
     * @param order_id_type 证件类型
     * @param order_id 证件号码
     * @param phone 联系电话
     * @param email 联系邮箱
     */
    public void addPassenger(String username,String order_id_type,String order_id,String phone,String email){
    	HashMap<String, String> paramMap = new HashMap<String, String>();
        paramMap.put("sessionid", SharedPreferencesUtil.getSessionid(mContext));
        paramMap.put("username", username);
        // Keys differ from the parameter names here: order_id_type is sent as orderidtype and
        // order_id as orderid, and modifyPassenger uses the same spellings.
        paramMap.put("orderidtype", order_id_type);
        paramMap.put("orderid", order_id);
        paramMap.put("phone", phone);
        paramMap.put("email", email);
        request("ih.train.user.addPassenger", paramMap);
	}
    
    /**
     * 
     * <p>
     * 获取乘客列表
     * </p> 
     */
    public void getPassenger(){
    	HashMap<String, String> paramMap = new HashMap<String, String>();
        paramMap.put("sessionid", SharedPreferencesUtil.getSessionid(mContext));
        request("ih.train.user.getPassenger", paramMap);
	}
	
	/**
     * 
     * <p>
     * 删除乘客
     * </p> 
     */
    public void delPassenger(String id){
    	HashMap<String, String> paramMap = new HashMap<String, String>();
        paramMap.put("sessionid", SharedPreferencesUtil.getSessionid(mContext));
        // The same "id" key is what modifyPassenger sends to pick the passenger record to change.
        paramMap.put("id", id);
        request("ih.train.user.delPassenger", paramMap);
	}
    

    /**
     * 
     * <p>
     * 12306 通过中文字查代号
     * </p> 
     */
    public void getTicketInfo(String to_station,String from_station,String start_date){
    	HashMap<String, String> paramMap = new HashMap<String, String>();
        // No session id is added here or in getTicketInfoByStation; only the stations and date,
        // plus train_no in the second, are sent.
        paramMap.put("to_station", to_station);
        paramMap.put("from_station", from_station);
        paramMap.put("start_date", start_date);
        request("ih.train.query.getTicketInfo", paramMap);
	}
	
	
    /**
     * 
     * <p>
     * 12306 获取车次列表
     * </p> 
     */
    public void getTicketInfoByStation(String to_station,String from_station,String start_date,String train_no){
    	HashMap<String, String> paramMap = new HashMap<String, String>();
        paramMap.put("to_station", to_station);
        paramMap.put("from_station", from_station);
        paramMap.put("start_date", start_date);
        paramMap.put("train_no", train_no);
        request("ih.train.query.getTicketInfoByStation", paramMap);
	}
    
    

    /**
     * 
     * <p>
     * 修改乘客
     * </p>
     * @param username 乘客名字
     * @param order_id_type 证件类型
     * @param order_id 证件号码
     * @param phone 联系电话
     * @param email 联系邮箱
     */
    public void modifyPassenger(String id,String username,String order_id_type,String order_id,String phone,String email){
    	HashMap<String, String> paramMap = new HashMap<String, String>();
        paramMap.put("sessionid", SharedPreferencesUtil.getSessionid(mContext));
        paramMap.put("id", id);
        paramMap.put("username", username);
        paramMap.put("orderidtype", order_id_type);
        paramMap.put("orderid", order_id);
        paramMap.put("phone", phone);
        paramMap.put("email", email);
        request("ih.train.user.modifyPassenger", paramMap);
	}
    
    

    /**
     * 
     * <p>
     * 12306 余票查询
     * </p>
     * @param train_date 发车日期
     * @param from_station_telecode 出发站（电讯码）
     * @param to_station_telecode 到达站（电讯码）
     * @param train_no  列车号（可缺省）
     * @param trainPassType  类型（缺省值填QB）
     * @param trainClass  车种（缺省值填QB）
     * @param includeStudent  是否含学生票
     * @param seatTypeAndNum  座位编码（缺省值填00）
     * @param start_time_str  起售时间
     */
    public void queryTicket(String train_date,String from_station_telecode,
    		String to_station_telecode,String train_no,String trainPassType,
    		String trainClass,String includeStudent,String seatTypeAndNum,
    		String start_time_str){
		HashMap<String, String> paramMap = new HashMap<String, String>();
        // The method value selects the operation on the query endpoint, and the same string is
        // passed to request as the tag.
        paramMap.put("method", "queryLeftTicket");
        paramMap.put("orderRequest.train_date", train_date);
        paramMap.put("orderRequest.from_station_telecode", from_station_telecode);
        paramMap.put("orderRequest.to_station_telecode", to_station_telecode);
        paramMap.put("orderRequest.train_no", train_no);
        paramMap.put("trainPassType", trainPassType);
        paramMap.put("trainClass", trainClass);
        paramMap.put("includeStudent", includeStudent);
        paramMap.put("seatTypeAndNum", seatTypeAndNum);
        paramMap.put("orderRequest.start_time_str", start_time_str);
        // The URL below reads back ten fixed keys, so whatever the map holds under those keys
        // after SignatureUtil.encode is what is sent, and any other keys in the map are left out.
        SignatureUtil.encode(paramMap);
        // Pairs are joined in a fixed order with values appended as they stand; string
        // concatenation turns a null value into the text null, e.g. a missing train_no gives
        // "&orderRequest.train_no=null".
        String url = "method="+paramMap.get("method")
	        		+"&orderRequest.train_date="+paramMap.get("orderRequest.train_date")
	        		+"&orderRequest.from_station_telecode="+paramMap.get("orderRequest.from_station_telecode")
	        		+"&orderRequest.to_station_telecode="+paramMap.get("orderRequest.to_station_telecode")
	        		+"&orderRequest.train_no="+paramMap.get("orderRequest.train_no")
	        		+"&trainPassType="+paramMap.get("trainPassType")
	        		+"&trainClass="+paramMap.get("trainClass")
	        		+"&includeStudent="+paramMap.get("includeStudent")
	        		+"&seatTypeAndNum="+paramMap.get("seatTypeAndNum")
	        		+"&orderRequest.start_time_str="+paramMap.get("orderRequest.start_time_str");
        LogUtil.i("train", "url = "+"http://dynamic.12306.cn/otsquery/query/queryRemanentTicketAction.do?"+url);
        // This overload takes a complete URL and a tag string rather than a method name and a map.
        request("http://dynamic.12306.cn/otsquery/query/queryRemanentTicketAction.do?"+url, "queryLeftTicket");
	}
    
    
    /**
     * 
     * <p>
     * 12306 列车时刻表
     * </p>
     * @param depart_date 日期, 格式：2014-01-17
     * @param from_station_telecode 起始站, 格式：gzE
     * @param to_station_telecode 终点站, 格式：ezh
     * @param train_no  车次, 格式：760000K2711H
     */
    public void queryTimeTable(String depart_date,String from_station_telecode,
    		String to_station_telecode,String train_no){
		HashMap<String, String> paramMap = new HashMap<String, String>();
        paramMap.put("method", "queryaTrainStopTimeByTrainNo");
        paramMap.put("depart_date", depart_date);
        paramMap.put("from_station_telecode", from_station_telecode);
        paramMap.put("to_station_telecode", to_station_telecode);
        paramMap.put("train_no", train_no);
        SignatureUtil.encode(paramMap);
        // Unlike queryTicket, every entry in the map goes into the URL, in HashMap iteration order
        // rather than the order the keys were put.
        StringBuffer sb = new StringBuffer();
    	Iterator iter = paramMap.entrySet().iterator();
    	while (iter.hasNext()) {
	    	Map.Entry<String, String> entry = (Map.Entry)iter.next();
	    	// Each pair is prefixed with &, e.g. entries a=1 and b=2 build "&a=1&b=2";
	    	// replaceFirst below turns the first & into ?, giving "?a=1&b=2" after the path.
	    	sb.append("&");
	    	sb.append(entry.getKey());
	    	sb.append("=");
	    	sb.append(entry.getValue());
    	}
        LogUtil.i("train", "url = "+"http://dynamic.12306.cn/otsquery/query/queryRemanentTicketAction.do"+sb.toString().replaceFirst("&", "?"));
        request("http://dynamic.12306.cn/otsquery/query/queryRemanentTicketAction.do"+sb.toString().replaceFirst("&", "?"), "queryaTrainStopTimeByTrainNo");
	}


    /**
     * 
     * <p>
     * 12306 新的余票查询
     * </p>
     * @param queryDate 日期, 格式：2014-01-17
     * @param fromStat 起始站
     * @param toStat 终点站
     * @param purpose_codes 乘客类型
     */
    public void queryNewTrainTicket(String queryDate,String fromStat,String toStat,String purpose_codes){
        // No map, session id or SignatureUtil call here: the query string is built straight from
        // the four arguments in a fixed order and sent with the tag "query.train".
        request("https://kyfw.12306.cn/otn/lcxxcx/query?" +
        		"purpose_codes="+purpose_codes+"&queryDate="+queryDate+"&from_station="+fromStat+
        		"&to_station="+toStat,
        		"query.train");
	}

}
