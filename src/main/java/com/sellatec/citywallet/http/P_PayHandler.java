/*
 * Builds and sends the app's requests to one API endpoint. Each public method packs its arguments,
 * and often the stored session id and user code, into a fresh string map. It passes that map and a
 * method name to SignatureUtil.sign, then starts a new HttpAsyncTask with the same endpoint,
 * method name and map. Results come back through the single HttpCallback given at construction,
 * which every request from this handler shares. No field changes after construction, so the
 * handler imposes no call order, and values read from SharedPreferencesUtil are whatever is stored
 * at the moment of each call.
 */
package com.sellatec.citywallet.http;

import android.app.Activity;

import com.sellatec.citywallet.bean.P_PayRequiredFeeBean;
import com.sellatec.citywallet.bean.ResRegisterBean;
import com.sellatec.citywallet.util.ActUtil;
import com.sellatec.citywallet.util.Constantparams;
import com.sellatec.citywallet.util.LogUtil;
import com.sellatec.citywallet.util.SharedPreferencesUtil;
import com.sellatec.citywallet.util.SignatureUtil;

import java.util.HashMap;

/**
 * Each instance is bound to one Activity and one callback for its whole life, so requests whose
 * results should reach a different callback need a separate handler.
 */
public class P_PayHandler {
	/**
	 * Serves as the context for preference and user-agent reads, and is handed as the first
	 * argument to every HttpAsyncTask created here.
	 */
	private Activity mContext;
	/**
	 * Receives the outcome of every request started through this handler; if two methods are
	 * called back to back, both results arrive at this same callback, and the handler keeps no
	 * record of which request is pending.
	 */
	private HttpCallback mCallback;
	
	public P_PayHandler(Activity context,HttpCallback callBack) {
		this.mContext = context;
		this.mCallback = callBack;
	}
	
	/**
	 * Unlike the other session-bound methods here, it takes usercode and sessionid from the caller
	 * instead of reading them from SharedPreferencesUtil, so the caller decides which session the
	 * request carries.
	 */
	public void getCardList(String usercode,String sessionid){
		HashMap<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("usercode", usercode);
		paramMap.put("sessionid", sessionid);
		// The string returned by sign is only logged below; the task is given the endpoint, method
		// name and map separately, not this string.
		String url = SignatureUtil.sign(Constantparams.url_api,Constantparams.method_getCardList,paramMap);
		LogUtil.i("DemoTest", "url getSmsAuthCode----->"+url);
		new HttpAsyncTask(mContext, mCallback).execute(Constantparams.url_api,Constantparams.method_getCardList,paramMap);
	}
	
	/**
	 * Reads the user code and session id from stored preferences at call time, so the request
	 * carries whatever session is current when the call is made.
	 */
	public void getAccountInfo(String account){
		HashMap<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("usercode", SharedPreferencesUtil.getUsercode(mContext));
		paramMap.put("sessionid", SharedPreferencesUtil.getSessionid(mContext));
		paramMap.put("account", account);
		String url = SignatureUtil.sign(Constantparams.url_api,Constantparams.method_getAccountInfo,paramMap);
		LogUtil.i("DemoTest", "url getSmsAuthCode----->"+url);
		new HttpAsyncTask(mContext, mCallback).execute(Constantparams.url_api,Constantparams.method_getAccountInfo,paramMap);
	}
	
	/**
	 * Has the same parameter shape as getAccountInfo (stored user code, stored session id,
	 * caller's account) but targets the removeRelated method.
	 */
	public void removeRelated(String account){
		HashMap<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("usercode", SharedPreferencesUtil.getUsercode(mContext));
		paramMap.put("sessionid", SharedPreferencesUtil.getSessionid(mContext));
		paramMap.put("account", account);
		String url = SignatureUtil.sign(Constantparams.url_api,Constantparams.method_removeRelated,paramMap);
		LogUtil.i("DemoTest", "url getSmsAuthCode----->"+url);
		new HttpAsyncTask(mContext, mCallback).execute(Constantparams.url_api,Constantparams.method_removeRelated,paramMap);
	}
	
