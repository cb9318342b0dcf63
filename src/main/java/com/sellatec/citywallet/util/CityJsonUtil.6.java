package com.sellatec.citywallet.util;

import com.sellatec.citywallet.act.core.GlbsHttpRequestFailureException;
import com.sellatec.citywallet.act.core.GlbsServerReturnCodeFaitureError;
import com.sellatec.citywallet.act.core.GlbsServerReturnJsonError;
import com.sellatec.citywallet.bean.Fee_HeatingFee;
import com.sellatec.citywallet.bean.P_BankStyle;
import com.sellatec.citywallet.bean.P_GetHeatingFeeBean;
import com.sellatec.citywallet.bean.P_GetRequiredFeeBean;
import com.sellatec.citywallet.bean.P_HeatingCompany;
import com.sellatec.citywallet.bean.P_QueryBean;
import com.sellatec.citywallet.bean.P_RequiredFeeBean;
import com.sellatec.citywallet.bean.P_ResRegisterBean;
import com.sellatec.citywallet.bean.Pay_getByRecommendBean;
import com.sellatec.citywallet.bean.SysNoticeBean;
import com.sellatec.citywallet.fee.Fee_Intermediary;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Static parsers that turn JSON server responses into beans, lists and maps.
 */
public final class CityJsonUtil {
    /**
     * Parses the heating-fee bill. The return_code is never checked here, so only a missing or
     * null "data" object ends in GlbsServerReturnJsonError. Each field is copied only when present
     * and non-null, so absent fields keep the bean's defaults.
     */
    public static P_GetHeatingFeeBean getHeatingFee(String json)
            throws GlbsHttpRequestFailureException, GlbsServerReturnCodeFaitureError,
            GlbsServerReturnJsonError {
        logJson(json);
        // An exact match on this sentinel text marks a failed request, not a response body. It is
        // reported as a transport failure before any parsing is tried. The same check guards every
        // parser below.
        if ("网络超时,数据请求失败".equals(json)) {
            throw new GlbsHttpRequestFailureException();
        }
        // A JSONException, such as malformed text or a field of the wrong type, is only logged.
        // Control then falls through to the GlbsServerReturnJsonError thrown after the try.
        // Callers therefore see a single error type for any unreadable body.
        try {
            JSONObject obj = new JSONObject(json);
            P_GetHeatingFeeBean bean = new P_GetHeatingFeeBean();
            // isNull() is true both for an absent key and for an explicit JSON null. Either way
            // the bean is not returned, and the method throws the json error.
            if (!obj.isNull("data")){
                JSONObject dataObj =obj.getJSONObject("data");
                if (!dataObj.isNull("card_no")){
                    bean.setCard_no(dataObj.getString("card_no"));
                }
                if (!dataObj.isNull("name")){
                    bean.setName(dataObj.getString("name"));
                }
                if (!dataObj.isNull("contents")){
                    bean.setContents(dataObj.getString("contents"));
                }
                if (!dataObj.isNull("bill_no")){
                    bean.setBill_no(dataObj.getString("bill_no"));
                }
                if (!dataObj.isNull("area")){  bean.setArea(dataObj.getString("area"));
                }
                if (!dataObj.isNull("quantity")){
                    bean.setQuantity(dataObj.getString("quantity"));
                }
                if (!dataObj.isNull("price ")){
                    bean.setPrice(dataObj.getString("price "));
                }
                if (!dataObj.isNull("tran_amt")){
                    bean.setTran_amt(dataObj.getString("tran_amt"));
                }
                if (!dataObj.isNull("other_amt")){
                    bean.setOther_amt(dataObj.getString("other_amt"));
                }
                if (!dataObj.isNull("overdue_amt")){
                    bean.setOverdue_amt(dataObj.getString("overdue_amt"));
                }
                if (!dataObj.isNull("total_amt")){
                    bean.setTotal_amt(dataObj.getString("total_amt"));
                }
                if (!dataObj.isNull("auth_unit")){
                    bean.setAuth_unit(dataObj.getString("auth_unit"));
                }
                if (!dataObj.isNull("fee_unit")){
                    bean.setFee_unit(dataObj.getString("fee_unit"));
                }
                if (!dataObj.isNull("address")){
                    bean.setAddress(dataObj.getString("address"));
                }
                // The bean is returned even if every field inside "data" was null, so an empty
                // "data" object is treated as success.
                return bean;
            }
        } catch (JSONException e) {
            LogUtil.e("JLBANK_S2.json", "解析json失败", e);
        }
        throw new GlbsServerReturnJsonError();
    }

