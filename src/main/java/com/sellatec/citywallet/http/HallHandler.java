/*
 * Sends the payment-hall requests: pension and housing-fund lookups, water, electricity and cable
 * TV bills, traffic-violation and driving-licence queries, and a train-ticket search. All except
 * the train search fill a parameter map and sign it with the API address and method name. They
 * then start a new HttpAsyncTask reporting to the callback from the constructor. Electricity and
 * cable TV reuse the same method constants. Their bill, record and confirm requests are told apart
 * by billType, and the confirm requests also by channel code, while their lookups by bill number
 * send identical parameters. The train search builds a full query URL instead and is not signed.
 */
package com.sellatec.citywallet.http;

import android.app.Activity;

import com.sellatec.citywallet.util.SharedPreferencesUtil;
import com.sellatec.citywallet.util.Constantparams;
import com.sellatec.citywallet.util.SignatureUtil;

import java.util.HashMap;

/**
 * 缴费相关
 * 
 */
public class HallHandler {

    /**
     * The session id here comes from com.sellatec.citywallet.util.SharedPreferencesUtil, while signing uses
     * the citywallet SignatureUtil.
     */
    private Activity mContext;
    /**
     * Every task this handler starts reports to this one callback, so all replies from these
     * queries arrive in the same place.
     */
    private HttpCallback mCallback;

    public HallHandler(Activity mContext, HttpCallback mCallBack) {
        this.mContext = mContext;
        this.mCallback = mCallBack;
    }

    /**
     * 查询养保信息
     */
    public void queryYbInfo(String idCardNo, String realNameStr) {
        String method = Constantparams.method_queryYbInfo;
        HashMap<String, String> paramMap = new HashMap<String, String>();
        // The pension lookup is keyed by ID card number and real name and carries no session id,
        // as does the housing-fund lookup below.
        paramMap.put("idCardNo", idCardNo);
        paramMap.put("userName", realNameStr);
        SignatureUtil.sign(Constantparams.url_api, method, paramMap);
        // Signing comes before execution and receives the finished map, so a parameter added after
        // this call would not be part of what sign received.
        new HttpAsyncTask(mContext, mCallback).execute(Constantparams.url_api, method, paramMap);
    }

    /**
     * 查询公积金信息
     */
    public void queryGjjInfo(String idCardNo, String accnum) {
        String method = Constantparams.method_queryGjjInfo;
        HashMap<String, String> paramMap = new HashMap<String, String>();
        // The ID card number is sent under certinum and the account number under accnum.
        paramMap.put("certinum", idCardNo);
        paramMap.put("accnum", accnum);
        SignatureUtil.sign(Constantparams.url_api, method, paramMap);
        new HttpAsyncTask(mContext, mCallback).execute(Constantparams.url_api, method, paramMap);
    }

    /**
     * 水费账单查询
     */
    public void queryWaterBills(String idCardNo) {
        String method = Constantparams.method_queryWaterBill;
        HashMap<String, String> paramMap = new HashMap<String, String>();
        paramMap.put("sessionid", SharedPreferencesUtil.getSessionid(mContext));
        // The value passed as idCardNo goes under fkId, the same key that confirmWaterBillOrder
        // fills from its own fkId argument.
        paramMap.put("fkId", idCardNo);
        SignatureUtil.sign(Constantparams.url_api, method, paramMap);
        new HttpAsyncTask(mContext, mCallback).execute(Constantparams.url_api, method, paramMap);
    }

    /**
     * 水费交易记录查询
     */
    public void queryWaterTradeRecord() {
        String method = Constantparams.method_queryWaterTradeRecord;
        HashMap<String, String> paramMap = new HashMap<String, String>();
        // Water trade records need only the session id; the electricity and TV record queries add
        // a billType.
        paramMap.put("sessionid", SharedPreferencesUtil.getSessionid(mContext));
        SignatureUtil.sign(Constantparams.url_api, method, paramMap);
        new HttpAsyncTask(mContext, mCallback).execute(Constantparams.url_api, method, paramMap);
    }

