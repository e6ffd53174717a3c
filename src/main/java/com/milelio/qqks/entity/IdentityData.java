/*
 * A mutable holder for one user's identity verification record: ID card images, portrait, ID
 * number, name, industry, profession, user id and phone. The only constructor takes all nine
 * values, and every field can be changed later through its setter. toString prints each field for
 * display or logging.
 */
package com.milelio.qqks.entity;

/**
 * No no-argument constructor is declared, so a caller must create this class through the
 * nine-argument constructor. A framework that needs an empty constructor cannot create it.
 */
public class IdentityData {
    private String frontPicture;//身份证正面
    private String handCard;//手持身份证
    private String headPortrait;//头像
    private String identityId;//身份证号
    private String identityName;//姓名
    private String industry;
    private String professional;//职业
    private String userId;//用户id
    private String userPhone;//手机号

    public String getFrontPicture() {
        return frontPicture;
    }

    public void setFrontPicture(String frontPicture) {
        this.frontPicture = frontPicture;
    }

    public String getHandCard() {
        return handCard;
    }

    public void setHandCard(String handCard) {
        this.handCard = handCard;
    }

    public String getHeadPortrait() {
        return headPortrait;
    }

    public void setHeadPortrait(String headPortrait) {
        this.headPortrait = headPortrait;
    }

    public String getIdentityId() {
        return identityId;
    }

    public void setIdentityId(String identityId) {
        this.identityId = identityId;
    }

    public String getIdentityName() {
        return identityName;
    }

    public void setIdentityName(String identityName) {
        this.identityName = identityName;
    }

    public String getIndustry() {
        return industry;
    }

    public void setIndustry(String industry) {
        this.industry = industry;
    }

    public String getProfessional() {
        return professional;
    }

    public void setProfessional(String professional) {
        this.professional = professional;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    /**
     * The arguments are matched to fields by position only, and all nine are Strings. Swapping two
     * of them, such as identityId and identityName, still compiles and stores the wrong values.
     * Null arguments are accepted and stored as null.
     */
    public IdentityData(String frontPicture, String handCard, String headPortrait, String identityId, String identityName, String industry, String professional, String userId, String userPhone) {
        this.frontPicture = frontPicture;
        this.handCard = handCard;
        this.headPortrait = headPortrait;
        this.identityId = identityId;
        this.identityName = identityName;
        this.industry = industry;
        this.professional = professional;
        this.userId = userId;
        this.userPhone = userPhone;
    }

    /**
     * Every field is printed in its raw form, including the ID number, name and phone. A null
     * field shows as 'null' inside quotes, because string concatenation turns null into the text
     * "null".
     */
    @Override
    public String toString() {
        return "IdentityData{" +
                "frontPicture='" + frontPicture + '\'' +
                ", handCard='" + handCard + '\'' +
                ", headPortrait='" + headPortrait + '\'' +
                ", identityId='" + identityId + '\'' +
                ", identityName='" + identityName + '\'' +
                ", industry='" + industry + '\'' +
                ", professional='" + professional + '\'' +
                ", userId='" + userId + '\'' +
                ", userPhone='" + userPhone + '\'' +
                '}';
    }
}