	/**
	 * The caller's three strings are sent under their own names, next to the stored session id and
	 * user code.
	 */
	public void addRelatedAccount(String order_type,String orderid,String account){
		HashMap<String, String> paramMap = new HashMap<String, String>();
		// HashMap keeps no insertion order, so putting sessionid before usercode here, unlike the
		// neighbouring methods, makes no difference to how the map iterates.
		paramMap.put("sessionid", SharedPreferencesUtil.getSessionid(mContext));
		paramMap.put("usercode", SharedPreferencesUtil.getUsercode(mContext));
		paramMap.put("order_type", order_type);
		paramMap.put("orderid", orderid);
		paramMap.put("account", account);
		String url = SignatureUtil.sign(Constantparams.url_api,Constantparams.method_addRelatedAccount,paramMap);
		LogUtil.i("DemoTest", "url getSmsAuthCode----->"+url);
		new HttpAsyncTask(mContext, mCallback).execute(Constantparams.url_api,Constantparams.method_addRelatedAccount,paramMap);
	}
	
	/**
	 * Sends no session data. version_code is a fixed literal and ua comes from ActUtil for the
	 * current Activity, so changing the reported version means editing this literal.
	 */
	public void setInitReq(){
		HashMap<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("version_code", "16");
		paramMap.put("ua", ActUtil.getUA(mContext));
		String url = SignatureUtil.sign(Constantparams.url_api,Constantparams.method_init,paramMap);
		LogUtil.i("DemoTest", "url init----->"+url);
		new HttpAsyncTask(mContext, mCallback).execute(Constantparams.url_api,Constantparams.method_init,paramMap);
	}
	
	/**
	 * No session id is included; only the three fee lookup values are sent.
	 */
	public void getRequiredFee(String fee_type,String fee_no,String city_no){
		HashMap<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("fee_type", fee_type);
		paramMap.put("fee_no", fee_no);
		// The city_no argument goes out under the key city_code.
		paramMap.put("city_code", city_no);
		String url = SignatureUtil.sign(Constantparams.url_api,Constantparams.method_getRequiredFee,paramMap);
		LogUtil.i("DemoTest", "url RequiredFee----->"+url);
		new HttpAsyncTask(mContext, mCallback).execute(Constantparams.url_api,Constantparams.method_getRequiredFee,paramMap);
	}
	
	/**
	 * Sends the area code together with the stored session id; no user code is added.
	 */
	public void queryHeatingCompany(String area_code){
		HashMap<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("area_code", area_code);
		paramMap.put("sessionid", SharedPreferencesUtil.getSessionid(mContext));
		String url = SignatureUtil.sign(Constantparams.url_api,Constantparams.method_queryHeatingCompany,paramMap);
		LogUtil.i("DemoTest", "url RequiredFee----->"+url);
		new HttpAsyncTask(mContext, mCallback).execute(Constantparams.url_api,Constantparams.method_queryHeatingCompany,paramMap);
	}
	
	/**
	 * The year string and the other arguments are passed through unchanged, with no format check
	 * here.
	 */
	public void queryHeatingFee(String area_code,String brc_no,String fee_no,String year){
		HashMap<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("sessionid", SharedPreferencesUtil.getSessionid(mContext));
		paramMap.put("area_code", area_code);
		paramMap.put("brc_no", brc_no);
		// The fee_no argument is sent under the key user_no, not fee_no.
		paramMap.put("user_no", fee_no);
		paramMap.put("year", year);
		String url = SignatureUtil.sign(Constantparams.url_api,Constantparams.method_queryHeatingFee,paramMap);
		LogUtil.i("DemoTest", "url RequiredFee----->"+url);
		new HttpAsyncTask(mContext, mCallback).execute(Constantparams.url_api,Constantparams.method_queryHeatingFee,paramMap);
	}
	
