/*
 * Maps one person registered under a sign-up record, storing their name, gender, phone, company,
 * an openid string and a sign flag as text columns. It holds two lazily loaded many-to-one links
 * and owns both foreign keys: one to the parent MeetingSignMember through meeting_sign_id, and one
 * to a MemberBackbone through member_backbone_id. The parent's DELETE cascade removes these rows,
 * while nothing here cascades a delete upward.
 */
package cn.syvatec.cms.geodesy.model.entity;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

import org.hibernate.annotations.Cascade;
import org.hibernate.annotations.CascadeType;
import org.hibernate.annotations.GenericGenerator;

@Entity
@Table(name = "geodesy_metting_sign_person")
public class MeetingSignPerson {
    /**
     * Hibernate's uuid strategy generates this 32-character key on first save, and the column is
     * excluded from updates afterwards.
     */
    @Id
    @GeneratedValue(generator = "uuid") //使用uuid 32位16进制
    @GenericGenerator(name = "uuid", strategy = "uuid")
    @Column(name = "sign_person_id", unique = true, nullable = false, updatable = false, length = 32)
    private String signPersonId;

    /**
     * 报名人
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @Cascade(CascadeType.DETACH)
    @JoinColumn(name = "meeting_sign_id")
    private MeetingSignMember meetingSignMember;

    /**
     * Second owning link: the MemberBackbone is fetched only when first read, and DETACH passes
     * only eviction on to it. Setting the field to null clears member_backbone_id on the next
     * flush.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @Cascade(CascadeType.DETACH)
    @JoinColumn(name = "member_backbone_id")
    private MemberBackbone memberBackbone;

    @Column(name = "sign_person_name")
    private String signPersonName;

    @Column(name = "sign_person_gender")
    private String signPersonGender;

    @Column(name = "sign_person_phone")
    private String signPersonPhone;

    @Column(name = "sign_person_company")
    private String signPersonCompany;

    @Column(name = "openid")
    private String openid;

    /**
     * Kept as text rather than a boolean, so callers must agree on the stored values; none are
     * checked here.
     */
    @Column(name = "is_sign")
    private String isSign;

    public void setSignPersonId(String signPersonId) {
        this.signPersonId = signPersonId;
    }

    /**
     * The link to the sign-up record is stored by setting this field, not by adding the person to
     * the parent's list.
     */
    public void setMeetingSignMember(MeetingSignMember meetingSignMember) {
        this.meetingSignMember = meetingSignMember;
    }

    public void setMemberBackbone(MemberBackbone memberBackbone) {
        this.memberBackbone = memberBackbone;
    }

    public void setSignPersonName(String signPersonName) {
        this.signPersonName = signPersonName;
    }

    public void setSignPersonGender(String signPersonGender) {
        this.signPersonGender = signPersonGender;
    }

    public void setSignPersonPhone(String signPersonPhone) {
        this.signPersonPhone = signPersonPhone;
    }

    public void setSignPersonCompany(String signPersonCompany) {
        this.signPersonCompany = signPersonCompany;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public void setIsSign(String isSign) {
        this.isSign = isSign;
    }

    public String getSignPersonId() {
        return signPersonId;
    }

    public MeetingSignMember getMeetingSignMember() {
        return meetingSignMember;
    }

    public MemberBackbone getMemberBackbone() {
        return memberBackbone;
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
