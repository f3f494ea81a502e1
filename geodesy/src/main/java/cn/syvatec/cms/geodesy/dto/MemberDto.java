/*
 * Carries one member's data between layers as plain properties: account state, unit and
 * representative details, personal details, and the member's backbone staff and prize applications
 * as nested lists. Every getter returns its field as stored and every setter replaces it, with no
 * checks, conversion or copying, so Date and List values stay shared with whoever passed them in.
 * The int fields locked and enabled read 0 until set, and all other fields read null until set.
 */
package cn.syvatec.cms.geodesy.dto;

import java.util.Date;
import java.util.List;

/**
 * Transfer bean of a member (platform_user); the regist* fields and verification come from the registration page.
 */
public class MemberDto {

    /**
     * Identifier as text; nothing in this class generates or checks it, so a new dto has a null id
     * until a caller sets one.
     */
    private String id;
    /**
     * createAt, updateAt, expired and birthday are mutable java.util.Date objects held by
     * reference, so changing one after passing it in changes what this dto reports.
     */
    private Date createAt;
    private Date updateAt;
    private String username;
    private String alias;
    /**
     * Separate from registPassword, and setting either leaves the other unchanged, so a dto may
     * carry both at once.
     */
    private String password;
    /**
     * Primitive int, so a dto that never had it set reads 0, the same as an explicit 0; no value
     * range is enforced.
     */
    private int locked;
    /**
     * Same default as locked: 0 until set, never null.
     */
    private int enabled;
    /**
     * Expiry as a Date; null means none was given, and nothing here compares it with the current
     * time.
     */
    private Date expired;
    private String memberNo;
    /**
     * Free text; no set of allowed values is checked here, so any string, null included, passes
     * through.
     */
    private String nature;
    /**
     * A yes-or-no property kept as String rather than boolean, so its values are whatever text the
     * caller stores.
     */
    private String isSpecialExpert;
    /**
     * The unit's application is carried only by its id, while backbone staff and prize
     * applications travel as whole objects in the lists below.
     */
    private String companyApplyId;
    private String unitName;
    private String unitAddress;
    /**
     * Text, so leading zeros survive; length and format are not checked.
     */
    private String zipCode;
    private String certificateLevel;
    private String certificateCode;
    private String representName;
    private String representPost;
    private String representTitle;
    private String representMajor;
    private String representGender;
    /**
     * Age as text, not a number: no range is enforced, and a caller doing arithmetic must parse it
     * first and handle null or non-digits.
     */
    private String representAge;
    /**
     * Phone and fax numbers are text, keeping leading zeros, plus signs and separators exactly as
     * entered.
     */
    private String representMobilephone;
    private String representTelephone;
    private String representFax;
    /**
     * Counterpart of companyApplyId for the person's application, again held only as an id.
     */
    private String personApplyId;
    /**
     * name, gender and the fields down to email share names and types with MemberPersonApplyDto,
     * though nothing in this class copies between the two.
     */
    private String name;
    private String gender;
    private Date birthday;
    private String politicCountenance;
    private String nation;
    private String nativePlace;
    private String education;
    private String academic;
    private String studyMajor;
    private String engagedMajor;
    private String technicalTitle;
    private String professionalQualification;
    private String workPost;
    private String workUnitName;
    private String postalAddress;
    private String mobilephone;
    private String email;
    /**
     * city, isLiaisonOffice, unitType, committee, sro and signature are plain strings passed
     * through unchanged; none is parsed or checked here.
     */
    private String city;
    private String isLiaisonOffice;
    private String unitType;
    private String committee;
    private String sro;
    private String signature;
    /**
     * Only carried: nothing in this class compares it with anything.
     */
    private String verification;
    /**
     * Separate from username, and setting either leaves the other unchanged.
     */
    private String registUsername;
    private String registPassword;
    /**
     * null, not an empty list, until set; code iterating it must check for null first.
     */
    private List<MemberBackboneDto> memberBackboneDtos;
    /**
     * Each element names its member only through its own memberId, so keeping that equal to this
     * dto's id is up to the caller.
     */
    private List<PrizeApplyDto> prizeApplyDtos;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Date getCreateAt() {
        // Returns the stored Date instance itself, so a caller that mutates it changes this dto.
        return createAt;
    }