	/**
	 * Builds a payFee request from the bean plus the caller's password and order references.
	 * getFeeInfoBean() must return a non-null bean, because brc_no, pay_channel and fee_id are
	 * read from it; a null would throw NullPointerException before any task starts.
	 */
	public void payRequiredFeeYBao(P_PayRequiredFeeBean payRequiredFee ,String password,String ordercode,String ref_ordercode){
		HashMap<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("sessionid", SharedPreferencesUtil.getSessionid(mContext));
		paramMap.put("bill_no", payRequiredFee.getBill_no());
		paramMap.put("brc_no", payRequiredFee.getFeeInfoBean().getBrc_no());
		paramMap.put("user_no", payRequiredFee.getUser_no());
		
		paramMap.put("account", payRequiredFee.getAccount());
		paramMap.put("payer_name", payRequiredFee.getName());
		paramMap.put("password", password);
		paramMap.put("money", payRequiredFee.getMoney());
		// The server's fee_type field carries the ordercode argument, while the bean's own fee
		// type is sent separately as fee_id below.
		paramMap.put("fee_type", ordercode);
		
		// ref_ordercode is sent as transaction_id.
		paramMap.put("transaction_id", ref_ordercode);
		paramMap.put("pay_channel", payRequiredFee.getFeeInfoBean().getPay_channel());
		paramMap.put("fee_id", payRequiredFee.getFeeInfoBean().getFee_type());
		
		// check_flag, alias_name, city_id and county_id are copied straight from the bean, and
		// payRequiredFee sends them the same way.
		paramMap.put("check_flag",payRequiredFee.getCheck_flag());
		paramMap.put("alias_name", payRequiredFee.getAlias_name());
		paramMap.put("city_id", payRequiredFee.getCity_id());
		paramMap.put("county_id", payRequiredFee.getCounty_id());
		
		
		SignatureUtil.sign(Constantparams.url_api,Constantparams.method_payFee,paramMap);
		new HttpAsyncTask(mContext, mCallback).execute(Constantparams.url_api,Constantparams.method_payFee,paramMap);
	}
	
	/**
	 * Uses the same payFee method and key set as payRequiredFeeYBao, but bill_no, brc_no and
	 * user_no come from getHeatingFee(), so both that bean and getFeeInfoBean() must be non-null.
	 */
	public void payHeating(P_PayRequiredFeeBean payRequiredFee ,String password,String ordertype,String orderno){
		HashMap<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("sessionid", SharedPreferencesUtil.getSessionid(mContext));
		paramMap.put("bill_no", payRequiredFee.getHeatingFee().getBill_no());
		paramMap.put("brc_no", payRequiredFee.getHeatingFee().getBrc_no());
		paramMap.put("user_no", payRequiredFee.getHeatingFee().getUser_no());
		paramMap.put("account", payRequiredFee.getAccount());
		// payer_name is the stored "username" preference rather than a field of the bean, so it
		// reflects the stored profile at call time.
		paramMap.put("payer_name", SharedPreferencesUtil.getString(mContext,"username"));
		paramMap.put("password", password);
		paramMap.put("money", payRequiredFee.getMoney());
		paramMap.put("fee_type", ordertype);
		
		paramMap.put("transaction_id", orderno);
		paramMap.put("pay_channel", payRequiredFee.getFeeInfoBean().getPay_channel());
		paramMap.put("fee_id", payRequiredFee.getFeeInfoBean().getFee_type());
		
		paramMap.put("check_flag",payRequiredFee.getCheck_flag());
		paramMap.put("alias_name", payRequiredFee.getAlias_name());
		paramMap.put("city_id", payRequiredFee.getCity_id());
		paramMap.put("county_id", payRequiredFee.getCounty_id());
		
		
		SignatureUtil.sign(Constantparams.url_api,Constantparams.method_payFee,paramMap);
		new HttpAsyncTask(mContext, mCallback).execute(Constantparams.url_api,Constantparams.method_payFee,paramMap);
	}
	
