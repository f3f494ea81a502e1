package cn.syvatec.cms.geodesy.service;

import cn.syvatec.cms.geodesy.dto.WorkflowDto;
import cn.syvatec.cms.platform.dto.page.LayPage;
import cn.syvatec.cms.platform.dto.page.LayPageable;

import java.io.IOException;
import java.util.List;

import javax.servlet.http.HttpServletResponse;

/**
 * @类名: WorkFlowService
 * @描述: flowable相关接口
 **/
public interface WorkFlowService {

    /**
     * description 根据任务id给代办人设置审批人
     *
     * @param instanceId      流程实例id
     * @param assignees       设置的审批人
     * @param currentAssignee 当前办理人
     * @return void
     */
    void assign(String instanceId, List<String> assignees, String currentAssignee);

    /**
     * description 获取某个流程下的某个任务中某个form字段的候选人
     *
     * @param processDefinitionId 流程key
     * @param taskDefinitionKey   节点key
     * @param formKey             候选人key
     * @return java.util.List<java.lang.String>
     */
    List<String> getFormPropertyExpression(String processDefinitionId, String taskDefinitionKey, String formKey);

    /**
     * description 开始流程
     *
     * @param processKey 流程key
     * @param assignee   发起人
     * @param name       流程实例名称
     * @return java.lang.String
     */
    String startProcessInstance(String processKey, String assignee, String name);

    /**
     * description 判断单位是否需要提交上级或同级审批
     *
     * @param instanceId 流程实例id
     * @return java.lang.String
     */
    String isBack(String instanceId);

    /**
     * description 被退回的流程实例中退回人的账号：最后一次退回时办理那个节点的人
     *
     * @param processInstanceId 流程实例id
     * @return java.lang.String 未被退回时为 null
     */
    String getSendBackAssignee(String processInstanceId);

    /**
     * description 获得某个流程实例下当前任务的办理人
     *
     * @param processInstanceId 流程实例id
     * @return java.lang.String
     */
    String getCurrentTaskUser(String processInstanceId);

    /**
     * description 结束流程实例
     *
     * @param processInstanceId 流程实例id
     * @return void
     */
    void end(String processInstanceId);

    /**
     * description 驳回任务
     *
     * @param instanceId      流程实例id
     * @param targetTaskKey   驳回到…
     * @param currentAssignee 当前办理人
     * @return void
     */
    void sendBack(String instanceId, String targetTaskKey, String currentAssignee);

    /**
     * description 判断当前流程节点是否为最后一个节点
     *
     * @param instanceId 流程实例id
     * @return boolean
     */
    boolean validLast(String instanceId);

    /**
     * description 允许被驳回的节点
     *
     * @param instanceId 流程实例id
     * @param assignee   用户名
     * @return java.util.List<cn.syvatec.cms.geodesy.dto.WorkflowDto>
     */
    List<WorkflowDto> allowSendBackTo(String instanceId, String assignee);

    /**
     * description 获取某个用户实质上的待办事项集合
     *
     * @param definitionId 流程key
     * @param assignee     用户名
     * @return java.util.List<cn.syvatec.cms.geodesy.dto.WorkflowDto>
     */
    List<WorkflowDto> getTasks(String definitionId, String assignee);

    /**
     * 分页获取某个用户实质上的代办事项
     *
     * @param pageable     分页参数
     * @param definitionId 流程key
     * @param assignee     用户名
     * @return cn.syvatec.cms.platform.dto.page.LayPage<cn.syvatec.cms.geodesy.dto.WorkflowDto>
     */
    LayPage<WorkflowDto> pageTasks(LayPageable pageable, String definitionId, String assignee);

    /**
     * 获取某个用户实质上的已办事项集合
     *
     * @param definitionId 流程key
     * @param assignee     用户名
     * @return java.util.List<cn.syvatec.cms.geodesy.dto.WorkflowDto>
     */
    List<WorkflowDto> getTasksEnded(String definitionId, String assignee);

    /**
     * description 分页获取某个用户实质上的已办事项集合
     *
     * @param pageable     分页参数
     * @param definitionId 流程key
     * @param assignee     用户名
     * @return cn.syvatec.cms.platform.dto.page.LayPage<cn.syvatec.cms.geodesy.dto.WorkflowDto>
     */
    LayPage<WorkflowDto> pageTasksEnded(LayPageable pageable, String definitionId, String assignee);

    /**
     * 获取用户发起的实质上的流程集合
     *
     * @param definitionId 流程key
     * @param assignee     用户名
     * @return java.util.List<cn.syvatec.cms.geodesy.dto.WorkflowDto>
     */
    List<WorkflowDto> getAssigneeStartProcesses(String definitionId, String assignee);

    /**
     * description 分页获取用户发起的实质上的流程集合
     *
     * @param pageable     分页参数
     * @param definitionId 流程key
     * @param assignee     用户名
     * @return cn.syvatec.cms.platform.dto.page.LayPage<cn.syvatec.cms.geodesy.dto.WorkflowDto>
     */
    LayPage<WorkflowDto> pageAssigneeStartProcesses(LayPageable pageable, String definitionId, String assignee);

    /**
     * description 根据流程实例生成流程图
     *
     * @param processInstanceId 流程实例id
     * @param response          http响应
     * @return void
     */
    void processDiagram(String processInstanceId, HttpServletResponse response) throws IOException;
}
