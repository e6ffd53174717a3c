/*
 * A plain mutable data holder for one delivery order: item details, pickup and delivery times, the
 * two parties' names, phones and addresses, map points, fees, status, cancellation data and an
 * attached EvaluateEntity. Each property is reached through its own getter and setter pair, and
 * most of them read and write the field directly. getTip is the only accessor with logic: it
 * returns "0" in place of a blank tip. None of the setters validate their input or keep related
 * fields in step, so callers decide which fields to fill and must keep them consistent.
 */
package com.milelio.qqks.entity;

import com.blankj.utilcode.util.StringUtils;

/**
 * Nothing is set at construction. Unset String fields read as null and unset float fields read as
 * 0.0f, so a weight, total or fee of 0 looks the same as one that was never set.
 */
public class AccountEntity {

    /**
     * 订单编号
     */
    private String serialNumber;
    /**
     * 物品编号
     */
    private String itemCode;
    /**
     * 物品名称
     */
    private String itemName;
    /**
     * 物品净值
     */
    private String packageValue;
    /**
     * 配送重量(公斤)
     */
    private float weight;
    private String sname;
    private String sphone;
    /**
     * 取物时间
     */
    private String expectGetTime;
    /**
     * 取物时间显示
     */
    private String expectGetTimeString;
    /**
     * 期望送达时间
     */

    private String expectTime;
    /**
     * 期望送达时间显示
     */
    private String expectTimeString;
    /**
     * 职业
     */
    private String professional;
    /**
     * 消息标识符
     */
    private String hxOpenId;
    /**
     * 头像地址
     */
    private String headPortrait;
    /**
     * sjx 昵称
     */
    private String sjxNickName;
    /**
     * sjx ID
     */
    private String sjxId;
    /**
     * 订单编号
     */
    private String orderId;
    /**
     * 小费，为空时按 "0" 返回
     */
    private String tip;
    /**
     * 备注
     */
    private String remark;

    /**
     * 发件人地点
     */
    private String fsuppleAddress;
    /**
     * 收件人地址
     */
    private String ssuppleAddress;

    /**
     * 订单状态
     */
    private String scorderStatus;

    private String fname;
    private String fphone;
    /**
     * 总金额
     */
    private float total;
    /**
     * 配送费
     */
    private float deliveryFee;

    /**
     * 配送起始地
     */
    private String startAddress;
    /**
     * 目的地
     */
    private String endAddress;

    /**
     * 货物
     */
    private String item;

    /**
     * 结束X
     */
    private String endPointX;
    /**
     * 结束Y
     */
    private String endPointY;

    /**
     * 开始X
     */
    private String startPointX;
    /**
     * 开始Y
     */
    private String startPointY;

    /**
     * 订单完成时间
     */
    private String finishTime;

    /**
     * 取消时间
     */
    private String cancelTime;
    /**
     * 取消原因
     */
    private String cancelCause;

    /**
     * sjx 评价
     */
    private EvaluateEntity comment;

    /**
     * serialNumber and orderId carry the same label but are separate fields. Setting one leaves
     * the other unchanged, so code that needs both must set both.
     */
    public String getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public String getItemCode() {
        return itemCode;
    }

    public void setItemCode(String itemCode) {
        this.itemCode = itemCode;
    }

    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    public String getPackageValue() {
        return packageValue;
    }

    public void setPackageValue(String packageValue) {
        this.packageValue = packageValue;
    }

    /**
     * The weight is a float with no range check, so negative or NaN values are stored exactly as
     * they are passed in.
     */
    public float getWeight() {
        return weight;
    }

    public void setWeight(float weight) {
        this.weight = weight;
    }

    public String getSname() {
        return sname;
    }

    public void setSname(String sname) {
        this.sname = sname;
    }

    public String getSphone() {
        return sphone;
    }

    public void setSphone(String sphone) {
        this.sphone = sphone;
    }

    /**
     * The status is a free String and is never checked against a fixed set of values. Nothing here
     * ties it to finishTime, cancelTime or cancelCause.
     */
    public String getScorderStatus() {
        return scorderStatus;
    }

    public void setScorderStatus(String scorderStatus) {
        this.scorderStatus = scorderStatus;
    }

    public String getFname() {
        return fname;
    }

    public void setFname(String fname) {
        this.fname = fname;
    }

    public String getFphone() {
        return fphone;
    }

    public void setFphone(String fphone) {
        this.fphone = fphone;
    }

    /**
     * The raw pickup time and its display form in expectGetTimeString are stored independently.
     * Neither setter derives or updates the other, so the caller must set both or they can
     * disagree. The same holds for expectTime and expectTimeString.
     */
    public String getExpectGetTime() {
        return expectGetTime;
    }

    public void setExpectGetTime(String expectGetTime) {
        this.expectGetTime = expectGetTime;
    }