    /**
     * 确认水费账单订单
     */
    public void confirmWaterBillOrder(String fkId) {
        String method = Constantparams.method_confirmBillOrder;
        HashMap<String, String> paramMap = new HashMap<String, String>();
        paramMap.put("sessionid", SharedPreferencesUtil.getSessionid(mContext));
        paramMap.put("fkId", fkId);
        // The channel code is read from shared preferences under channel_code, whereas the
        // electricity and TV confirmations put fixed codes.
        paramMap.put("channel_code", SharedPreferencesUtil.getString(mContext, "channel_code"));
        SignatureUtil.sign(Constantparams.url_api, method, paramMap);
        new HttpAsyncTask(mContext, mCallback).execute(Constantparams.url_api, method, paramMap);
    }

    /**
     * 水费单号查询账单信息
     */
    public void waterQueryBillInfo(String billNo) {
        String method = Constantparams.method_getBillInfo;
        HashMap<String, String> paramMap = new HashMap<String, String>();
        paramMap.put("sessionid", SharedPreferencesUtil.getSessionid(mContext));
        paramMap.put("billNo", billNo);
        SignatureUtil.sign(Constantparams.url_api, method, paramMap);
        new HttpAsyncTask(mContext, mCallback).execute(Constantparams.url_api, method, paramMap);
    }

    /**
     * 电费帐单查询
     */
    public void queryElectricBills(String idCardNo, String cityCode) {
        String method = Constantparams.method_queryElectricBill;
        HashMap<String, String> paramMap = new HashMap<String, String>();
        paramMap.put("sessionid", SharedPreferencesUtil.getSessionid(mContext));
        paramMap.put("fkId", idCardNo);
        // The electricity methods send 02 here, and the TV methods send 05 with the same method
        // constants, so billType is the only field that separates the two bill queries.
        paramMap.put("billType", "02");
        paramMap.put("cityCode", cityCode);
        SignatureUtil.sign(Constantparams.url_api, method, paramMap);
        new HttpAsyncTask(mContext, mCallback).execute(Constantparams.url_api, method, paramMap);
    }

    /**
     * 电费交易记录查询
     */
    public void queryElectricTradeRecord() {
        String method = Constantparams.method_queryElectricTradeRecord;
        HashMap<String, String> paramMap = new HashMap<String, String>();
        paramMap.put("sessionid", SharedPreferencesUtil.getSessionid(mContext));
        paramMap.put("billType", "02");
        SignatureUtil.sign(Constantparams.url_api, method, paramMap);
        new HttpAsyncTask(mContext, mCallback).execute(Constantparams.url_api, method, paramMap);
    }

    /**
     * 确认电费账单订单
     */
    public void confirmElectricBillOrder(String fkId, String amt) {
        String method = Constantparams.method_confirmElectricBillOrder;
        HashMap<String, String> paramMap = new HashMap<String, String>();
        paramMap.put("sessionid", SharedPreferencesUtil.getSessionid(mContext));
        paramMap.put("fkId", fkId);
        paramMap.put("billType", "02");
        // The amount is the caller's string, with no parsing or check here.
        paramMap.put("amt", amt);
        // The electricity confirmation sends channel code 1004 and the TV confirmation sends 1005;
        // otherwise the two requests have the same shape.
        paramMap.put("channel_code", "1004");
        SignatureUtil.sign(Constantparams.url_api, method, paramMap);
        new HttpAsyncTask(mContext, mCallback).execute(Constantparams.url_api, method, paramMap);
    }

    /**
     * 电费单号查询账单信息
     */
    public void ElectricQueryBillInfo(String billNo) {
        String method = Constantparams.method_getElectricBillInfo;
        HashMap<String, String> paramMap = new HashMap<String, String>();
        paramMap.put("sessionid", SharedPreferencesUtil.getSessionid(mContext));
        // No billType is sent, so for the same bill number this request matches TVQueryBillInfo
        // exactly.
        paramMap.put("billNo", billNo);
        SignatureUtil.sign(Constantparams.url_api, method, paramMap);
        new HttpAsyncTask(mContext, mCallback).execute(Constantparams.url_api, method, paramMap);
    }

    /**
     * 有线电视账单查询
     */
    public void queryTVBills(String idCardNo) {
        // Uses the electricity bill method constant; the billType put below is what separates this
        // query from queryElectricBills.
        String method = Constantparams.method_queryElectricBill;
        HashMap<String, String> paramMap = new HashMap<String, String>();
        paramMap.put("sessionid", SharedPreferencesUtil.getSessionid(mContext));
        paramMap.put("fkId", idCardNo);
        paramMap.put("billType", "05");
        SignatureUtil.sign(Constantparams.url_api, method, paramMap);
        new HttpAsyncTask(mContext, mCallback).execute(Constantparams.url_api, method, paramMap);
    }

