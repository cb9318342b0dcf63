package com.sellatec.citywallet.util;

import com.sellatec.citywallet.act.core.GlbsHttpRequestFailureException;
import com.sellatec.citywallet.act.core.GlbsServerReturnCodeFaitureError;
import com.sellatec.citywallet.act.core.GlbsServerReturnJsonError;
import com.sellatec.citywallet.bean.ConvenientAccount;
import com.sellatec.citywallet.bean.FriendMessage;
import com.sellatec.citywallet.bean.GoodDetail;
import com.sellatec.citywallet.bean.Goods;
import com.sellatec.citywallet.bean.JsonMessage;
import com.sellatec.citywallet.bean.RedPackage;
import com.sellatec.citywallet.bean.RedPackageStatus;
import com.sellatec.citywallet.bean.SendRedPackage;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parses JSON responses from the server into beans and lists.
 */
public final class CityJsonUtil {
	
	/**
	 * 拉红包列表的解析方法
	 */
	public static ArrayList<RedPackage> parseRedPackageListJson(String json) throws GlbsHttpRequestFailureException,GlbsServerReturnCodeFaitureError,GlbsServerReturnJsonError{
		logJson(json);
		// The timeout text is a literal sentinel, not JSON, so it must be checked before parsing.
		// Otherwise it would surface as a JSON error instead of a request failure. logJson runs
		// first and only logs it as raw text.
		if("网络超时,数据请求失败".equals(json)){
			throw new GlbsHttpRequestFailureException();
		}
		try{
			JSONObject obj = new JSONObject(json);
			if(obj.has("return_code")){
				int return_code = obj.getInt("return_code");
				// A nonzero code is thrown inside the try block, but it is not a JSONException, so
				// it reaches the caller as a code failure rather than a JSON error.
				if(return_code != 0){
					//如果状态码不是0，就表示出错
					throw new GlbsServerReturnCodeFaitureError(return_code);
				}
				//取到数据节点
				if(obj.has("data")){
					ArrayList<RedPackage> list = new ArrayList<RedPackage>();
					JSONArray arr = obj.getJSONArray("data");
					int len = arr.length();
					for(int i=0;i<len;i++){
						// Reusing obj is harmless because return_code has already been read from
						// the outer object.
						obj = arr.getJSONObject(i);
						RedPackage rp = new RedPackage();
						if(obj.has("egift_id")){
							rp.setEgift_id(obj.getString("egift_id"));
						}
						if(obj.has("egift_pic")){
							rp.setEgift_pic(obj.getString("egift_pic"));
						}
						if(obj.has("greeting")){
							rp.setGreeting(obj.getString("greeting"));
						}
						
						// An element missing any of these keys still yields a RedPackage, with
						// those fields left unset. The list therefore keeps one entry per array
						// element, in order.
						list.add(rp);
					}
					return list;
					
				}
			}
		}catch(JSONException e){
			LogUtil.e("JLBANK_S2.json", "解析json失败", e);
		}
		//走到这里，说明json解析有问题，所以抛异常出去
		throw new GlbsServerReturnJsonError();
	}
	
