/*
 * Maps one member's prize application: item, creation time, status and proid, plus a one-to-one
 * link to the form that holds its material. The member and the form both load lazily, cascade only
 * detach, and are stored as foreign keys in this table. PrizeApplyForm keeps its own
 * prize_apply_id column for the same pair, so each side stores the link separately, and both sides
 * must be set to keep the two columns in step.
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
import javax.persistence.OneToOne;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import org.hibernate.annotations.Cascade;
import org.hibernate.annotations.CascadeType;
import org.hibernate.annotations.CreationTimestamp;
import org.hibernate.annotations.GenericGenerator;

/**
 * 奖项申请
 *
 */
@Entity
@Table(name = "geodesy_prize_apply")
public class PrizeApply {
    /**
     * A 32-character key from Hibernate's uuid generator; it is never updated after insert.
     */
    @Id
    @GeneratedValue(generator = "uuid")
    @GenericGenerator(name = "uuid", strategy = "uuid")
    @Column(name = "prize_apply_id", unique = true, nullable = false, updatable = false, length = 32)
    private String prizeApplyId;
    @Column(name = "prize_apply_item")
    private String prizeApplyItem;
    /**
     * Filled with the current time by Hibernate on the first insert.
     */
    @Temporal(TemporalType.TIMESTAMP)
    @CreationTimestamp
    @Column(name = "prize_apply_create_time")
    private Date prizeApplyCreateTime;
    @Column(name = "apply_status")
    private String applyStatus;
    @Column(name = "proid",length = 32)
    private String proid;

    @ManyToOne(fetch = FetchType.LAZY)
    @Cascade(CascadeType.DETACH)
    @JoinColumn(name = "member_id")
    private Member member;

    /**
     * This table owns prize_apply_form_id. Reading the field loads the form lazily and needs an
     * open session; detaching this entity also detaches a loaded form.
     */
    @JoinColumn(name = "prize_apply_form_id")
    @OneToOne(fetch = FetchType.LAZY)
    @Cascade(CascadeType.DETACH)
    private PrizeApplyForm prizeApplyForm;

    public void setPrizeApplyId(String prizeApplyId) {
        this.prizeApplyId = prizeApplyId;
    }

    public void setPrizeApplyItem(String prizeApplyItem) {
        this.prizeApplyItem = prizeApplyItem;
    }

    public void setPrizeApplyCreateTime(Date prizeApplyCreateTime) {
        this.prizeApplyCreateTime = prizeApplyCreateTime;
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

    /**
     * Writes only this table's column; the form's prize_apply_id is set separately through
     * PrizeApplyForm.setPrizeApply.
     */
    public void setPrizeApplyForm(PrizeApplyForm prizeApplyForm) {
        this.prizeApplyForm = prizeApplyForm;
    }

    public String getPrizeApplyId() {
        return prizeApplyId;
    }

    public String getPrizeApplyItem() {
        return prizeApplyItem;
    }

    public Date getPrizeApplyCreateTime() {
        return prizeApplyCreateTime;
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

    public PrizeApplyForm getPrizeApplyForm() {
        return prizeApplyForm;
    }
}
