/*
 * Routes each request for login, system setup, train orders and passengers, movie listings and
 * orders, and car expo content to one of five handler classes. Every static method builds a new
 * handler from the caller's Context and CallBack and calls exactly one handler method with its
 * remaining arguments. Each method returns void, so any outcome can reach the caller only through
 * the CallBack it passed in. The class has no fields, so no state is shared between calls at this
 * level and this class imposes no call order.
 */
package com.ih.impl.call;

import android.content.Context;

import com.ih.impl.base.CallBack;
import com.ih.impl.handle.BaseHandle;
import com.ih.impl.handle.CarExpoHandle;
import com.ih.impl.handle.MovieHandle;
import com.ih.impl.handle.TrainHandle;
import com.ih.impl.handle.UserHandle;

/**
 * 开放接口调用 所有接口调用，均必须调用该类进行访问
 * 
 */
public final class OpenAPI {

	/**
	 * 用户登录接口
	 * 
	 * @param context
	 * @param callBack
	 * @param account
	 *            账号
	 * @param pwd
	 *            密码
	 */
	public static void userLogin(Context context, CallBack callBack, String account, String pwd) {
		// The handler's login receives the fixed literal "a" ahead of account and pwd. Callers
		// cannot change it, so every login made through this method sends the same first value,
		// and altering it means editing this line.
		new UserHandle(context, callBack).login("a", account, pwd);
	}

	/**
	 * 系统初始化接口
	 * 
	 * @param context
	 * @param callBack
	 */
	public static void baseInit(Context context, CallBack callBack) {
		// The literal "a" is the only argument init receives, and it is the same literal userLogin
		// passes to login. No caller value reaches init here.
		new BaseHandle(context, callBack).init("a");
	}
	
	/**
	 * The ten strings are forwarded by position in the order declared. Because all of them are
	 * String, swapping two at a call site still compiles and silently sends the wrong values to
	 * the handler.
	 */
	public static void trainOrderAdd(Context context, CallBack mCallBack,String date,String time,String from_station,
			String to_station,String train_code,String passengers,String contact_name,String contact_phone,String seat,String channelid){
		new TrainHandle(context, mCallBack).add(date,time,from_station,to_station,train_code,passengers,contact_name,contact_phone,seat,channelid);
	}
	
	/**
	 * No filter is passed to get, so only the handler and the Context it holds can narrow which
	 * orders come back.
	 */
	public static void trainOrderGet(Context context, CallBack mCallBack){
		new TrainHandle(context, mCallBack).get();
	}
	
	/**
	 * order_code goes to del unchanged, with no null or empty check at this level.
	 */
	public static void trainOrderDel(Context context, CallBack mCallBack,String order_code){
		new TrainHandle(context, mCallBack).del(order_code);
	}
	
	/**
	 * The same five fields follow id in trainUserModifyPassenger, so a field added to one list
	 * must be added to the other to keep them in step.
	 */
	public static void trainUserAddPassenger(Context context, CallBack mCallBack,String username,String order_id_type,String order_id,String phone,String email){
		new TrainHandle(context, mCallBack).addPassenger(username,order_id_type,order_id,phone,email);
	}
	
	public static void trainUserGetPassenger(Context context, CallBack mCallBack){
		new TrainHandle(context, mCallBack).getPassenger();
	}
	
	/**
	 * This id is the same value trainUserModifyPassenger takes as its first argument.
	 */
	public static void trainUserDelPassenger(Context context, CallBack mCallBack,String id){
		new TrainHandle(context, mCallBack).delPassenger(id);
	}
	
	public static void trainUserModifyPassenger(Context context, CallBack mCallBack,String id,String username,String order_id_type,String order_id,String phone,String email){
		new TrainHandle(context, mCallBack).modifyPassenger(id,username,order_id_type,order_id,phone,email);
	}
	
	/**
	 * All nine filters are forwarded as raw strings. seatTypeAndNum and start_time_str get no
	 * parsing or formatting here, so their format is settled between the caller and the handler.
	 */
	public static void trainQueryTicket(Context context, CallBack mCallBack,String train_date,String from_station_telecode,String to_station_telecode,String train_no,String trainPassType,
			String trainClass,String includeStudent,String seatTypeAndNum,String start_time_str){
		new TrainHandle(context, mCallBack).queryTicket(train_date,from_station_telecode,to_station_telecode,train_no,trainPassType,trainClass,includeStudent,seatTypeAndNum,start_time_str);
	}
	
