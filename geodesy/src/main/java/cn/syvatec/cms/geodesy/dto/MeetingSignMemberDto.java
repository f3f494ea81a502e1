/*
 * Records one member's sign-up to a meeting: the meeting, the sign time, how many rooms were
 * ordered and the list of attending persons. Fields are set and read directly, and no code here
 * keeps this object's meeting link and that meeting's member list in step.
 */
package cn.syvatec.cms.geodesy.dto;

import java.util.Date;
import java.util.List;

public class MeetingSignMemberDto {
    //参会人员信息主键
    private String meetingSignId;
    //会员主键
    private String memberId;
    //会议
    private MeetingDto meetingDto;
    //报名时间
    private Date signTime;
    //标准间预定数
    private int standardRoomOrder = 0;
    //单间预定数
    private int singleRoomOrder = 0;
    //参会人信息
    private List<MeetingSignPersonDto> meetingSignPersonDtos;

    public void setMeetingSignId(String meetingSignId) {
        this.meetingSignId = meetingSignId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setMeetingDto(MeetingDto meetingDto) {
        this.meetingDto = meetingDto;
    }

    public void setSignTime(Date signTime) {
        this.signTime = signTime;
    }

    /**
     * Room order counts are primitive ints, so unlike the Integer counters in MeetingDto they read
     * 0 rather than null when unset; any int, including negatives, is stored.
     */
    public void setStandardRoomOrder(int standardRoomOrder) {
        this.standardRoomOrder = standardRoomOrder;
    }

    public void setSingleRoomOrder(int singleRoomOrder) {
        this.singleRoomOrder = singleRoomOrder;
    }

    /**
     * Stores the caller's list reference without copying it.
     */
    public void setMeetingSignPersonDtos(List<MeetingSignPersonDto> meetingSignPersonDtos) {
        this.meetingSignPersonDtos = meetingSignPersonDtos;
    }

    public String getMeetingSignId() {
        return meetingSignId;
    }

    public String getMemberId() {
        return memberId;
    }

    public MeetingDto getMeetingDto() {
        return meetingDto;
    }

    public Date getSignTime() {
        return signTime;
    }

    public int getStandardRoomOrder() {
        return standardRoomOrder;
    }

    public int getSingleRoomOrder() {
        return singleRoomOrder;
    }

    public List<MeetingSignPersonDto> getMeetingSignPersonDtos() {
        return meetingSignPersonDtos;
    }
}
