/*
 * Flat record of one membership application: its id, the proid of the applied item, the applicant,
 * creation time, type, status and a description text. Each setter stores its value as given and
 * each getter returns it, with no checks or defaults, so every field is null until set.
 */
package cn.syvatec.cms.geodesy.dto;

import java.util.Date;

public class MemberApplyDto {
    //会员申请信息主键
    private String applyId;
    //申请项目proid
    private String proid;
    //申请人
    private String applyer;
    //申请时间
    private Date createTime;
    //申请类型
    private String applyType;
    //申请状态
    private String applyStatus;
    //申请项目描述
    private String processInstanceName;

    public void setApplyId(String applyId) {
        this.applyId = applyId;
    }

    public void setProid(String proid) {
        this.proid = proid;
    }

    public void setApplyer(String applyer) {
        this.applyer = applyer;
    }

    /**
     * The Date is kept by reference, so later changes to the caller's object show through
     * getCreateTime.
     */
    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public void setApplyType(String applyType) {
        this.applyType = applyType;
    }

    public void setApplyStatus(String applyStatus) {
        this.applyStatus = applyStatus;
    }

    public void setProcessInstanceName(String processInstanceName) {
        this.processInstanceName = processInstanceName;
    }

    public String getApplyId() {
        return applyId;
    }

    public String getProid() {
        return proid;
    }

    public String getApplyer() {
        return applyer;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public String getApplyType() {
        return applyType;
    }

    public String getApplyStatus() {
        return applyStatus;
    }

    public String getProcessInstanceName() {
        return processInstanceName;
    }
}
