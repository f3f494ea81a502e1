/*
 * Maps one row of the platform_user table to a Hibernate entity that holds both a login account
 * (username, password, lock and enable flags, expiry) and a long set of unit and personal profile
 * details. Every field besides the two collections is a plain value column. Each accessor only
 * stores or returns its field, with no checking or conversion, so any validation must happen
 * before the setters are called or in the database. The two lists are the inverse, lazily loaded
 * sides of relations owned by MemberBackbone and PrizeApply, so their contents come from those
 * tables and are read on first access inside an open session.
 */
package cn.syvatec.cms.geodesy.model.entity;

import cn.syvatec.cms.geodesy.model.Base;

import java.util.Date;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.OneToMany;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import org.hibernate.annotations.Cascade;
import org.hibernate.annotations.CascadeType;

/**
 * 会员实体-兼管理系统人员实体
 */
@Entity
@Table(name = "platform_user")
public class Member extends Base {
    /**
     * username and password are the only fields declared non-null here. Other identity fields such
     * as memberNo may be empty, so code that logs in or lists users should not rely on them.
     */
    @Column(length = 60, nullable = false)
    private String username;
    private String alias;
    /**
     * 128 characters is the column limit for whatever string is stored; this class stores the
     * given value unchanged.
     */
    @Column(length = 128, nullable = false)
    private String password;
    /**
     * New rows start unlocked (locked 0) and enabled (enabled 1). Both are primitive ints, so a
     * NULL in either column cannot be loaded.
     */
    private int locked = 0;
    private int enabled = 1;

    /**
     * TIMESTAMP keeps both date and time, so an expiry can fall mid-day.
     */
    @Temporal(TemporalType.TIMESTAMP)
    private Date expired;

    /**
     * Column lengths here shape the generated schema only. Hibernate does not check them, so
     * over-long values fail or are cut in the database at flush time.
     */
    @Column(name = "member_no", length = 20)
    private String memberNo;

    private String nature;

    /**
     * Flags such as isSpecialExpert and isLiaisonOffice are strings, and this class does not
     * restrict their values.
     */
    @Column(name = "is_special_expert")
    private String isSpecialExpert;

    /**
     * companyApplyId and personApplyId are plain string columns, not mapped relations, so
     * Hibernate neither loads nor cascades to the applications they name.
     */
    @Column(name = "company_apply_id")
    private String companyApplyId;

    /**
     * Explicit lengths such as 100 here and 200 for the address columns are narrower than the 255
     * default used by fields that give no length, so the limit differs from field to field.
     */
    @Column(name = "unit_name", length = 100)
    private String unitName;

    @Column(name = "unit_address", length = 200)
    private String unitAddress;

    /**
     * Stored as text, which keeps leading zeros.
     */
    @Column(name = "zip_code")
    private String zipCode;

    @Column(name = "certificate_level")
    private String certificateLevel;

    /**
     * No unique flag is set, so this mapping lets two members hold the same certificate code.
     */
    @Column(name = "certificate_code")
    private String certificateCode;

    @Column(name = "represent_name")
    private String representName;

    @Column(name = "represent_post")
    private String representPost;

    @Column(name = "represent_title")
    private String representTitle;

    @Column(name = "represent_major")
    private String representMajor;

    /**
     * Gender is free text both here and in gender below, so any comparison must match whatever
     * strings the callers wrote.
     */
    @Column(name = "represent_gender")
    private String representGender;

    /**
     * Age is text, so sorting or comparing it as a number needs conversion by the caller.
     */
    @Column(name = "represent_age")
    private String representAge;

    /**
     * The mobile, telephone and fax columns are independent of each other; none is required and
     * none is format-checked here.
     */
    @Column(name = "represent_mobilephone")
    private String representMobilephone;

    @Column(name = "represent_telephone")
    private String representTelephone;

    @Column(name = "represent_fax")
    private String representFax;

    @Column(name = "person_apply_id")
    private String personApplyId;

    /**
     * name is separate from username and has no non-null rule, so it may be null even though
     * username cannot be.
     */
    private String name;

    private String gender;

    /**
     * Mapped as TIMESTAMP, so a time of day is stored along with the date.
     */
    @Temporal(TemporalType.TIMESTAMP)
    private Date birthday;

