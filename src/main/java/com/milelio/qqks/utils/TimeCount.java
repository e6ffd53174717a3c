/*
 * Counts down on a TextView. Each tick blocks clicks and shows the seconds left; when the count
 * ends, clicks are allowed again and a retry label is shown.
 */
package com.milelio.qqks.utils;

import android.content.Context;
import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * 验证码倒计时，倒计时期间按钮不可点击
 */
public class TimeCount extends CountDownTimer {

    private final TextView textView;

    public TimeCount(long millisInFuture, long countDownInterval, TextView textView, Context context) {
        super(millisInFuture, countDownInterval);
        this.textView = textView;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        textView.setClickable(false);
        // Integer division floors: 59,500 ms left shows "59s后重新获取".
        textView.setText(millisUntilFinished / 1000 + "s后重新获取");
    }

    @Override
    public void onFinish() {
        textView.setClickable(true);
        textView.setText("重新获取验证码");
    }
}
