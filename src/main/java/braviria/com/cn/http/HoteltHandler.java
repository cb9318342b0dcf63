/*
 * Builds parameter maps for hotel, ticket, cart and order calls from method arguments and values
 * stored through SharedPreferencesUtil, and starts background requests with the Activity and
 * callback given to the constructor. Every map except getHotelList's empty one carries channelid.
 * The user-ticket, cart and order maps add sessionid, and every cart map adds deviceid. request
 * reads the API address from the "url_api" preference, signs the map through SignatureUtil and
 * hands it to a HotelHttpAsyncTask. getHotelList starts such a task with a caller-given url and no
 * map.
 */
package braviria.com.cn.http;

import android.app.Activity;

import com.sellatec.citywallet.util.SharedPreferencesUtil;
import com.ih.cbswallet.act.core.SignatureUtil;

import java.util.HashMap;

/**酒店 调用服务类
 */
public class HoteltHandler {

	/**
	 * Serves both as the context for every preference read and as the Activity each started task
	 * is bound to.
	 */
	private Activity mContext;
	
	/**
	 * Handed to every HotelHttpAsyncTask started here, so it receives the results of both request
	 * and getHotelList.
	 */
	private com.ih.impl.base.HttpCallback mCallback;
	
	
	public HoteltHandler(Activity context, com.ih.impl.base.HttpCallback httpCb) {
		this.mContext = context;
		this.mCallback = httpCb;
	}
	
	/**
	 * 酒店详情
	 */
	public void getDetails(String supplierid){
		HashMap<String,String> params = new HashMap<String,String>();
		params.put("supplier_id", supplierid);
		params.put("channelid", SharedPreferencesUtil.getString(mContext, "channelid"));
	}
	
	/**
	 * 我的酒店卷
	 */
	public void getUserTickets(String lastid){
		HashMap<String,String> params = new HashMap<String,String>();
		// last_id is added only when non-null and non-empty, so passing null or "" sends no
		// last_id. limit is always "20".
		if (lastid!=null&&lastid.length()>0) {
			params.put("last_id", lastid);
		}
		// sessionid is put even when it holds the "___no_data___" marker, unlike the cart calls
		// below, which leave it out in that case.
		String sessionid = SharedPreferencesUtil.getSessionid(mContext);
		params.put("sessionid", sessionid);//sessionid
		params.put("channelid", SharedPreferencesUtil.getString(mContext, "channelid"));
		params.put("limit", "20");
	}
	
	/**
	 * 获取大宗酒店
	 */
	public void getTicketList(String lastid,String supplierid) {
		HashMap<String,String> params = new HashMap<String,String>();
		// Same last_id and limit rule as getUserTickets, but no sessionid is added to this map.
		if (lastid!=null&&lastid.length()>0) {
			params.put("last_id", lastid);
		}
		params.put("limit", "20");
		params.put("channelid", SharedPreferencesUtil.getString(mContext, "channelid"));
		params.put("supplier_id", supplierid);
	}
	
	/**
	 * 酒店选择
	 */
	public void getMerchantList(String lastid){
		HashMap<String,String> params = new HashMap<String,String>();
		if (lastid!=null&&lastid.length()>0) {
			params.put("last_id", lastid);
		}
		params.put("limit", "20");
		params.put("channelid", SharedPreferencesUtil.getString(mContext, "channelid"));
		String lng = SharedPreferencesUtil.getString(mContext, "Lo");
		String lat = SharedPreferencesUtil.getString(mContext, "La");
		String cityid = SharedPreferencesUtil.getString(mContext, "city_id");
		// Each stored location value is added only when it differs from "___no_data___", so a
		// missing longitude, latitude or city id is left out instead of being sent as the marker.
		// The three are checked independently of one another.
		if (!lng.equals("___no_data___")) {
			params.put("lng", lng);
		}
		if (!lat.equals("___no_data___")) {
			params.put("lat", lat);
		}
		if (!cityid.equals("___no_data___")) {
			params.put("city_id", cityid);
		}
	}
	
