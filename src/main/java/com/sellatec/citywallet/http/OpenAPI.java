package com.sellatec.citywallet.http;

import android.content.Context;

import com.ih.impl.base.CallBack;
import com.ih.impl.handle.BaseHandle;
import com.ih.impl.handle.CarExpoHandle;
import com.ih.impl.handle.MovieHandle;
import com.ih.impl.handle.TrainHandle;
import com.ih.impl.handle.UserHandle;

/**
 * 简述: 公共请求方法, 对外接口
 */
public final class OpenAPI {

	/**
	 * 调用登录接口
	 * @param context
	 * @param cb
	 * @param username
	 * @param password
	 */
	public static void userLogin(Context context, CallBack cb, String username, String password) {
		// Each call builds a new handle bound to this context and callback, and the result is
		// delivered through cb.
		UserHandle hand = new UserHandle(context, cb);
		// The same fixed "a" value is passed as the first argument in userLogin and baseInit.
		String fl = "a";
		hand.login(fl, username, password);
	}

	//-------------------------------------------基站模块---------------------------------------------
	/**
	 * 基站初始化
	 * @param context
	 * @param cb
	 */
	public static void baseInit(Context context, CallBack cb) {
		// A new BaseHandle is created for each call; nothing is cached between calls.
		BaseHandle hand = new BaseHandle(context, cb);
		String fl = "a";
		hand.init(fl);
	}

	//-------------------------------------------列车模块---------------------------------------------
	/**
	 * add train order
	 * @param context
	 * @param cb
	 * @param date
	 * @param time
	 * @param from_station
	 * @param to_station
	 * @param train_code
	 * @param passengers
	 * @param contact_name
	 * @param contact_phone
	 * @param seat
	 * @param channelid
	 */
	public static void trainOrderAdd(Context context, CallBack cb, String date, String time, String from_station, String to_station, String train_code, String passengers, String contact_name, String contact_phone, String seat, String channelid) {
		// Arguments are forwarded in the same order as the parameter list, so callers must keep
		// that order.
		TrainHandle hand = new TrainHandle(context, cb);
		hand.add(date, time, from_station, to_station, train_code, passengers, contact_name, contact_phone, seat, channelid);
	}

	/**
	 * get the order list
	 * @param context
	 * @param cb
	 */
	public static void trainOrderGet(Context context, CallBack cb) {
		TrainHandle hand = new TrainHandle(context, cb);
		hand.get();
	}

	/**
	 * delete the order
	 * @param context
	 * @param cb
	 * @param order_code
	 */
	public static void trainOrderDel(Context context, CallBack cb, String order_code) {
		TrainHandle hand = new TrainHandle(context, cb);
		hand.del(order_code);
	}

	/**
	 * add the customer into your customer list
	 * @param context
	 * @param cb
	 * @param realname
	 * @param certificateType
	 * @param certificateNO
	 * @param phone
	 * @param email
	 */
	public static void trainUserAddPassenger(Context context, CallBack cb, String realname, String certificateType, String certificateNO, String phone, String email) {
		TrainHandle hand = new TrainHandle(context, cb);
		hand.addPassenger(realname, certificateType, certificateNO, phone, email);
	}

	/**
	 * 用户获取乘车人列表
	 * @param context
	 * @param cb
	 */
	public static void trainUserGetPassenger(Context context, CallBack cb) {
		TrainHandle hand = new TrainHandle(context, cb);
		hand.getPassenger();
	}

	/**
	 * del the passenger
	 * @param context
	 * @param cb
	 * @param pid
	 */
	public static void trainUserDelPassenger(Context context, CallBack cb, String pid) {
		TrainHandle hand = new TrainHandle(context, cb);
		hand.delPassenger(pid);
	}

	/**
	 * modify the passenger
	 * @param context
	 * @param cb
	 * @param pid
	 * @param realname
	 * @param certificateType
	 * @param certificateNO
	 * @param phone
	 * @param email
	 */
	public static void trainUserModifyPassenger(Context context, CallBack cb, String pid, String realname, String certificateType, String certificateNO, String phone, String email) {
		TrainHandle hand = new TrainHandle(context, cb);
		hand.modifyPassenger(pid, realname, certificateType, certificateNO, phone, email);
	}

