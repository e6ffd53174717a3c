/*
 * Holds the request parameters for Alipay order, refund, transfer and bill-download calls as
 * public mutable string fields. Each constructor sets only a few of them, and every other field
 * stays null until it is assigned directly. toString prints every field, so the whole request can
 * be logged in one line.
 */
package com.milelio.qqks.utils.alipay;

public class ZfbOrderData {
    //支付接口公用参数
    public String amount;//订单金额
    //商品描述
    public String description;
    public String productId;
    public String outTradeNo;
    public String title;

    public String notifyData;
    //回调地址
    public String notifyUrl;
    public String tradeType;
    //买家标识
    public String openid;
    public String outRefundNo;
    public String reUserName;
    //退款金额
    public String refundAmount;
    public String returnUrl;
    public String deviceInfo;
    //场景信息
    public String sceneInfo;
    //终端IP
    public String clientIp;
    //转账接口参数
    public String operation;
    public String payeeAccount;//收款方账户
    public String payeeType;//收款方账户类型
    //下载对账单参数
    public String billDate;//账单时间
    public String userAgent;
    public String checkName;

    /**
     * Sets the fields needed by the transfer-style call. Amount, description and the rest stay
     * null and must be assigned before use if the request needs them.
     */
    public ZfbOrderData(String clientIp, String notifyUrl, String operation, String outTradeNo, String title) {
        this.clientIp = clientIp;
        this.notifyUrl = notifyUrl;
        this.operation = operation;
        this.outTradeNo = outTradeNo;
        this.title = title;
    }

    /**
     * Sets only the trade number and title. All other fields, the client IP and notify URL
     * included, start as null.
     */
    public ZfbOrderData(String outTradeNo, String title) {
        this.outTradeNo = outTradeNo;
        this.title = title;
    }

    @Override
    public String toString() {
        // Fields are printed in alphabetical order, not declaration order. An unset field shows as
        // the text null inside quotes, for example amount='null'.
        return "ZfbOrderData{amount='" + amount + "', billDate='" + billDate + "', checkName='" + checkName
                + "', clientIp='" + clientIp + "', description='" + description + "', deviceInfo='" + deviceInfo
                + "', notifyData='" + notifyData + "', notifyUrl='" + notifyUrl + "', openid='" + openid
                + "', operation='" + operation + "', outRefundNo='" + outRefundNo + "', outTradeNo='" + outTradeNo
                + "', payeeAccount='" + payeeAccount + "', payeeType='" + payeeType + "', productId='" + productId
                + "', reUserName='" + reUserName + "', refundAmount='" + refundAmount + "', returnUrl='" + returnUrl
                + "', sceneInfo='" + sceneInfo + "', tradeType='" + tradeType + "', userAgent='" + userAgent + "'}";
    }
}
