/*
 * Stand-in for com.alipay.sdk.app.PayTask (Alipay SDK). The real one hands the order to the Alipay app
 * or cashier page, which talks to Alipay's servers; nothing may leave this machine, so no payment can be
 * made: payV2 answers "6001" (the user left the cashier, the order stays unpaid).
 * Only a test playing the Alipay side can answer otherwise, through setCashier(...): the cashier gets the
 * order string and returns the result map ("resultStatus", "result", "memo"; "9000" = paid), or null for
 * the default answer. App code never sets it.
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

public class PayTask {

    private static final long CASHIER_TIME_MS = 300;

    private static volatile Function<String, Map<String, String>> cashier;

    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    /** Test entry, playing the Alipay side; null restores the default (unpaid) answer. */
    public static void setCashier(Function<String, Map<String, String>> cashier) {
        PayTask.cashier = cashier;
    }

    /** Blocks the calling thread while the cashier runs, like the real one; never call it on the main thread. */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Function<String, Map<String, String>> c = cashier;
        Map<String, String> result = c == null ? null : c.apply(orderInfo);
        if (result != null) {
            return result;
        }
        try {
            Thread.sleep(CASHIER_TIME_MS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "用户中途取消");
        return result;
    }
}
