package com.sellatec.citywallet.util;

import android.content.Context;
import com.sellatec.citywallet.act.core.GlbsHttpRequestFailureException;
import com.sellatec.citywallet.act.core.GlbsServerReturnCodeFaitureError;
import com.sellatec.citywallet.act.core.GlbsServerReturnJsonError;
import com.sellatec.citywallet.bean.Bank;
import com.sellatec.citywallet.bean.Branch;
import com.sellatec.citywallet.bean.City;
import com.sellatec.citywallet.bean.EWGBalanceInfo;
import com.sellatec.citywallet.bean.OneCardBalance;
import com.sellatec.citywallet.bean.OutLet;
import com.sellatec.citywallet.bean.Promotion;
import com.sellatec.citywallet.bean.PromotionDetail;
import com.sellatec.citywallet.bean.PromotionTList;
import com.sellatec.citywallet.bean.Province;
import com.sellatec.citywallet.bean.RedPackageType;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Json解析器
 */
public final class CityJsonUtil {

    /**
     * 门店列表
     */
    public static ArrayList<OutLet> parseGetOutLet(String responseString) throws GlbsHttpRequestFailureException,
            GlbsServerReturnCodeFaitureError, GlbsServerReturnJsonError {
        // The response is logged before any check, so timeouts, server error codes and malformed
        // bodies all show up in the log.
        logJson(responseString);
        // The caller passes this fixed text instead of a body when the request failed. It must be
        // checked before parsing, or it would be reported as a JSON error instead of a request
        // failure.
        if ("网络超时,数据请求失败".equals(responseString)) {
            throw new GlbsHttpRequestFailureException();
        }
        // Only JSONException is caught here. The return-code error thrown inside the block still
        // reaches the caller unchanged.
        try {
            JSONObject jsonObject = new JSONObject(responseString);
            // A body without "return_code" is not treated as success. It falls through to the JSON
            // error at the end.
            if (jsonObject.has("return_code")) {
                int return_code = jsonObject.getInt("return_code");
                // Any nonzero code is a server-side failure, and the code is carried in the
                // exception. getInt also accepts numeric strings, so "0" counts as success.
                if (return_code != 0) {
                    throw new GlbsServerReturnCodeFaitureError(return_code);
                }
                // A success body without "data" is a JSON error, not an empty list. An empty
                // "data" array does give an empty list.
                if (jsonObject.has("data")) {
                    // If "data" is not an array, getJSONArray throws and the call ends as a JSON
                    // error.
                    JSONArray jsonArray = jsonObject.getJSONArray("data");
                    ArrayList<OutLet> outLets = new ArrayList<OutLet>();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        // The top-level object is no longer needed once "data" is read, so the
                        // variable is reused for each element. An element that is not an object
                        // makes the whole list fail, not just that entry.
                        jsonObject = jsonArray.getJSONObject(i);
                        OutLet outLet = new OutLet();
                        // isNull is true both for a missing key and for an explicit JSON null, so
                        // either one leaves the field unset.
                        if(!jsonObject.isNull("outlet_id")){
                            // getString converts numeric values to text, so a numeric id arrives
                            // as its decimal string.
                            outLet.setOutlet_id(jsonObject.getString("outlet_id"));
                        }
                        if(!jsonObject.isNull("brief")){
                            outLet.setBrief(jsonObject.getString("brief"));
                        }
                        if(!jsonObject.isNull("address")){
                            outLet.setAddress(jsonObject.getString("address"));
                        }
                        if(!jsonObject.isNull("longitude")){
                            // Coordinates are kept as the strings the server sent. Nothing here
                            // checks their range or format.
                            outLet.setLongitude(jsonObject.getString("longitude"));
                        }
                        if(!jsonObject.isNull("latitude")){
                            outLet.setLatitude(jsonObject.getString("latitude"));
                        }
                        outLets.add(outLet);
                    }
                    return outLets;
                }
            }
        } catch (JSONException e) {
            // Every parse failure ends at the single throw below, so callers see one error type
            // for any malformed body.
            LogUtil.e("JLBANK_S2.json", "解析json失败", e);
        }
        throw new GlbsServerReturnJsonError();
    }



    /**
     * 银行列表
     */
    public static ArrayList<Bank> parseGetBankList(String responseString) throws GlbsHttpRequestFailureException,
            GlbsServerReturnCodeFaitureError, GlbsServerReturnJsonError {
        // Same flow as the outlet list: log, timeout text, return code, then the "data" array.
        logJson(responseString);
        if ("网络超时,数据请求失败".equals(responseString)) {
            throw new GlbsHttpRequestFailureException();
        }
        try {
            JSONObject jsonObject = new JSONObject(responseString);
            if (jsonObject.has("return_code")) {
                int return_code = jsonObject.getInt("return_code");
                if (return_code != 0) {
                    throw new GlbsServerReturnCodeFaitureError(return_code);
                }
                if (jsonObject.has("data")) {
                    JSONArray jsonArray = jsonObject.getJSONArray("data");
                    ArrayList<Bank> bankLists = new ArrayList<Bank>();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        jsonObject = jsonArray.getJSONObject(i);
                        Bank bankList = new Bank();
                        // A missing or null field leaves the bean at its default, and the entry is
                        // still added to the list.
                        if(!jsonObject.isNull("bank_id")){
                            bankList.setBank_id(jsonObject.getString("bank_id"));
                        }
                        if(!jsonObject.isNull("bank_name")){
                            bankList.setBank_name(jsonObject.getString("bank_name"));
                        }
                        bankLists.add(bankList);
                    }
                    return bankLists;
                }
            }
        } catch (JSONException e) {
            LogUtil.e("JLBANK_S2.json", "解析json失败", e);
        }
        throw new GlbsServerReturnJsonError();
    }



    /**
     * 省份
     */
    public static ArrayList<Province> parseProvince(String responseString) throws GlbsHttpRequestFailureException,
            GlbsServerReturnCodeFaitureError, GlbsServerReturnJsonError {
        // Same flow as the outlet list, with the same error and empty-array handling.
        logJson(responseString);
        if ("网络超时,数据请求失败".equals(responseString)) {
            throw new GlbsHttpRequestFailureException();
        }
        try {
            JSONObject jsonObject = new JSONObject(responseString);
            if (jsonObject.has("return_code")) {
                int return_code = jsonObject.getInt("return_code");
                if (return_code != 0) {
                    throw new GlbsServerReturnCodeFaitureError(return_code);
                }
                if (jsonObject.has("data")) {
                    JSONArray jsonArray = jsonObject.getJSONArray("data");
                    ArrayList<Province> provinces = new ArrayList<Province>();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        jsonObject = jsonArray.getJSONObject(i);
                        Province province = new Province();
                        // The province is added before its fields are set. The list holds the same
                        // object, so the result matches adding it afterwards.
                        provinces.add(province);
                        if(!jsonObject.isNull("province_id")){
                            province.setProvince_id(jsonObject.getString("province_id"));
                        }
                        if(!jsonObject.isNull("province_name")){
                            province.setProvince_name(jsonObject.getString("province_name"));
                        }
                    }
                    return provinces;
                }
            }
        } catch (JSONException e) {
            LogUtil.e("JLBANK_S2.json", "解析json失败", e);
        }
        throw new GlbsServerReturnJsonError();
    }


    /**
     * 支行
     */
    public static ArrayList<Branch> parseBranch(String responseString) throws GlbsServerReturnCodeFaitureError,
            GlbsHttpRequestFailureException, GlbsServerReturnJsonError {
        // Same flow as the outlet list, with the same error and empty-array handling.
        logJson(responseString);
        if ("网络超时,数据请求失败".equals(responseString)) {
            throw new GlbsHttpRequestFailureException();
        }
        try {
            JSONObject jsonObject = new JSONObject(responseString);
            if (jsonObject.has("return_code")) {
                int return_code = jsonObject.getInt("return_code");
                if (return_code != 0) {
                    throw new GlbsServerReturnCodeFaitureError(return_code);
                }
                if (jsonObject.has("data")) {
                    JSONArray jsonArray = jsonObject.getJSONArray("data");
                    ArrayList<Branch> branchs = new ArrayList<Branch>();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        jsonObject = jsonArray.getJSONObject(i);
                        Branch branch = new Branch();
                        if(!jsonObject.isNull("branch_id")){
                            branch.setBranch_id(jsonObject.getString("branch_id"));
                        }
                        if(!jsonObject.isNull("branch_name")){
                            branch.setBranch_name(jsonObject.getString("branch_name"));
                        }
                        // "paysno" is copied as text whenever it is present and not null.
                        if(!jsonObject.isNull("paysno")){
                            branch.setPaysno(jsonObject.getString("paysno"));
                        }
                        branchs.add(branch);
                    }
                    return branchs;
                }
            }
        } catch (JSONException e) {
            LogUtil.e("JLBANK_S2.json", "解析json失败", e);
        }
        throw new GlbsServerReturnJsonError();
    }

    /**
     * 城市列表
     */
    public static ArrayList<City> parsegetCityList(String responseString) throws GlbsHttpRequestFailureException,
            GlbsServerReturnCodeFaitureError, GlbsServerReturnJsonError {
        // Same flow as the outlet list, with the same error and empty-array handling.
        logJson(responseString);
        if ("网络超时,数据请求失败".equals(responseString)) {
            throw new GlbsHttpRequestFailureException();
        }
        try {
            JSONObject jsonObject = new JSONObject(responseString);
            if (jsonObject.has("return_code")) {
                int return_code = jsonObject.getInt("return_code");
                if (return_code != 0) {
                    throw new GlbsServerReturnCodeFaitureError(return_code);
                }
                if (jsonObject.has("data")) {
                    JSONArray jsonArray = jsonObject.getJSONArray("data");
                    int len = jsonArray.length();
                    // The list is presized to the array length because every element becomes
                    // exactly one city.
                    ArrayList<City> cityList = new ArrayList<City>(len);
                    for (int i = 0; i < len; i++) {
                        jsonObject = jsonArray.getJSONObject(i);
                        City c = new City();
                        // The city is added before its fields are filled. An element with neither
                        // key still yields a city with empty fields.
                        cityList.add(c);
                        if(!jsonObject.isNull("city_id")){
                            c.setCity_id(jsonObject.getString("city_id"));
                        }
                        if(!jsonObject.isNull("city_name")){
                            c.setCity_name(jsonObject.getString("city_name"));
                        }
                    }
                    return cityList;
                }
            }
        } catch (JSONException e) {
            LogUtil.e("JLBANK_S2.json", "解析json失败", e);
        }
        throw new GlbsServerReturnJsonError();
    }

    /**
     * 余额查询
     */
    public static EWGBalanceInfo parseEWGBalance(String jsonString) throws GlbsHttpRequestFailureException,
            GlbsServerReturnCodeFaitureError, GlbsServerReturnJsonError {
        // The same checks apply, but here "data" holds a single object, not an array.
        logJson(jsonString);
        if ("网络超时,数据请求失败".equals(jsonString)) {
            throw new GlbsHttpRequestFailureException();
        }
        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            if (jsonObject.has("return_code")) {
                int return_code = jsonObject.getInt("return_code");
                if (return_code != 0) {
                    throw new GlbsServerReturnCodeFaitureError(return_code);
                }
                if (jsonObject.has("data")) {
                    // If "data" is an array or a scalar, getJSONObject throws and the result is a
                    // JSON error.
                    jsonObject = jsonObject.getJSONObject("data");
                    EWGBalanceInfo balanceInfo = new EWGBalanceInfo();
                    if(!jsonObject.isNull("fee_type")){
                        balanceInfo.setFee_type(jsonObject.getString("fee_type"));
                    }
                    if(!jsonObject.isNull("customer_name")){
                        balanceInfo.setCustomer_name(jsonObject.getString("customer_name"));
                    }
                    if(!jsonObject.isNull("balance")){
                        // The balance stays a string, so no number conversion or rounding happens
                        // here.
                        balanceInfo.setBalance(jsonObject.getString("balance"));
                    }
                    if(!jsonObject.isNull("user_no")){
                        balanceInfo.setUser_no(jsonObject.getString("user_no"));
                    }

                    return balanceInfo;
                }
            }
        } catch (JSONException e) {
            LogUtil.e("JLBANK_S2.json", "解析json失败", e);
        }
        throw new GlbsServerReturnJsonError();
    }

    /**
     * 更改状态
     */
    public static boolean parseUpdateEWGFeeState(String responseString) throws GlbsHttpRequestFailureException,
            GlbsServerReturnCodeFaitureError, GlbsServerReturnJsonError {
        // Only the return code matters. Any "data" in the body is ignored.
        logJson(responseString);
        if ("网络超时,数据请求失败".equals(responseString)) {
            throw new GlbsHttpRequestFailureException();
        }
        try {
            JSONObject jsonObject = new JSONObject(responseString);
            if (jsonObject.has("return_code")) {
                int return_code = jsonObject.getInt("return_code");
                if (return_code != 0) {
                    throw new GlbsServerReturnCodeFaitureError(return_code);
                }
                // This never returns false. Failure is signalled only by the exceptions.
                return true;
            }
        } catch (JSONException e) {
            LogUtil.e("JLBANK_S2.json", "解析json失败", e);
        }
        throw new GlbsServerReturnJsonError();
    }

    /**
     * 一卡通余额
     */
    public static ArrayList<OneCardBalance> parseOneCardBalance(String responseString, Context context)
            throws GlbsHttpRequestFailureException, GlbsServerReturnCodeFaitureError, GlbsServerReturnJsonError {
        // The Context argument is not read anywhere in this method.
        logJson(responseString);
        if ("网络超时,数据请求失败".equals(responseString)) {
            throw new GlbsHttpRequestFailureException();
        }
        try {
            JSONObject jsonObject = new JSONObject(responseString);
            if (jsonObject.has("return_code")) {
                int return_code = jsonObject.getInt("return_code");
                if (return_code != 0) {
                    throw new GlbsServerReturnCodeFaitureError(return_code);
                }
                if (jsonObject.has("data")) {
                    JSONArray jsonArray = jsonObject.getJSONArray("data");
                    ArrayList<OneCardBalance> balances = new ArrayList<OneCardBalance>();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        jsonObject = jsonArray.getJSONObject(i);
                        OneCardBalance balance = new OneCardBalance();
                        // Each element yields one entry, even when "balance" is missing or null.
                        balances.add(balance);
                        if(!jsonObject.isNull("balance")){
                            balance.setBalance(jsonObject.getString("balance"));
                        }
                        jsonObject.isNull("account_type");
                    }
                    return balances;
                }
            }
        } catch (JSONException e) {
            LogUtil.e("JLBANK_S2.json", "解析json失败", e);
        }
        throw new GlbsServerReturnJsonError();
    }

    /**
     * 优惠活动列表
     */
    public static ArrayList<Promotion> parsePromotion(String responseString) throws GlbsHttpRequestFailureException,
            GlbsServerReturnCodeFaitureError, GlbsServerReturnJsonError {
        // Unlike the parsers above, these fields use has(), not isNull().
        logJson(responseString);
        if ("网络超时,数据请求失败".equals(responseString)) {
            throw new GlbsHttpRequestFailureException();
        }
        try {
            JSONObject jsonObject = new JSONObject(responseString);
            if (jsonObject.has("return_code")) {
                int return_code = jsonObject.getInt("return_code");
                if (return_code != 0) {
                    throw new GlbsServerReturnCodeFaitureError(return_code);
                }
                if (jsonObject.has("data")) {
                    JSONArray jsonArray = jsonObject.getJSONArray("data");
                    ArrayList<Promotion> promotions = new ArrayList<Promotion>();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        jsonObject = jsonArray.getJSONObject(i);
                        Promotion promotion = new Promotion();
                        promotions.add(promotion);
                        // has() lets an explicit JSON null through to getString, so the field is
                        // set from it rather than left unset. Only a missing key leaves it unset.
                        if(jsonObject.has("promotion_id")){
                            promotion.setPromotion_id(jsonObject.getString("promotion_id"));
                        }
                        if(jsonObject.has("promotion_title")){
                            promotion.setPromotion_title(jsonObject.getString("promotion_title"));
                        }
                        if(jsonObject.has("valid_time")){
                            // The server key "valid_time" is stored with setValid_date.
                            promotion.setValid_date(jsonObject.getString("valid_time"));
                        }
                    }
                    return promotions;
                }
            }
        } catch (JSONException e) {
            LogUtil.e("JLBANK_S2.json", "解析json失败", e);
        }
        throw new GlbsServerReturnJsonError();
    }

    /**
     * 优惠详情
     */
    public static PromotionDetail parsePromotionDetail(String responseString) throws GlbsHttpRequestFailureException,
            GlbsServerReturnCodeFaitureError, GlbsServerReturnJsonError {
        // Same flow as the balance query. "data" must be a single object, and fields are copied
        // only when the key exists.
        logJson(responseString);
        if ("网络超时,数据请求失败".equals(responseString)) {
            throw new GlbsHttpRequestFailureException();
        }
        try {
            JSONObject jsonObject = new JSONObject(responseString);
            if (jsonObject.has("return_code")) {
                int return_code = jsonObject.getInt("return_code");
                if (return_code != 0) {
                    throw new GlbsServerReturnCodeFaitureError(return_code);
                }
                if (jsonObject.has("data")) {
                    // A separate variable is used here, so the top-level object is still
                    // referenced, unlike the other parsers.
                    JSONObject object = jsonObject.getJSONObject("data");
                    PromotionDetail promotionDetail = new PromotionDetail();
                    if(object.has("promotion_id")){
                        promotionDetail.setPromotion_id(object.getString("promotion_id"));
                    }
                    if(object.has("promotion_content")){
                        promotionDetail.setPromotion_content(object.getString("promotion_content"));
                    }
                    if(object.has("promotion_pic")){
                        // The picture value is stored as given. It is not fetched or checked here.
                        promotionDetail.setPromotion_pic(object.getString("promotion_pic"));
                    }
                    if(object.has("start_time")){
                        promotionDetail.setStart_time(object.getString("start_time"));
                    }
                    if(object.has("valid_time")){
                        promotionDetail.setValid_time(object.getString("valid_time"));
                    }
                    if(object.has("pic_brief")){
                        promotionDetail.setPic_brief(object.getString("pic_brief"));
                    }
                    if(object.has("address")){
                        promotionDetail.setAddress(object.getString("address"));
                    }
                    if(object.has("merchant_name")){
                        promotionDetail.setMerchant_name(object.getString("merchant_name"));
                    }
                    return promotionDetail;
                }
            }
        } catch (JSONException e) {
            LogUtil.e("JLBANK_S2.json", "解析json失败", e);
        }
        throw new GlbsServerReturnJsonError();
    }

    /**
     * 优惠分类查询
     */
    public static ArrayList<PromotionTList> parsePromotionTypeList(String responseString) throws GlbsHttpRequestFailureException,
            GlbsServerReturnCodeFaitureError, GlbsServerReturnJsonError {
        // Same flow as the promotion list, with has() checks per field.
        logJson(responseString);
        if ("网络超时,数据请求失败".equals(responseString)) {
            throw new GlbsHttpRequestFailureException();
        }
        try {
            JSONObject jsonObject = new JSONObject(responseString);
            if (jsonObject.has("return_code")) {
                int return_code = jsonObject.getInt("return_code");
                if (return_code != 0) {
                    throw new GlbsServerReturnCodeFaitureError(return_code);
                }
                if (jsonObject.has("data")) {
                    JSONArray jsonArray = jsonObject.getJSONArray("data");
                    ArrayList<PromotionTList> promotionTList = new ArrayList<PromotionTList>();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        jsonObject = jsonArray.getJSONObject(i);
                        PromotionTList p = new PromotionTList();
                        promotionTList.add(p);
                        if(jsonObject.has("type_id")){
                            p.setType_id(jsonObject.getString("type_id"));
                        }
                        if(jsonObject.has("type_name")){
                            p.setType_name(jsonObject.getString("type_name"));
                        }
                        if(jsonObject.has("total")){
                            // "total" is kept as a string even when the server sends a number.
                            p.setTotal(jsonObject.getString("total"));
                        }
                    }
                    return promotionTList;
                }
            }
        } catch (JSONException e) {
            LogUtil.e("JLBANK_S2.json", "解析json失败", e);
        }
        throw new GlbsServerReturnJsonError();
    }


    /**
     * 返回了成功或失败
     *
     * @return 成功
     */
    public static boolean parseSuccessOrNot(String responseString) throws GlbsHttpRequestFailureException,
            GlbsServerReturnCodeFaitureError, GlbsServerReturnJsonError {
        // This behaves like parseUpdateEWGFeeState. A zero return code gives true, and every other
        // outcome throws.
        logJson(responseString);
        if ("网络超时,数据请求失败".equals(responseString)) {
            throw new GlbsHttpRequestFailureException();
        }
        try {
            JSONObject jsonObject = new JSONObject(responseString);
            if (jsonObject.has("return_code")) {
                int return_code = jsonObject.getInt("return_code");
                if (return_code != 0) {
                    throw new GlbsServerReturnCodeFaitureError(return_code);
                }
                return true;
            }
        } catch (JSONException e) {
            LogUtil.e("JLBANK_S2.json", "解析json失败", e);
        }
        throw new GlbsServerReturnJsonError();
    }

    /**
     * 红包类型列表
     */
    public static ArrayList<RedPackageType> parseRedPackageTypeListJson(String responseString) throws GlbsHttpRequestFailureException,
            GlbsServerReturnCodeFaitureError, GlbsServerReturnJsonError {
        // Same flow as the other list parsers. An empty "data" array gives an empty list.
        logJson(responseString);
        if ("网络超时,数据请求失败".equals(responseString)) {
            throw new GlbsHttpRequestFailureException();
        }
        try {
            JSONObject jsonObject = new JSONObject(responseString);
            if (jsonObject.has("return_code")) {
                int return_code = jsonObject.getInt("return_code");
                if (return_code != 0) {
                    throw new GlbsServerReturnCodeFaitureError(return_code);
                }

                if (jsonObject.has("data")) {
                    // The list is created before "data" is read. If getJSONArray throws, the list
                    // is discarded and the result is a JSON error.
                    ArrayList<RedPackageType> list = new ArrayList<RedPackageType>();
                    JSONArray jsonArray = jsonObject.getJSONArray("data");
                    int len = jsonArray.length();
                    for (int i = 0; i < len; i++) {
                        jsonObject = jsonArray.getJSONObject(i);
                        RedPackageType rpt = new RedPackageType();
                        list.add(rpt);
                        // Fields are checked with has(), so a missing key leaves the bean field
                        // unset while an explicit null is still copied.
                        if (jsonObject.has("egift_type_id")) {
                            rpt.setEgift_type_id(jsonObject.getString("egift_type_id"));
                        }
                        if (jsonObject.has("egift_type")) {
                            rpt.setEgift_type(jsonObject.getString("egift_type"));
                        }
                    }
                    return list;

                }
            }
        } catch (JSONException e) {
            LogUtil.e("JLBANK_S2.json", "解析json失败", e);
        }
        throw new GlbsServerReturnJsonError();
    }

}
