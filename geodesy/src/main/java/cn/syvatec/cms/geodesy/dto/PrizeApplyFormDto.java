/*
 * Holds one award application form as a plain bean. It carries the applying unit's identity and
 * contact data and its free-text description. It also carries four blocks of opinion, signature,
 * seal and signing date, filled in by the applying unit, the liaison office, the expert group and
 * the association. Every field is private and reached only through its own setter and getter,
 * which store and return the value unchanged with no checks or conversion. A new instance has
 * every field null, since the class declares no constructor and Java supplies the no-argument one.
 */
package cn.syvatec.cms.geodesy.dto;

import java.util.Date;

/**
 * No equals, hashCode or toString is declared, so two forms with identical field values are
 * unequal under equals and print as default object identities.
 */
public class PrizeApplyFormDto {

    //统计表、申报表（协会）申请表主键
    private String prizeApplyFormId;

    //单位名称
    private String unitName;

    //代表人
    private String representName;

    //证书编号
    private String certificateCode;

    //证书级别
    private String certificateLevel;

    //联系人
    private String contactPerson;

    //办公室电话
    private String officePhone;

    //email
    private String email;

    //手机
    private String telephone;

    //单位地址
    private String unitAddress;

    //邮编
    private String zipCode;

    //申报单位情况
    private String applyUnitCondition;

    //申报单位意见
    private String applyUnitOpinions;

    //（申报单位）  申报单位签字
    private String applyUnitSign;

    //（申报单位）  申报单位签字时间
    private Date applyUnitSignDate;

    //（联络处）专业省级测绘学会意见
    private String liaisonOfficeOpinions;

    //（联络处）专业省级测绘学会签字
    private String liaisonOfficeSign;

    //（联络处）公章
    private String liaisonOfficeSeal;

    //（联络处）签字时间
    private Date liaisonOfficeSignDate;

    //（专家意见) 专家组意见
    private String expertOpinions;

    //（专家意见)*专家组长签字
    private String expertLeaderSign;

    //（专家意见)*签字时间
    private Date expertLeaderSignDate;

    //（专家学会意见及公章）中国测绘学会意见
    private String associationOpinions;

    //（专家学会意见及公章）*测绘学会签字
    private String associationSign;

    //（专家学会意见及公章）*测绘学会公章
    private String associationSeal;

    //（专家学会意见及公章）*测绘学会签字时间
    private Date associationSignDate;

    //申请时间
    private Date formApplyTime;

    //备注
    private String comment;

    //奖励ID
    private String prizeApplyId;

    //申请人
    private String applyer;

