package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Alipay SDK's PayTask (a payment service, not served; see README). It never pays: every order is
 * answered as not paid (resultStatus 6001, the user left the payment), whatever the order string holds.
 */
public class PayTask {

    private static final String STATUS = "6001";
    private static final String MEMO = "支付宝替身: 未付款";

    public PayTask(Activity activity) {
    }

    /** The result string, e.g. resultStatus={6001};memo={...};result={}. */
    public String pay(String orderInfo, boolean isShowPayLoading) {
        return "resultStatus={" + STATUS + "};memo={" + MEMO + "};result={}";
    }

    /** The same result as a map of resultStatus, memo and result. */
    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", STATUS);
        result.put("memo", MEMO);
        result.put("result", "");
        return result;
    }
}