	/**
	 * 我收到的红包的解析方法
	 */
	public static ArrayList<RedPackage> parseReceivedRedPackageForUserJson(String json) throws GlbsHttpRequestFailureException,GlbsServerReturnCodeFaitureError,GlbsServerReturnJsonError{
		logJson(json);
		if("网络超时,数据请求失败".equals(json)){
			throw new GlbsHttpRequestFailureException();
		}
		try{
			JSONObject obj = new JSONObject(json);
			if(obj.has("return_code")){
				int return_code = obj.getInt("return_code");
				if(return_code != 0){
					//如果状态码不是0，就表示出错
					throw new GlbsServerReturnCodeFaitureError(return_code);
				}
				//取到数据节点
				if(obj.has("data")){
					ArrayList<RedPackage> list = new ArrayList<RedPackage>();
					JSONArray arr = obj.getJSONArray("data");
					int len = arr.length();
					for(int i=0;i<len;i++){
						obj = arr.getJSONObject(i);
						RedPackage rp = new RedPackage();
						// Adding the bean before filling it gives the same list, since the same
						// object is filled in place. If a getString throws, the whole list is
						// dropped and the call ends in GlbsServerReturnJsonError.
						list.add(rp);
						
						if(obj.has("egift_id")){
							rp.setEgift_id(obj.getString("egift_id"));
						}
						if(obj.has("egift_type")){
							rp.setEgift_type(obj.getString("egift_type"));
						}
						if(obj.has("username")){
							rp.setUsername(obj.getString("username"));
						}
						if(obj.has("egift_status")){
							rp.setEgift_status(obj.getString("egift_status"));
						}
						if(obj.has("phone")){
							rp.setPhone(obj.getString("phone"));
						}
						if(obj.has("money")){
							rp.setMoney(obj.getString("money"));
						}
						if(obj.has("is_mms")){
							rp.setIs_mms(obj.getString("is_mms"));
						}
						if(obj.has("service_fee")){
							rp.setService_fee(obj.getString("service_fee"));
						}
						if(obj.has("mms_fee")){
							rp.setMms_fee(obj.getString("mms_fee"));
						}
						if(obj.has("greeting")){
							rp.setGreeting(obj.getString("greeting"));
						}
						if(obj.has("egift_pic")){
							rp.setEgift_pic(obj.getString("egift_pic"));
						}
						if(obj.has("send_time")){
							rp.setSend_time(obj.getString("send_time"));
						}
						if(obj.has("valid_time")){
							rp.setValid_time(obj.getString("valid_time"));
						}
					}
					return list;
				}
			}
		}catch(JSONException e){
			LogUtil.e("JLBANK_S2.json", "解析json失败", e);
		}
		//走到这里，说明json解析有问题，所以抛异常出去
		throw new GlbsServerReturnJsonError();
	}
	
	/**
	 * 获取好友列表解析的方法
	 */
	public static ArrayList<FriendMessage> parseFriendMessageListJson(String json) throws GlbsHttpRequestFailureException,GlbsServerReturnCodeFaitureError,GlbsServerReturnJsonError{
		logJson(json);
		if("网络超时,数据请求失败".equals(json)){
			throw new GlbsHttpRequestFailureException();
		}
		try{
			JSONObject obj = new JSONObject(json);
			if(obj.has("return_code")){
				int return_code = obj.getInt("return_code");
				if(return_code != 0){
					//如果状态码不是0，就表示出错
					throw new GlbsServerReturnCodeFaitureError(return_code);
				}
				//取到数据节点
				if(obj.has("data")){
					ArrayList<FriendMessage> list = new ArrayList<FriendMessage>();
					JSONArray arr = obj.getJSONArray("data");
					int len = arr.length();
					for(int i=0;i<len;i++){
						obj = arr.getJSONObject(i);
						FriendMessage fm = new FriendMessage();
						list.add(fm);
						if(obj.has("username")){
							fm.setName(obj.getString("username"));
						}
						if(obj.has("phone")){
							fm.setPhone(obj.getString("phone"));
						}
					}
					return list;
				}
			}
		}catch(JSONException e){
			LogUtil.e("JLBANK_S2.json", "解析json失败", e);
		}
		//走到这里，说明json解析有问题，所以抛异常出去
		throw new GlbsServerReturnJsonError();
	}
	
	/**
	 * 获取手续费解析的方法
	 */
	public static String parseGetPoundageJson(String json) throws GlbsHttpRequestFailureException,GlbsServerReturnCodeFaitureError,GlbsServerReturnJsonError{
		logJson(json);
		if("网络超时,数据请求失败".equals(json)){
			throw new GlbsHttpRequestFailureException();
		}
		try{
			JSONObject obj = new JSONObject(json);
			if(obj.has("return_code")){
				int return_code = obj.getInt("return_code");
				if(return_code != 0){
					//如果状态码不是0，就表示出错
					throw new GlbsServerReturnCodeFaitureError(return_code);
				}
				//取到数据节点
				if(obj.has("data")){
					obj = obj.getJSONObject("data");
					// A data object without poundage is treated as a malformed response, not as an
					// empty fee.
					if(obj.has("poundage")){
						return obj.getString("poundage");
					}
				}
			}
		}catch(JSONException e){
			LogUtil.e("JLBANK_S2.json", "解析json失败", e);
		}
		//走到这里，说明json解析有问题，所以抛异常出去
		throw new GlbsServerReturnJsonError();
	}
	