	/**
	 * 获取购物车
	 */
	public void getCartInfo(){
		HashMap<String,String> params = new HashMap<String,String>();
		String sessionid = SharedPreferencesUtil.getSessionid(mContext);
		// Without a stored session the sessionid key is omitted, and only deviceid and channelid
		// remain in the map.
		if (!sessionid.equals("___no_data___")) {
			params.put("sessionid", sessionid);//sessionid
		}
		params.put("deviceid", SharedPreferencesUtil.getString(mContext, "deviceid"));
		params.put("channelid", SharedPreferencesUtil.getString(mContext, "channelid"));
	}
	
	/**
	 * 取消订单
	 */
	public void cancelOrder(String ordersn){
		HashMap<String,String> params = new HashMap<String,String>();
		String sessionid = SharedPreferencesUtil.getSessionid(mContext);
		params.put("sessionid", sessionid);//sessionid
		params.put("order_sn", ordersn);
		params.put("channelid", SharedPreferencesUtil.getString(mContext, "channelid"));
	}
	
	/**
	 * 添加酒店到购物车
	 */
	public void cartAdd(String readytime,String supplyerid,String configcode,String count){
		HashMap<String,String> params = new HashMap<String,String>();
		String sessionid = SharedPreferencesUtil.getSessionid(mContext);
		if (!sessionid.equals("___no_data___")) {
			params.put("sessionid", sessionid);//sessionid
		}
		params.put("deviceid", SharedPreferencesUtil.getString(mContext, "deviceid"));
		// The key here is "supplyerid", which differs from the "supplier_id" key used by the other
		// calls in this class.
		params.put("supplyerid", supplyerid);
		params.put("config_code", configcode);
		params.put("count", count);
		// ready_time is optional and is left out when null or empty.
		if (readytime!=null&&readytime.length()>0) {//使用时间
			params.put("ready_time", readytime);
		}
		params.put("channelid", SharedPreferencesUtil.getString(mContext, "channelid"));
	}
	
	/**
	 * 修改购物车数量
	 */
	public void cartModify(String ticketid,String count){
		HashMap<String,String> params = new HashMap<String,String>();
		String sessionid = SharedPreferencesUtil.getSessionid(mContext);
		if (!sessionid.equals("___no_data___")) {
			params.put("sessionid", sessionid);//sessionid
		}
		params.put("deviceid", SharedPreferencesUtil.getString(mContext, "deviceid"));
		params.put("ticket_id", ticketid);
		params.put("count", count);
		params.put("channelid", SharedPreferencesUtil.getString(mContext, "channelid"));
	}
	
	/**
	 * 设置购物车商品选中状态（单个）
	 */
	public void cartSetSelected(String ticketid,String is_selected,String is_disable){
		HashMap<String,String> params = new HashMap<String,String>();
		String sessionid = SharedPreferencesUtil.getSessionid(mContext);
		if (!sessionid.equals("___no_data___")) {
			params.put("sessionid", sessionid);//sessionid
		}
		params.put("deviceid", SharedPreferencesUtil.getString(mContext, "deviceid"));
		params.put("ticket_id", ticketid);
		// is_selected and is_disable are passed through exactly as given; no value is checked
		// here.
		params.put("is_selected", is_selected);
		params.put("channelid", SharedPreferencesUtil.getString(mContext, "channelid"));
		params.put("is_disable", is_disable);
	}
	
	/**
	 * 设置购物车商品选中状态（酒店）
	 */
	public void cartSetSelectedForMany(String merid,String is_selected,String is_disable){
		HashMap<String,String> params = new HashMap<String,String>();
		String sessionid = SharedPreferencesUtil.getSessionid(mContext);
		if (!sessionid.equals("___no_data___")) {
			params.put("sessionid", sessionid);//sessionid
		}
		params.put("deviceid", SharedPreferencesUtil.getString(mContext, "deviceid"));
		// Selects by supplier rather than by ticket: merid goes under supplier_id.
		params.put("supplier_id", merid);
		params.put("is_selected", is_selected);
		params.put("channelid", SharedPreferencesUtil.getString(mContext, "channelid"));
		// This map carries both channelid and channel_id; the latter is read from the
		// "app_channel" preference.
		params.put("channel_id", SharedPreferencesUtil.getString(mContext, "app_channel"));
		params.put("is_disable", is_disable);
	}
	
