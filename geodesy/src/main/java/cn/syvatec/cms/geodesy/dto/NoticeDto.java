/*
 * Holds one notice with its content, sender and send time, and the list of its recipients as
 * backbone records. The send time is a preformatted string, and the list is null until set.
 */
package cn.syvatec.cms.geodesy.dto;

import java.util.List;

/**
 * Transfer bean of a notice; memberBackbones lists its recipients (backbone staff and person members).
 */
public class NoticeDto {

    private String id;
    private String content;
    private String sendMan;
    private String sendTime;
    /**
     * Returned and stored by reference without copying, so changes made through either side show
     * in the dto.
     */
    private List<MemberBackboneDto> memberBackbones;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getSendMan() {
        return sendMan;
    }

    public void setSendMan(String sendMan) {
        this.sendMan = sendMan;
    }

    public String getSendTime() {
        return sendTime;
    }

    public void setSendTime(String sendTime) {
        this.sendTime = sendTime;
    }

    public List<MemberBackboneDto> getMemberBackbones() {
        return memberBackbones;
    }

    public void setMemberBackbones(List<MemberBackboneDto> memberBackbones) {
        this.memberBackbones = memberBackbones;
    }
}