	/**
	 * 发红包解析的方法
	 */
	public static SendRedPackage parseSendRedPackageJson(String json) throws GlbsHttpRequestFailureException,GlbsServerReturnCodeFaitureError,GlbsServerReturnJsonError{
		logJson(json);
		if("网络超时,数据请求失败".equals(json)){
			throw new GlbsHttpRequestFailureException();
		}
		try{
			JSONObject obj = new JSONObject(json);
			if(obj.has("return_code")){
				int return_code = obj.getInt("return_code");
				if(return_code != 0){
					//如果状态码不是0，就表示出错
					throw new GlbsServerReturnCodeFaitureError(return_code);
				}
				//取到数据节点
				if(obj.has("data")){
					// data must be an object here. If the server sends an array or a string,
					// getJSONObject throws and the call ends in GlbsServerReturnJsonError.
					obj = obj.getJSONObject("data");
					SendRedPackage sendRedPackage = new SendRedPackage();
					if(obj.has("transaction_id")){
						sendRedPackage.setTransaction_id(obj.getString("transaction_id"));
					}
					if(obj.has("expire_day")){
						sendRedPackage.setExpire_day(obj.getString("expire_day"));
					}
					if(obj.has("egift_type")){
						sendRedPackage.setEgift_type(obj.getString("egift_type"));
					}
					if(obj.has("service_fee")){
						sendRedPackage.setService_fee(obj.getString("service_fee"));
					}
					if(obj.has("mms_fee")){
						sendRedPackage.setMms_fee(obj.getString("mms_fee"));
					}
					if(obj.has("success_describe")){
						sendRedPackage.setSuccess_describe(obj.getString("success_describe"));
					}
					return sendRedPackage;
				}
			}
		}catch(JSONException e){
			LogUtil.e("JLBANK_S2.json", "解析json失败", e);
		}
		//走到这里，说明json解析有问题，所以抛异常出去
		throw new GlbsServerReturnJsonError();
	}
	
	/**
	 * 已领取红包列表的解析方法
	 */
	public static ArrayList<RedPackage> parseHasReceivedRedPackageForUserJson(String json) throws GlbsHttpRequestFailureException,GlbsServerReturnCodeFaitureError,GlbsServerReturnJsonError{
		logJson(json);
		if("网络超时,数据请求失败".equals(json)){
			throw new GlbsHttpRequestFailureException();
		}
		try{
			JSONObject obj = new JSONObject(json);
			if(obj.has("return_code")){
				int return_code = obj.getInt("return_code");
				if(return_code != 0){
					//如果状态码不是0，就表示出错
					throw new GlbsServerReturnCodeFaitureError(return_code);
				}
				//取到数据节点
				if(obj.has("data")){
					ArrayList<RedPackage> list = new ArrayList<RedPackage>();
					JSONArray arr = obj.getJSONArray("data");
					int len = arr.length();
					for(int i=0;i<len;i++){
						obj = arr.getJSONObject(i);
						RedPackage rp = new RedPackage();
						list.add(rp);
						
						if(obj.has("msg_id")){
							rp.setMsg_id(obj.getString("msg_id"));
						}
						if(obj.has("egift_id")){
							rp.setEgift_id(obj.getString("egift_id"));
						}
						if(obj.has("egift_type")){
							rp.setEgift_type(obj.getString("egift_type"));
						}
						if(obj.has("username")){
							rp.setUsername(obj.getString("username"));
						}
						if(obj.has("egift_status")){
							rp.setEgift_status(obj.getString("egift_status"));
						}
						if(obj.has("phone")){
							rp.setPhone(obj.getString("phone"));
						}
						if(obj.has("money")){
							rp.setMoney(obj.getString("money"));
						}
						if(obj.has("greeting")){
							rp.setGreeting(obj.getString("greeting"));
						}
						if(obj.has("egift_pic")){
							rp.setEgift_pic(obj.getString("egift_pic"));
						}
						if(obj.has("receive_time")){
							rp.setReceive_time(obj.getString("receive_time"));
						}
						if(obj.has("valid_time")){
							rp.setValid_time(obj.getString("valid_time"));
						}
					}
					return list;
				}
			}
		}catch(JSONException e){
			LogUtil.e("JLBANK_S2.json", "解析json失败", e);
		}
		//走到这里，说明json解析有问题，所以抛异常出去
		throw new GlbsServerReturnJsonError();
	}
	
