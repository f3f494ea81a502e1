/*
 * Gathers one workflow task into a flat bean: the task's id, key, name and assignee, and the ids
 * and names of its process instance and process definition. It also holds the task's start and end
 * times and the id of the application it belongs to. Getters come first and setters after, each a
 * bare read or write of one field with no checks.
 */
package cn.syvatec.cms.geodesy.dto;

import java.util.Date;

public class WorkflowDto {

    private String taskId;
    private String taskKey;
    private String taskName;
    private String processInstanceId;
    private String processInstanceName;
    private String processDefinitionId;
    private String processDefinitionName;
    private String assignee;
    private Date startTime;
    private Date endTime;
    private String applyId;

    public String getTaskId() {
        return taskId;
    }

    public String getTaskKey() {
        return taskKey;
    }

    public String getTaskName() {
        return taskName;
    }

    public String getProcessInstanceId() {
        return processInstanceId;
    }

    public String getProcessInstanceName() {
        return processInstanceName;
    }

    public String getProcessDefinitionId() {
        return processDefinitionId;
    }

    public String getProcessDefinitionName() {
        return processDefinitionName;
    }

    public String getAssignee() {
        return assignee;
    }

    public Date getStartTime() {
        return startTime;
    }

    /**
     * End time stays null until set, so code that reads it for unfinished tasks must allow null.
     * Nothing checks it against the start time.
     */
    public Date getEndTime() {
        return endTime;
    }

    public String getApplyId() {
        return applyId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public void setTaskKey(String taskKey) {
        this.taskKey = taskKey;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public void setProcessInstanceId(String processInstanceId) {
        this.processInstanceId = processInstanceId;
    }

    public void setProcessInstanceName(String processInstanceName) {
        this.processInstanceName = processInstanceName;
    }

    public void setProcessDefinitionId(String processDefinitionId) {
        this.processDefinitionId = processDefinitionId;
    }

    public void setProcessDefinitionName(String processDefinitionName) {
        this.processDefinitionName = processDefinitionName;
    }

    public void setAssignee(String assignee) {
        this.assignee = assignee;
    }

    public void setStartTime(Date startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(Date endTime) {
        this.endTime = endTime;
    }

    /**
     * The application id is a bare string; which record it names is decided by whoever sets it,
     * not by this class.
     */
    public void setApplyId(String applyId) {
        this.applyId = applyId;
    }

}
