/*
 * Static helpers that open the dialer or the SMS composer for a number, and format a value with
 * two decimals.
 */
package com.milelio.qqks.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.util.Locale;

/**
 * 打电话、发短信、金额格式
 */
public class MobileUtil {

    public static void callPhone(Context context, String phoneNum) {
        // ACTION_DIAL only fills in the number in the dialer, so the user still has to press call.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + phoneNum));
        context.startActivity(intent);
    }

    public static void sendMessage(Context context, String phoneNum) {
        Uri uri = Uri.parse("smsto:" + phoneNum);
        Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
        // An empty sms_body opens the composer with no text.
        intent.putExtra("sms_body", "");
        context.startActivity(intent);
    }

    /**
     * 保留两位小数
     */
    public static String getTwoDecimal(double value) {
        // Locale.CHINA fixes '.' as the decimal point whatever the device locale; for example, 3.5
        // gives "3.50".
        return String.format(Locale.CHINA, "%.2f", value);
    }
}
