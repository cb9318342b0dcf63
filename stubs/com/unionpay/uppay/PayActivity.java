/*
 * Stand-in for the UnionPay plugin's payment screen (com.unionpay.uppay.PayActivity). No bank can be
 * reached here, so it pays nothing: it finishes at once and hands back "pay_result" = "cancel",
 * unless a test's own call to setNextResult chose "success" or "fail" for the next payment.
 */
package com.unionpay.uppay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class PayActivity extends Activity {

    private static String nextResult = "cancel";

    /** For tests: the answer of the next payment ("success", "fail" or "cancel"). */
    public static void setNextResult(String result) {
        nextResult = result;
    }

    /** The answer this stand-in gives now (and resets to "cancel"). */
    public static String takeResult() {
        String r = nextResult;
        nextResult = "cancel";
        return r;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent data = new Intent();
        data.putExtra("pay_result", takeResult());
        setResult(RESULT_OK, data);
        finish();
    }
}
