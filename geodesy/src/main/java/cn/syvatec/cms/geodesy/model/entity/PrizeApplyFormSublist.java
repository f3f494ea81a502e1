/*
 * Maps one project line of a prize application form: name, task, output value, quality and
 * creation time. Many rows may point to the same PrizeApplyForm through prize_apply_form_id. The
 * form holds no collection of them, so a form's rows are found by querying on that column, not by
 * navigating from the form. The link loads lazily and cascades only detach, so the form must be
 * persisted before a row that references it is saved.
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
 * 奖申报材料子列表
 *
 */
@Entity
@Table(name = "geodesy_prize_apply_form_sublist")
public class PrizeApplyFormSublist {
    /**
     * Hibernate's uuid strategy fills this 32-character key on insert, and updatable = false keeps
     * it fixed afterwards.
     */
    @Id
    @GeneratedValue(generator = "uuid")
    @GenericGenerator(name = "uuid", strategy = "uuid")
    @Column(name = "prize_apply_form_sublist_id", unique = true, nullable = false, updatable = false, length = 32)
    private String prizeApplyFormSublistId;
    /**
     * Up to 128 characters, while the task takes up to 256.
     */
    @Column(name = "project_name", length = 128)
    private String projectName;
    @Column(name = "project_task", length = 256)
    private String projectTask;
    /**
     * Kept as text of up to 32 characters, so sorting or summing values as numbers means parsing
     * them first.
     */
    @Column(name = "project_output_value", length = 32)
    private String projectOutputValue;
    @Column(name = "project_quality", length = 128)
    private String projectQuality;
    /**
     * Set to the current time by Hibernate when the row is inserted, not when it is later changed.
     */
    @Temporal(TemporalType.TIMESTAMP)
    @CreationTimestamp
    @Column(name = "prize_apply_form_sublist_create_time")
    private Date prizeApplyFormSublistCreateTime;

    /**
     * Several rows may share one form. Reading this loads the form lazily and needs an open
     * session.
     */
    @ManyToOne(fetch = FetchType.LAZY)
    @Cascade(CascadeType.DETACH)
    @JoinColumn(name = "prize_apply_form_id")
    private PrizeApplyForm prizeApplyForm;

    public void setPrizeApplyFormSublistId(String prizeApplyFormSublistId) {
        this.prizeApplyFormSublistId = prizeApplyFormSublistId;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public void setProjectTask(String projectTask) {
        this.projectTask = projectTask;
    }

    public void setProjectOutputValue(String projectOutputValue) {
        this.projectOutputValue = projectOutputValue;
    }

    public void setProjectQuality(String projectQuality) {
        this.projectQuality = projectQuality;
    }

    public void setPrizeApplyFormSublistCreateTime(Date prizeApplyFormSublistCreateTime) {
        this.prizeApplyFormSublistCreateTime = prizeApplyFormSublistCreateTime;
    }

    public void setPrizeApplyForm(PrizeApplyForm prizeApplyForm) {
        this.prizeApplyForm = prizeApplyForm;
    }

    public String getPrizeApplyFormSublistId() {
        return prizeApplyFormSublistId;
    }

    public String getProjectName() {
        return projectName;
    }

    public String getProjectTask() {
        return projectTask;
    }

    public String getProjectOutputValue() {
        return projectOutputValue;
    }

    public String getProjectQuality() {
        return projectQuality;
    }

    public Date getPrizeApplyFormSublistCreateTime() {
        return prizeApplyFormSublistCreateTime;
    }

    public PrizeApplyForm getPrizeApplyForm() {
        return prizeApplyForm;
    }
}
