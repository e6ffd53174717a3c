/*
 * Static, non-final fields for the payment app id and the merchant private key; both start empty
 * and can be assigned at runtime.
 */
package com.milelio.qqks.utils.alipay;

/**
 * 支付宝配置：商户的应用号与私钥由商户自己填写，此处不带任何密钥
 */
public class AlipayConfig {
    public static String app_id = "";
    public static String merchant_private_key = "";
}
