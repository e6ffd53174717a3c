/*
 * Runs an Alipay payment on a pooled thread instead of the calling thread and reports the outcome
 * through a two-method callback. The task calls PayTask.pay, wraps the raw reply in PayResult and
 * reads its status code. It then makes exactly one listener call per payment.
 */
package com.milelio.qqks.utils.alipay;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.LogUtils;

public class PayManager {
    public static void play(final Activity activity, final String payInfo, final PayResultLinstener linstener) {
        // 一定是异步线程
        CommonThreadPool.getThreadPool().submit(new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(activity);
                //调用支付宝支付模块
                String payResult = alipay.pay(payInfo, true);
                PayResult resultsss = new PayResult(payResult);
                resultsss.getResult();
                String resultStatus = resultsss.getResultStatus();
                Log.i("chen","resultStatus: "+resultStatus);
                LogUtils.i("PayManager.play:", "resultStatus: "+resultStatus);
                // Only "9000" counts as success. "8000" and every other status, including null, go
                // to onPayFailed. "8000" gets its own message saying the result is still being
                // confirmed.
                if (TextUtils.equals(resultStatus, "9000")) {
                    linstener.onPaySuccess("支付成功");
                } else {
                    if (TextUtils.equals(resultStatus, "8000")) {
                        linstener.onPayFailed("支付结果确认中");
                    } else {
                        linstener.onPayFailed("支付失败");
                    }
                }
            }
        });
    }

    /**
     * Both methods are called from inside the pooled task, so any thread switch is up to the
     * implementer.
     */
    public interface PayResultLinstener {
        void onPaySuccess(String paySuccess);

        void onPayFailed(String paySuccess);
    }

}