    /**
     * 有线电视交易记录查询
     */
    public void queryTVTradeRecord() {
        String method = Constantparams.method_queryElectricTradeRecord;
        HashMap<String, String> paramMap = new HashMap<String, String>();
        paramMap.put("sessionid", SharedPreferencesUtil.getSessionid(mContext));
        paramMap.put("billType", "05");
        SignatureUtil.sign(Constantparams.url_api, method, paramMap);
        new HttpAsyncTask(mContext, mCallback).execute(Constantparams.url_api, method, paramMap);
    }

    /**
     * 确认有线电视缴费
     */
    public void confirmTVBillOrder(String fkId, String amt) {
        String method = Constantparams.method_confirmElectricBillOrder;
        HashMap<String, String> paramMap = new HashMap<String, String>();
        paramMap.put("sessionid", SharedPreferencesUtil.getSessionid(mContext));
        paramMap.put("fkId", fkId);
        paramMap.put("billType", "05");
        paramMap.put("amt", amt);
        paramMap.put("channel_code", "1005");
        SignatureUtil.sign(Constantparams.url_api, method, paramMap);
        new HttpAsyncTask(mContext, mCallback).execute(Constantparams.url_api, method, paramMap);
    }

    /**
     * 有线电视单号查询账单信息
     */
    public void TVQueryBillInfo(String billNo) {
        String method = Constantparams.method_getElectricBillInfo;
        HashMap<String, String> paramMap = new HashMap<String, String>();
        paramMap.put("sessionid", SharedPreferencesUtil.getSessionid(mContext));
        paramMap.put("billNo", billNo);
        SignatureUtil.sign(Constantparams.url_api, method, paramMap);
        new HttpAsyncTask(mContext, mCallback).execute(Constantparams.url_api, method, paramMap);
    }

    /**
     * 查询列车票
     */
    public void queryNewTrainTicket(String train_date, String from_station, String to_station, String purpose_codes) {
        // The query string is built by plain concatenation, so each argument lands in the URL as
        // given, without encoding, and train_date is sent as queryDate.
        String url = "https://kyfw.12306.cn/otn/lcxxcx/query?" + "&purpose_codes=" + purpose_codes + "&queryDate="
                + train_date + "&from_station=" + from_station + "&to_station=" + to_station;
        // The third argument is an empty string where the signed requests pass a parameter map,
        // and query.train takes the method position.
        new HttpAsyncTask(mContext, mCallback).execute(url, "query.train", "");
    }

    /**
     * 查询车违章接口
     * 
     * @param carId
     *            车辆号
     * @param carCheckId
     *            车架号
     */
    public void queryCarInfo(String type, String carId, String carCheckId) {
        String method;
        method = Constantparams.method_getCarInfo;
        HashMap<String, String> paramMap = new HashMap<String, String>();
        paramMap.put("sessionid", SharedPreferencesUtil.getSessionid(mContext));
        // type, carId and carCheckId go under the keys type, number and engine.
        paramMap.put("type", type);
        paramMap.put("number", carId);
        paramMap.put("engine", carCheckId);
        // The phone value is a fixed literal here and in queryCarDriverInfo, not taken from the
        // user.
        paramMap.put("phone", "1860446");
        SignatureUtil.sign(Constantparams.url_api, method, paramMap);
        new HttpAsyncTask(mContext, mCallback).execute(Constantparams.url_api, method, paramMap);
    }

    /**
     * 驾驶证信息查询
     * 
     * @param archive
     *            档案编号
     * @param number
     *            驾照证号
     * @param getTestData
     *            是否返回测试数据
     */
    public void queryCarDriverInfo(String archive, String number, String getTestData) {
        String method;
        method = Constantparams.method_getCarDriverInfo;
        HashMap<String, String> paramMap = new HashMap<String, String>();
        paramMap.put("sessionid", SharedPreferencesUtil.getSessionid(mContext));
        paramMap.put("archive", archive);
        paramMap.put("phone", "1860446");
        paramMap.put("number", number);
        // getTestData is sent as given under the key default.
        paramMap.put("default", getTestData);
        SignatureUtil.sign(Constantparams.url_api, method, paramMap);
        new HttpAsyncTask(mContext, mCallback).execute(Constantparams.url_api, method, paramMap);
    }
}