    /**
     * Unlike the other parsers, this one declares no checked exceptions and has no timeout
     * sentinel check. It just copies four fields into a new bean through getJSONData and
     * getString.
     */
    public static P_GetRequiredFeeBean parseGetRequiredJson(String json) {
        logJson(json);
        String return_data = getJSONData(json);
        P_GetRequiredFeeBean getRequired = new P_GetRequiredFeeBean();
        getRequired.setFee_type(getString(return_data, "fee_type"));
        getRequired.setBalance(getString(return_data, "balance"));
        getRequired.setCustomer_name(getString(return_data, "customer_name"));
        getRequired.setUser_no(getString(return_data, "user_no"));
        return getRequired;
    }

    /**
     * Same contract as getHeatingFee: the return_code is not checked, and a null or missing "data"
     * gives GlbsServerReturnJsonError. Only the four fee fields are read.
     */
    public static P_RequiredFeeBean getRequiredFee(String json)
            throws GlbsHttpRequestFailureException, GlbsServerReturnCodeFaitureError,
            GlbsServerReturnJsonError {
        logJson(json);
        if ("网络超时,数据请求失败".equals(json)) {
            throw new GlbsHttpRequestFailureException();
        }
        try {
            JSONObject obj = new JSONObject(json);
            P_RequiredFeeBean bean = new P_RequiredFeeBean();
            if (!obj.isNull("data")) {
                JSONObject dataObj = obj.getJSONObject("data");
                if (!dataObj.isNull("fee_type")) {
                    bean.setFee_type(dataObj.getString("fee_type"));
                }
                if (!dataObj.isNull("customer_name")) {
                    bean.setCustomer_name(dataObj.getString("customer_name"));
                }
                if (!dataObj.isNull("user_no")) {
                    bean.setUser_no(dataObj.getString("user_no"));
                }
                if (!dataObj.isNull("balance")) {
                    bean.setBalance(dataObj.getString("balance"));
                }
                return bean;
            }
        } catch (JSONException e) {
            LogUtil.e("JLBANK_S2.json", "解析json失败", e);
        }
        throw new GlbsServerReturnJsonError();
    }

    /**
     * 供热单位
     *
     * @param json response
     * @return ArrayList<P_HeatingCompany>
     * @throws GlbsHttpRequestFailureException
     * @throws GlbsServerReturnCodeFaitureError
     * @throws GlbsServerReturnJsonError
     */
    public static ArrayList<P_HeatingCompany> getP_HeatingCompanyJson(String json)
            throws GlbsHttpRequestFailureException, GlbsServerReturnCodeFaitureError,
            GlbsServerReturnJsonError {
        // The list is created before the checks, but it is returned only when "data" exists. An
        // empty array yields an empty list, not an error.
        ArrayList<P_HeatingCompany> companies = new ArrayList<>();
        logJson(json);
        if ("网络超时,数据请求失败".equals(json)) {
            throw new GlbsHttpRequestFailureException();
        }
        try {
            JSONObject obj = new JSONObject(json);
            // A body without "return_code" is not accepted as success. It falls through to the
            // json error, the same as a body without "data".
            if (obj.has("return_code")) {
                int return_code = obj.getInt("return_code");
                if (return_code != 0) {
                    // This is thrown inside the try, but the catch below handles only
                    // JSONException. The caller receives the server's code rather than a json
                    // error.
                    throw new GlbsServerReturnCodeFaitureError(return_code);
                }
                if (obj.has("data")) {
                    JSONArray array = obj.getJSONArray("data");
                    for (int i = 0; i < array.length(); i++) {
                        P_HeatingCompany company = new P_HeatingCompany();
                        // Each element must be a JSON object. Any other element, including a JSON
                        // null, fails this cast with a ClassCastException that the JSONException
                        // catch does not handle.
                        JSONObject objsub = (JSONObject) array.opt(i);
                        // has() is true for a key holding JSON null, unlike the isNull() checks
                        // used elsewhere. A null value therefore still reaches getString.
                        if (objsub.has("brc_no")) {
                            company.setBrc_no(objsub.getString("brc_no"));

                        }
                        if (objsub.has("brc_name")) {
                            company.setBrc_name(objsub.getString("brc_name"));
                        }
                        if (objsub.has("is_year")) {
                            company.setIs_year(objsub.getString("is_year"));
                        }
                        companies.add(company);
                    }
                    return companies;
                }
            }
        } catch (JSONException e) {
            LogUtil.e("JLBANK_S2.json", "解析json失败", e);
        }
        throw new GlbsServerReturnJsonError();
    }

