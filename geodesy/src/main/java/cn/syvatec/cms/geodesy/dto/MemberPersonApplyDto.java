/*
 * Holds one person's membership application: personal and contact details, a photo, a free-text
 * profile and prize record, and the approval chain of applicant signature, company opinions,
 * examination opinions with seal and president signature. Getters and setters pass values straight
 * through without checks or copying. Every field is an object and reads null until set.
 */
package cn.syvatec.cms.geodesy.dto;

import java.util.Date;

/**
 * Transfer bean of a person membership application.
 */
public class MemberPersonApplyDto {

    private String memberPersonApplyId;
    private String name;
    private String gender;
    /**
     * Held as a String; this class neither loads nor checks what it refers to.
     */
    private String photo;
    /**
     * Date held by reference: the getter returns the same instance, so mutating it changes the
     * dto.
     */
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
    /**
     * zipCode is text, keeping leading zeros.
     */
    private String zipCode;
    /**
     * mobilephone and email are text with no format checks here.
     */
    private String mobilephone;
    private String email;
    /**
     * personalProfile and prizeWinning are free text with no length limit here.
     */
    private String personalProfile;
    private String prizeWinning;
    /**
     * applyUserSign, companyOpinions, examineOpinions, examineSeal and presidentSign are plain
     * strings stored as given; nothing here parses them or checks their order.
     */
    private String applyUserSign;
    private String companyOpinions;
    private String examineOpinions;
    /**
     * Paired by name with applyUserSign, companyOpinions and examineOpinions but set
     * independently, so a date can exist without its text and the reverse.
     */
    private Date applyUserSignDate;
    private Date companyOpinionsDate;
    private Date examineOpinionsDate;
    private String examineSeal;
    private String presidentSign;
    /**
     * Creation time of the application, a Date with no default, so callers must fill it; a fresh
     * dto reads null.
     */
    private Date applyCreateTime;
    /**
     * Status as free text; no transition order is enforced here, so any status can be set at any
     * time.
     */
    private String applyStatus;
    /**
     * Creator held as a String; nothing here checks it against any user.
     */
    private String createUser;
    /**
     * proid is passed through unchanged; nothing in this class reads it.
     */
    private String proid;

    public String getMemberPersonApplyId() {
        return memberPersonApplyId;
    }

    public void setMemberPersonApplyId(String memberPersonApplyId) {
        this.memberPersonApplyId = memberPersonApplyId;
    }

    public String getName() {
        // Same field name and type as MemberDto.getName, so copying between the two needs no
        // conversion.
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

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public Date getBirthday() {
        return birthday;
    }

    public void setBirthday(Date birthday) {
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

    public String getZipCode() {
        return zipCode;
    }

    public void setZipCode(String zipCode) {
        this.zipCode = zipCode;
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

    public String getPersonalProfile() {
        return personalProfile;
    }

    public void setPersonalProfile(String personalProfile) {
        this.personalProfile = personalProfile;
    }

    public String getPrizeWinning() {
        return prizeWinning;
    }

    public void setPrizeWinning(String prizeWinning) {
        this.prizeWinning = prizeWinning;
    }

    public String getApplyUserSign() {
        return applyUserSign;
    }

    public void setApplyUserSign(String applyUserSign) {
        this.applyUserSign = applyUserSign;
    }

    public String getCompanyOpinions() {
        return companyOpinions;
    }

    public void setCompanyOpinions(String companyOpinions) {
        this.companyOpinions = companyOpinions;
    }

    public String getExamineOpinions() {
        return examineOpinions;
    }

    public void setExamineOpinions(String examineOpinions) {
        this.examineOpinions = examineOpinions;
    }

    public Date getApplyUserSignDate() {
        return applyUserSignDate;
    }

    public void setApplyUserSignDate(Date applyUserSignDate) {
        this.applyUserSignDate = applyUserSignDate;
    }

    public Date getCompanyOpinionsDate() {
        return companyOpinionsDate;
    }

    public void setCompanyOpinionsDate(Date companyOpinionsDate) {
        this.companyOpinionsDate = companyOpinionsDate;
    }

    public Date getExamineOpinionsDate() {
        return examineOpinionsDate;
    }

    public void setExamineOpinionsDate(Date examineOpinionsDate) {
        this.examineOpinionsDate = examineOpinionsDate;
    }

    public String getExamineSeal() {
        return examineSeal;
    }

    public void setExamineSeal(String examineSeal) {
        this.examineSeal = examineSeal;
    }

    public String getPresidentSign() {
        return presidentSign;
    }

    public void setPresidentSign(String presidentSign) {
        this.presidentSign = presidentSign;
    }

    public Date getApplyCreateTime() {
        // Returns the stored Date instance itself, not a copy.
        return applyCreateTime;
    }

    /**
     * Stores the caller's Date by reference, so later changes the caller makes to it show here.
     */
    public void setApplyCreateTime(Date applyCreateTime) {
        this.applyCreateTime = applyCreateTime;
    }

    public String getApplyStatus() {
        // Returns exactly the stored text, so comparing statuses is a plain string comparison and
        // case matters.
        return applyStatus;
    }

    public void setApplyStatus(String applyStatus) {
        // Accepts any text, including null; no check against the current status happens.
        this.applyStatus = applyStatus;
    }

    public String getCreateUser() {
        return createUser;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    public String getProid() {
        return proid;
    }

    public void setProid(String proid) {
        this.proid = proid;
    }
}