	/**
	 * 查询车次信息
	 * @param context
	 * @param cb
	 * @param train_date     乘车日期
	 * @param from_station_telecode --出发地
	 * @param to_station_telecode --目的地
	 * @param train_no --车次编号
	 * @param trainPassType    车次类型
	 * @param trainClass  车次类型以及车厢类型
	 * @param includeStudent      是否为假期学生票
	 * @param seatTypeAndNum      座位等级及人数
	 * @param start_time_str   启动运行时间
	 */
	public static void trainQueryTicket(Context context, CallBack cb, String train_date, String from_station_telecode, String to_station_telecode, String train_no, String trainPassType, String trainClass, String includeStudent, String seatTypeAndNum, String start_time_str) {
		// Every filter is passed as a String, and the handle decides how the values are encoded.
		TrainHandle hand = new TrainHandle(context, cb);
		hand.queryTicket(train_date, from_station_telecode, to_station_telecode, train_no, trainPassType, trainClass, includeStudent, seatTypeAndNum, start_time_str);
	}

	public static void trainNewQueryTicket(Context context, CallBack cb, String train_date, String from_station_telecode, String to_station_telecode, String purpose_codes) {
		// purpose_codes is forwarded as given; this method takes fewer filters than
		// trainQueryTicket.
		TrainHandle hand = new TrainHandle(context, cb);
		hand.queryNewTrainTicket(train_date, from_station_telecode, to_station_telecode, purpose_codes);
	}

	/**
	 * 查询时刻表
	 * @param context
	 * @param cb
	 * @param depart_date     出发日期
	 * @param from_station_telecode --出发站
	 * @param to_station_telecode   --到达站
	 * @param train_no   列车编号
	 */
	public static void trainQueryTimeTable(Context context, CallBack cb, String depart_date, String from_station_telecode, String to_station_telecode, String train_no) {
		TrainHandle hand = new TrainHandle(context, cb);
		hand.queryTimeTable(depart_date, from_station_telecode, to_station_telecode, train_no);
	}

	/**
	 * 查询途经车票信息接口
	 * @param context
	 * @param cb
	 * @param end_station
	 * @param start_station
	 * @param train_date
	 */
	public static void trainGetTicketInfo(Context context, CallBack cb, String end_station, String start_station, String train_date) {
		TrainHandle hand = new TrainHandle(context, cb);
		hand.getTicketInfo(end_station, start_station, train_date);
	}

	/**
	 * 根据站点查询车次信息接口
	 * @param context
	 * @param cb
	 * @param end_station
	 * @param start_station
	 * @param train_date
	 * @param train_no
	 */
	public static void trainGetTicketInfoByStation(Context context, CallBack cb, String end_station, String start_station, String train_date, String train_no) {
		TrainHandle hand = new TrainHandle(context, cb);
		hand.getTicketInfoByStation(end_station, start_station, train_date, train_no);
	}

	//-------------------------------------------电影模块---------------------------------------------
	/**
	 *获取所有影院城市
	 * @param context
	 * @param cb
	 */
	public static void movieGetAllCity(Context context, CallBack cb) {
		MovieHandle hand = new MovieHandle(context, cb);
		hand.getAllCity();
	}

	/**
	 * 查询城市信息
	 * @param context
	 * @param cb
	 * @param cityName 城市名称
	 */
	public static void movieGetCityDetail(Context context, CallBack cb, String cityName) {
		MovieHandle hand = new MovieHandle(context, cb);
		hand.getCityDetail(cityName);
	}

	/**
	 * 获得热门城市列表
	 * @param context
	 * @param cb
	 */
	public static void movieGetHotCityList(Context context, CallBack cb) {
		MovieHandle hand = new MovieHandle(context, cb);
		hand.getHotCityList();
	}