	/**
	 * 检查红包状态的方法
	 */
	public static RedPackageStatus parseRedPackageStatusJson(String json) throws GlbsHttpRequestFailureException,GlbsServerReturnCodeFaitureError,GlbsServerReturnJsonError{
		logJson(json);
		if("网络超时,数据请求失败".equals(json)){
			throw new GlbsHttpRequestFailureException();
		}
		try{
			JSONObject obj = new JSONObject(json);
			if(obj.has("return_code")){
				int return_code = obj.getInt("return_code");
				if(return_code != 0){
					//如果状态码不是0，就表示出错
					throw new GlbsServerReturnCodeFaitureError(return_code);
				}
				//取到数据节点
				if(obj.has("data")){
					obj = obj.getJSONObject("data");
					RedPackageStatus rps = new RedPackageStatus();
					if(obj.has("cardno")){
						rps.setCardno(obj.getString("cardno"));
					}
					if(obj.has("money")){
						rps.setMoney(obj.getString("money"));
					}
					return rps;
				}
			}
		}catch(JSONException e){
			LogUtil.e("JLBANK_S2.json", "解析json失败", e);
		}
		//走到这里，说明json解析有问题，所以抛异常出去
		throw new GlbsServerReturnJsonError();
	}
	
	/**
	 * 获取快捷账户列表方法
	 */
	public static ArrayList<ConvenientAccount> getConvenientAccountList(String json) throws GlbsHttpRequestFailureException,GlbsServerReturnCodeFaitureError,GlbsServerReturnJsonError{
		logJson(json);
		if("网络超时,数据请求失败".equals(json)){
			throw new GlbsHttpRequestFailureException();
		}
		try{
			JSONObject obj=new JSONObject(json);
			if(obj.has("return_code")){
				int return_code = obj.getInt("return_code");
				if(return_code != 0){
					//如果状态码不是0，就表示出错
					throw new GlbsServerReturnCodeFaitureError(return_code);
				}
				//取到数据节点
				if(obj.has("data")){
					JSONArray arr = obj.getJSONArray("data");
					ArrayList<ConvenientAccount> bankLists = new ArrayList<ConvenientAccount>();
					// arr.length() is re-read on every pass, but the array is not changed inside
					// the loop.
					for (int i=0;i< arr.length();i++){
						ConvenientAccount ca=new ConvenientAccount();
						JSONObject obj1 = arr.getJSONObject(i);
						// isNull is true both for an absent key and for a JSON null. Either way
						// the field stays unset, instead of a null value being read with
						// getString.
						if(!obj1.isNull("account")){
							ca.setAccount(obj1.getString("account"));
						}
						if(!obj1.isNull("card_pic")){
							ca.setCard_pic(obj1.getString("card_pic"));
						}
						bankLists.add(ca);
					}
					return bankLists;
				}
			}
		}catch(JSONException e){
			LogUtil.e("JLBANK_S2.json", "解析json失败", e);
		}
		//走到这里，说明json解析有问题，所以抛异常出去
		throw new GlbsServerReturnJsonError();
	}
	