    /**
     * "brc_no" is the required field here. If it is null or absent, the other fields are ignored
     * and the method throws the json error. The return_code is not checked.
     */
    public static Fee_HeatingFee getFee_HeatingFee(String json)
            throws GlbsHttpRequestFailureException, GlbsServerReturnCodeFaitureError,
            GlbsServerReturnJsonError {
        logJson(json);
        if ("网络超时,数据请求失败".equals(json)) {
            throw new GlbsHttpRequestFailureException();
        }
        try {
            JSONObject obj = new JSONObject(json);
            Fee_HeatingFee bean = new Fee_HeatingFee();
            if (!obj.isNull("data")) {
                JSONObject dataObj = obj.getJSONObject("data");
                if (!dataObj.isNull("brc_no")){
                    bean.setBrc_no(dataObj.getString("brc_no"));
                    // These optional fields are read only after brc_no was found, so they never
                    // fill a bean that would be rejected anyway.
                    if (!dataObj.isNull("brc_name")) {
                        bean.setBrc_name(dataObj.getString("brc_name"));
                    }
                    if (!dataObj.isNull("user_no")){
                        bean.setUser_no(dataObj.getString("user_no"));
                    }
                    if (!dataObj.isNull("user_name")){
                        bean.setUser_name(dataObj.getString("user_name"));
                    }
                    if (!dataObj.isNull("address")){
                        bean.setAddress(dataObj.getString("address"));
                    }
                    if (!dataObj.isNull("contents")){
                        bean.setContents(dataObj.getString("contents"));
                    }
                    if (!dataObj.isNull("required_fee")){
                        bean.setRequired_fee(dataObj.getString("required_fee"));
                    }
                    if (!dataObj.isNull("bill_no")){
                        bean.setBill_no(dataObj.getString("bill_no"));
                    }
                    return bean;
                }
            }
        } catch (JSONException e) {
            LogUtil.e("JLBANK_S2.json", "解析json失败", e);
        }
        throw new GlbsServerReturnJsonError();
    }
    /**
     * Requires return_code 0 and a "data" object. A non-zero code is thrown as
     * GlbsServerReturnCodeFaitureError with that code. The fields inside "data" are all optional.
     */
    public static Fee_Intermediary queryIntermediaryFee(String json)
            throws GlbsHttpRequestFailureException, GlbsServerReturnCodeFaitureError, GlbsServerReturnJsonError {
        logJson(json);

        if ("网络超时,数据请求失败".equals(json)) {
            throw new GlbsHttpRequestFailureException();
        }
        try {
            JSONObject obj = new JSONObject(json);
            if (obj.has("return_code")) {
                int return_code = obj.getInt("return_code");
                if (return_code != 0) {
                    throw new GlbsServerReturnCodeFaitureError(return_code);
                }
                if (obj.has("data")) {
                    JSONObject object = obj.getJSONObject("data");
                    Fee_Intermediary intermediary = new Fee_Intermediary();
                    if (!object.isNull("brc_no")) {
                        intermediary.setBrc_no(object.getString("brc_no"));
                    }
                    if (!object.isNull("user_no")) {
                        intermediary.setUser_no(object.getString("user_no"));
                    }
                    if (!object.isNull("customer_name")) {
                        intermediary.setCustomer_name(object.getString("customer_name"));
                    }
                    if (!object.isNull("address")) {
                        intermediary.setAddress(object.getString("address"));
                    }
                    if (!object.isNull("contents")) {
                        intermediary.setContents(object.getString("contents"));
                    }
                    if (!object.isNull("balance")) {
                        intermediary.setBalance(object.getString("balance"));
                    }
                    if (!object.isNull("bill_no")){
                        // The JSON key is "bill_no", while the setter is setBil_no. The two names
                        // differ, so keep both as they stand when renaming either.
                        intermediary.setBil_no(object.getString("bill_no"));
                    }
                    return intermediary;
                }
            }
        } catch (JSONException e) {
            LogUtil.e("JLBANK_S2.json", "解析json失败", e);
        }
        throw new GlbsServerReturnJsonError();
    }