	/**
	 * Calls queryNewTrainTicket, a different handler method from the queryTicket used above. The
	 * two take different argument sets and cannot replace each other.
	 */
	public static void trainNewQueryTicket(Context context, CallBack mCallBack,String traindate,String fromStation,String toStation,String purposeCode){
		new TrainHandle(context, mCallBack).queryNewTrainTicket(traindate, fromStation, toStation, purposeCode);
	}
	
	public static void trainQueryTimeTable(Context context, CallBack mCallBack,String departDate,String fromStation,String toStation,String trainNo){
		new TrainHandle(context, mCallBack).queryTimeTable(departDate, fromStation, toStation, trainNo);
	}
	
	/**
	 * arriveStation comes before startStation here, the reverse of the from/to order used by the
	 * query methods above. Mixing the two orders at a call site reverses the direction of travel.
	 */
	public static void trainGetTicketInfo(Context context, CallBack mCallBack,String arriveStation,String startStation,String date){
		new TrainHandle(context, mCallBack).getTicketInfo(arriveStation, startStation, date);
	}
	
	/**
	 * Takes the same three values as trainGetTicketInfo in the same order, with trainNo added
	 * last.
	 */
	public static void trainGetTicketInfoByStation(Context context, CallBack mCallBack,String arriveStation,String startStation,String date,String trainNo){
		new TrainHandle(context, mCallBack).getTicketInfoByStation(arriveStation, startStation, date, trainNo);
	}
	
	
	
	/**
	 * Takes no arguments, so the city list depends only on the handler.
	 */
	public static void movieGetAllCity(Context context, CallBack mCallBack){
		new MovieHandle(context, mCallBack).getAllCity();
	}
	
	public static void movieGetCityDetail(Context context, CallBack mCallBack,String cityName){
		new MovieHandle(context, mCallBack).getCityDetail(cityName);
	}
	
	public static void movieGetHotCityList(Context context, CallBack mCallBack){
		new MovieHandle(context, mCallBack).getHotCityList();
	}
	public static void movieGetCinemaDetailById(Context context, CallBack mCallBack,String cinemaid){
		new MovieHandle(context, mCallBack).getCinemaDetailById(cinemaid);
	}
	/**
	 * Calls the same handler method, getAllCinemaByCityId, as movieGetAllCinemaByCityId below. For
	 * a given cityid the two methods therefore send the same request.
	 */
	public static void movieGetTicketCinemaByCityId(Context context, CallBack mCallBack,String cityid){
		new MovieHandle(context, mCallBack).getAllCinemaByCityId(cityid);
	}
	public static void movieGetAllCinemaByCityId(Context context, CallBack mCallBack,String cityid){
		new MovieHandle(context, mCallBack).getAllCinemaByCityId(cityid);
	}
	/**
	 * Takes filmid before cinemaid. The two single-key variants below each pair their id with
	 * cityid instead.
	 */
	public static void movieGetWaitingByFilmAndCinema(Context context, CallBack mCallBack,String filmid,String cinemaid){
		new MovieHandle(context, mCallBack).getWaitingByFilmAndCinema(filmid, cinemaid);
	}
	public static void movieGetCinemaInfoList(Context context, CallBack mCallBack,String filmid,String cityid){
		new MovieHandle(context, mCallBack).getCinemaInfoList(filmid, cityid);
	}
	public static void movieGetWaitingByFilmId(Context context, CallBack mCallBack,String filmid,String cityid){
		new MovieHandle(context, mCallBack).getWaitingByFilmId(filmid, cityid);
	}
	public static void movieGetWaitingByCinemaId(Context context, CallBack mCallBack,String cinemaid,String cityid){
		new MovieHandle(context, mCallBack).getWaitingByCinemaId(cinemaid, cityid);
	}
	public static void movieGetFilmDetailById(Context context, CallBack mCallBack,String filmid){
		new MovieHandle(context, mCallBack).getFilmDetailById(filmid);
	}
	
	public static void movieGetWillFilms(Context context, CallBack mCallBack){
		new MovieHandle(context, mCallBack).getWillFilms();
	}
	