	/**
	 * 在本类中的每一个解析json的方法中都有调用本方法，可以在log中直观的看出json的内容<br>
	 * 本方法不会改变参数<br>
	 * 本方法可以处理任何json的日志
	 * 
	 * @param json 服务器返回的json字符串
	 * @return 从json中取出的返回码和返回信息
	 */
	public static JsonMessage logJson(String json){
		JsonMessage jsonMessage = new JsonMessage();
		// Null or blank input is not logged. It returns a JsonMessage with no code or message set.
		if(null!=json && !"".equals(json.trim())){
			try{
				// The input is parsed twice, once here for the log line and again below. A parse
				// failure on either one goes to the catch block, which logs the raw text instead.
				LogUtil.d("JLBANK_S2.json", "Json---->"+new JSONObject(json));
				
				JSONObject jsonObject = new  JSONObject(json);
				//解析json
				if(jsonObject.has("return_code")){
					// The code is stored as text, so a return_code of 0 becomes "0" and is
					// compared as a string below.
					jsonMessage.setCode(jsonObject.getInt("return_code")+"");
				}
				
				// Both branches set the message the same way, so return_message is copied whatever
				// the code is.
				if(jsonMessage.getCode().equals("0")){//0表示返回成功
					if(jsonObject.has("return_message"))
					
						jsonMessage.setMessage(jsonObject.getString("return_message")+ "");
				}else{
					if(jsonObject.has("return_message"))
					jsonMessage.setMessage(jsonObject.getString("return_message")+"");
				}
			}catch(JSONException e){
				LogUtil.d("JLBANK_S2.json", "Json->"+json);
				// On malformed input, for example the timeout sentinel, the raw string itself
				// becomes the message.
				jsonMessage.setMessage(json);
			}
		}
		return jsonMessage;
	}

	/**
	 * 获得商家提供的商品方法
	 */
	public static ArrayList<Goods> getGoodsPackageJson(String json)
			throws GlbsHttpRequestFailureException,
			GlbsServerReturnCodeFaitureError, GlbsServerReturnJsonError {
		// The list is created before the sentinel check, so it is only returned after a successful
		// parse of data.
		ArrayList<Goods> goods = new ArrayList<Goods>();
		logJson(json);
		if("网络超时,数据请求失败".equals(json)){
			throw new GlbsHttpRequestFailureException();
		}
		try{
			JSONObject obj = new JSONObject(json);
			if(obj.has("return_code")){
				int return_code = obj.getInt("return_code");
				if(return_code != 0){
					//如果状态码不是0，就表示出错
					throw new GlbsServerReturnCodeFaitureError(return_code);
				}
				//取到数据节点
				if(obj.has("data")){
					JSONArray array=obj.getJSONArray("data");
					for (int i=0;i<array.length();i++){
						Goods good =new Goods();
						// opt returns the element as it is, and each element is expected to be a
						// JSON object.
						JSONObject objsub=(JSONObject)array.opt(i);
						if (objsub.has("id")){
							good.setid(objsub.getString("id"));
						}
						if (objsub.has("name")){
							good.setname(objsub.getString("name"));
						}
						if (objsub.has("price")){
							good.setprice(objsub.getString("price"));
						}
						if (objsub.has("c_pic")){
							good.setc_pic(objsub.getString("c_pic"));
						}
						LogUtil.i("test", good.toString());
						goods.add(good);
					}
					return goods;
				}
			}
		}catch(JSONException e){
			LogUtil.e("JLBANK_S2.json", "解析json失败", e);
		}
		throw new GlbsServerReturnJsonError();
	}
	