    @Column(name = "politic_countenance")
    private String politicCountenance;

    private String nation;

    @Column(name = "native_place", length = 200)
    private String nativePlace;

    private String education;

    private String academic;

    @Column(name = "study_major", length = 100)
    private String studyMajor;

    @Column(name = "engaged_major", length = 100)
    private String engagedMajor;

    @Column(name = "technical_title", length = 100)
    private String technicalTitle;

    @Column(name = "professional_qualification", length = 100)
    private String professionalQualification;

    @Column(name = "work_post", length = 100)
    private String workPost;

    @Column(name = "work_unit_name", length = 100)
    private String workUnitName;

    @Column(name = "postal_address", length = 200)
    private String postalAddress;

    /**
     * mobilephone and email have no format check and no unique flag here, so two members may share
     * either value.
     */
    private String mobilephone;

    private String email;

    private String city;

    private String isLiaisonOffice;

    private String unitType;

    private String committee;

    private String sro;

    /**
     * signature is a default-length string column, so whatever a caller stores here must fit in
     * 255 characters.
     */
    private String signature;

    /**
     * Owned by MemberBackbone.member; a Hibernate delete of a Member cascades to its backbones.
     */
    @OneToMany(mappedBy = "member",fetch = FetchType.LAZY)
    @Cascade({CascadeType.DELETE})
    private List<MemberBackbone> memberBackboneList;

    /**
     * The member's prize applications, mapped by PrizeApply.member (its member_id column). Only
     * DETACH cascades, so deleting a member does not delete its prize applications.
     */
    @OneToMany(mappedBy = "member", fetch = FetchType.LAZY)
    @Cascade({CascadeType.DETACH})
    private List<PrizeApply> prizeApplyList;

