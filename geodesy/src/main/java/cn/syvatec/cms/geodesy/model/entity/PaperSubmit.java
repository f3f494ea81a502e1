/*
 * Maps one member's paper submission to a row: item, title, abstract, a file id pointing into the
 * platform's storage, a status string and a proid value. The key is a 32-character hex string from
 * Hibernate's uuid generator, and the creation time is filled on insert, so callers set neither
 * before saving. The member link is a lazy many-to-one stored in member_id. It cascades only
 * detach, so the member must already be persisted.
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

/**
 * 论文提交
 *
 */
@Entity
@Table(name = "geodesy_paper_submit")
public class PaperSubmit  {
    /**
     * Hibernate's uuid strategy yields 32 hex characters, which matches the column length of 32;
     * updatable = false keeps the key fixed after insert.
     */
    @Id
    @GeneratedValue(generator = "uuid")
    @GenericGenerator(name = "uuid", strategy = "uuid")
    @Column(name = "paper_submit_id", unique = true, nullable = false, updatable = false, length = 32)
    private String paperSubmitId;
    @Column(name = "paper_submit_item")
    private String paperSubmitItem;
    @Column(name = "paper_title")
    private String paperTitle;
    /**
     * The column holds up to 1024 characters, while string columns here with no length take the
     * JPA default of 255.
     */
    @Column(name = "paper_abstract",length = 1024)
    private String paperAbstract;
    /**
     * 论文附件：平台存储中的文件id
     */
    @Column(name = "paper_file")
    private String paperFile;
    /**
     * Hibernate sets this to the current time on insert, replacing any value passed to the setter
     * before saving.
     */
    @Temporal(TemporalType.TIMESTAMP)
    @CreationTimestamp
    @Column(name = "paper_submit_create_time")
    private Date paperSubmitCreateTime;
    /**
     * Stored as a plain string, so the database accepts any status text.
     */
    @Column(name = "apply_status")
    private String applyStatus;
    @Column(name = "proid",length = 32)
    private String proid;

    /**
     * Reading this loads the member lazily, which needs an open session; detaching the submission
     * also detaches a loaded member.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @Cascade({CascadeType.DETACH})
    @JoinColumn(name = "member_id")
    private Member member;

    public void setPaperSubmitId(String paperSubmitId) {
        this.paperSubmitId = paperSubmitId;
    }

    public void setPaperSubmitItem(String paperSubmitItem) {
        this.paperSubmitItem = paperSubmitItem;
    }

    public void setPaperTitle(String paperTitle) {
        this.paperTitle = paperTitle;
    }

    public void setPaperAbstract(String paperAbstract) {
        this.paperAbstract = paperAbstract;
    }

    public void setPaperFile(String paperFile) {
        this.paperFile = paperFile;
    }

    public void setPaperSubmitCreateTime(Date paperSubmitCreateTime) {
        this.paperSubmitCreateTime = paperSubmitCreateTime;
    }

    public void setApplyStatus(String applyStatus) {
        this.applyStatus = applyStatus;
    }

    public void setProid(String proid) {
        this.proid = proid;
    }

    public void setMember(Member member) {
        this.member = member;
    }

    public String getPaperSubmitId() {
        return paperSubmitId;
    }

    public String getPaperSubmitItem() {
        return paperSubmitItem;
    }

    public String getPaperTitle() {
        return paperTitle;
    }

    public String getPaperAbstract() {
        return paperAbstract;
    }

    public String getPaperFile() {
        return paperFile;
    }

    public Date getPaperSubmitCreateTime() {
        return paperSubmitCreateTime;
    }

    public String getApplyStatus() {
        return applyStatus;
    }

    public String getProid() {
        return proid;
    }

    public Member getMember() {
        return member;
    }
}