	/**
	 * Targets method_payRequiredFee rather than method_payFee, and its key set differs. It adds
	 * city_code, fee_no and redo, and sends no bill_no, brc_no, payer_name or pay_channel.
	 */
	public void payRequiredFee(P_PayRequiredFeeBean payRequiredFee ,String password,String ordercode,String orderno){
		HashMap<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("sessionid", SharedPreferencesUtil.getSessionid(mContext));
		paramMap.put("city_code", payRequiredFee.getCityCode());
		paramMap.put("fee_type", ordercode);
		paramMap.put("user_no", payRequiredFee.getUser_no());
		paramMap.put("fee_no", payRequiredFee.getFee_no());
		paramMap.put("account", payRequiredFee.getAccount());
		paramMap.put("password", password);
		paramMap.put("money", payRequiredFee.getMoney());
		paramMap.put("transaction_id", orderno);
		
		// Only fee_id is taken from getFeeInfoBean() here, but that bean must still be non-null.
		paramMap.put("fee_id", payRequiredFee.getFeeInfoBean().getFee_type());
		
		paramMap.put("check_flag",payRequiredFee.getCheck_flag());
		paramMap.put("alias_name", payRequiredFee.getAlias_name());
		paramMap.put("city_id", payRequiredFee.getCity_id());
		paramMap.put("county_id", payRequiredFee.getCounty_id());
		
		// redo is copied from the bean as it is.
		paramMap.put("redo", payRequiredFee.getRedo());
		
		SignatureUtil.sign(Constantparams.url_api,Constantparams.method_payRequiredFee,paramMap);
		new HttpAsyncTask(mContext, mCallback).execute(Constantparams.url_api,Constantparams.method_payRequiredFee,paramMap);
	}
	
	/**
	 * The ent_date argument is sent under the key end_date. Both dates are passed through as
	 * given.
	 */
	public void query(String start_date,String ent_date){
		HashMap<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("sessionid", SharedPreferencesUtil.getSessionid(mContext));
		paramMap.put("start_date",start_date);
		paramMap.put("end_date",ent_date);
		String url = SignatureUtil.sign(Constantparams.url_api,Constantparams.method_query,paramMap);
		System.out.println(url);
		// The only call in this class that uses the three-argument HttpAsyncTask constructor,
		// passing true as the extra argument.
		new HttpAsyncTask(mContext, mCallback,true).execute(Constantparams.url_api,Constantparams.method_query,paramMap);
	}
	
	/**
	 * A login-style request with no stored session. The uuid and captcha keys are always present
	 * but empty, whereas checkCaptcha fills those same keys from its arguments.
	 */
	public void auth(String phone,String password){
		HashMap<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("ua", ActUtil.getUA(mContext));
		paramMap.put("username", phone);
		paramMap.put("password",password);
		paramMap.put("uuid", "");
		paramMap.put("captcha", "");
		SignatureUtil.sign(Constantparams.url_api,Constantparams.method_auth,paramMap);
		new HttpAsyncTask(mContext, mCallback).execute(Constantparams.url_api,Constantparams.method_auth,paramMap);
	}
	
	/**
	 * Sends the new phone with the stored user code and session id.
	 */
	public void modifyAuthPhone(String phone){
		HashMap<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("usercode", SharedPreferencesUtil.getUsercode(mContext));
		paramMap.put("sessionid", SharedPreferencesUtil.getSessionid(mContext));
		paramMap.put("phone", phone);
		String url = SignatureUtil.sign(Constantparams.url_api,Constantparams.method_modifyAuthPhone,paramMap);
		new HttpAsyncTask(mContext, mCallback).execute(Constantparams.url_api,Constantparams.method_modifyAuthPhone,paramMap);
	}
	