	/**
	 * 删除购物车商品
	 */
	public void cartDeleteOne(String ticketid){
		HashMap<String,String> params = new HashMap<String,String>();
		String sessionid = SharedPreferencesUtil.getSessionid(mContext);
		if (!sessionid.equals("___no_data___")) {
			params.put("sessionid", sessionid);//sessionid
		}
		params.put("deviceid", SharedPreferencesUtil.getString(mContext, "deviceid"));
		params.put("ticket_id", ticketid);
		params.put("channelid", SharedPreferencesUtil.getString(mContext, "channelid"));
	}
	
	/**
	 * 删除购物车商品  json格式
	 */
	public void cartDeleteMany(String ticketidlist){
		HashMap<String,String> params = new HashMap<String,String>();
		String sessionid = SharedPreferencesUtil.getSessionid(mContext);
		if (!sessionid.equals("___no_data___")) {
			params.put("sessionid", sessionid);//sessionid
		}
		params.put("deviceid", SharedPreferencesUtil.getString(mContext, "deviceid"));
		// ticketidlist is sent as one string under ticket_id_list, so the caller must build its
		// JSON text.
		params.put("ticket_id_list", ticketidlist);
		params.put("channelid", SharedPreferencesUtil.getString(mContext, "channelid"));
	}
	
	/**
	 * 添加订单
	 */
	public void orderAdd(){
		HashMap<String,String> params = new HashMap<String,String>();
		
		params.put("sessionid",SharedPreferencesUtil.getSessionid(mContext));
		params.put("channelid", SharedPreferencesUtil.getString(mContext, "channelid"));
		params.put("channel_id", SharedPreferencesUtil.getString(mContext, "app_channel"));
		String appkey = SharedPreferencesUtil.getString(mContext, "app_key");
		params.put("appkey", appkey);
		
		params.put("producd_id", SharedPreferencesUtil.getString(mContext, "Produce_code_MTicket"));
		// The phone source depends on the stored app_key: "600020" selects the "userphone"
		// preference, and any other value selects "login_phone".
		if (appkey.equals("600020")) {
			params.put("phone", SharedPreferencesUtil.getString(mContext, "userphone"));
		}else{
			params.put("phone", SharedPreferencesUtil.getString(mContext, "login_phone"));
		}
	}
	
	/**
	 * 获取单个订单信息
	 */
	public void getOrderDetail(String orderid){
		HashMap<String,String> params = new HashMap<String,String>();
		
		params.put("sessionid",SharedPreferencesUtil.getSessionid(mContext));
		params.put("order_sn", orderid);
		params.put("channelid", SharedPreferencesUtil.getString(mContext, "channelid"));
	}
	
	/**
	 * 订单列表
	 */
	public void getOrderList(String lastid){
		HashMap<String,String> params = new HashMap<String,String>();
		params.put("sessionid", SharedPreferencesUtil.getSessionid(mContext));
		params.put("channelid", SharedPreferencesUtil.getString(mContext, "channelid"));
		if (lastid!=null&&lastid.length()>0) {
			params.put("last_id", lastid);
		}
		params.put("limit", "20");
	}
	
	/**
	 * 密码查询
	 */
	public void getQueryMList(String queryinfo){
		HashMap<String,String> params = new HashMap<String,String>();
		params.put("query_info", queryinfo);
		params.put("channelid", SharedPreferencesUtil.getString(mContext, "channelid"));
		params.put("limit", "20");
	}	
	/**
	 * 酒店列表的三通一检
	 */
	public void getHotelList(String url,String method) {
		HashMap<String, String> params = new HashMap<String, String>();

	    String progressInfo = "";
	    // Passes url, method, a null map, an empty progress text and false to the task; unlike
	    // request, nothing is signed.
	    new HotelHttpAsyncTask(mContext, mCallback).execute(url,method,null,progressInfo, false);
	}
	
	/**
	 * 请求
	 */
	protected void request(String method,HashMap<String,String> params){
		String url = SharedPreferencesUtil.getString(mContext, "url_api");
        String progressInfo = "";
        
        // sign is called on the same map before the map is handed to the task, so anything it
        // writes into params is sent with the request.
        SignatureUtil.sign(mContext, url, method, params);
        new HotelHttpAsyncTask(mContext, mCallback).execute(url,method,params,progressInfo, false);
	}
	
	/**
	 * 获取城市列表service方法
	 */
	public void getCityList(){
		HashMap<String,String> params = new HashMap<String,String>();
		params.put("channelid", SharedPreferencesUtil.getString(mContext, "channelid"));
	}
}