	/**
	 * 查询影院内容
	 * @param context
	 * @param cb
	 * @param cinemaId 影院ID
	 */
	public static void movieGetCinemaDetailById(Context context, CallBack cb, String cinemaId) {
		MovieHandle hand = new MovieHandle(context, cb);
		hand.getCinemaDetailById(cinemaId);
	}

	/**
	 * 获得订票的影院列表中
	 * @param context
	 * @param cb
	 * @param cityId
	 */
	public static void movieGetTicketCinemaByCityId(Context context, CallBack cb, String cityId) {
		MovieHandle hand = new MovieHandle(context, cb);
		// This method calls getAllCinemaByCityId, the same call as movieGetAllCinemaByCityId, so
		// the two methods give the same request.
		hand.getAllCinemaByCityId(cityId);
	}

	/**
	 * 获得订票的影院列表中
	 * @param context
	 * @param cb
	 * @param cityId
	 */
	public static void movieGetAllCinemaByCityId(Context context, CallBack cb, String cityId) {
		MovieHandle hand = new MovieHandle(context, cb);
		hand.getAllCinemaByCityId(cityId);
	}

	/**
	 *查询等待时间
	 * @param context
	 * @param cb
	 * @param filmId 电影ID
	 * @param cinemaId --影院ID
	 */
	public static void movieGetWaitingByFilmAndCinema(Context context, CallBack cb, String filmId, String cinemaId) {
		MovieHandle hand = new MovieHandle(context, cb);
		hand.getWaitingByFilmAndCinema(filmId, cinemaId);
	}

	/**
	 *查询所有影院信息
	 * @param context
	 * @param cb
	 * @param movieId 电影
	 * @param cityId  城市
	 */
	public static void movieGetCinemaInfoList(Context context, CallBack cb, String movieId, String cityId) {
		MovieHandle hand = new MovieHandle(context, cb);
		hand.getCinemaInfoList(movieId, cityId);
	}

	/**
	 *按电影查询排期时间
	 * @param context
	 * @param cb
	 * @param movieId 电影
	 * @param cityId  城市
	 */
	public static void movieGetWaitingByFilmId(Context context, CallBack cb, String movieId, String cityId) {
		MovieHandle hand = new MovieHandle(context, cb);
		hand.getWaitingByFilmId(movieId, cityId);
	}

	/**
	 * 查询影院电影排期时间
	 * @param context
	 * @param cb
	 * @param cinemasId
	 * @param cityId
	 */
	public static void movieGetWaitingByCinemaId(Context context, CallBack cb, String cinemasId, String cityId) {
		MovieHandle hand = new MovieHandle(context, cb);
		hand.getWaitingByCinemaId(cinemasId, cityId);
	}

	/**
	 * 查询影片详细信息
	 * @param context
	 * @param cb
	 * @param filmId
	 */
	public static void movieGetFilmDetailById(Context context, CallBack cb, String filmId) {
		MovieHandle hand = new MovieHandle(context, cb);
		hand.getFilmDetailById(filmId);
	}

	/**
	 * 查询即将上映的影片
	 * @param context
	 * @param cb
	 */
	public static void movieGetWillFilms(Context context, CallBack cb) {
		MovieHandle hand = new MovieHandle(context, cb);
		hand.getWillFilms();
	}

	/**
	 * 查询非即将上映的影片
	 * @param context
	 * @param cb
	 */
	public static void movieGetHotFilms(Context context, CallBack cb) {
		MovieHandle hand = new MovieHandle(context, cb);
		hand.getHotFilms();
	}

	/**
	 * 查询座位信息
	 * @param context
	 * @param cb
	 * @param waitNo
	 */
	public static void movieGetSeatStateByWaitNo(Context context, CallBack cb, String waitNo) {
		MovieHandle hand = new MovieHandle(context, cb);
		hand.getSeatStateByWaitNo(waitNo);
	}