    /**
     * 查询记录，按日分组
     *
     * @param json response
     * @return HashMap<String, ArrayList<P_QueryBean>>
     * @throws GlbsHttpRequestFailureException
     * @throws GlbsServerReturnCodeFaitureError
     * @throws GlbsServerReturnJsonError
     */
    public static HashMap<String, ArrayList<P_QueryBean>> queryJson(String json)
            throws GlbsHttpRequestFailureException, GlbsServerReturnCodeFaitureError,
            GlbsServerReturnJsonError {
        // Records come grouped by day. Each key of the "data" object becomes both the map key and
        // the toDay of every bean under it. A HashMap does not keep the server's key order, so
        // callers must sort the days themselves.
        HashMap<String, ArrayList<P_QueryBean>> map = new HashMap<>();
        logJson(json);
        if ("网络超时,数据请求失败".equals(json)) {
            throw new GlbsHttpRequestFailureException();
        }
        try {
            JSONObject obj = new JSONObject(json);
            if (obj.has("return_code")) {
                int return_code = obj.getInt("return_code");
                if (return_code != 0) {
                    throw new GlbsServerReturnCodeFaitureError(return_code);
                }
                if (obj.has("data")) {
                    // Every value under "data" must be an array. A non-array value raises
                    // JSONException, and the whole response then ends as the json error with no
                    // partial map.
                    JSONObject dataobject = obj.getJSONObject("data");
                    Iterator<String> names = dataobject.keys();
                    while (names.hasNext()) {
                        String key = names.next();
                        ArrayList<P_QueryBean> query = new ArrayList<>();
                        JSONArray array = dataobject.getJSONArray(key);
                        for (int i = 0; i < array.length(); i++) {
                            // get() followed by a cast means a non-object element escapes as a
                            // ClassCastException, not as a json error.
                            JSONObject objsub = (JSONObject) array.get(i);
                            P_QueryBean bean = new P_QueryBean();
                            if (!objsub.isNull("fee_type")) {
                                bean.setFee_type(objsub.getString("fee_type"));
                            }
                            // running_num and transaction_id both feed the transaction id.
                            // transaction_id is read second, so it wins when both are present. For
                            // example, with running_num "A1" and transaction_id "T9", the bean
                            // holds "T9".
                            if (!objsub.isNull("running_num")) {
                                bean.setTransaction_id(objsub.getString("running_num"));
                            }
                            if (!objsub.isNull("transaction_id")) {
                                bean.setTransaction_id(objsub.getString("transaction_id"));
                            }
                            if (!objsub.isNull("fee_time")) {
                                bean.setFee_time(objsub.getString("fee_time"));
                            }
                            if (!objsub.isNull("amount")) {
                                bean.setAmount(objsub.getString("amount"));
                            }
                            if (!objsub.isNull("fee_no")) {
                                bean.setFee_no(objsub.getString("fee_no"));
                            }
                            if (!objsub.isNull("username")) {
                                bean.setUsername(objsub.getString("username"));
                            }
                            if (!objsub.isNull("bill_no")) {
                                bean.setBill_no(objsub.getString("bill_no"));
                            }
                            if (!objsub.isNull("invoice_status")) {
                                bean.setInvoice_status(objsub.getString("invoice_status"));
                            }
                            if (!objsub.isNull("fee_name")) {
                                bean.setFee_name(objsub.getString("fee_name"));
                            }
                            // The group key is stamped on each bean, so a bean keeps its day even
                            // after it is taken out of the map.
                            bean.setToDay(key);
                            query.add(bean);
                        }
                        map.put(key, query);
                    }
                    // An empty "data" object returns an empty map. A day whose array is empty
                    // still appears as a key with an empty list.
                    return map;
                }
            }
        } catch (JSONException e) {
            LogUtil.e("JLBANK_S2.json", "解析json失败", e);
        }
        throw new GlbsServerReturnJsonError();
    }

