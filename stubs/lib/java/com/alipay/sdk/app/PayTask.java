/*
 * Stand-in for Alipay's PayTask (billing); it is not the real Alipay SDK, which cannot be had here.
 * No payment can take place, so payV2 answers unpaid: resultStatus "6001" (user cancelled), an
 * empty result and a memo. testResultStatus is set only by test code (never by the app) to make
 * payV2 answer another status, e.g. "9000" (paid).
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    /** Only tests set this; null (the default) means the unpaid answer "6001". */
    public static String testResultStatus;

    public PayTask(Activity activity) {
    }

    /** Returns the keys resultStatus, result and memo, as PayResult reads them. */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        String status = testResultStatus == null ? "6001" : testResultStatus;
        result.put("resultStatus", status);
        result.put("result", "");
        result.put("memo", "6001".equals(status) ? "用户中途取消" : "");
        return result;
    }
}
