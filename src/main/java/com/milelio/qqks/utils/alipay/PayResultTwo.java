/*
 * Copies resultStatus, result and memo out of the result map; a null map leaves all three null.
 */
package com.milelio.qqks.utils.alipay;

import java.util.Map;

/**
 * 支付结果（payV2返回的Map）
 */
public class PayResultTwo {
    private String resultStatus;
    private String result;
    private String memo;

    public PayResultTwo(Map<String, String> rawResult) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
        memo = rawResult.get("memo");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    @Override
    public String toString() {
        // Rebuilds the same semicolon format that PayResult parses; a missing value prints as
        // "null" inside its braces.
        return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={" + result + "}";
    }
}