	/**
	 * 锁定座位
	 * @param context
	 * @param cb
	 * @param seatNo
	 * @param waitNo
	 * @param payWay --未使用
	 * @param handPhone
	 * @param price
	 * @param userId
	 */
	public static void movieLockSeat(Context context, CallBack cb, String seatNo, String waitNo, String payWay, String handPhone, String price, String userId) {
		// payWay is not forwarded; lockSeat receives only seat, schedule, phone, price and user.
		MovieHandle hand = new MovieHandle(context, cb);
		hand.lockSeat(seatNo, waitNo, handPhone, price, userId);
	}

	/**
	 *查询所有的未使用的影票
	 * @param context
	 * @param cb
	 * @param sessionid
	 * @param userId
	 * @param channel_code
	 */
	public static void movieGetOrderList(Context context, CallBack cb, String sessionid, String userId, String channel_code) {
		MovieHandle hand = new MovieHandle(context, cb);
		// sessionid is passed explicitly here rather than read by the handle.
		hand.getOrderList(sessionid, userId, channel_code);
	}

	/**
	 * 取票码处理
	 * @param context
	 * @param cb
	 * @param orderId
	 * @param userId
	 */
	public static void movieHandoutQrcode(Context context, CallBack cb, String orderId, String userId) {
		MovieHandle hand = new MovieHandle(context, cb);
		hand.handoutQrcode(orderId, userId);
	}

	/**
	 * 退票
	 * @param context
	 * @param cb
	 * @param orderId
	 * @param userId
	 * @param reason
	 */
	public static void movieReturnTicket(Context context, CallBack cb, String orderId, String userId, String reason) {
		MovieHandle hand = new MovieHandle(context, cb);
		hand.returnTicket(orderId, userId, reason);
	}

	/**
	 * 查询当前User下的订单列表
	 * @param context
	 * @param cb
	 * @param sessionid
	 * @param userId
	 */
	public static void movieGetOrders(Context context, CallBack cb, String sessionid, String userId) {
		MovieHandle hand = new MovieHandle(context, cb);
		hand.getOrders(sessionid, userId);
	}

	/**
	 * 查询优惠券
	 * @param context
	 * @param cb
	 * @param sessionid
	 * @param userId
	 * @param channel_code
	 */
	public static void movieGetCoupons(Context context, CallBack cb, String sessionid, String userId, String channel_code) {
		MovieHandle hand = new MovieHandle(context, cb);
		hand.getCoupons(sessionid, userId, channel_code);
	}

	/**
	 *查询订单详情
	 * @param context
	 * @param cb
	 * @param sessionid
	 * @param orderId
	 */
	public static void movieGetOrderDetails(Context context, CallBack cb, String sessionid, String orderId) {
		MovieHandle hand = new MovieHandle(context, cb);
		hand.getOrderDetails(sessionid, orderId);
	}

	/**
	 * 选择未使用的抵用券
	 * @param context
	 * @param cb
	 * @param sessionid
	 * @param userId
	 * @param channel_code
	 */
	public static void movieGetTickets(Context context, CallBack cb, String sessionid, String userId, String channel_code) {
		MovieHandle hand = new MovieHandle(context, cb);
		hand.getTickets(sessionid, userId, channel_code);
	}

	/**
	 * 提交订单
	 * @param context
	 * @param cb
	 * @param sessionid
	 * @param userId
	 * @param seatNo --座位号
	 * @param waitNo --排期号
	 * @param telPhone --手机号
	 * @param channeal_code
	 * @param price --价格
	 * @param payway --支付方式
	 */
	public static void movieSubmitOrder(Context context, CallBack cb, String sessionid, String userId, String seatNo, String waitNo, String telPhone, String channeal_code, String price, String payway) {
		MovieHandle hand = new MovieHandle(context, cb);
		// The arguments reach submitOrder in the order of the parameter list, including price and
		// payway.
		hand.submitOrder(sessionid, userId, seatNo, waitNo, telPhone, channeal_code, price, payway);
	}

	/**
	 * 预订优惠券
	 * @param context
	 * @param cb
	 * @param sessionid
	 * @param userId
	 * @param certId
	 * @param count --数量
	 * @param telPhone --手机号
	 * @param channeal_code
	 */
	public static void movieBookCoupon(Context context, CallBack cb, String sessionid, String userId, String certId, String count, String telPhone, String channeal_code) {
		MovieHandle hand = new MovieHandle(context, cb);
		hand.bookCoupon(sessionid, userId, certId, count, telPhone, channeal_code);
	}

