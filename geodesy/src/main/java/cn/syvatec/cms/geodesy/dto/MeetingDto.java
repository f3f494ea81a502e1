/*
 * Holds one meeting's details as a plain mutable bean: each setter stores its argument as given
 * and each getter returns the stored field, with no validation, copying or derived values. The
 * room counters and the cost start at zero, while the strings, dates and participant list start
 * null. The participant list holds MeetingSignMemberDto objects, which point back at a MeetingDto;
 * nothing here sets both sides, so callers must wire each direction themselves.
 */
package cn.syvatec.cms.geodesy.dto;

import java.util.Date;
import java.util.List;

/**
 * Field initializers give a new object 0 rooms and a cost of 0.0 until set, but a later setter
 * call with null replaces that zero with null.
 */
public class MeetingDto {
    //会议主键
    private String meetingId;
    //会议名称
    private String meetingName;
    //会议编号
    private String meetingCode;
    //会议简介
    private String meetingIntroduction;
    //会议地址
    private String meetingAddress;
    //会议开始时间
    private Date meetingStartTime;
    //会议结束时间
    private Date meetingEndTime;
    //会议费
    private Double meetingCost = 0d;
    //会议创建时间
    private Date meetingCreateTime;
    //会议二维码
    private String meetingQrCode;
    //会议二维码路径
    private String meetingWechatUrl;
    //会议状态
    private String meetingStatus;
    //会议标准间总数
    private Integer standardRoomsAllNumber = 0;
    //会议标准间预定数量
    private Integer standardRoomsReserveNumber = 0;
    //会议单间总数
    private Integer singleRoomsAllNumber = 0;
    //会议单间预定数量
    private Integer singleRoomsReserveNumber = 0;
    //参与会议人员集合
    private List<MeetingSignMemberDto> meetingSignMemberDtos;

    public void setMeetingId(String meetingId) {
        this.meetingId = meetingId;
    }

    public void setMeetingName(String meetingName) {
        this.meetingName = meetingName;
    }

    public void setMeetingCode(String meetingCode) {
        this.meetingCode = meetingCode;
    }

    public void setMeetingIntroduction(String meetingIntroduction) {
        this.meetingIntroduction = meetingIntroduction;
    }

    public void setMeetingAddress(String meetingAddress) {
        this.meetingAddress = meetingAddress;
    }

    /**
     * Start and end times are stored separately; nothing checks that the start comes before the
     * end.
     */
    public void setMeetingStartTime(Date meetingStartTime) {
        this.meetingStartTime = meetingStartTime;
    }

    public void setMeetingEndTime(Date meetingEndTime) {
        this.meetingEndTime = meetingEndTime;
    }

    /**
     * Accepts null, so getMeetingCost can return null after this call even though the field starts
     * at 0d; unboxing that result to a double would throw a NullPointerException.
     */
    public void setMeetingCost(Double meetingCost) {
        this.meetingCost = meetingCost;
    }

    public void setMeetingCreateTime(Date meetingCreateTime) {
        this.meetingCreateTime = meetingCreateTime;
    }

    public void setMeetingQrCode(String meetingQrCode) {
        this.meetingQrCode = meetingQrCode;
    }

    public void setMeetingWechatUrl(String meetingWechatUrl) {
        this.meetingWechatUrl = meetingWechatUrl;
    }

    public void setMeetingStatus(String meetingStatus) {
        this.meetingStatus = meetingStatus;
    }

    /**
     * The four room counts take any Integer, including negatives or null; no rule such as reserved
     * not exceeding total is enforced here.
     */
    public void setStandardRoomsAllNumber(Integer standardRoomsAllNumber) {
        this.standardRoomsAllNumber = standardRoomsAllNumber;
    }

    public void setStandardRoomsReserveNumber(Integer standardRoomsReserveNumber) {
        this.standardRoomsReserveNumber = standardRoomsReserveNumber;
    }

    public void setSingleRoomsAllNumber(Integer singleRoomsAllNumber) {
        this.singleRoomsAllNumber = singleRoomsAllNumber;
    }

    public void setSingleRoomsReserveNumber(Integer singleRoomsReserveNumber) {
        this.singleRoomsReserveNumber = singleRoomsReserveNumber;
    }

    /**
     * Keeps the caller's list reference, so later changes to that list show through
     * getMeetingSignMemberDtos.
     */
    public void setMeetingSignMemberDtos(List<MeetingSignMemberDto> meetingSignMemberDtos) {
        this.meetingSignMemberDtos = meetingSignMemberDtos;
    }

    public String getMeetingId() {
        return meetingId;
    }

    public String getMeetingName() {
        return meetingName;
    }

    public String getMeetingCode() {
        return meetingCode;
    }

    public String getMeetingIntroduction() {
        return meetingIntroduction;
    }

    public String getMeetingAddress() {
        return meetingAddress;
    }

    /**
     * Returns the stored Date itself; java.util.Date is mutable, so changing it through this
     * reference changes the meeting's time too.
     */
    public Date getMeetingStartTime() {
        return meetingStartTime;
    }

    public Date getMeetingEndTime() {
        return meetingEndTime;
    }

    public Double getMeetingCost() {
        return meetingCost;
    }

    public Date getMeetingCreateTime() {
        return meetingCreateTime;
    }

    public String getMeetingQrCode() {
        return meetingQrCode;
    }

    public String getMeetingWechatUrl() {
        return meetingWechatUrl;
    }

    public String getMeetingStatus() {
        return meetingStatus;
    }

    public Integer getStandardRoomsAllNumber() {
        return standardRoomsAllNumber;
    }

    public Integer getStandardRoomsReserveNumber() {
        return standardRoomsReserveNumber;
    }

    public Integer getSingleRoomsAllNumber() {
        return singleRoomsAllNumber;
    }

    public Integer getSingleRoomsReserveNumber() {
        return singleRoomsReserveNumber;
    }

    /**
     * Returns the stored list itself, or null if it was never set; changes made to it affect this
     * object.
     */
    public List<MeetingSignMemberDto> getMeetingSignMemberDtos() {
        return meetingSignMemberDtos;
    }

}
