package com.sellatec.citywallet.util;

import com.sellatec.citywallet.act.core.GlbsHttpRequestFailureException;
import com.sellatec.citywallet.act.core.GlbsServerReturnCodeFaitureError;
import com.sellatec.citywallet.act.core.GlbsServerReturnJsonError;
import com.sellatec.citywallet.bean.Bank;
import com.sellatec.citywallet.bean.Branch;
import com.sellatec.citywallet.bean.CBTransferfee;
import com.sellatec.citywallet.bean.DeliveryInfo;
import com.sellatec.citywallet.bean.Order;
import com.sellatec.citywallet.bean.OrderResult;
import com.sellatec.citywallet.bean.P_CityList;
import com.sellatec.citywallet.bean.P_InitBean;
import com.sellatec.citywallet.bean.PayGood;
import com.sellatec.citywallet.bean.ScanlistItem;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

// Static helpers that parse JSON server responses into beans and lists,
// and that read single keys from JSON text.
public final class CityJsonUtil {

    /**
     * Parses an order list response; every list element becomes one Order, in array order.
     */
    public static ArrayList<Order> getOrdersPackageJson(String json) throws GlbsHttpRequestFailureException,
            GlbsServerReturnCodeFaitureError, GlbsServerReturnJsonError {
        ArrayList<Order> orders = new ArrayList<Order>();

        logJson(json);
        // Exact match on the text the request layer returns on timeout; only this text is reported
        // as a request failure, and any other non-JSON text ends as GlbsServerReturnJsonError.
        if ("网络超时,数据请求失败".equals(json)) {
            throw new GlbsHttpRequestFailureException();
        }
        try {
            JSONObject obj = new JSONObject(json);
            // A response without return_code, or without data, falls through to
            // GlbsServerReturnJsonError, not to an empty list.
            if (obj.has("return_code")) {
                int return_code = obj.getInt("return_code");
                if (return_code != 0) {
                    // Thrown inside the try but not a JSONException, so it passes the catch below
                    // and reaches the caller with the server's code.
                    throw new GlbsServerReturnCodeFaitureError(return_code);
                } else {
                    if (obj.has("data")) {
                        // An empty data array returns an empty list, not an error.
                        JSONArray array = obj.getJSONArray("data");
                        for (int i = 0; i < array.length(); i++) {
                            Order order = new Order();
                            // opt plus a cast: a non-object element fails with ClassCastException
                            // and a JSON null element fails on has; neither is caught here, unlike
                            // the JSONException from getJSONObject in the bank parsers.
                            JSONObject objsub = (JSONObject) array.opt(i);
                            // has is true for a key holding JSON null, so such a key still reaches
                            // getString.
                            if (objsub.has("id"))
                                order.setid(objsub.getString("id"));
                            if (objsub.has("create_time"))
                                order.setcreate_time(objsub.getString("create_time"));
                            if (objsub.has("order_code"))
                                order.setorder_code(objsub
                                        .getString("order_code"));
                            if (objsub.has("pay_time"))
                                order.setpay_time(objsub.getString("pay_time"));
                            if (objsub.has("total"))
                                order.settotal(objsub.getString("total"));
                            if (objsub.has("status"))
                                order.setstatus(objsub.getString("status"));
                            LogUtil.i("test", "one order:" + order.toString());
                            orders.add(order);
                        }
                        return orders;
                    }
                }
            }

        } catch (JSONException e) {
            LogUtil.e("JLBANK_S2.json", "解析json失败", e);
        }
        // Reached on a JSONException or when return_code or data is absent.
        throw new GlbsServerReturnJsonError();
    }