	/**
	 *取消订单
	 * @param context
	 * @param cb
	 * @param sessionid
	 * @param userId
	 * @param orderId
	 * */
	public static void movieCancOrder(Context context, CallBack cb, String sessionid, String userId, String orderId) {
		MovieHandle hand = new MovieHandle(context, cb);
		hand.canceOrder(sessionid, userId, orderId);
	}

	/**
	 * 查询优惠券列表
	 * @param context
	 * @param cb
	 * @param cinemaId
	 * */
	public static void movieGetCoinCertificateList(Context context, CallBack cb, String cinemaId) {
		MovieHandle hand = new MovieHandle(context, cb);
		hand.getCoinCertificateList(cinemaId);
	}

	/**
	 *用户登录验证
	 * @param context
	 * @param cb
	 * @param username --用户名
	 * @param password --密码
	 * */
	public static void movieAuth(Context context, CallBack cb, String username, String password) {
		MovieHandle hand = new MovieHandle(context, cb);
		hand.auth(username, password);
	}

	/**
	 *  钱包已验证交易
	 * @param context
	 * @param cb
	 * @param sessionid
	 * @param password --钱包支付密码
	 * @param payment_sn
	 * */
	public static void movieBalancepay(Context context, CallBack cb, String sessionid, String password, String payment_sn) {
		MovieHandle hand = new MovieHandle(context, cb);
		// The wallet payment password is forwarded unchanged to the handle.
		hand.balancepay(sessionid, password, payment_sn);
	}

	/**
	 * 调用支付接口
	 * @param context
	 * @param cb
	 * @param sessionid
	 * @param order_code
	 * @param pay_channel
	 * @param product_code
	 * */
	public static void movieSubmit(Context context, CallBack cb, String sessionid, String order_code, String pay_channel, String product_code) {
		MovieHandle hand = new MovieHandle(context, cb);
		// Starts payment for an order code that already exists; movieSubmitOrder creates the
		// order.
		hand.submit(sessionid, order_code, pay_channel, product_code);
	}

	/**
	 * 查询订单状态
	 * @param context
	 * @param cb
	 * @param sessionid
	 * @param orderId
	 */
	public static void movieGetOrderStatus(Context context, CallBack cb, String sessionid, String orderId) {
		MovieHandle hand = new MovieHandle(context, cb);
		hand.getOrderStatus(sessionid, orderId);
	}

	//-------------------------------------------车展模块---------------------------------------------
	/**
	 * 车展初始化
	 * @param context
	 * @param cb
	 */
	public static void carExpoSysInit(Context context, CallBack cb) {
		// Each car expo method builds a new CarExpoHandle with the given callback.
		CarExpoHandle hand = new CarExpoHandle(context, cb);
		hand.init();
	}

	/**
	 * 车展登录
	 * @param context
	 * @param cb
	 * @param username
	 * @param password
	 */
	public static void carExpoUserLogin(Context context, CallBack cb, String username, String password) {
		CarExpoHandle hand = new CarExpoHandle(context, cb);
		hand.userLogin(username, password);
	}

	/**
	 * 获取车展消息
	 * @param context
	 * @param cb
	 * @param last_id
	 * @param limit
	 */
	public static void carExpoNewsGetLast(Context context, CallBack cb, String last_id, String limit) {
		CarExpoHandle hand = new CarExpoHandle(context, cb);
		// last_id and limit page through news items; the matching Up method calls the separate
		// newsGetLastUp.
		hand.newsGetLast(last_id, limit);
	}

	/**
	 * 上拉获取车展消息
	 * @param context
	 * @param cb
	 * @param last_id
	 * @param limit
	 */
	public static void carExpoNewsGetLastUp(Context context, CallBack cb, String last_id, String limit) {
		CarExpoHandle hand = new CarExpoHandle(context, cb);
		hand.newsGetLastUp(last_id, limit);
	}

