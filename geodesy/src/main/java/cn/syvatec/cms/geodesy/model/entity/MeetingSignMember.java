/*
 * Maps one sign-up record that ties a member, held only as an id string, to a meeting, along with
 * the sign-up time, two room-booking flags and the lazily loaded people registered under it. It
 * owns the meeting_id foreign key that Meeting's list reads back, and deleting a record through
 * Hibernate cascades the delete to its people.
 */
package cn.syvatec.cms.geodesy.model.entity;

import java.util.Date;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;

import org.hibernate.annotations.Cascade;
import org.hibernate.annotations.CascadeType;
import org.hibernate.annotations.GenericGenerator;

@Entity
@Table(name = "geodesy_metting_sign")
public class MeetingSignMember {
    @Id
    @GeneratedValue(generator = "uuid") //使用uuid 32位16进制
    @GenericGenerator(name = "uuid", strategy = "uuid")
    @Column(name = "meeting_sign_id", unique = true, nullable = false, updatable = false, length = 32)
    private String meetingSignId;//主键

    @Column(name = "member_id")
    private String memberId;

    /**
     * Owning side of the meeting link: setting this field is what writes meeting_id. DETACH passes
     * only eviction from the session on to the meeting, not saves or deletes.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @Cascade(CascadeType.DETACH)
    @JoinColumn(name = "meeting_id")
    private Meeting meeting;

    @Column(name = "sign_time")
    private Date signTime;//报名时间

    /**
     * Primitive int, so these flags cannot hold null and default to 0 on a new record; a NULL in
     * either column cannot be loaded into them.
     */
    @Column(name = "standard_room_order")
    private int standardRoomOrder = 0;//是否预定标准间

    @Column(name = "single_room_order")
    private int singleRoomOrder = 0;//是否预定单人间

    /**
     * Inverse side keyed by MeetingSignPerson.meetingSignMember; it loads on first access and is
     * removed along with this record by the DELETE cascade.
     */
    @OneToMany(mappedBy = "meetingSignMember",fetch = FetchType.LAZY)
    @Cascade({CascadeType.DELETE})
    private List<MeetingSignPerson> meetingSignPersonList;

    public void setMeetingSignId(String meetingSignId) {
        this.meetingSignId = meetingSignId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public void setMeeting(Meeting meeting) {
        this.meeting = meeting;
    }

    public void setSignTime(Date signTime) {
        this.signTime = signTime;
    }

    public void setStandardRoomOrder(int standardRoomOrder) {
        this.standardRoomOrder = standardRoomOrder;
    }

    public void setSingleRoomOrder(int singleRoomOrder) {
        this.singleRoomOrder = singleRoomOrder;
    }

    public void setMeetingSignPersonList(List<MeetingSignPerson> meetingSignPersonList) {
        this.meetingSignPersonList = meetingSignPersonList;
    }

    public String getMeetingSignId() {
        return meetingSignId;
    }

    public String getMemberId() {
        return memberId;
    }

    public Meeting getMeeting() {
        return meeting;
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

    public List<MeetingSignPerson> getMeetingSignPersonList() {
        return meetingSignPersonList;
    }
}
