/*
 * Describes one person attending under a member's sign-up: name, gender, phone, company, an openid
 * and a sign-in flag, plus links to the owning MeetingSignMemberDto and to a MemberBackboneDto.
 * Every field is set and read directly, with no validation, so all values are null until set.
 */
package cn.syvatec.cms.geodesy.dto;

public class MeetingSignPersonDto {
    //参会人员信息主键
    private String signPersonId;
    //参会
    private MeetingSignMemberDto meetingSignMemberDto;
    //骨干
    private MemberBackboneDto memberBackboneDto;
    //参会人员名字
    private String signPersonName;
    //参会人员性别
    private String signPersonGender;
    //参会人员电话
    private String signPersonPhone;
    //参会人员单位
    private String signPersonCompany;
    //openID
    private String openid;
    //是否签到
    private String isSign;

    public void setSignPersonId(String signPersonId) {
        this.signPersonId = signPersonId;
    }

    /**
     * Sets only this side of the link; the sign member's person list is not updated here, so the
     * person must be added there separately.
     */
    public void setMeetingSignMemberDto(MeetingSignMemberDto meetingSignMemberDto) {
        this.meetingSignMemberDto = meetingSignMemberDto;
    }

    public void setMemberBackboneDto(MemberBackboneDto memberBackboneDto) {
        this.memberBackboneDto = memberBackboneDto;
    }

    public void setSignPersonName(String signPersonName) {
        this.signPersonName = signPersonName;
    }

    public void setSignPersonGender(String signPersonGender) {
        this.signPersonGender = signPersonGender;
    }

    /**
     * Phone, gender and company are free strings, and no format is checked.
     */
    public void setSignPersonPhone(String signPersonPhone) {
        this.signPersonPhone = signPersonPhone;
    }

    public void setSignPersonCompany(String signPersonCompany) {
        this.signPersonCompany = signPersonCompany;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    /**
     * The sign-in flag is a String, not a boolean, so callers must agree on its values; null means
     * it was never set.
     */
    public void setIsSign(String isSign) {
        this.isSign = isSign;
    }

    public String getSignPersonId() {
        return signPersonId;
    }

    public MeetingSignMemberDto getMeetingSignMemberDto() {
        return meetingSignMemberDto;
    }

    public MemberBackboneDto getMemberBackboneDto() {
        return memberBackboneDto;
    }

    public String getSignPersonName() {
        return signPersonName;
    }

    public String getSignPersonGender() {
        return signPersonGender;
    }

    public String getSignPersonPhone() {
        return signPersonPhone;
    }

    public String getSignPersonCompany() {
        return signPersonCompany;
    }

    public String getOpenid() {
        return openid;
    }

    public String getIsSign() {
        return isSign;
    }
}
