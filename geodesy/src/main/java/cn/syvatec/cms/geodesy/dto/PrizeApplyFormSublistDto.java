/*
 * Holds one project row attached to an award application form: project name, contract task, output
 * value, quality grade, creation time and the form's key. Each field has a plain setter and getter
 * with no checks.
 */
package cn.syvatec.cms.geodesy.dto;

import java.util.Date;

public class PrizeApplyFormSublistDto {

    private String prizeApplyFormSublistId;

    //项目名称
    private String projectName;

    //合同任务
    private String projectTask;

    //产值
    private String projectOutputValue;

    //质量等级
    private String projectQuality;

    //创建时间
    private Date prizeApplyFormSublistCreateTime;

    //统计表、申报表申请表主键
    private String prizeApplyFormId;


    public void setPrizeApplyFormSublistId(String prizeApplyFormSublistId) {
        this.prizeApplyFormSublistId = prizeApplyFormSublistId;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public void setProjectTask(String projectTask) {
        this.projectTask = projectTask;
    }

    /**
     * Output value is a string, so totalling several rows needs the caller to parse each value. A
     * non-numeric entry is stored exactly as given.
     */
    public void setProjectOutputValue(String projectOutputValue) {
        this.projectOutputValue = projectOutputValue;
    }

    public void setProjectQuality(String projectQuality) {
        this.projectQuality = projectQuality;
    }

    public void setPrizeApplyFormSublistCreateTime(Date prizeApplyFormSublistCreateTime) {
        this.prizeApplyFormSublistCreateTime = prizeApplyFormSublistCreateTime;
    }

    /**
     * Ties the row to its form only by this key string. Several rows can carry the same key, and
     * nothing here checks that the form exists.
     */
    public void setPrizeApplyFormId(String prizeApplyFormId) {
        this.prizeApplyFormId = prizeApplyFormId;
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

    public String getPrizeApplyFormId() {
        return prizeApplyFormId;
    }
}