	/**
	 * Both the old and new passwords travel in the same map, alongside the stored user code and
	 * session id.
	 */
	public void modifyPassword(String old_password,String new_password){
		HashMap<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("usercode", SharedPreferencesUtil.getUsercode(mContext));
		paramMap.put("sessionid", SharedPreferencesUtil.getSessionid(mContext));
		paramMap.put("old_password", old_password);
		paramMap.put("new_password", new_password);
		String url = SignatureUtil.sign(Constantparams.url_api,Constantparams.method_modifyPassword,paramMap);
		new HttpAsyncTask(mContext, mCallback).execute(Constantparams.url_api,Constantparams.method_modifyPassword,paramMap);
	}
	
	
	/**
	 * Carries no session data; only the phone number is sent.
	 */
	public void getSmsAuthCode(String phone){
		HashMap<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("phone", phone);
		String url = SignatureUtil.sign(Constantparams.url_api,Constantparams.method_getSmsAuthCode,paramMap);
		LogUtil.i("DemoTest", "url getSmsAuthCode----->"+url);
		new HttpAsyncTask(mContext, mCallback).execute(Constantparams.url_api,Constantparams.method_getSmsAuthCode,paramMap);
	}
	
	/**
	 * The image code id and the typed code are sent as uuid and captcha, the same keys auth sends
	 * empty.
	 */
	public void checkCaptcha(String imgcodeid,String imgcode){
		HashMap<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("uuid", imgcodeid);
		paramMap.put("captcha", imgcode);
		String url = SignatureUtil.sign(Constantparams.url_api,Constantparams.method_checkCaptcha,paramMap);
		LogUtil.i("DemoTest", "url getSmsAuthCode----->"+url);
		new HttpAsyncTask(mContext, mCallback).execute(Constantparams.url_api,Constantparams.method_checkCaptcha,paramMap);
	}
	
	/**
	 * Sends only the email, with the stored session id and user code.
	 */
	public void setProfile(String email){
		HashMap<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("sessionid", SharedPreferencesUtil.getSessionid(mContext));
		paramMap.put("usercode", SharedPreferencesUtil.getUsercode(mContext));
		paramMap.put("email",email);
		String url = SignatureUtil.sign(Constantparams.url_api,Constantparams.method_setProfile,paramMap);
		LogUtil.i("DemoTest", "url init----->"+url);
		new HttpAsyncTask(mContext, mCallback).execute(Constantparams.url_api,Constantparams.method_setProfile,paramMap);
	}

	/**
	 * Copies five bean fields without a session id or user code. A getter returning null puts a
	 * null value into the map, which HashMap allows.
	 */
	public void register(ResRegisterBean resRegisterBean ){
		HashMap<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("orderid_type", resRegisterBean.getOrderid_type());
		paramMap.put("orderid", resRegisterBean.getOrderid());
		paramMap.put("username", resRegisterBean.getUsername());
		paramMap.put("phone",resRegisterBean.getPhone());
		paramMap.put("account", resRegisterBean.getAccount());
		
		String url = SignatureUtil.sign(Constantparams.url_api,Constantparams.method_register,paramMap);
		System.out.println(url);
		new HttpAsyncTask(mContext, mCallback).execute(Constantparams.url_api,Constantparams.method_register,paramMap);
	}
	
	
	/**
	 * Sends the password alone, with no session id or user code in the map.
	 */
	public void setPassword(String password){
		HashMap<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("password", password);
		SignatureUtil.sign(Constantparams.url_api,Constantparams.method_setPassword,paramMap);
		new HttpAsyncTask(mContext, mCallback).execute(Constantparams.url_api,Constantparams.method_setPassword,paramMap);
	}
	
	
	
	
	/**
	 * page is turned into text by concatenation, so 3 becomes "3"; type is fixed at "1" for every
	 * call.
	 */
	public void sysNotice(int page){
		HashMap<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("type", "1");
		paramMap.put("page", page+"");
		
		String url = SignatureUtil.sign(Constantparams.url_api,Constantparams.method_sysNotice,paramMap);
		new HttpAsyncTask(mContext, mCallback).execute(Constantparams.url_api,Constantparams.method_sysNotice,paramMap);
	}

	
	/**
	 * The caller chooses the endpoint method name, so this one map shape (session id plus id_no)
	 * serves any method that accepts it. family_no is sent under the key id_no.
	 */
	public void queryPersonal(String family_no,String method){
		HashMap<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("sessionid", SharedPreferencesUtil.getSessionid(mContext));
		paramMap.put("id_no", family_no);
		String url = SignatureUtil.sign(Constantparams.url_api,method,paramMap);
		new HttpAsyncTask(mContext, mCallback).execute(Constantparams.url_api,method,paramMap);
	}
	
	
	