    /**
     * Parses a scanned goods list; same envelope rules as the order list.
     */
    public static ArrayList<ScanlistItem> getScanedPackageJson(String json)
            throws GlbsHttpRequestFailureException,
            GlbsServerReturnCodeFaitureError, GlbsServerReturnJsonError {
        ArrayList<ScanlistItem> scanlist = new ArrayList<ScanlistItem>();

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
                } else {
                    if (obj.has("data")) {
                        JSONArray array = obj.getJSONArray("data");
                        for (int i = 0; i < array.length(); i++) {
                            ScanlistItem item = new ScanlistItem();
                            JSONObject objsub = (JSONObject) array.opt(i);
                            if (objsub.has("id"))
                                item.setid(objsub.getString("id"));
                            if (objsub.has("s_pic"))
                                item.sets_pic(objsub.getString("s_pic"));
                            if (objsub.has("name"))
                                item.setname(objsub.getString("name"));
                            if (objsub.has("price"))
                                item.setprice(objsub.getString("price"));
                            if (objsub.has("sold"))
                                item.setsold(objsub.getString("sold"));
                            scanlist.add(item);
                        }
                        return scanlist;
                    }
                }
            }

        } catch (JSONException e) {
            LogUtil.e("JLBANK_S2.json", "解析json失败", e);
        }
        throw new GlbsServerReturnJsonError();
    }

    /**
     * Parses the result of placing an order; data must be an object, or a JSONException ends as
     * GlbsServerReturnJsonError.
     */
    public static OrderResult getOrderResultPackageJson(String json)
            throws GlbsHttpRequestFailureException,
            GlbsServerReturnCodeFaitureError, GlbsServerReturnJsonError {
        OrderResult result = new OrderResult();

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
                } else {
                    if (obj.has("data")) {
                        // obj is reused for the inner object, so the envelope is no longer
                        // reachable after this line.
                        obj = obj.getJSONObject("data");
                        if (obj.has("id"))
                            result.setid(obj.getString("id"));
                        if (obj.has("order_code"))
                            result.setorder_code(obj.getString("order_code"));
                        if (obj.has("total"))
                            result.settotal(obj.getString("total"));
                        LogUtil.i("test", obj.toString());
                        return result;
                    }
                }
            }
        } catch (JSONException e) {
            LogUtil.e("JLBANK_S2.json", "解析json失败", e);
        }
        throw new GlbsServerReturnJsonError();
    }

    /**
     * Parses one order with its goods; data must be an object.
     */
    public static Order getOrderDetailPackageJson(String json)
            throws GlbsHttpRequestFailureException,
            GlbsServerReturnCodeFaitureError, GlbsServerReturnJsonError {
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
                } else {
                    Order order = new Order();
                    if (obj.has("data")) {
                        obj = obj.getJSONObject("data");
                        if (obj.has("id"))
                            order.setid(obj.getString("id"));
                        if (obj.has("create_time"))
                            order.setcreate_time(obj.getString("create_time"));
                        if (obj.has("order_code"))
                            order.setorder_code(obj.getString("order_code"));
                        if (obj.has("pay_time"))
                            order.setpay_time(obj.getString("pay_time"));
                        if (obj.has("total"))
                            order.settotal(obj.getString("total"));
                        if (obj.has("status"))
                            order.setstatus(obj.getString("status"));
                        // Without goods, the order is returned with only its top-level fields set.
                        if (obj.has("goods")) {
                            // 包含多个商品
                            JSONArray array = obj.getJSONArray("goods");
                            for (int i = 0; i < array.length(); i++) {
                                JSONObject objsub = (JSONObject) array.opt(i);
                                PayGood item = new PayGood();
                                if (objsub.has("id"))
                                    item.setid(objsub.getString("id"));
                                if (objsub.has("s_pic"))
                                    item.sets_pic(objsub.getString("s_pic"));
                                if (objsub.has("name"))
                                    item.setname(objsub.getString("name"));
                                if (objsub.has("price"))
                                    item.setprice(objsub.getString("price"));
                                if (objsub.has("status"))
                                    item.setstatus(objsub.getString("status"));
                                if (objsub.has("count"))
                                    item.setcount(objsub.getString("count"));
                                // setgoods runs once per goods element, in array order.
                                order.setgoods(item);
                            }
                        }
                        return order;
                    }
                }
            }

        } catch (JSONException e) {
            LogUtil.e("JLBANK_S2.json", "解析json失败", e);
        }
        throw new GlbsServerReturnJsonError();
    }

    /**
     * Parses delivery details; the merchant object is required.
     */
    public static DeliveryInfo getDeliveryInfoPackageJson(String json)
            throws GlbsHttpRequestFailureException,
            GlbsServerReturnCodeFaitureError, GlbsServerReturnJsonError {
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
                } else {
                    DeliveryInfo info = new DeliveryInfo();
                    if (obj.has("data")) {
                        obj = obj.getJSONObject("data");
                        if (obj.has("name"))
                            info.setname(obj.getString("name"));
                        // Unlike the other fields, a JSON null delivery_code is skipped, so the
                        // bean keeps its default.
                        if (obj.has("delivery_code")
                                && !obj.isNull("delivery_code"))
                            info.setdelivery_code(obj
                                    .getString("delivery_code"));
                        if (obj.has("qr_pic"))
                            info.setqr_pic(obj.getString("qr_pic"));

                        // getJSONObject throws when merchant is absent or not an object, so the
                        // whole call ends as GlbsServerReturnJsonError even though the data fields
                        // above were read.
                        obj = obj.getJSONObject("merchant");
                        if (obj.has("address"))
                            info.setaddress(obj.getString("address"));
                        if (obj.has("phone"))
                            info.setphone(obj.getString("phone"));
                        if (obj.has("pid"))
                            info.setpid(obj.getString("pid"));
                        return info;
                    }
                }
            }

        } catch (JSONException e) {
            LogUtil.e("JLBANK_S2.json", "解析json失败", e);
        }
        throw new GlbsServerReturnJsonError();
    }

    /**
     * Parses the bank list; isNull is also true for an absent key, so missing and null fields are
     * both left unset.
     */
    public static ArrayList<Bank> parseGetRapidBankList(String json)
            throws GlbsHttpRequestFailureException,
            GlbsServerReturnCodeFaitureError, GlbsServerReturnJsonError {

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
                } else {
                    if (obj.has("data")) {
                        JSONArray arr = obj.getJSONArray("data");
                        ArrayList<Bank> bankLists = new ArrayList<Bank>();
                        for (int i = 0; i < arr.length(); i++) {
                            // getJSONObject throws JSONException for a non-object element, which
                            // ends as GlbsServerReturnJsonError.
                            JSONObject obj1 = arr.getJSONObject(i);
                            Bank bankList = new Bank();
                            if (!obj1.isNull("bank_id")) {
                                bankList.setBank_id(obj1.getString("bank_id"));
                            }
                            if (!obj1.isNull("bank_name")) {
                                bankList.setBank_name(obj1
                                        .getString("bank_name"));
                            }
                            bankLists.add(bankList);
                        }
                        return bankLists;
                    }
                }
            }

        } catch (JSONException e) {
            LogUtil.e("JLBANK_S2.json", "解析json失败", e);
        }

        throw new GlbsServerReturnJsonError();

    }

    /**
     * Parses the branch list; the branch id is read from paysno_id, not from a branch_id key.
     */
    public static ArrayList<Branch> parseRapidBranch(String json)
            throws GlbsServerReturnCodeFaitureError,
            GlbsHttpRequestFailureException, GlbsServerReturnJsonError {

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
                } else {
                    if (obj.has("data")) {
                        JSONArray arr = obj.getJSONArray("data");
                        ArrayList<Branch> branchs = new ArrayList<Branch>();
                        for (int i = 0; i < arr.length(); i++) {
                            JSONObject obj1 = arr.getJSONObject(i);
                            Branch branch = new Branch();
                            if (!obj1.isNull("paysno_id")) {
                                branch.setBranch_id(obj1.getString("paysno_id"));
                            }
                            if (!obj1.isNull("branch_name")) {
                                branch.setBranch_name(obj1
                                        .getString("branch_name"));
                            }
                            if (!obj1.isNull("paysno")) {
                                branch.setPaysno(obj1.getString("paysno"));
                            }
                            branchs.add(branch);

                        }
                        return branchs;
                    }
                }
            }

        } catch (JSONException e) {
            LogUtil.e("JLBANK_S2.json", "解析json失败", e);
        }
        throw new GlbsServerReturnJsonError();
    }

    /**
     * Parses the transfer fee; a null or absent poundage returns a bean with no poundage set.
     */
    public static CBTransferfee parseRapidTransferFee(String json)
            throws GlbsHttpRequestFailureException,
            GlbsServerReturnCodeFaitureError, GlbsServerReturnJsonError {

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
                } else {
                    if (obj.has("data")) {
                        JSONObject obj1 = obj.getJSONObject("data");
                        CBTransferfee transferfee = new CBTransferfee();
                        if (!obj1.isNull("poundage")) {
                            transferfee.setPoundage(obj1.getString("poundage"));
                        }
                        return transferfee;
                    }
                }
            }

        } catch (JSONException e) {
            LogUtil.e("JLBANK_S2.json", "解析json失败", e);
        }
        throw new GlbsServerReturnJsonError();

    }

    /**
     * Returns "" when the text is not a JSON object, the key is absent or its value is JSON null;
     * callers cannot tell these cases apart.
     */
    public static String getString(String jsonStr, String keyStr) {
        try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            if(!jsonObject.isNull(keyStr)){
            	return jsonObject.getString(keyStr);
            }
        } catch (JSONException e) {
        }
        
        return "";
    }

    /**
     * Returns return_code as text, or "" when absent or the text does not parse; a present JSON
     * null is not filtered here.
     */
    public static String getJSONCode(String jsonStr){
    	String return_code_key = "return_code";
    	
    	try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            if(jsonObject.has(return_code_key)){
            	return jsonObject.getString(return_code_key);
            }
        } catch (JSONException e) {
        }
        
        return "";
    }
    
    /**
     * Same rules as getJSONCode, for return_message.
     */
    public static String getJSONMessage(String jsonStr){
    	String return_message_key = "return_message";
    	
    	try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            if(jsonObject.has(return_message_key)){
            	return jsonObject.getString(return_message_key);
            }
        } catch (JSONException e) {
        }
        
        return "";
    }
    
    /**
     * Returns data as its JSON text, so an object or array comes back serialized; "" when absent
     * or unparsable.
     */
    public static String getJSONData(String jsonStr){
    	String data_key = "data";
    	
    	try {
            JSONObject jsonObject = new JSONObject(jsonStr);
            if(jsonObject.has(data_key)){
            	return jsonObject.getString(data_key);
            }
        } catch (JSONException e) {
        }
        
        return "";
    }
    
    /**
     * Parses the init response; return_code is never checked here, so a failing code still yields
     * a bean from whatever data is present.
     */
    public static P_InitBean getInitBean(String json)
            throws GlbsHttpRequestFailureException,
            GlbsServerReturnCodeFaitureError, GlbsServerReturnJsonError {

        logJson(json);
        if ("网络超时,数据请求失败".equals(json)) {
            throw new GlbsHttpRequestFailureException();
        }

        try {
            JSONObject obj = new JSONObject(json);
            P_InitBean bean = new P_InitBean();
            // Without data, an empty bean is returned rather than an error.
            if (!obj.isNull("data")) {
                JSONObject dataObj = obj.getJSONObject("data");
                if (!dataObj.isNull("config")) {
                    JSONObject config = dataObj.getJSONObject("config");
                    if (!config.isNull("DEBIT_CARD_PIC_PATH")) {
                        bean.setDEBIT_CARD_PIC_PATH(config
                                .getString("DEBIT_CARD_PIC_PATH"));
                    }
                    if (!config.isNull("PUBLIC_KEY")) {
                        bean.setPUBLIC_KEY(config.getString("PUBLIC_KEY"));
                    }
                    if (!config.isNull("PWD_ERROR_WAITING")) {
                        bean.setPWD_ERROR_WAITING(config
                                .getString("PWD_ERROR_WAITING"));
                    }
                }

                // Here city_fee_list sits directly under data; getPayCityList reads it under
                // data.config.
                if (!dataObj.isNull("city_fee_list")) {
                    JSONArray cityLists = dataObj.getJSONArray("city_fee_list");
                    ArrayList<P_CityList> lists = new ArrayList<P_CityList>();
                    int len = cityLists.length();
                    for (int i = 0; i < len; i++) {
                        P_CityList cityList = new P_CityList();
                        JSONObject objList = cityLists.getJSONObject(i);
                        if (!objList.isNull("city_name")) {
                            cityList.setCity_name(objList
                                    .getString("city_name"));
                        }
                        if (!objList.isNull("city_code")) {
                            cityList.setCity_code(objList
                                    .getString("city_code"));
                        }

                        if (!objList.isNull("fee_types")) {
                            JSONArray array = objList.getJSONArray("fee_types");
                            // The array is sized once, so result holds one entry per fee type in
                            // order; an empty fee_types gives a zero-length array.
                            String[] result = new String[array.length()];
                            for (int z = 0; z < array.length(); z++) {
                                // getString throws for a JSON null element, which ends the whole
                                // parse as GlbsServerReturnJsonError.
                                String word = array.getString(z);
                                LogUtil.i("test", "word: " + word);
                                result[z] = word;
                            }
                            cityList.setFeeTypes(result);
                        }
                        lists.add(cityList);
                    }
                    bean.setCityList(lists);
                }

                if (!dataObj.isNull("user_status")) {
                    bean.setUser_status(dataObj.getString("user_status"));
                }

                // Only the update fields present and non-null are set; the rest keep the bean
                // defaults.
                if (!dataObj.isNull("update_info")) {
                    JSONObject update_info = dataObj
                            .getJSONObject("update_info");
                    if (!update_info.isNull("version_code")) {
                        bean.setVersion_code(update_info
                                .getString("version_code"));
                    }
                    if (!update_info.isNull("version")) {
                        bean.setVersion(update_info.getString("version"));
                    }
                    if (!update_info.isNull("version_desc")) {
                        bean.setVersion_desc(update_info
                                .getString("version_desc"));
                    }
                    if (!update_info.isNull("update_type")) {
                        bean.setUpdate_type(update_info
                                .getString("update_type"));
                    }
                    if (!update_info.isNull("url")) {
                        bean.setUrl(update_info.getString("url"));
                    }
                }
            }
            return bean;
        } catch (JSONException e) {
            LogUtil.e("JLBANK_S2.json", "解析json失败", e);
        }

        throw new GlbsServerReturnJsonError();

    }

    /**
     * Parses the pay city list; return_code is not checked, and data must be an object or the call
     * ends as GlbsServerReturnJsonError.
     */
    public static ArrayList<P_CityList> getPayCityList(String json)
            throws GlbsHttpRequestFailureException,
            GlbsServerReturnCodeFaitureError, GlbsServerReturnJsonError {

        logJson(json);
        if ("网络超时,数据请求失败".equals(json)) {
            throw new GlbsHttpRequestFailureException();
        }

        try {
            JSONObject obj = new JSONObject(json);

            JSONObject dataObj = obj.getJSONObject("data");
            // Without config or city_fee_list, the method falls through to
            // GlbsServerReturnJsonError rather than returning an empty list.
            if (!dataObj.isNull("config")) {
                JSONObject config = dataObj.getJSONObject("config");

                if (!config.isNull("city_fee_list")) {
                    JSONArray cityLists = config.getJSONArray("city_fee_list");
                    ArrayList<P_CityList> lists = new ArrayList<P_CityList>();
                    int len = cityLists.length();
                    for (int i = 0; i < len; i++) {
                        P_CityList cityList = new P_CityList();
                        JSONObject objList = cityLists.getJSONObject(i);
                        if (!objList.isNull("city_name")) {
                            cityList.setCity_name(objList
                                    .getString("city_name"));
                        }
                        if (!objList.isNull("city_code")) {
                            cityList.setCity_code(objList
                                    .getString("city_code"));
                        }

                        if (!objList.isNull("fee_types")) {
                            JSONArray array = objList.getJSONArray("fee_types");
                            String[] result = new String[array.length()];
                            for (int z = 0; z < array.length(); z++) {
                                String word = array.getString(z);
                                LogUtil.i("test", "word: " + word);
                                result[z] = word;
                            }
                            cityList.setFeeTypes(result);
                        }
                        lists.add(cityList);
                    }
                    return lists;
                }
            }
        } catch (JSONException e) {
            LogUtil.e("JLBANK_S2.json", "解析json失败", e);
        }
        throw new GlbsServerReturnJsonError();

    }
}
