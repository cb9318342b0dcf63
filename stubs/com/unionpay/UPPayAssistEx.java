/*
 * Stand-in for the UnionPay mobile payment plugin (UPPayAssistEx of the UPPay JAR). The real plugin
 * shows the bank's payment screens; this one starts the stand-in PayActivity, which answers at once
 * with the result that PayActivity.setNextResult chose (by default "cancel": not paid).
 */
package com.unionpay;

import android.app.Activity;
import android.content.Intent;

public final class UPPayAssistEx {

    /** The plugin's return value when the payment screen was started. */
    public static final int PLUGIN_VALID = 0;

    private UPPayAssistEx() {
    }

    /**
     * Starts payActivity for the order (UnionPay transaction number) in mode "00" (production) or
     * "01" (test); its result comes back to activity's onActivityResult with the extra "pay_result".
     */
    public static int startPayByJAR(Activity activity, Class<?> payActivity, String spId, String sysProvider,
            String orderInfo, String mode) {
        Intent intent = new Intent(activity, payActivity);
        intent.putExtra("SpId", spId);
        intent.putExtra("SysProvide", sysProvider);
        intent.putExtra("PayData", orderInfo);
        intent.putExtra("UseTestMode", mode);
        activity.startActivityForResult(intent, 10);
        // This stub always answers PLUGIN_VALID. The plugin can also answer that it is not
        // installed.
        return PLUGIN_VALID;
    }
}
