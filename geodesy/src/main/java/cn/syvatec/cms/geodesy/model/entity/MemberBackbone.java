/*
 * Maps one row of geodesy_member_backbone: a person's name, gender, identity number, phone, status
 * and openid, tied many-to-one to a Member through member_id. Hibernate fills the id and creation
 * time on insert. The other fields are plain strings set through the setters, and the member
 * association loads lazily.
 */
package cn.syvatec.cms.geodesy.model.entity;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import org.hibernate.annotations.Cascade;
import org.hibernate.annotations.CascadeType;
import org.hibernate.annotations.CreationTimestamp;
import org.hibernate.annotations.GenericGenerator;

@Entity
@Table(name = "geodesy_member_backbone")
public class MemberBackbone {
    /**
     * The Hibernate "uuid" strategy assigns a 32-character hex string at first save, which is why
     * the column is length 32 and not updatable.
     */
    @Id
    @GeneratedValue(generator = "uuid")
    @GenericGenerator(name = "uuid", strategy = "uuid")
    @Column(name = "member_backbone_id", unique = true, nullable = false, updatable = false, length = 32)
    private String memberBackboneId;
    @Column(name = "member_backbone_name")
    private String memberBackboneName;
    @Column(name = "member_backbone_gender")
    private String memberBackboneGender;
    //证件号码
    @Column(name = "member_backbone_number", length = 20)
    private String memberBackboneNumber;

    @Column(name = "member_backbone_phone")
    private String memberBackbonePhone;
    //状态
    @Column(name = "member_backbone_status")
    private String memberBackboneStatus;

    //创建时间
    @Temporal(TemporalType.TIMESTAMP)
    @CreationTimestamp
    @Column(name = "member_backbone_create_time")
    private Date memberBackboneCreateTime;
    //关联微信id
    private String openid;

    /**
     * Loading a backbone does not load its Member; the field holds a proxy that is fetched on
     * first access. DETACH cascade means detaching this entity also detaches its Member. member_id
     * carries no not-null rule, so a backbone may have no member.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @Cascade(CascadeType.DETACH)
    @JoinColumn(name = "member_id")
    private Member member;

    public void setMemberBackboneId(String memberBackboneId) {
        this.memberBackboneId = memberBackboneId;
    }

    public void setMemberBackboneName(String memberBackboneName) {
        this.memberBackboneName = memberBackboneName;
    }

    public void setMemberBackboneGender(String memberBackboneGender) {
        this.memberBackboneGender = memberBackboneGender;
    }

    public void setMemberBackboneNumber(String memberBackboneNumber) {
        this.memberBackboneNumber = memberBackboneNumber;
    }

    public void setMemberBackbonePhone(String memberBackbonePhone) {
        this.memberBackbonePhone = memberBackbonePhone;
    }

    public void setMemberBackboneStatus(String memberBackboneStatus) {
        this.memberBackboneStatus = memberBackboneStatus;
    }

    public void setMemberBackboneCreateTime(Date memberBackboneCreateTime) {
        this.memberBackboneCreateTime = memberBackboneCreateTime;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public void setMember(Member member) {
        this.member = member;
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

    /**
     * Outside an open session, reading the returned proxy's fields can fail unless it was already
     * initialized.
     */
    public Member getMember() {
        return member;
    }
}