    /**
     * Accepts null or an over-long value without complaint. The non-null and 60-character rules on
     * username are not checked here and only take effect when the row is written.
     */
    public void setUsername(String username) {
        this.username = username;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    /**
     * The value given here is what gets persisted and what getPassword returns, so any form that a
     * login check compares against must be produced before this call. Null is accepted here even
     * though the column is non-null.
     */
    public void setPassword(String password) {
        this.password = password;
    }

    /**
     * No range check is made. Values other than the 0 default, such as 2 or -1, are stored as
     * given, and getLocked returns exactly what was written.
     */
    public void setLocked(int locked) {
        this.locked = locked;
    }

    /**
     * Likewise unchecked; a newly constructed Member reads 1 until this is called.
     */
    public void setEnabled(int enabled) {
        this.enabled = enabled;
    }

    /**
     * Keeps a reference to the caller's Date rather than a copy, so later changes to that Date
     * object also change this entity's expiry. Null is allowed, since the column has no non-null
     * rule.
     */
    public void setExpired(Date expired) {
        this.expired = expired;
    }

    public void setMemberNo(String memberNo) {
        this.memberNo = memberNo;
    }

    public void setNature(String nature) {
        this.nature = nature;
    }

    public void setIsSpecialExpert(String isSpecialExpert) {
        this.isSpecialExpert = isSpecialExpert;
    }

    public void setCompanyApplyId(String companyApplyId) {
        this.companyApplyId = companyApplyId;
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

    public void setPersonApplyId(String personApplyId) {
        this.personApplyId = personApplyId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    /**
     * As with setExpired, the caller's Date object itself is kept, and getBirthday hands back that
     * same object.
     */
    public void setBirthday(Date birthday) {
        this.birthday = birthday;
    }

    public void setPoliticCountenance(String politicCountenance) {
        this.politicCountenance = politicCountenance;
    }

    public void setNation(String nation) {
        this.nation = nation;
    }

    public void setNativePlace(String nativePlace) {
        this.nativePlace = nativePlace;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public void setAcademic(String academic) {
        this.academic = academic;
    }

    public void setStudyMajor(String studyMajor) {
        this.studyMajor = studyMajor;
    }

    public void setEngagedMajor(String engagedMajor) {
        this.engagedMajor = engagedMajor;
    }

    public void setTechnicalTitle(String technicalTitle) {
        this.technicalTitle = technicalTitle;
    }

    public void setProfessionalQualification(String professionalQualification) {
        this.professionalQualification = professionalQualification;
    }

    public void setWorkPost(String workPost) {
        this.workPost = workPost;
    }

    public void setWorkUnitName(String workUnitName) {
        this.workUnitName = workUnitName;
    }

    public void setPostalAddress(String postalAddress) {
        this.postalAddress = postalAddress;
    }

    public void setMobilephone(String mobilephone) {
        this.mobilephone = mobilephone;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setIsLiaisonOffice(String isLiaisonOffice) {
        this.isLiaisonOffice = isLiaisonOffice;
    }

    public void setUnitType(String unitType) {
        this.unitType = unitType;
    }

    public void setCommittee(String committee) {
        this.committee = committee;
    }

    public void setSro(String sro) {
        this.sro = sro;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    /**
     * Because the relation is mappedBy member, assigning this list or adding to it sets no foreign
     * key. Each MemberBackbone must have its own member set for the link to be saved.
     */
    public void setMemberBackboneList(List<MemberBackbone> memberBackboneList) {
        this.memberBackboneList = memberBackboneList;
    }

    /**
     * PrizeApply.member decides the link here as well, so this setter alone does not change which
     * applications belong to the member in the database.
     */
    public void setPrizeApplyList(List<PrizeApply> prizeApplyList) {
        this.prizeApplyList = prizeApplyList;
    }

    public String getUsername() {
        return username;
    }

    public String getAlias() {
        return alias;
    }

    public String getPassword() {
        return password;
    }

    /**
     * Returns the stored int as is. This class gives no meaning to values other than its 0
     * default, so interpreting them is left to callers.
     */
    public int getLocked() {
        return locked;
    }

    public int getEnabled() {
        return enabled;
    }

    /**
     * May return null, since nothing sets expired by default. Callers comparing it with the
     * current time must handle that case.
     */
    public Date getExpired() {
        return expired;
    }

    public String getMemberNo() {
        return memberNo;
    }

    public String getNature() {
        return nature;
    }

    public String getIsSpecialExpert() {
        return isSpecialExpert;
    }

    public String getCompanyApplyId() {
        return companyApplyId;
    }

    public String getUnitName() {
        return unitName;
    }

    public String getUnitAddress() {
        return unitAddress;
    }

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
     * Returns the text exactly as stored, for example "45" rather than the number 45.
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

    public String getPersonApplyId() {
        return personApplyId;
    }

    public String getName() {
        return name;
    }

    public String getGender() {
        return gender;
    }

    public Date getBirthday() {
        return birthday;
    }

    public String getPoliticCountenance() {
        return politicCountenance;
    }

    public String getNation() {
        return nation;
    }

    public String getNativePlace() {
        return nativePlace;
    }

    public String getEducation() {
        return education;
    }

    public String getAcademic() {
        return academic;
    }

    public String getStudyMajor() {
        return studyMajor;
    }

    public String getEngagedMajor() {
        return engagedMajor;
    }

    public String getTechnicalTitle() {
        return technicalTitle;
    }

    public String getProfessionalQualification() {
        return professionalQualification;
    }

    public String getWorkPost() {
        return workPost;
    }

    public String getWorkUnitName() {
        return workUnitName;
    }

    public String getPostalAddress() {
        return postalAddress;
    }

    public String getMobilephone() {
        return mobilephone;
    }

    public String getEmail() {
        return email;
    }

    public String getCity() {
        return city;
    }

    public String getIsLiaisonOffice() {
        return isLiaisonOffice;
    }

    public String getUnitType() {
        return unitType;
    }

    public String getCommittee() {
        return committee;
    }

    public String getSro() {
        return sro;
    }

    public String getSignature() {
        return signature;
    }

    /**
     * On an entity loaded by Hibernate this is a lazy collection, so the first access reads the
     * backbone rows and needs the session to still be open. On a Member created with new it stays
     * null until the setter is called.
     */
    public List<MemberBackbone> getMemberBackboneList() {
        return memberBackboneList;
    }

    /**
     * Loads lazily in the same way as getMemberBackboneList. The list is null on a newly
     * constructed Member, so a caller adding applications to it must create the list first.
     */
    public List<PrizeApply> getPrizeApplyList() {
        return prizeApplyList;
    }
}
