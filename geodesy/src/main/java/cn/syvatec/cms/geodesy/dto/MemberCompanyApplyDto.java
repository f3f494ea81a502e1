/*
 * Holds one unit's membership application form: unit details, certificate level and number, the
 * legal representative's particulars, signatures with their dates, the review opinion and seal,
 * the president's signature and date, plus creation time, status, proid, city and creating user.
 * It is a plain bean with the getters listed before the setters. Each method reads or writes
 * exactly one field, with no validation, defaults or derived values, so every field is null until
 * set.
 */
package cn.syvatec.cms.geodesy.dto;

import java.util.Date;

/**
 * 单位会员入会申请表
 */
public class MemberCompanyApplyDto {
    //单位申请信息主键
    private String memberCompanyApplyId;
    //单位名称
    private String unitName;
    //单位地址
    private String unitAddress;
    //单位邮编
    private String zipCode;
    //资质等级
    private String certificateLevel;
    //证书编号
    private String certificateCode;
    //法人代表姓名
    private String representName;
    //法人代表职务
    private String representPost;
    //法人代表技术职称
    private String representTitle;
    //法人代表所学专业
    private String representMajor;
    //法人代表性别
    private String representGender;
    //法人代表年龄
    private String representAge;
    //电话
    private String representMobilephone;
    //固定电话
    private String representTelephone;
    //传真
    private String representFax;
    //法人签字
    private String legalSign;
    //法人签字日期
    private Date legalSignDate;
    //公司签章
    private String companySign;
    //公司签章日期
    private Date companySignDate;
    //复核意见
    private String reviewOpinions;
    //审核专用章
    private String reviewSeal;
    //理事长签字
    private String presidentSign;
    //理事长签字日期
    private Date presidentSignDate;
    //申请创建时间
    private Date applyCreateTime;
    //申请状态
    private String applyStatus;
    //申请项目proid
    private String proid;
    //所属地市
    private String atCity;
    //创建人
    private String createUser;

    /**
     * Returns the id as stored, which is null until setMemberCompanyApplyId is called.
     */
    public String getMemberCompanyApplyId() {
        return memberCompanyApplyId;
    }

    public String getUnitName() {
        return unitName;
    }

    public String getUnitAddress() {
        return unitAddress;
    }

    /**
     * The zip code is a String, so leading zeros are kept, and no length or digit check is made.
     */
    public String getZipCode() {
        return zipCode;
    }

    public String getCertificateLevel() {
        return certificateLevel;
    }

    public String getCertificateCode() {
        return certificateCode;
    }

    public String getRepresentName() {
        return representName;
    }

    public String getRepresentPost() {
        return representPost;
    }

    public String getRepresentTitle() {
        return representTitle;
    }

    public String getRepresentMajor() {
        return representMajor;
    }

    public String getRepresentGender() {
        return representGender;
    }

    /**
     * Age is held as a String, not a number; callers that compare ages must parse it themselves
     * and handle null or non-numeric text.
     */
    public String getRepresentAge() {
        return representAge;
    }

    public String getRepresentMobilephone() {
        return representMobilephone;
    }

    public String getRepresentTelephone() {
        return representTelephone;
    }

    public String getRepresentFax() {
        return representFax;
    }

    /**
     * Signature fields and their date fields are separate, so a signature can be present with a
     * null date or the reverse; nothing pairs them.
     */
    public String getLegalSign() {
        return legalSign;
    }

    /**
     * Returns the stored Date itself; java.util.Date is mutable, so a caller that changes it
     * alters this record.
     */
    public Date getLegalSignDate() {
        return legalSignDate;
    }

    public String getCompanySign() {
        return companySign;
    }

    public Date getCompanySignDate() {
        return companySignDate;
    }

    public String getReviewOpinions() {
        return reviewOpinions;
    }

    public String getReviewSeal() {
        return reviewSeal;
    }

    public String getPresidentSign() {
        return presidentSign;
    }

    public Date getPresidentSignDate() {
        return presidentSignDate;
    }

    /**
     * Like the other dates, this Date instance is shared with the caller, not copied.
     */
    public Date getApplyCreateTime() {
        return applyCreateTime;
    }

    /**
     * Status is a free string, and the allowed values are not defined in this class.
     */
    public String getApplyStatus() {
        return applyStatus;
    }

    public String getProid() {
        return proid;
    }

    public String getAtCity() {
        return atCity;
    }

    public String getCreateUser() {
        return createUser;
    }

    /**
     * Setters are independent and can be called in any order; the last call for a field wins.
     */
    public void setMemberCompanyApplyId(String memberCompanyApplyId) {
        this.memberCompanyApplyId = memberCompanyApplyId;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public void setUnitAddress(String unitAddress) {
        this.unitAddress = unitAddress;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }

    public void setCertificateLevel(String certificateLevel) {
        this.certificateLevel = certificateLevel;
    }

    public void setCertificateCode(String certificateCode) {
        this.certificateCode = certificateCode;
    }

    public void setRepresentName(String representName) {
        this.representName = representName;
    }

    public void setRepresentPost(String representPost) {
        this.representPost = representPost;
    }

    public void setRepresentTitle(String representTitle) {
        this.representTitle = representTitle;
    }

    public void setRepresentMajor(String representMajor) {
        this.representMajor = representMajor;
    }

    public void setRepresentGender(String representGender) {
        this.representGender = representGender;
    }

    /**
     * Stores the age text unchanged, so "45" and "forty-five" are both accepted.
     */
    public void setRepresentAge(String representAge) {
        this.representAge = representAge;
    }

    public void setRepresentMobilephone(String representMobilephone) {
        this.representMobilephone = representMobilephone;
    }

    public void setRepresentTelephone(String representTelephone) {
        this.representTelephone = representTelephone;
    }

    public void setRepresentFax(String representFax) {
        this.representFax = representFax;
    }

    public void setLegalSign(String legalSign) {
        this.legalSign = legalSign;
    }

    /**
     * Keeps the caller's Date reference, so modifying that Date later also changes the stored
     * date.
     */
    public void setLegalSignDate(Date legalSignDate) {
        this.legalSignDate = legalSignDate;
    }

    public void setCompanySign(String companySign) {
        this.companySign = companySign;
    }

    public void setCompanySignDate(Date companySignDate) {
        this.companySignDate = companySignDate;
    }

    public void setReviewOpinions(String reviewOpinions) {
        this.reviewOpinions = reviewOpinions;
    }

    public void setReviewSeal(String reviewSeal) {
        this.reviewSeal = reviewSeal;
    }

    public void setPresidentSign(String presidentSign) {
        this.presidentSign = presidentSign;
    }

    public void setPresidentSignDate(Date presidentSignDate) {
        this.presidentSignDate = presidentSignDate;
    }

    public void setApplyCreateTime(Date applyCreateTime) {
        this.applyCreateTime = applyCreateTime;
    }

    public void setApplyStatus(String applyStatus) {
        this.applyStatus = applyStatus;
    }

    public void setProid(String proid) {
        this.proid = proid;
    }

    /**
     * The city is a free string, and no list of cities is checked here.
     */
    public void setAtCity(String atCity) {
        this.atCity = atCity;
    }

    /**
     * Like the other setters it returns nothing, so calls cannot be chained.
     */
    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }
}