	public static void movieGetHotFilms(Context context, CallBack mCallBack){
		new MovieHandle(context, mCallBack).getHotFilms();
	}
	
	
	/**
	 * waitno is the same value that movieLockSeat and movieSubmitOrder also take.
	 */
	public static void movieGetSeatStateByWaitNo(Context context, CallBack mCallBack,String waitno){
		new MovieHandle(context, mCallBack).getSeatStateByWaitNo(waitno);
	}
	
	// payway is accepted but not passed on to the handler
	public static void movieLockSeat(Context context, CallBack mCallBack,String seatno,String waitno,String payway,String handphone,
			String price,String userid){
		// The five forwarded values keep the order seatno, waitno, handphone, price, userid, which
		// differs from the parameter list only by the dropped payway.
		new MovieHandle(context, mCallBack).lockSeat(seatno,waitno,handphone,price,userid);
	}
	
	/**
	 * sessionid, userid and channelCode keep the same order here as in movieGetCoupons and
	 * movieGetTickets.
	 */
	public static void movieGetOrderList(Context context, CallBack mCallBack,String sessionid,String userid,String channelCode){
		new MovieHandle(context, mCallBack).getOrderList(sessionid,userid,channelCode);
	}
	
	public static void movieHandoutQrcode(Context context, CallBack mCallBack,String orderid,String userid){
		new MovieHandle(context, mCallBack).handoutQrcode(orderid,userid);
	}
	
	public static void movieReturnTicket(Context context, CallBack mCallBack,String orderid,String userid,String reason){
		new MovieHandle(context, mCallBack).returnTicket(orderid, userid, reason);
	}
	
	
	public static void movieGetOrders(Context context, CallBack mCallBack,String sessionid,String userid){
		new MovieHandle(context, mCallBack).getOrders(sessionid, userid);
	}
	
	public static void movieGetCoupons(Context context, CallBack mCallBack,String sessionid,String userid,String channelCode){
		new MovieHandle(context, mCallBack).getCoupons(sessionid, userid, channelCode);
	}
	
	public static void movieGetOrderDetails(Context context, CallBack mCallBack,String sessionid,String orderid){
		new MovieHandle(context, mCallBack).getOrderDetails(sessionid, orderid);
	}
	
	public static void movieGetTickets(Context context, CallBack mCallBack,String sessionid,String userid,String channelCode){
		new MovieHandle(context, mCallBack).getTickets(sessionid, userid, channelCode);
	}
	
	/**
	 * All eight values reach submitOrder, with payway last. Unlike movieLockSeat, this method does
	 * pass payway on.
	 */
	public static void movieSubmitOrder(Context context, CallBack mCallBack,String sessionid,String userid,String seatno,String waitno,
			String telphone,String channelCode,String price,String payway){
		new MovieHandle(context, mCallBack).submitOrder(sessionid,userid,seatno,waitno,telphone,channelCode,price,payway);
	}
	
	/**
	 * count is passed as a String, so no numeric check or range limit is applied at this level.
	 */
	public static void movieBookCoupon(Context context, CallBack mCallBack,String sessionid,String userid,String certid,String count,
			String telphone,String channelCode){
		new MovieHandle(context, mCallBack).bookCoupon(sessionid,userid,certid,count,telphone,channelCode);
	}
	
	public static void movieCancOrder(Context context, CallBack mCallBack,String sessionid,String userid,String orderid){
		// Calls the handler method named canceOrder with sessionid, userid and orderid in that
		// order.
		new MovieHandle(context, mCallBack).canceOrder(sessionid,userid,orderid);
	}
	
	public static void movieGetCoinCertificateList(Context context, CallBack mCallBack,String cinemaid){
		new MovieHandle(context, mCallBack).getCoinCertificateList(cinemaid);
	}
	
	/**
	 * username and password go straight to auth with no trimming or validation here.
	 */
	public static void movieAuth(Context context, CallBack mCallBack,String username,String password){
		new MovieHandle(context, mCallBack).auth(username,password);
	}
	
	/**
	 * balancepay takes a password alongside sessionid and paymentSn. None of the three is checked
	 * at this level.
	 */
	public static void movieBalancepay(Context context, CallBack mCallBack,String sessionid,String password,String paymentSn){
		new MovieHandle(context, mCallBack).balancepay(sessionid,password,paymentSn);
	}
	