    /**
     * Fills the caller's bean in place and returns that same instance, so the caller's object is
     * changed even when the caller ignores the result. Existing uuid and captcha values stay when
     * the response has null for them.
     */
    public static P_ResRegisterBean getSmsAuthCode(String json,
                                           P_ResRegisterBean resRegisterBean) throws GlbsHttpRequestFailureException, GlbsServerReturnCodeFaitureError, GlbsServerReturnJsonError {
        logJson(json);
        if ("网络超时,数据请求失败".equals(json)) {
            throw new GlbsHttpRequestFailureException();
        }
        try {
            JSONObject obj = new JSONObject(json);
            if (!obj.isNull("data")){
                JSONObject dataObj = obj.getJSONObject("data");
                if (!dataObj.isNull("uuid")){
                    resRegisterBean.setUuid(dataObj.getString("uuid"));
                }
                if (!dataObj.isNull("captcha")){
                    resRegisterBean.setCaptcha(dataObj.getString("captcha"));
                }
                return resRegisterBean;
            }
        } catch (JSONException e) {
            LogUtil.e("JLBANK_S2.json", "解析json失败", e);
        }
        throw new GlbsServerReturnJsonError();
    }

    /**
     * Reads one string field from "data" once return_code is 0. A missing or null key gives an
     * empty string, not an error. A missing "data" or "return_code" still throws the json error.
     */
    public static String parseString(String json,String key)
            throws GlbsHttpRequestFailureException, GlbsServerReturnCodeFaitureError, GlbsServerReturnJsonError {
        logJson(json);
        if ("网络超时,数据请求失败".equals(json)) {
            throw new GlbsHttpRequestFailureException();
        }
        try {
            JSONObject obj = new JSONObject(json);
            if (obj.has("return_code")) {
                int return_code = obj.getInt("return_code");
                if (return_code != 0) {
                    throw new GlbsServerReturnCodeFaitureError(return_code);
                }
                if (obj.has("data")) {
                    JSONObject obj1 = obj.getJSONObject("data");
                        // getString may coerce a non-string value, such as a number, into its text
                        // form.
                        return !obj1.isNull(key) ? obj1.getString(key)
                                : "";
                }
            }
        } catch (JSONException e) {
            LogUtil.e("JLBANK_S2.json", "解析json失败", e);
        }
        throw new GlbsServerReturnJsonError();
    }

    /**
     * Each card element must be a JSON object. Fields are copied when has() finds the key,
     * including keys whose value is JSON null.
     */
    public static ArrayList<P_BankStyle> getCardsPackageJson(String json)
            throws GlbsHttpRequestFailureException, GlbsServerReturnCodeFaitureError,
            GlbsServerReturnJsonError {
        ArrayList<P_BankStyle> banklist = new ArrayList<>();
        logJson(json);
        if ("网络超时,数据请求失败".equals(json)) {
            throw new GlbsHttpRequestFailureException();
        }
        try {
            JSONObject obj = new JSONObject(json);
            if (obj.has("return_code")) {
                int return_code = obj.getInt("return_code");
                if (return_code != 0) {
                    throw new GlbsServerReturnCodeFaitureError(return_code);
                }
                if (obj.has("data")) {
                    JSONArray array = obj.getJSONArray("data");
                    for (int i = 0; i < array.length(); i++) {
                        P_BankStyle card = new P_BankStyle();
                        JSONObject objsub = (JSONObject) array.opt(i);
                        if (objsub.has("account")) {
                            card.setaccount(objsub.getString("account"));
                        }
                        if (objsub.has("card_pic")) {
                            card.setcard_pic(objsub.getString("card_pic"));
                        }
                        if (objsub.has("is_default")) {
                            card.setis_default(objsub.getString("is_default"));
                        }
                        banklist.add(card);
                    }
                    return banklist;
                }
            }
        } catch (JSONException e) {
            LogUtil.e("JLBANK_S2.json", "解析json失败", e);
        }
        throw new GlbsServerReturnJsonError();
    }