    public String getExpectTime() {
        return expectTime;
    }

    public void setExpectTime(String expectTime) {
        this.expectTime = expectTime;
    }

    /**
     * StringUtils.isTrimEmpty is true for null, for "" and for whitespace-only text, so a tip of
     * null or "  " reads as "0". Any other value comes back untrimmed, so " 5 " is returned as " 5
     * ". This getter never returns null.
     */
    public String getTip() {
        return StringUtils.isTrimEmpty(tip)?"0":tip;
    }

    /**
     * The raw value is stored, including null or blank. The "0" substitution happens only when
     * getTip is called, so the field itself can still hold a blank.
     */
    public void setTip(String tip) {
        this.tip = tip;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * The total is stored as given. Nothing here computes it from deliveryFee or the tip, or
     * checks it against them.
     */
    public float getTotal() {
        return total;
    }

    public void setTotal(float total) {
        this.total = total;
    }

    public String getExpectGetTimeString() {
        return expectGetTimeString;
    }

    public void setExpectGetTimeString(String expectGetTimeString) {
        this.expectGetTimeString = expectGetTimeString;
    }

    public String getExpectTimeString() {
        return expectTimeString;
    }

    public void setExpectTimeString(String expectTimeString) {
        this.expectTimeString = expectTimeString;
    }

    public String getProfessional() {
        return professional;
    }

    public void setProfessional(String professional) {
        this.professional = professional;
    }

    public String getHxOpenId() {
        return hxOpenId;
    }

    public void setHxOpenId(String hxOpenId) {
        this.hxOpenId = hxOpenId;
    }

    public String getHeadPortrait() {
        return headPortrait;
    }

    public void setHeadPortrait(String headPortrait) {
        this.headPortrait = headPortrait;
    }

    public String getSjxNickName() {
        return sjxNickName;
    }

    public void setSjxNickName(String sjxNickName) {
        this.sjxNickName = sjxNickName;
    }

    public String getSjxId() {
        return sjxId;
    }

    public void setSjxId(String sjxId) {
        this.sjxId = sjxId;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    /**
     * The EvaluateEntity reference itself is returned, not a copy, so changes a caller makes to it
     * are visible through this order.
     */
    public EvaluateEntity getComment() {
        return comment;
    }

    public void setComment(EvaluateEntity comment) {
        this.comment = comment;
    }

    /**
     * fsuppleAddress and startAddress, and likewise ssuppleAddress and endAddress, are separate
     * fields with no link between them. Setting one does not fill the other.
     */
    public String getFsuppleAddress() {
        return fsuppleAddress;
    }

    public void setFsuppleAddress(String fsuppleAddress) {
        this.fsuppleAddress = fsuppleAddress;
    }

    public String getSsuppleAddress() {
        return ssuppleAddress;
    }

    public void setSsuppleAddress(String ssuppleAddress) {
        this.ssuppleAddress = ssuppleAddress;
    }

    public String getFinishTime() {
        return finishTime;
    }

    public void setFinishTime(String finishTime) {
        this.finishTime = finishTime;
    }

    /**
     * The cancellation cause and time are plain strings. They can be set whatever the status is
     * and are not cleared by any other setter.
     */
    public String getCancelCause() {
        return cancelCause;
    }

    public void setCancelCause(String cancelCause) {
        this.cancelCause = cancelCause;
    }

    public String getCancelTime() {
        return cancelTime;
    }

    public void setCancelTime(String cancelTime) {
        this.cancelTime = cancelTime;
    }

    public String getItem() {
        return item;
    }

    public void setItem(String item) {
        this.item = item;
    }

    public String getStartAddress() {
        return startAddress;
    }

    public void setStartAddress(String startAddress) {
        this.startAddress = startAddress;
    }

    public String getEndAddress() {
        return endAddress;
    }

    public void setEndAddress(String endAddress) {
        this.endAddress = endAddress;
    }

    public float getDeliveryFee() {
        return deliveryFee;
    }

    public void setDeliveryFee(float deliveryFee) {
        this.deliveryFee = deliveryFee;
    }

    /**
     * The coordinates are kept as strings and are never parsed here. A caller that needs numbers
     * must parse them and handle null or malformed text.
     */
    public String getEndPointY() {
        return endPointY;
    }

    public void setEndPointY(String endPointY) {
        this.endPointY = endPointY;
    }

    public String getEndPointX() {
        return endPointX;
    }

    public void setEndPointX(String endPointX) {
        this.endPointX = endPointX;
    }

    public String getStartPointY() {
        return startPointY;
    }

    public void setStartPointY(String startPointY) {
        this.startPointY = startPointY;
    }

    public String getStartPointX() {
        return startPointX;
    }

    public void setStartPointX(String startPointX) {
        this.startPointX = startPointX;
    }
}