    /**
     * Accepts any string, including null or empty. Nothing here generates the key or checks that
     * it is unique, so it stays null until a caller sets it.
     */
    public void setPrizeApplyFormId(String prizeApplyFormId) {
        this.prizeApplyFormId = prizeApplyFormId;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public void setRepresentName(String representName) {
        this.representName = representName;
    }

    /**
     * Certificate code and level are both free strings. No set of allowed levels is kept here, so
     * any check or comparison on the level is left to whoever reads it.
     */
    public void setCertificateCode(String certificateCode) {
        this.certificateCode = certificateCode;
    }

    public void setCertificateLevel(String certificateLevel) {
        this.certificateLevel = certificateLevel;
    }

    public void setContactPerson(String contactPerson) {
        this.contactPerson = contactPerson;
    }

    /**
     * Phone numbers, email and zip code are kept as strings, so leading zeros and separators
     * survive as typed and no format is checked. An empty string and null remain distinct values.
     */
    public void setOfficePhone(String officePhone) {
        this.officePhone = officePhone;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public void setUnitAddress(String unitAddress) {
        this.unitAddress = unitAddress;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }

    public void setApplyUnitCondition(String applyUnitCondition) {
        this.applyUnitCondition = applyUnitCondition;
    }

    public void setApplyUnitOpinions(String applyUnitOpinions) {
        this.applyUnitOpinions = applyUnitOpinions;
    }

    public void setApplyUnitSign(String applyUnitSign) {
        this.applyUnitSign = applyUnitSign;
    }

    /**
     * Stores the caller's Date object itself rather than a copy, so a later setTime on that object
     * also changes the date held by this form. The same holds for every Date setter in this class.
     */
    public void setApplyUnitSignDate(Date applyUnitSignDate) {
        this.applyUnitSignDate = applyUnitSignDate;
    }

    public void setLiaisonOfficeOpinions(String liaisonOfficeOpinions) {
        this.liaisonOfficeOpinions = liaisonOfficeOpinions;
    }

    public void setLiaisonOfficeSign(String liaisonOfficeSign) {
        this.liaisonOfficeSign = liaisonOfficeSign;
    }

    public void setLiaisonOfficeSeal(String liaisonOfficeSeal) {
        this.liaisonOfficeSeal = liaisonOfficeSeal;
    }

    public void setLiaisonOfficeSignDate(Date liaisonOfficeSignDate) {
        this.liaisonOfficeSignDate = liaisonOfficeSignDate;
    }

    public void setExpertOpinions(String expertOpinions) {
        this.expertOpinions = expertOpinions;
    }

    public void setExpertLeaderSign(String expertLeaderSign) {
        this.expertLeaderSign = expertLeaderSign;
    }

    public void setExpertLeaderSignDate(Date expertLeaderSignDate) {
        this.expertLeaderSignDate = expertLeaderSignDate;
    }

    public void setAssociationOpinions(String associationOpinions) {
        this.associationOpinions = associationOpinions;
    }

    public void setAssociationSign(String associationSign) {
        this.associationSign = associationSign;
    }

    public void setAssociationSeal(String associationSeal) {
        this.associationSeal = associationSeal;
    }

    public void setAssociationSignDate(Date associationSignDate) {
        this.associationSignDate = associationSignDate;
    }

    /**
     * The application time is set independently of the four signing dates. Nothing orders them, so
     * a form can hold a signing date earlier than its application time.
     */
    public void setFormApplyTime(Date formApplyTime) {
        this.formApplyTime = formApplyTime;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    /**
     * Links to the related award application only by a bare key string, not an object reference,
     * so the link is only as correct as the value the caller copies in.
     */
    public void setPrizeApplyId(String prizeApplyId) {
        this.prizeApplyId = prizeApplyId;
    }

    /**
     * The applicant is a plain string with no link to any member object; its content is whatever
     * the caller supplies.
     */
    public void setApplyer(String applyer) {
        this.applyer = applyer;
    }

    public String getPrizeApplyFormId() {
        return prizeApplyFormId;
    }

    public String getUnitName() {
        return unitName;
    }

    public String getRepresentName() {
        return representName;
    }

    public String getCertificateCode() {
        return certificateCode;
    }

    public String getCertificateLevel() {
        return certificateLevel;
    }

    public String getContactPerson() {
        return contactPerson;
    }

    public String getOfficePhone() {
        return officePhone;
    }

    public String getEmail() {
        return email;
    }

    public String getTelephone() {
        return telephone;
    }

    public String getUnitAddress() {
        return unitAddress;
    }

    public String getZipCode() {
        return zipCode;
    }

    public String getApplyUnitCondition() {
        return applyUnitCondition;
    }

    public String getApplyUnitOpinions() {
        return applyUnitOpinions;
    }

    public String getApplyUnitSign() {
        return applyUnitSign;
    }

    /**
     * Returns the held Date object itself, so changing it changes this form too; copy it first if
     * it must be altered. The same applies to every Date getter here.
     */
    public Date getApplyUnitSignDate() {
        return applyUnitSignDate;
    }

    public String getLiaisonOfficeOpinions() {
        return liaisonOfficeOpinions;
    }

    public String getLiaisonOfficeSign() {
        return liaisonOfficeSign;
    }

    public String getLiaisonOfficeSeal() {
        return liaisonOfficeSeal;
    }

    public Date getLiaisonOfficeSignDate() {
        return liaisonOfficeSignDate;
    }

    public String getExpertOpinions() {
        return expertOpinions;
    }

    public String getExpertLeaderSign() {
        return expertLeaderSign;
    }

    public Date getExpertLeaderSignDate() {
        return expertLeaderSignDate;
    }

    public String getAssociationOpinions() {
        return associationOpinions;
    }

    public String getAssociationSign() {
        return associationSign;
    }

    public String getAssociationSeal() {
        return associationSeal;
    }

    public Date getAssociationSignDate() {
        return associationSignDate;
    }

    public Date getFormApplyTime() {
        return formApplyTime;
    }

    public String getComment() {
        return comment;
    }

    public String getPrizeApplyId() {
        return prizeApplyId;
    }

    public String getApplyer() {
        return applyer;
    }
}