    /**
     * Same shape as getCardsPackageJson. An empty "data" array gives an empty notice list, and the
     * four fields are taken only when present.
     */
    public static ArrayList<SysNoticeBean> sysNoticeBeanJson(String json) throws GlbsHttpRequestFailureException,
            GlbsServerReturnCodeFaitureError, GlbsServerReturnJsonError {
        ArrayList<SysNoticeBean> sysNoticelist = new ArrayList<>();
        logJson(json);
        if ("网络超时,数据请求失败".equals(json)) {
            throw new GlbsHttpRequestFailureException();
        }
        try {
            JSONObject obj = new JSONObject(json);
            if (obj.has("return_code")) {
                int return_code = obj.getInt("return_code");
                if (return_code != 0) {
                    throw new GlbsServerReturnCodeFaitureError(return_code);
                }
                if (obj.has("data")) {
                    JSONArray array = obj.getJSONArray("data");
                    for (int i = 0; i < array.length(); i++) {
                        SysNoticeBean card = new SysNoticeBean();
                        JSONObject objsub = (JSONObject) array.opt(i);
                        if (objsub.has("id")) {
                            card.setId(objsub.getString("id"));
                        }
                        if (objsub.has("title")) {
                            card.setTitle(objsub.getString("title"));
                        }
                        if (objsub.has("content")) {
                            card.setContent(objsub.getString("content"));
                        }
                        if (objsub.has("date")) {
                            card.setDate(objsub.getString("date"));
                        }
                        sysNoticelist.add(card);
                    }
                    return sysNoticelist;
                }
            }
        } catch (JSONException e) {
            LogUtil.e("JLBANK_S2.json", "解析json失败", e);
        }
        throw new GlbsServerReturnJsonError();
    }

    public static ArrayList<Pay_getByRecommendBean> getByRecommendJson(String json)
            throws GlbsHttpRequestFailureException, GlbsServerReturnCodeFaitureError,
            GlbsServerReturnJsonError {
        ArrayList<Pay_getByRecommendBean> getByRecommend = new ArrayList<>();
        logJson(json);
        if ("网络超时,数据请求失败".equals(json)) {
            throw new GlbsHttpRequestFailureException();
        }
        try {
            JSONObject obj = new JSONObject(json);
            if (obj.has("return_code")) {
                int return_code = obj.getInt("return_code");
                if (return_code != 0) {
                    throw new GlbsServerReturnCodeFaitureError(return_code);
                }
                if (obj.has("data")) {
                    JSONArray array = obj.getJSONArray("data");
                    for (int i = 0; i < array.length(); i++) {
                        Pay_getByRecommendBean pic = new Pay_getByRecommendBean();
                        // getJSONObject throws JSONException for a non-object element. Unlike the
                        // casts in the other list parsers, this ends as GlbsServerReturnJsonError.
                        JSONObject objsub = array.getJSONObject(i);
                        if (!objsub.isNull("id")) {
                            pic.setId(objsub.getString("id"));
                        }
                        if (!objsub.isNull("name")) {
                            pic.setName(objsub.getString("name"));
                        }
                        if (!objsub.isNull("l_img")) {
                            pic.setL_img(objsub.getString("l_img"));
                        }
                        // pointx and pointy are kept as strings exactly as sent. No numeric
                        // parsing is done here.
                        if (!objsub.isNull("pointx")) {
                            pic.setPointx(objsub.getString("pointx"));
                        }
                        if (!objsub.isNull("pointy")) {
                            pic.setPointy(objsub.getString("pointy"));
                        }
                        getByRecommend.add(pic);
                    }
                    return getByRecommend;
                }
            }
        } catch (JSONException e) {
            LogUtil.e("JLBANK_S2.json", "解析json失败", e);
        }
        throw new GlbsServerReturnJsonError();
    }
}