	/**
	 * The method name is fixed here, unlike queryPersonal. code is sent as family_no together with
	 * is_member.
	 */
	public void queryMedicalInsuranceValidtime(String code,String is_member){
		String method = Constantparams.method_queryMedicalInsuranceValidtime;
		
		HashMap<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("sessionid", SharedPreferencesUtil.getSessionid(mContext));
		paramMap.put("family_no", code);
		paramMap.put("is_member", is_member);
		String url = SignatureUtil.sign(Constantparams.url_api,method,paramMap);
		new HttpAsyncTask(mContext, mCallback).execute(Constantparams.url_api,method,paramMap);
	}
	
	/**
	 * The kind key is always included, with an empty value.
	 */
	public void queryOrgMedicalFee(String org_no,String settle_cyc){
		String method = Constantparams.method_queryOrgMedicalFee;
		HashMap<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("sessionid", SharedPreferencesUtil.getSessionid(mContext));
		paramMap.put("org_no", org_no);
		paramMap.put("settle_cyc", settle_cyc);
		paramMap.put("kind", "");
		String url = SignatureUtil.sign(Constantparams.url_api,method,paramMap);
		new HttpAsyncTask(mContext, mCallback).execute(Constantparams.url_api,method,paramMap);
	}	
	
	/**
	 * Matches queryOrgMedicalFee except that org_no is sent under user_no and a different method
	 * name is used.
	 */
	public void querySchoolMedicalFee(String org_no,String settle_cyc){
		String method = Constantparams.method_querySchoolMedicalFee;
		HashMap<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("sessionid", SharedPreferencesUtil.getSessionid(mContext));
		paramMap.put("user_no", org_no);
		paramMap.put("settle_cyc", settle_cyc);
		paramMap.put("kind", "");
		String url = SignatureUtil.sign(Constantparams.url_api,method,paramMap);
		new HttpAsyncTask(mContext, mCallback).execute(Constantparams.url_api,method,paramMap);
	}	
	
	/**
	 * The family_no argument is sent as user_no, next to bill_type.
	 */
	public void queryMedicalInsuranceBill(String family_no,String bill_type){
		String method = Constantparams.method_queryMedicalInsuranceBill;
		
		HashMap<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("sessionid", SharedPreferencesUtil.getSessionid(mContext));
		paramMap.put("user_no", family_no);
		paramMap.put("bill_type", bill_type);
		String url = SignatureUtil.sign(Constantparams.url_api,method,paramMap);
		new HttpAsyncTask(mContext, mCallback).execute(Constantparams.url_api,method,paramMap);
	}
	
	/**
	 * Keys are capitalised to match the argument names, and no session id is sent.
	 */
	public void cardquery(String CardType,String CardNo){
		String method = Constantparams.method_cardquery;
		
		HashMap<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("CardType", CardType);
		paramMap.put("CardNo", CardNo);
		String url = SignatureUtil.sign(Constantparams.url_api,method,paramMap);
		new HttpAsyncTask(mContext, mCallback).execute(Constantparams.url_api,method,paramMap);
	}
	/**
	 * Sends only the sheet number, with no session id.
	 */
	public void queryjc(String PunishSheetNo){
		String method = Constantparams.method_queryjc;
		
		HashMap<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("PunishSheetNo", PunishSheetNo);
		String url = SignatureUtil.sign(Constantparams.url_api,method,paramMap);
		new HttpAsyncTask(mContext, mCallback).execute(Constantparams.url_api,method,paramMap);
	}
	
	/**
	 * Sends only the punished id, with no session id.
	 */
	public void driverquery(String PunishedID){
		String method = Constantparams.method_driverquery;
		
		HashMap<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("PunishedID", PunishedID);
		String url = SignatureUtil.sign(Constantparams.url_api,method,paramMap);
		new HttpAsyncTask(mContext, mCallback).execute(Constantparams.url_api,method,paramMap);
	}
	