	/**
	 * 获取车展详细信息
	 * @param context
	 * @param cb
	 * @param news_id
	 */
	public static void carExpoNewsGetNewsDetails(Context context, CallBack cb, String news_id) {
		CarExpoHandle hand = new CarExpoHandle(context, cb);
		hand.newsGetNewsDetails(news_id);
	}

	/**
	 * 获取车展时间轴
	 * @param context
	 * @param cb
	 * @param last_id
	 * @param limit
	 */
	public static void carExpoTimeLineGetLast(Context context, CallBack cb, String last_id, String limit) {
		CarExpoHandle hand = new CarExpoHandle(context, cb);
		hand.timeLineGetLast(last_id, limit);
	}

	/**
	 * 上拉获取车展时间轴
	 * @param context
	 * @param cb
	 * @param last_id
	 * @param limit
	 */
	public static void carExpoTimeLineGetLastUp(Context context, CallBack cb, String last_id, String limit) {
		CarExpoHandle hand = new CarExpoHandle(context, cb);
		hand.timeLineGetLastUp(last_id, limit);
	}

	/**
	 * 获取车展的时间轴评论
	 * @param context
	 * @param cb
	 * @param m_id
	 * @param last_id
	 * @param limit
	 */
	public static void carExpoTimeLineGetCommentLast(Context context, CallBack cb, String m_id, String last_id, String limit) {
		CarExpoHandle hand = new CarExpoHandle(context, cb);
		// m_id selects the timeline entry, and last_id and limit page through its comments.
		hand.timeLineGetCommentLast(m_id, last_id, limit);
	}

	/**
	 * 上拉获取车展的时间轴评论
	 * @param context
	 * @param cb
	 * @param m_id
	 * @param last_id
	 * @param limit
	 */
	public static void carExpoTimeLineGetCommentLastUp(Context context, CallBack cb, String m_id, String last_id, String limit) {
		CarExpoHandle hand = new CarExpoHandle(context, cb);
		hand.timeLineGetCommentLastUp(m_id, last_id, limit);
	}

	/**
	 * 发布动态
	 * @param context
	 * @param cb
	 * @param m_type --发布的内容类型
	 * @param title --文章标题
	 * @param content --文章内容
	 * @param pics --图片列表
	 * @param req_param
	 */
	public static void carExpoTimeLinePublish(Context context, CallBack cb, String m_type, String title, String content, String pics, String req_param) {
		CarExpoHandle hand = new CarExpoHandle(context, cb);
		// pics and req_param are passed as single Strings; the handle decides how they are
		// formatted.
		hand.timeLinePublish(m_type, title, content, pics, req_param);
	}

	/**
	 * 评论文章
	 * @param context
	 * @param cb
	 * @param usercode --用户编码
	 * @param tl_id --时间轴 的tl_id
	 * @param body --评论内容
	 */
	public static void carExpoTimeLineComment(Context context, CallBack cb, String usercode, String tl_id, String body) {
		CarExpoHandle hand = new CarExpoHandle(context, cb);
		hand.timeLineComment(usercode, tl_id, body);
	}

	/**
	 * 删除文章
	 * @param context
	 * @param cb
	 * @param tl_id
	 */
	public static void carExpoTimeLineDelete(Context context, CallBack cb, String tl_id) {
		CarExpoHandle hand = new CarExpoHandle(context, cb);
		hand.timeLineDelete(tl_id);
	}

	/**
	 * 删除文章的评价
	 * @param context
	 * @param cb
	 * @param comment_id
	 */
	public static void carExpoTimeLineDeleteComment(Context context, CallBack cb, String comment_id) {
		CarExpoHandle hand = new CarExpoHandle(context, cb);
		hand.timeLineDeleteComment(comment_id);
	}

	/**
	 * 获取品牌列表
	 * @param context
	 * @param cb
	 * @param last_id
	 * @param limit
	 */
	public static void carExpoCarGetCarBrandList(Context context, CallBack cb, String last_id, String limit) {
		CarExpoHandle hand = new CarExpoHandle(context, cb);
		hand.carGetCarBrandList(last_id, limit);
	}