	public static GoodDetail getGoodDetailPackageJson(String json)
			throws GlbsHttpRequestFailureException,
			GlbsServerReturnCodeFaitureError, GlbsServerReturnJsonError {
		// The detail is filled field by field and returned only when data is present. Otherwise
		// the call ends in GlbsServerReturnJsonError.
		GoodDetail detail = new GoodDetail();
		logJson(json);
		if ("网络超时,数据请求失败".equals(json)) {
			throw new GlbsHttpRequestFailureException();
		}
		try {
			JSONObject obj = new JSONObject(json);
			if (obj.has("return_code")) {
				int return_code = obj.getInt("return_code");
				if (return_code != 0) {
					// 如果状态码不是0，就表示出错
					LogUtil.i("test", "解析json失败:" + obj.toString());
					throw new GlbsServerReturnCodeFaitureError(return_code);
				}
				// 取到数据节点
				if (obj.has("data")) {
					obj = obj.getJSONObject("data");
					if (obj.has("id")) {
						detail.setid(obj.getString("id"));
						LogUtil.i("test", " id in json detail:"+detail.getid());
					}
					// 判断商品图片是一个还是多个
					if (obj.has("c_pic")) {
						// A JSON array field read with getString comes back as its JSON text,
						// which starts with "[", so that text decides between the single-value
						// branch and the array branch. A plain string that happens to contain "["
						// takes the array branch too, where getJSONArray throws and the call ends
						// in GlbsServerReturnJsonError.
						if (!obj.getString("c_pic").toString().contains("[")) {
							detail.setc_pic(obj.getString("c_pic"));
						} else {
							JSONArray array = obj.getJSONArray("c_pic");
							for (int i = 0; i < array.length(); i++) {
								// The setter is called once per array element, in array order, and
								// is passed each element as a string.
								detail.setc_pic(array.getString(i));
							}
						}
					}
					if (obj.has("name")) {
						detail.setname(obj.getString("name"));
					}
					if (obj.has("price")) {
						detail.setprice(obj.getString("price"));
					}
					if (obj.has("original_price")) {
						detail.setoriginal_price(obj
								.getString("original_price"));
					}
					if (obj.has("description")) {
						detail.setdescription(obj.getString("description"));
					}
					if (obj.has("sold")) {
						detail.setsold(obj.getString("sold"));
					}
					if (obj.has("code")) {
						detail.setcode(obj.getString("code"));
					}
					if (obj.has("s_pic")) {
						// The "[" test works the same way here as for c_pic.
						if (!obj.getString("s_pic").toString().contains("[")) {
							detail.sets_pic(obj.getString("s_pic"));
						} else {
							JSONArray array = obj.getJSONArray("s_pic");
							for (int i = 0; i < array.length(); i++) {
								detail.sets_pic(array.getString(i));
							}
						}
					}
					if (obj.has("m_pic")) {
						// The "[" test works the same way here as for c_pic.
						if (!obj.getString("m_pic").toString().contains("[")) {
							detail.setm_pic(obj.getString("m_pic"));
						} else {
							JSONArray array = obj.getJSONArray("m_pic");
							for (int i = 0; i < array.length(); i++) {
								detail.setm_pic(array.getString(i));
							}
						}
					}
					if (obj.has("l_pic")) {
						// The "[" test works the same way here as for c_pic.
						if (!obj.getString("l_pic").toString().contains("[")) {
							detail.setl_pic(obj.getString("l_pic"));
						} else {
							JSONArray array = obj.getJSONArray("l_pic");
							for (int i = 0; i < array.length(); i++) {
								detail.setl_pic(array.getString(i));
							}
						}
					}
					// The merchant fields come from a nested object, but they are stored flat on
					// the same detail bean.
					if (obj.has("merchant")) {
						JSONObject obj2 = obj.getJSONObject("merchant");
						LogUtil.i("test",obj2.toString());
						if (obj2.has("address")) {
							detail.setaddress(obj2.getString("address"));
						}
						if (obj2.has("phone")) {
							detail.setphone(obj2.getString("phone"));
						}
						if (obj2.has("pid")) {
							detail.setpid(obj2.getString("pid"));
						}
					}
					LogUtil.i("test", obj.toString());
					return detail;
				}
			}
		} catch (JSONException e) {
			LogUtil.e("JLBANK_S2.json", "解析json失败", e);
		}
		throw new GlbsServerReturnJsonError();
	}
}