	/**
	 * Every field except session id, password and account is read from getTrafficFee(), so that
	 * bean must be set before calling. Its keys are capitalised, unlike the other payment methods.
	 */
	public void jcpayFee(String password,P_PayRequiredFeeBean payRequiredFee){
		String method = Constantparams.method_jcpayFee;
		HashMap<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("sessionid", SharedPreferencesUtil.getSessionid(mContext));
		paramMap.put("BillNo", payRequiredFee.getTrafficFee().getBillNo());
		paramMap.put("PunishSheetNo", payRequiredFee.getTrafficFee().getPunishSheetNo());
		paramMap.put("IllegalDate", payRequiredFee.getTrafficFee().getIllegalDate());
		paramMap.put("DealDate", payRequiredFee.getTrafficFee().getDealDate());
		paramMap.put("PunishCode", payRequiredFee.getTrafficFee().getPunishCode());
		paramMap.put("Password", password);
		paramMap.put("PunishedID", payRequiredFee.getTrafficFee().getPunishedID());
		// SettleAmt comes from the traffic fee's total amount, not from getMoney() as in the other
		// payment methods.
		paramMap.put("SettleAmt", payRequiredFee.getTrafficFee().getTotalAmount());
        paramMap.put("PayAccountNo", payRequiredFee.getAccount());
		String url = SignatureUtil.sign(Constantparams.url_api,method,paramMap);
		new HttpAsyncTask(mContext, mCallback).execute(Constantparams.url_api,method,paramMap);
	}
	
	/**
	 * Sends the stored session id with the caller's branch, area, user and contents values.
	 */
	public void queryIntermediaryFee(String brc_no,String area_code,String user_no,String contents){
		String method = Constantparams.method_queryIntermediaryFee;
		HashMap<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("sessionid", SharedPreferencesUtil.getSessionid(mContext));
		paramMap.put("brc_no", brc_no);
		paramMap.put("area_code", area_code);
		paramMap.put("user_no", user_no);
		// Concatenating with an empty string means a null contents argument is sent as the
		// four-character text "null" rather than as a null value.
		paramMap.put("contents", contents+"");
		String url = SignatureUtil.sign(Constantparams.url_api,method,paramMap);
		new HttpAsyncTask(mContext, mCallback).execute(Constantparams.url_api,method,paramMap);
	}
	/**
	 * Besides the caller's values, it adds the stored session id, the stored device id and two
	 * fixed literals.
	 */
	public void queryFeeType(String kind_id,String prov_id,String fee_type){
		String method = Constantparams.method_queryFeeType;
		HashMap<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("sessionid", SharedPreferencesUtil.getSessionid(mContext));
		paramMap.put("deviceid", SharedPreferencesUtil.getString(mContext, "deviceid"));
		// appkey and channel_id are fixed literals sent with every call; deviceid comes from the
		// stored "deviceid" preference.
		paramMap.put("appkey", "610101");
		paramMap.put("channel_id", "10002");
		paramMap.put("kind_id", kind_id);
		paramMap.put("fee_type", fee_type);
		// prov_id is added only when it is non-null and non-empty, so for "" or null the key is
		// left out of the map entirely rather than sent with an empty value.
		if (prov_id!=null&&prov_id.length()>0) {
			paramMap.put("prov_id", prov_id);
		}
		String url = SignatureUtil.sign(Constantparams.url_api,method,paramMap);
		new HttpAsyncTask(mContext, mCallback).execute(Constantparams.url_api,method,paramMap);
	}
	
	
	/**
	 * Sends the id to delete together with the stored session id.
	 */
	public void delalias(String id){
		String method = Constantparams.method_delalias;
		
		HashMap<String, String> paramMap = new HashMap<String, String>();
		paramMap.put("id", id);
		paramMap.put("sessionid", SharedPreferencesUtil.getSessionid(mContext));
		String url = SignatureUtil.sign(Constantparams.url_api,method,paramMap);
		new HttpAsyncTask(mContext, mCallback).execute(Constantparams.url_api,method,paramMap);
	}
	
}
