/*
 * Maps the application material for a prize. It holds the applying unit's details, then four
 * review stages that each record opinions, a signature and a sign date; the liaison office and
 * association stages also record a seal. The row links back to one PrizeApply through its own
 * prize_apply_id column, while PrizeApply stores prize_apply_form_id, so linking the pair means
 * setting both sides. Project rows in PrizeApplyFormSublist point here by this form's id.
 * Hibernate generates the key and formApplyTime on insert; callers fill every other field through
 * the setters.
 */
package cn.syvatec.cms.geodesy.model.entity;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.OneToOne;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import org.hibernate.annotations.Cascade;
import org.hibernate.annotations.CascadeType;
import org.hibernate.annotations.CreationTimestamp;
import org.hibernate.annotations.GenericGenerator;

/**
 * 奖申报材料
 *
 */
@Entity
@Table(name = "geodesy_prize_apply_form")
public class PrizeApplyForm {
    /**
     * 32 hex characters from Hibernate's uuid strategy; PrizeApply's prize_apply_form_id and the
     * sublist's prize_apply_form_id both store this value.
     */
    @Id
    @GeneratedValue(generator = "uuid")
    @GenericGenerator(name = "uuid", strategy = "uuid")
    @Column(name = "prize_apply_form_id", unique = true, nullable = false, updatable = false, length = 32)
    private String prizeApplyFormId;
    /**
     * Capped at 100 characters in the column; string columns here with no length take the JPA
     * default of 255.
     */
    @Column(name = "unit_name", length = 100)
    private String unitName;
    @Column(name = "represent_name")
    private String representName;
    @Column(name = "certificate_code")
    private String certificateCode;
    @Column(name = "certificate_level")
    private String certificateLevel;
    @Column(name = "contact_person")
    private String contactPerson;
    @Column(name = "office_phone")
    private String officePhone;
    @Column(name = "email")
    private String email;
    @Column(name = "telephone")
    private String telephone;
    /**
     * Up to 200 characters, twice the unit name's limit.
     */
    @Column(name = "unit_address", length = 200)
    private String unitAddress;
    @Column(name = "zip_code")
    private String zipCode;
    /**
     * The longest text on the form, up to 1024 characters.
     */
    @Column(name = "apply_unit_condition", length = 1024)
    private String applyUnitCondition;
    /**
     * Opinions, signature and sign date of the applying unit, the first of the four review stages;
     * its text fields are capped at 256 characters.
     */
    @Column(name = "apply_unit_opinions", length = 256)
    private String applyUnitOpinions;
    @Column(name = "apply_unit_sign", length = 256)
    private String applyUnitSign;
    @Column(name = "apply_unit_sign_date")
    private Date applyUnitSignDate;

    /**
     * Liaison office stage: besides opinions and a signature it records a seal, each up to 256
     * characters.
     */
    @Column(name = "liaison_office_opinions", length = 256)
    private String liaisonOfficeOpinions;
    @Column(name = "liaison_office_sign", length = 256)
    private String liaisonOfficeSign;
    @Column(name = "liaison_office_seal", length = 256)
    private String liaisonOfficeSeal;
    @Column(name = "liaison_office_sign_date")
    private Date liaisonOfficeSignDate;

    /**
     * Expert stage: signed by the expert group leader, with no seal field.
     */
    @Column(name = "expert_opinions", length = 256)
    private String expertOpinions;
    @Column(name = "expert_leader_sign", length = 256)
    private String expertLeaderSign;
    @Column(name = "expert_leader_sign_date")
    private Date expertLeaderSignDate;

    /**
     * Association stage, with a seal like the liaison office stage.
     */
    @Column(name = "association_opinions", length = 256)
    private String associationOpinions;
    @Column(name = "association_sign", length = 256)
    private String associationSign;
    @Column(name = "association_seal", length = 256)
    private String associationSeal;
    @Column(name = "association_sign_date")
    private Date associationSignDate;
    /**
     * Filled with the current time by Hibernate when the form is first inserted; a value set
     * earlier through the setter is replaced.
     */
    @Temporal(TemporalType.TIMESTAMP)
    @CreationTimestamp
    @Column(name = "form_apply_time")
    private Date formApplyTime;
    /**
     * Free text up to 256 characters.
     */
    @Column(name = "comment", length = 256)
    private String comment;

    /**
     * This table's own link to the application. It is not mappedBy PrizeApply.prizeApplyForm, so
     * setting only one side leaves the other foreign key null. It loads lazily and cascades only
     * detach, as on PrizeApply.
     */
    @JoinColumn(name = "prize_apply_id")
    @OneToOne(fetch = FetchType.LAZY)
    @Cascade(CascadeType.DETACH)
    private PrizeApply prizeApply;

    /**
     * Free text up to 256 characters, stored as a string rather than a link to Member.
     */
    @Column(name = "applyer", length = 256)
    private String applyer;

    public void setPrizeApplyFormId(String prizeApplyFormId) {
        this.prizeApplyFormId = prizeApplyFormId;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public void setRepresentName(String representName) {
        this.representName = representName;
    }

    public void setCertificateCode(String certificateCode) {
        this.certificateCode = certificateCode;
    }

    public void setCertificateLevel(String certificateLevel) {
        this.certificateLevel = certificateLevel;
    }

    public void setContactPerson(String contactPerson) {
        this.contactPerson = contactPerson;
    }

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

    public void setFormApplyTime(Date formApplyTime) {
        this.formApplyTime = formApplyTime;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    /**
     * Sets only this table's prize_apply_id; call PrizeApply.setPrizeApplyForm as well to fill the
     * other direction.
     */
    public void setPrizeApply(PrizeApply prizeApply) {
        this.prizeApply = prizeApply;
    }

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

    public PrizeApply getPrizeApply() {
        return prizeApply;
    }

    public String getApplyer() {
        return applyer;
    }
}