	/**
	 * 上拉获取品牌列表
	 * @param context
	 * @param cb
	 * @param last_id
	 * @param limit
	 */
	public static void carExpoCarGetCarBrandListUp(Context context, CallBack cb, String last_id, String limit) {
		CarExpoHandle hand = new CarExpoHandle(context, cb);
		hand.carGetCarBrandListUp(last_id, limit);
	}

	/**
	 * 获取车辆详细信息
	 * @param context
	 * @param cb
	 * @param car_id
	 */
	public static void carExpoCarGetCarDetails(Context context, CallBack cb, String car_id) {
		CarExpoHandle hand = new CarExpoHandle(context, cb);
		hand.carGetCarDetails(car_id);
	}

	/**
	 * 获取车辆列表
	 * @param context
	 * @param cb
	 * @param last_id
	 * @param limit
	 */
	public static void carExpoCarGetCarsList(Context context, CallBack cb, String last_id, String limit) {
		CarExpoHandle hand = new CarExpoHandle(context, cb);
		hand.carGetCarsList(last_id, limit);
	}

	/**
	 * 上拉获取车辆列表
	 * @param context
	 * @param cb
	 * @param last_id
	 * @param limit
	 */
	public static void carExpoCarGetCarsListUp(Context context, CallBack cb, String last_id, String limit) {
		CarExpoHandle hand = new CarExpoHandle(context, cb);
		hand.carGetCarsListUp(last_id, limit);
	}

	/**
	 * 根据品牌获取车辆列表
	 * @param context
	 * @param cb
	 * @param last_id
	 * @param limit
	 * @param brand_id
	 */
	public static void carExpoCarGetCarsListByBrand(Context context, CallBack cb, String last_id, String limit, String brand_id) {
		CarExpoHandle hand = new CarExpoHandle(context, cb);
		// brand_id comes after the paging arguments, unlike m_id in the comment methods.
		hand.carGetCarsListByBrand(last_id, limit, brand_id);
	}

	/**
	 * 上拉根据品牌获取车辆列表
	 * @param context
	 * @param cb
	 * @param last_id
	 * @param limit
	 * @param brand_id
	 */
	public static void carExpoCarGetCarsListByBrandUp(Context context, CallBack cb, String last_id, String limit, String brand_id) {
		CarExpoHandle hand = new CarExpoHandle(context, cb);
		hand.carGetCarsListByBrandUp(last_id, limit, brand_id);
	}

	/**
	 * 获取推荐车辆列表
	 * @param context
	 * @param cb
	 * @param last_id
	 * @param limit
	 */
	public static void carExpoCarGetRecommendCarsList(Context context, CallBack cb, String last_id, String limit) {
		CarExpoHandle hand = new CarExpoHandle(context, cb);
		hand.carGetRecommendCarsList(last_id, limit);
	}

	/**
	 * 上拉获取推荐车辆列表
	 * @param context
	 * @param cb
	 * @param last_id
	 * @param limit
	 */
	public static void carExpoCarGetRecommendCarsListUp(Context context, CallBack cb, String last_id, String limit) {
		CarExpoHandle hand = new CarExpoHandle(context, cb);
		hand.carGetRecommendCarsListUp(last_id, limit);
	}

	/**
	 * 视频列表
	 * @param context
	 * @param cb
	 * @param last_id
	 * @param limit
	 */
	public static void carExpoCarGetVideosList(Context context, CallBack cb, String last_id, String limit) {
		CarExpoHandle hand = new CarExpoHandle(context, cb);
		hand.carGetVideosList(last_id, limit);
	}

	/**
	 * 视频上拉列表
	 * @param context
	 * @param cb
	 * @param last_id
	 * @param limit
	 */
	public static void carExpoCarGetVideosListUp(Context context, CallBack cb, String last_id, String limit) {
		CarExpoHandle hand = new CarExpoHandle(context, cb);
		hand.carGetVideosListUp(last_id, limit);
	}

}
