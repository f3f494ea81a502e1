/*
 * Persists a message with its text, send time and sender name, and links it to two sets of
 * recipients through join tables: branch bodies and individual members. Notice declares no id
 * field, yet both join tables reference its id column, so that column comes from Base. Both links
 * load lazily and cascade only detach, so recipients must already be in the database and are read
 * on first access inside an open session.
 */
package cn.syvatec.cms.geodesy.model.entity;

import cn.syvatec.cms.geodesy.model.Base;

import java.util.Date;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.JoinColumn;
import javax.persistence.JoinTable;
import javax.persistence.Lob;
import javax.persistence.ManyToMany;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import org.hibernate.annotations.Cascade;
import org.hibernate.annotations.CascadeType;

/**
 * 通知/消息表
 *
 */
@Entity
@Table(name = "geodesy_notice")
public class Notice extends Base {
    /**
     * Stored as a MySQL tinytext column, which holds at most 255 bytes; with three-byte UTF-8
     * characters that is 255 / 3 = 85 characters.
     */
    @Lob
    @Column(columnDefinition = "tinytext")
    private String content;
    /**
     * Saved with both date and time, not just the date.
     */
    @Temporal(value = TemporalType.TIMESTAMP)
    private Date sendAt;
    private String sendMan;
    /**
     * 理事会分会
     */
    @ManyToMany(fetch = FetchType.LAZY)
    @Cascade({CascadeType.DETACH})
    @JoinTable(name = "geodesy_notice_backbone_ref", joinColumns = {@JoinColumn(name = "notice_id", referencedColumnName = "id")}, inverseJoinColumns = {@JoinColumn(name = "member_backbone_id", referencedColumnName = "member_backbone_id")})
    private List<MemberBackbone> memberBackbones;
    /**
     * 会员
     */
    @ManyToMany(fetch = FetchType.LAZY)
    @Cascade({CascadeType.DETACH})
    @JoinTable(name = "geodesy_notice_member_ref", joinColumns = {@JoinColumn(name = "notice_id", referencedColumnName = "id")}, inverseJoinColumns = {@JoinColumn(name = "member_id", referencedColumnName = "id")})
    private List<Member> members;

    public void setContent(String content) {
        this.content = content;
    }

    public void setSendAt(Date sendAt) {
        this.sendAt = sendAt;
    }

    public void setSendMan(String sendMan) {
        this.sendMan = sendMan;
    }

    /**
     * Replaces the whole list, so on the next flush Hibernate rewrites this notice's join-table
     * rows to match it.
     */
    public void setMemberBackbones(List<MemberBackbone> memberBackbones) {
        this.memberBackbones = memberBackbones;
    }

    public void setMembers(List<Member> members) {
        this.members = members;
    }

    public String getContent() {
        return content;
    }

    public Date getSendAt() {
        return sendAt;
    }

    public String getSendMan() {
        return sendMan;
    }

    public List<MemberBackbone> getMemberBackbones() {
        return memberBackbones;
    }

    public List<Member> getMembers() {
        return members;
    }
}
