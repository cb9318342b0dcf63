/*
 * Stand-in for the Alipay client SDK (com.alipay.android.app.sdk.AliPay). The real SDK opens the
 * Alipay app or its web cashier and blocks until the user is done; nothing of Alipay can be reached
 * here, so pay() answers at once "user cancelled" (resultStatus 6001: not paid), unless a test's
 * own call to setNextResult chose another answer (e.g. status "9000", paid).
 */
package com.alipay.android.app.sdk;

import android.app.Activity;
import android.os.Handler;

public class AliPay {

    private static String nextStatus = "6001";

    private final Activity activity;
    private final Handler handler;

    public AliPay(Activity activity, Handler handler) {
        this.activity = activity;
        this.handler = handler;
    }

    /** For tests: the result status of the next payment ("9000" paid, "6001" cancelled, ...). */
    public static void setNextResult(String resultStatus) {
        nextStatus = resultStatus;
    }

    /** Pays the signed order string; returns the SDK's result text. */
    public String pay(String orderInfo) {
        String status = nextStatus;
        // The chosen status holds for one payment only. This stub answers at once and shows no
        // cashier, while the Alipay SDK blocks until the user is done.
        nextStatus = "6001";
        String memo = "9000".equals(status) ? "" : "6001".equals(status) ? "用户中途取消" : "支付失败";
        return "resultStatus={" + status + "};memo={" + memo + "};result={" + ("9000".equals(status) ? orderInfo : "") + "}";
    }
}