	/**
	 * Calls submit, which is separate from submitOrder. Its four values name an order code, a pay
	 * channel and a product code rather than seats.
	 */
	public static void movieSubmit(Context context, CallBack mCallBack,String sessionid,String orderCode,String payChannel,String productCode){
		new MovieHandle(context, mCallBack).submit(sessionid,orderCode,payChannel,productCode);
	}
	
	public static void movieGetOrderStatus(Context context, CallBack mCallBack,String sessionid,String orderid){
		new MovieHandle(context, mCallBack).getOrderStatus(sessionid,orderid);
	}
	
	
	
	
	
	// 车展相关接口

	/**
	 * 车展系统初始化
	 * 
	 */
	public static void carExpoSysInit(Context mContext, CallBack mCallBack) {
		// Unlike baseInit, init here receives no argument at all, not even the literal "a".
		new CarExpoHandle(mContext, mCallBack).init();
	}

	/**
	 * 车展用户登录
	 * 
	 */
	public static void carExpoUserLogin(Context mContext, CallBack mCallBack,String username, String pwd) {
		// username and pwd reach userLogin without the extra leading literal that
		// OpenAPI.userLogin adds.
		new CarExpoHandle(mContext, mCallBack).userLogin(username, pwd);
	}


	
	/**
	 * 最新资讯的加载最早的
	 * 
	 */
	public static void carExpoNewsGetLast(Context mContext, CallBack mCallBack,
			String last_id, String limit) {
		// last_id and limit are Strings, so no numeric parsing or bounds check happens here. Each
		// paired Up method takes the same two values in the same order.
		new CarExpoHandle(mContext, mCallBack).newsGetLast(last_id, limit);
	}
	/**
	 * 最新资讯的加载最新的
	 * 
	 */
	public static void carExpoNewsGetLastUp(Context mContext,CallBack mCallBack, String last_id, String limit) {
		new CarExpoHandle(mContext, mCallBack).newsGetLastUp(last_id, limit);
	}
	
	/**
	 * 资讯详情
	 * 
	 */
	public static void carExpoNewsGetNewsDetails(Context mContext, CallBack mCallBack, String news_id) {
		new CarExpoHandle(mContext, mCallBack).newsGetNewsDetails(news_id);
	}
	
	/**
	 * 我的圈子，下载最新消息时调用
	 * 
	 */
	public static void carExpoTimeLineGetLast(Context mContext, CallBack mCallBack,String last_id, String limit) {
		new CarExpoHandle(mContext, mCallBack).timeLineGetLast(last_id, limit);
	}

	/**
	 * 我的圈子，下载最旧消息时调用
	 * 
	 */
	public static void carExpoTimeLineGetLastUp(Context mContext, CallBack mCallBack,String last_id, String limit) {
		new CarExpoHandle(mContext, mCallBack).timeLineGetLastUp(last_id, limit);
	}
	
	/**
	 * 下载最新的评论
	 * 
	 */
	public static void carExpoTimeLineGetCommentLast(Context mContext, CallBack mCallBack,String m_id,String last_id, String limit) {
		// The comment list methods take m_id first, followed by the same last_id and limit pair
		// used by the other list calls.
		new CarExpoHandle(mContext, mCallBack).timeLineGetCommentLast(m_id,last_id, limit);
	}
	
	/**
	 * 下载最旧的评论
	 * 
	 */
	public static void carExpoTimeLineGetCommentLastUp(Context mContext, CallBack mCallBack,String m_id,String last_id, String limit) {
		new CarExpoHandle(mContext, mCallBack).timeLineGetCommentLastUp(m_id,last_id, limit);
	}
	
	/**
	 * 发布内容到我的圈子
	 * 
	 */
	public static void carExpoTimeLinePublish(Context mContext, CallBack mCallBack,String m_type,String title,String content,String pics, String req_param) {
		// The five values are forwarded in the order m_type, title, content, pics, req_param.
		new CarExpoHandle(mContext, mCallBack).timeLinePublish(m_type, title, content, pics, req_param);
	}
	
	/**
	 * 发布评论到我的圈子
	 * 
	 */
	public static void carExpoTimeLineComment(Context mContext, CallBack mCallBack,String usercode,String tl_id,String body) {
		// usercode is supplied by the caller rather than taken from any stored login state,
		// because this class keeps none.
		new CarExpoHandle(mContext, mCallBack).timeLineComment(usercode, tl_id, body);
	}
	
