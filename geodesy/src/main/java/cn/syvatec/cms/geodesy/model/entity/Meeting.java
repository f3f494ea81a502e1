/*
 * Maps one meeting row to a JPA entity holding its details, schedule, cost, status and two pairs
 * of room counters, plus the lazily loaded list of sign-up records that point back to it. The
 * class has no behaviour beyond plain getters and setters, so any rule about dates, status values
 * or counters lives in the code that calls it. The sign-up list is the inverse side of the link,
 * and deleting a meeting through Hibernate cascades the delete down to its sign-up records.
 */
package cn.syvatec.cms.geodesy.model.entity;

import java.util.Date;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.OneToMany;
import javax.persistence.Table;

import org.hibernate.annotations.Cascade;
import org.hibernate.annotations.CascadeType;
import org.hibernate.annotations.GenericGenerator;

@Entity
@Table(name = "geodesy_metting")
public class Meeting {
    /**
     * Hibernate's uuid generator fills the key with a 32-character hex string when the entity is
     * first saved, and it stays null until then. The column is excluded from updates, so the key
     * cannot be changed once it is stored.
     */
    @Id
    @GeneratedValue(generator = "uuid") //使用uuid 32位16进制
    @GenericGenerator(name = "uuid", strategy = "uuid")
    @Column(name = "meeting_id", unique = true, nullable = false, updatable = false, length = 32)
    private String meetingId;//主键

    @Column(name = "meeting_name")
    private String meetingName;//会议名称

    @Column(name = "meeting_code")
    private String meetingCode;

    @Column(name = "meeting_introduction")
    private String meetingIntroduction;//会议介绍

    @Column(name = "meeting_address")
    private String meetingAddress;//会议地点

    @Column(name = "meeting_start_time")
    private Date meetingStartTime;//会议开始时间

    @Column(name = "meeting_end_time")
    private Date meetingEndTime;//会议结束时间

    /**
     * Boxed Double, so a meeting with no cost stored reads back as null rather than 0.
     */
    @Column(name = "meeting_cost")
    private Double meetingCost;//会议费用

    @Column(name = "create_time")
    private Date meetingCreateTime;//创建时间

    @Column(name = "qr_code")
    private String meetingQrCode;//二维码

    @Column(name = "meeting_wechat_url")
    private String meetingWechatUrl;

    /**
     * Stored as free text; callers decide the status values, and none are checked here.
     */
    @Column(name = "meeting_status")
    private String meetingStatus;//会议状态

    /**
     * The four room counters start at 0 on a newly constructed meeting, but as Integer they can
     * still become null through the setters or from a NULL column. Nothing here ties a remaining
     * count to its total: a total of 10 with 3 rooms taken needs the caller to store a remaining
     * count of 7.
     */
    @Column(name = "standard_rooms_all_number")
    private Integer standardRoomsAllNumber = 0;//标准间可预定总数

    @Column(name = "standard_rooms_reserve_number")
    private Integer standardRoomsReserveNumber = 0;//标准间可预定剩余数

    @Column(name = "single_rooms_all_number")
    private Integer singleRoomsAllNumber = 0;//单人间可预定总数

    @Column(name = "single_rooms_reserve_number")
    private Integer singleRoomsReserveNumber = 0;//单人间可预定剩余数

    /**
     * Inverse side of the relation: the meeting_id foreign key belongs to
     * MeetingSignMember.meeting, so adding an item here without setting its meeting writes
     * nothing. The list loads on first access, which must happen while the session is open, and
     * the DELETE cascade removes every sign-up record when the meeting is deleted.
     */
    @OneToMany(mappedBy = "meeting",fetch = FetchType.LAZY)
    @Cascade({CascadeType.DELETE})
    private List<MeetingSignMember> meetingSignMemberList;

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

    public void setMeetingStartTime(Date meetingStartTime) {
        this.meetingStartTime = meetingStartTime;
    }

    public void setMeetingEndTime(Date meetingEndTime) {
        this.meetingEndTime = meetingEndTime;
    }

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
     * Replaces only the reference held here; it does not set the meeting field on the listed
     * members, and that field is what persists the link.
     */
    public void setMeetingSignMemberList(List<MeetingSignMember> meetingSignMemberList) {
        this.meetingSignMemberList = meetingSignMemberList;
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
     * Returns the held list itself, so changes to it act on the entity's collection; it is null on
     * a new meeting until one is set.
     */
    public List<MeetingSignMember> getMeetingSignMemberList() {
        return meetingSignMemberList;
    }
}