    public void setCreateAt(Date createAt) {
        this.createAt = createAt;
    }

    public Date getUpdateAt() {
        return updateAt;
    }

    public void setUpdateAt(Date updateAt) {
        this.updateAt = updateAt;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public int getLocked() {
        return locked;
    }

    public void setLocked(int locked) {
        this.locked = locked;
    }

    public int getEnabled() {
        return enabled;
    }

    public void setEnabled(int enabled) {
        this.enabled = enabled;
    }

    public Date getExpired() {
        // Returns null when no expiry was set, so callers comparing dates must handle that case.
        return expired;
    }

    public void setExpired(Date expired) {
        this.expired = expired;
    }

    public String getMemberNo() {
        return memberNo;
    }

    public void setMemberNo(String memberNo) {
        this.memberNo = memberNo;
    }

    public String getNature() {
        return nature;
    }

    public void setNature(String nature) {
        this.nature = nature;
    }

    public String getIsSpecialExpert() {
        return isSpecialExpert;
    }

    public void setIsSpecialExpert(String isSpecialExpert) {
        this.isSpecialExpert = isSpecialExpert;
    }

    public String getCompanyApplyId() {
        return companyApplyId;
    }

    public void setCompanyApplyId(String companyApplyId) {
        this.companyApplyId = companyApplyId;
    }

    public String getUnitName() {
        return unitName;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public String getUnitAddress() {
        return unitAddress;
    }

    public void setUnitAddress(String unitAddress) {
        this.unitAddress = unitAddress;
    }

    public String getZipCode() {
        return zipCode;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
    }

    public String getCertificateLevel() {
        return certificateLevel;
    }

    public void setCertificateLevel(String certificateLevel) {
        this.certificateLevel = certificateLevel;
    }

    public String getCertificateCode() {
        return certificateCode;
    }

    public void setCertificateCode(String certificateCode) {
        this.certificateCode = certificateCode;
    }

    public String getRepresentName() {
        return representName;
    }

    public void setRepresentName(String representName) {
        this.representName = representName;
    }

    public String getRepresentPost() {
        return representPost;
    }

    public void setRepresentPost(String representPost) {
        this.representPost = representPost;
    }

    public String getRepresentTitle() {
        return representTitle;
    }

    public void setRepresentTitle(String representTitle) {
        this.representTitle = representTitle;
    }

    public String getRepresentMajor() {
        return representMajor;
    }

    public void setRepresentMajor(String representMajor) {
        this.representMajor = representMajor;
    }

    public String getRepresentGender() {
        return representGender;
    }

    public void setRepresentGender(String representGender) {
        this.representGender = representGender;
    }

    public String getRepresentAge() {
        return representAge;
    }

    public void setRepresentAge(String representAge) {
        this.representAge = representAge;
    }

    public String getRepresentMobilephone() {
        return representMobilephone;
    }

    public void setRepresentMobilephone(String representMobilephone) {
        this.representMobilephone = representMobilephone;
    }

    public String getRepresentTelephone() {
        return representTelephone;
    }

    public void setRepresentTelephone(String representTelephone) {
        this.representTelephone = representTelephone;
    }

    public String getRepresentFax() {
        return representFax;
    }

    public void setRepresentFax(String representFax) {
        this.representFax = representFax;
    }

    public String getPersonApplyId() {
        return personApplyId;
    }

    public void setPersonApplyId(String personApplyId) {
        this.personApplyId = personApplyId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public Date getBirthday() {
        return birthday;
    }

    public void setBirthday(Date birthday) {
        // Stores the caller's Date by reference, so later mutation by the caller shows here.
        this.birthday = birthday;
    }

    public String getPoliticCountenance() {
        return politicCountenance;
    }

    public void setPoliticCountenance(String politicCountenance) {
        this.politicCountenance = politicCountenance;
    }

    public String getNation() {
        return nation;
    }

    public void setNation(String nation) {
        this.nation = nation;
    }

    public String getNativePlace() {
        return nativePlace;
    }

    public void setNativePlace(String nativePlace) {
        this.nativePlace = nativePlace;
    }

    public String getEducation() {
        return education;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public String getAcademic() {
        return academic;
    }

    public void setAcademic(String academic) {
        this.academic = academic;
    }

    public String getStudyMajor() {
        return studyMajor;
    }

    public void setStudyMajor(String studyMajor) {
        this.studyMajor = studyMajor;
    }

    public String getEngagedMajor() {
        return engagedMajor;
    }

    public void setEngagedMajor(String engagedMajor) {
        this.engagedMajor = engagedMajor;
    }

    public String getTechnicalTitle() {
        return technicalTitle;
    }

    public void setTechnicalTitle(String technicalTitle) {
        this.technicalTitle = technicalTitle;
    }

    public String getProfessionalQualification() {
        return professionalQualification;
    }

    public void setProfessionalQualification(String professionalQualification) {
        this.professionalQualification = professionalQualification;
    }

    public String getWorkPost() {
        return workPost;
    }

    public void setWorkPost(String workPost) {
        this.workPost = workPost;
    }

    public String getWorkUnitName() {
        return workUnitName;
    }

    public void setWorkUnitName(String workUnitName) {
        this.workUnitName = workUnitName;
    }

    public String getPostalAddress() {
        return postalAddress;
    }

    public void setPostalAddress(String postalAddress) {
        this.postalAddress = postalAddress;
    }

    public String getMobilephone() {
        return mobilephone;
    }

    public void setMobilephone(String mobilephone) {
        this.mobilephone = mobilephone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getIsLiaisonOffice() {
        return isLiaisonOffice;
    }

    public void setIsLiaisonOffice(String isLiaisonOffice) {
        // Accepts any text; reading it as yes or no is left to callers.
        this.isLiaisonOffice = isLiaisonOffice;
    }

    public String getUnitType() {
        return unitType;
    }

    public void setUnitType(String unitType) {
        this.unitType = unitType;
    }

    public String getCommittee() {
        return committee;
    }

    public void setCommittee(String committee) {
        this.committee = committee;
    }

    public String getSro() {
        return sro;
    }

    public void setSro(String sro) {
        this.sro = sro;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public String getVerification() {
        return verification;
    }

    public void setVerification(String verification) {
        this.verification = verification;
    }

    public String getRegistUsername() {
        return registUsername;
    }

    public void setRegistUsername(String registUsername) {
        this.registUsername = registUsername;
    }

    public String getRegistPassword() {
        return registPassword;
    }

    public void setRegistPassword(String registPassword) {
        this.registPassword = registPassword;
    }

    public List<MemberBackboneDto> getMemberBackboneDtos() {
        // Hands back the held list itself, so adding or removing through it changes this dto's
        // list.
        return memberBackboneDtos;
    }

    public void setMemberBackboneDtos(List<MemberBackboneDto> memberBackboneDtos) {
        // Stores the caller's list without copying, so later changes to that list show through the
        // getter.
        this.memberBackboneDtos = memberBackboneDtos;
    }

    public List<PrizeApplyDto> getPrizeApplyDtos() {
        // Same sharing as getMemberBackboneDtos: the held list is returned, not a copy.
        return prizeApplyDtos;
    }

    public void setPrizeApplyDtos(List<PrizeApplyDto> prizeApplyDtos) {
        this.prizeApplyDtos = prizeApplyDtos;
    }
}