	/**
	 * 删除自己我的圈子数据
	 * 
	 */
	public static void carExpoTimeLineDelete(Context mContext, CallBack mCallBack,String tl_id) {
		// tl_id is forwarded to timeLineDelete unchanged. The same key is the second argument of
		// timeLineComment.
		new CarExpoHandle(mContext, mCallBack).timeLineDelete(tl_id);
	}

	/**
	 * 删除自己发布的评论
	 * 
	 */
	public static void carExpoTimeLineDeleteComment(Context mContext, CallBack mCallBack,String comment_id) {
		new CarExpoHandle(mContext, mCallBack).timeLineDeleteComment(comment_id);
	}

	/**
	 * 车型品牌（正向排序）
	 * 
	 */
	public static void carExpoCarGetCarBrandList(Context mContext, CallBack mCallBack, String last_id,
			String limit) {
		// Brand lists page with the same last_id and limit pair as the other car expo lists.
		new CarExpoHandle(mContext, mCallBack).carGetCarBrandList(last_id, limit);
	}
	/**
	 * 车型品牌（倒序排序）
	 * 
	 */
	public static void carExpoCarGetCarBrandListUp(Context mContext, CallBack mCallBack, String last_id,
			String limit) {
		new CarExpoHandle(mContext, mCallBack).carGetCarBrandListUp(last_id, limit);
	}
	
	/**
	 * 车型品牌详情
	 * 
	 */
	public static void carExpoCarGetCarDetails(Context mContext, CallBack mCallBack, String car_id) {
		// car_id goes to carGetCarDetails unchanged, with no check here.
		new CarExpoHandle(mContext, mCallBack).carGetCarDetails(car_id);
	}
	
	
	/**
	 * 新车列表(正向排序) 
	 * 
	 */
	public static void carExpoCarGetCarsList(Context mContext,CallBack mCallBack, String last_id, String limit) {
		new CarExpoHandle(mContext, mCallBack).carGetCarsList(last_id, limit);
	}
	/**
	 * 新车列表（倒序排序）
	 * 
	 */
	public static void carExpoCarGetCarsListUp(Context mContext,CallBack mCallBack, String last_id, String limit) {
		new CarExpoHandle(mContext, mCallBack).carGetCarsListUp(last_id, limit);
	}
	
	
	/**
	 * 新车按品牌展示（正向排序）
	 * 
	 */
	public static void carExpoCarGetCarsListByBrand(Context mContext,CallBack mCallBack, String last_id, String limit,String brand_id) {
		// brand_id comes after last_id and limit, the reverse of the comment methods, where the
		// extra key m_id comes first.
		new CarExpoHandle(mContext, mCallBack).carGetCarsListByBrand(last_id, limit, brand_id);
	}
	
	/**
	 * 新车按品牌展示（倒序排序）
	 * 
	 */
	public static void carExpoCarGetCarsListByBrandUp(Context mContext,CallBack mCallBack, String last_id, String limit,String brand_id) {
		new CarExpoHandle(mContext, mCallBack).carGetCarsListByBrandUp(last_id, limit, brand_id);
	}
	
	/**
	 * 推荐车型(正向排序)
	 * 
	 */
	public static void carExpoCarGetRecommendCarsList(Context mContext,CallBack mCallBack, String last_id, String limit) {
		new CarExpoHandle(mContext, mCallBack).carGetRecommendCarsList(last_id, limit);
	}
	
	/**
	 * 推荐车型(倒序排序)
	 * 
	 */
	public static void carExpoCarGetRecommendCarsListUp(Context mContext,CallBack mCallBack, String last_id, String limit) {
		new CarExpoHandle(mContext, mCallBack).carGetRecommendCarsListUp(last_id, limit);
	}
	
	/**
	 * 车展视频(正向排序)
	 * 
	 */
	public static void carExpoCarGetVideosList(Context mContext,CallBack mCallBack, String last_id, String limit) {
		// Video lists follow the same last_id and limit pattern, paired with the Up method below.
		new CarExpoHandle(mContext, mCallBack).carGetVideosList(last_id, limit);
	}
	
	/**
	 * 车展视频(倒序排序)
	 * 
	 */
	public static void carExpoCarGetVideosListUp(Context mContext,CallBack mCallBack, String last_id, String limit) {
		new CarExpoHandle(mContext, mCallBack).carGetVideosListUp(last_id, limit);
	}

}
