/*
 * Holds one backbone person's record: identity, contact details, status, creation time, an openid,
 * a photo string, a company and the related MemberDto. All fields start null; setters store values
 * and getters return them unchanged, with no validation or derived state.
 */
package cn.syvatec.cms.geodesy.dto;

import java.util.Date;

public class MemberBackboneDto {
    //骨干信息主键
    private String memberBackboneId;
    //骨干名字
    private String memberBackboneName;
    //骨干性别
    private String memberBackboneGender;
    //骨干证件号
    private String memberBackboneNumber;
    //骨干电话
    private String memberBackbonePhone;
    //骨干状态
    private String memberBackboneStatus;
    //骨干信息创建时间
    private Date memberBackboneCreateTime;
    //openID
    private String openid;
    //骨干照片
    private String sign;
    //骨干对应会员信息
    private MemberDto memberDto;
    //工商注册单位
    private String company;

    public void setMemberBackboneId(String memberBackboneId) {
        this.memberBackboneId = memberBackboneId;
    }

    public void setMemberBackboneName(String memberBackboneName) {
        this.memberBackboneName = memberBackboneName;
    }

    public void setMemberBackboneGender(String memberBackboneGender) {
        this.memberBackboneGender = memberBackboneGender;
    }

    /**
     * The certificate number is kept as a free string, and its format is not checked.
     */
    public void setMemberBackboneNumber(String memberBackboneNumber) {
        this.memberBackboneNumber = memberBackboneNumber;
    }

    public void setMemberBackbonePhone(String memberBackbonePhone) {
        this.memberBackbonePhone = memberBackbonePhone;
    }

    public void setMemberBackboneStatus(String memberBackboneStatus) {
        this.memberBackboneStatus = memberBackboneStatus;
    }

    /**
     * The Date is stored by reference, so changing the caller's Date later also changes this
     * record.
     */
    public void setMemberBackboneCreateTime(Date memberBackboneCreateTime) {
        this.memberBackboneCreateTime = memberBackboneCreateTime;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    /**
     * Per its field comment this holds the photo, kept as a String; nothing here checks what the
     * string contains.
     */
    public void setSign(String sign) {
        this.sign = sign;
    }

    /**
     * Sets only this direction of the link; nothing here updates the MemberDto side.
     */
    public void setMemberDto(MemberDto memberDto) {
        this.memberDto = memberDto;
    }

    public void setCompany(String company) {
        this.company = company;
    }

    public String getMemberBackboneId() {
        return memberBackboneId;
    }

    public String getMemberBackboneName() {
        return memberBackboneName;
    }

    public String getMemberBackboneGender() {
        return memberBackboneGender;
    }

    public String getMemberBackboneNumber() {
        return memberBackboneNumber;
    }

    public String getMemberBackbonePhone() {
        return memberBackbonePhone;
    }

    public String getMemberBackboneStatus() {
        return memberBackboneStatus;
    }

    public Date getMemberBackboneCreateTime() {
        return memberBackboneCreateTime;
    }

    public String getOpenid() {
        return openid;
    }

    public String getSign() {
        return sign;
    }

    /**
     * Returns null when no member has been attached.
     */
    public MemberDto getMemberDto() {
        return memberDto;
    }

    public String getCompany() {
        return company;
    }
}
