/*
 * Drives an approval workflow on the Flowable engine: it starts an instance and claims its first
 * task for the starter, completes the current user's task and claims the next one, sends work back
 * to an earlier node, and lists open, finished and started work as WorkflowDto rows. A return is
 * recognised when the most recently finished historic task has a non-empty delete reason, which
 * assign and isBack both test. Node structure comes from the first process of the deployed
 * BpmnModel: outgoing sequence flows give the next node, and incoming flows plus the
 * ALLOW_BACK_TASKS form property give return targets. All state lives in the engine; the bean
 * holds only the injected services.
 */
package cn.syvatec.cms.geodesy.service.impl;

import cn.syvatec.cms.geodesy.config.JumpTaskCommand;
import cn.syvatec.cms.geodesy.dto.WorkflowDto;
import cn.syvatec.cms.geodesy.exception.WorkflowException;
import cn.syvatec.cms.geodesy.service.WorkFlowService;
import cn.syvatec.cms.platform.dto.page.LayPage;
import cn.syvatec.cms.platform.dto.page.LayPageable;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletResponse;

import org.flowable.bpmn.model.BpmnModel;
import org.flowable.bpmn.model.EndEvent;
import org.flowable.bpmn.model.FlowElement;
import org.flowable.bpmn.model.FormProperty;
import org.flowable.bpmn.model.MultiInstanceLoopCharacteristics;
import org.flowable.bpmn.model.Process;
import org.flowable.bpmn.model.SequenceFlow;
import org.flowable.bpmn.model.UserTask;
import org.flowable.engine.HistoryService;
import org.flowable.engine.ManagementService;
import org.flowable.engine.ProcessEngine;
import org.flowable.engine.ProcessEngineConfiguration;
import org.flowable.engine.RepositoryService;
import org.flowable.engine.RuntimeService;
import org.flowable.engine.TaskService;
import org.flowable.engine.common.api.FlowableException;
import org.flowable.engine.common.impl.identity.Authentication;
import org.flowable.engine.history.HistoricActivityInstance;
import org.flowable.engine.history.HistoricActivityInstanceQuery;
import org.flowable.engine.history.HistoricProcessInstance;
import org.flowable.engine.history.HistoricProcessInstanceQuery;
import org.flowable.engine.runtime.ProcessInstance;
import org.flowable.image.ProcessDiagramGenerator;
import org.flowable.task.api.Task;
import org.flowable.task.api.TaskQuery;
import org.flowable.task.api.history.HistoricTaskInstance;
import org.flowable.task.api.history.HistoricTaskInstanceQuery;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.CollectionUtils;
import org.springframework.util.StringUtils;

@Service
public class WorkFlowServiceImpl implements WorkFlowService {
    @Autowired
    private RuntimeService runtimeService;
    @Autowired
    private TaskService taskService;
    @Autowired
    private RepositoryService repositoryService;
    /**
     * Used only to reach the engine configuration's diagram generator in processDiagram.
     */
    @Autowired
    private ProcessEngine processEngine;
    @Autowired
    private HistoryService historyService;
    /**
     * Used only to run JumpTaskCommand through the engine's command executor.
     */
    @Autowired
    private ManagementService managementService;

    /**
     * Picks one of three paths. When the last finished task carries a delete reason, the current
     * task is handed to JumpTaskCommand with that task's node as target instead of following the
     * sequence flows. When a multi-instance counter is present and only this task is left open, it
     * is handed to JumpTaskCommand with the next node by sequence flow. Otherwise the task is
     * completed normally. Every path except a finished multi-instance sibling ends in
     * commonAssign, which claims the new task for assignees.get(0).
     */
    @Transactional
    @Override
    public void assign(String instanceId, List<String> assignees, String currentAssignee) {
        // 验证流程实例是否存在
        validateInstanceId(instanceId);
        // 获取流程实例的所有任务
        List<Task> tasks = taskService.createTaskQuery()
                .processInstanceId(instanceId).list();
        // 获取当前登录人的任务
        Task task = taskService.createTaskQuery().processInstanceId(instanceId)
                .taskAssignee(currentAssignee).singleResult();
        // Only a user holding an open task of this instance may act; Flowable's singleResult also
        // throws when that user holds several open tasks here.
        if (task == null) {
            throw new FlowableException("当前用户不能办理该节点");
        }
        // 获取最后一条流转记录
        List<HistoricTaskInstance> historicTaskInstances = historyService.createHistoricTaskInstanceQuery()
                .processInstanceId(instanceId).finished()
                .orderByHistoricTaskInstanceEndTime().desc().list();
        // 是否是回退的查询，是通过 deleteReason 来判断的，回退时设置了deleteReason，和flowable自动办理分得开
        if (!CollectionUtils.isEmpty(historicTaskInstances) && !StringUtils.isEmpty(historicTaskInstances.get(0).getDeleteReason())) {
            // 多实例的情况，直接完成当前任务
            if (tasks.size() > 1 && isMulti(tasks) && task.getTaskDefinitionKey().equals(tasks.get(0).getTaskDefinitionKey())) {
                // Example: three open tasks of node B and the user completes one; the other two
                // stay open and nobody is claimed, so commonAssign is skipped.
                taskService.complete(task.getId());
                return;
            }
            HistoricTaskInstance last = historicTaskInstances.get(0);
            // Example: if node C returned the work to A and A now resubmits, the newest finished
            // record belongs to C, so target is C rather than A's next node by sequence flow.
            String target = last.getTaskDefinitionKey();
            // 回退修复数据准备,用于多个任务的
            List<String> multiAssignees = new ArrayList<>();
            // 下一个节点是多实例节点，才将参数，覆盖；
            if (isToMulti(task.getProcessDefinitionId(), target)) {
                // A target that is not multi-instance gets an empty list, so the caller's
                // assignees are only used later by commonAssign.
                multiAssignees.addAll(assignees);
            }
            // Passes the current task id, the target node key and the list to JumpTaskCommand, run
            // inside the engine's command context.
            managementService.executeCommand(new JumpTaskCommand(task.getId(), target, multiAssignees));
            commonAssign(task, instanceId, assignees);
            return;
        }
        // 获取目标节点
        String target = getTargetTask(task.getProcessDefinitionId(), task.getTaskDefinitionKey());
        // flowable自动办理生成下一节点任务的情况
        Map<String, Object> variables = taskService.getVariables(task.getId());
        // nrOfInstances is the engine's multi-instance counter; a value above zero marks the
        // current task as part of a multi-instance node.
        Object nrOfInstances = variables.get("nrOfInstances");
        // Example: nrOfInstances 3 with only this task open means it is the last sibling, so it is
        // moved on; with two tasks still open the code falls through to a plain complete.
        if ((nrOfInstances != null && (int) nrOfInstances > 0) && tasks.size() == 1) {
            // 是否还有多实任务，表示自动分任务（变量nrOfInstances），且当前是最后一个
            managementService.executeCommand(new JumpTaskCommand(task.getId(), target, null));
            commonAssign(task, instanceId, assignees);
            return;
        }
        // 办理
        Map<String,Object> variable = new HashMap<>();
        // 下一个节点是多实例节点，才将参数，覆盖；
        if (isToMulti(task.getProcessDefinitionId(), target)){
            // The map stays empty when the next node is single-task; in that case assignees only
            // reach the engine through the claim in commonAssign.
            variable.put("multiAssignees",assignees);
        }
        taskService.complete(task.getId(),variable);
        commonAssign(task, instanceId, assignees);
    }

    /**
     * Claims the task the engine created after the move or completion. It returns without claiming
     * when the first open task lies on a different, multi-instance node, or when every open task
     * shares the handled task's node, and otherwise claims the single open task for the first
     * assignee.
     */
    private void commonAssign(Task task, String instanceId, List<String> assignees) {
        // 认领任务
        List<Task> tasks = taskService.createTaskQuery()
                .processInstanceId(instanceId).list();
        // No open task means the process has ended, so calling assign on the final node ends with
        // this exception after the completion; end() completes without this step.
        if (CollectionUtils.isEmpty(tasks)) {
            // 没有后续任务，流程已办结
            throw new WorkflowException("该流程实例已办结");
        }
        // 存在多个任务的情况，用于存在多实例任务的情况
        if (tasks.size() >= 1 && isToMulti(tasks.get(0).getProcessDefinitionId(), tasks.get(0).getTaskDefinitionKey()) && !task.getTaskDefinitionKey().equals(tasks.get(0).getTaskDefinitionKey())) {
            // 用于非本节点类型的多实例节点，不用去领取任务
            return;
        }
        // Also true for a single open task of the same node, as when a sequential multi-instance
        // node creates its next instance.
        if (tasks.size() >= 1 && isMulti(tasks) && task.getTaskDefinitionKey().equals(tasks.get(0).getTaskDefinitionKey())) {
            // 多实例情况的自动办理，不领取任务
            return;
        }
        // Assignees are required only when a claim is actually made.
        if (CollectionUtils.isEmpty(assignees)) {
            throw new FlowableException("未指定任务接收人参数assignees");
        }
        // 暂时只支持单个任务生成的情况
        if (tasks.size() > 1) {
            // Several open tasks on different nodes, as after a parallel split, are refused.
            throw new FlowableException("工作流网关目前不支持");
        }
        // Only the first assignee is used; further entries are ignored on this path.
        taskService.claim(tasks.get(0).getId(), assignees.get(0));
    }

    /**
     * 判断是否是多实例任务
     *
     * @param processDefinitionId
     * @param taskDefinitionKey
     * @return
     */
    private boolean isToMulti(String processDefinitionId, String taskDefinitionKey) {
        // The key must name a user task of the first process: any other element type makes the
        // cast below throw, and an unknown key leaves userTask null.
        BpmnModel bpmnModel = repositoryService.getBpmnModel(processDefinitionId);
        Process process = bpmnModel.getProcesses().get(0);
        FlowElement flowElement = process.getFlowElement(taskDefinitionKey);
        UserTask userTask = (UserTask) flowElement;
        MultiInstanceLoopCharacteristics loopCharacteristics = userTask.getLoopCharacteristics();
        // Sequential and parallel loop characteristics both count.
        if (loopCharacteristics != null) {
            return true;
        }
        return false;
    }

    /**
     * Reads the history table, so an instance that exists but has ended is told apart from an
     * unknown id; callers use the returned record for its process definition id.
     */
    private HistoricProcessInstance validateInstanceId(String instanceId) {
        // 验证流程实例是否存在
        HistoricProcessInstance historicProcessInstance = historyService.createHistoricProcessInstanceQuery()
                .processInstanceId(instanceId).singleResult();
        if (historicProcessInstance == null) {
            throw new WorkflowException("该流程实例不存在");
        }
        // 验证流程实例是否已办结
        if (historicProcessInstance.getEndTime() != null) {
            throw new WorkflowException("该流程实例已办结");
        }
        return historicProcessInstance;
    }

    /**
     * 判断是否都是相同节点的多实例任务
     *
     * @param tasks
     * @return
     */
    private boolean isMulti(List<Task> tasks) {
        // Example: keys [B, B, B] give true, [B, C] false, and a single task [B] also gives true,
        // which is why some callers also require tasks.size() > 1.
        if (CollectionUtils.isEmpty(tasks)) {
            return false;
        }
        String firstTaskKey = tasks.get(0).getTaskDefinitionKey();
        for (Task temp : tasks) {
            if (!firstTaskKey.equals(temp.getTaskDefinitionKey())) {
                return false;
            }
        }
        return true;
    }


    @Override
    public List<String> getFormPropertyExpression(String processDefinitionId, String taskDefinitionKey, String key) {
        // Returns the comma-separated expression of the form property whose id is key, as a
        // mutable list that callers extend with addAll.
        BpmnModel bpmnModel = repositoryService.getBpmnModel(processDefinitionId);
        Process process = bpmnModel.getProcesses().get(0);
        FlowElement flowElement = process.getFlowElement(taskDefinitionKey);
        // instanceof is also false when the key is not in the model, so an unknown key returns an
        // empty list as well.
        if (!(flowElement instanceof UserTask)) {
            // 非用户任务节点（如起草节点）直接返回
            return new ArrayList<>();
        }
        UserTask userTask = (UserTask) flowElement;
        List<FormProperty> formProperties = userTask.getFormProperties();
        Map<String, FormProperty> map = new HashMap<>();
        formProperties.stream().forEach(item -> {
            // 重复的id会被后面的覆盖
            map.put(item.getId(), item);
        });
        FormProperty formProperty = map.get(key);
        if (formProperty == null) {
            return new ArrayList<>();
        }
        // trimWhitespace only trims the ends. Example: " A,B ,C " becomes "A,B ,C" and splits into
        // A, "B " and C, so a space next to an inner comma stays in the entry, which then differs
        // from the node id B.
        String expression = StringUtils.trimWhitespace(formProperty.getExpression());
        if (StringUtils.isEmpty(expression)) {
            return new ArrayList<>();
        }
        String[] temps = expression.trim().split(",");
        List<String> returnList = new ArrayList<>();
        for (String temp : temps) {
            returnList.add(temp);
        }
        return returnList;
    }

    @Override
    @Transactional
    public String startProcessInstance(String definitionId, String assignee, String name) {
        // A missing name defaults to the key followed by the current epoch milliseconds, e.g. key
        // leave gives leave plus a 13-digit number.
        if (StringUtils.isEmpty(name)) {
            name = definitionId.concat(System.currentTimeMillis() + "");
        }
        // 设置流程发起人
        Authentication.setAuthenticatedUserId(assignee);
        // The starter recorded through Authentication is what startedBy later matches in
        // getAssigneeStartProcesses and pageAssigneeStartProcesses.
        ProcessInstance processInstance;
        try {
            // definitionId is used as a process definition key, so the latest deployed version of
            // that key is started.
            processInstance = runtimeService.startProcessInstanceByKey(definitionId);
            runtimeService.setProcessInstanceName(processInstance.getProcessInstanceId(), name);
        } finally {
            // The authenticated user is thread-bound. It is cleared here, also when the start fails,
            // so later engine calls on the same thread are not recorded as started by this user.
            Authentication.setAuthenticatedUserId(null);
        }
        // 获取当第一个任务信息
        Task task = taskService.createTaskQuery().processInstanceId(processInstance.getId()).singleResult();
        // The first node must be one user task: no task throws here, and several make singleResult
        // throw first.
        if (task == null) {
            throw new WorkflowException("该工作流定义配置有误");
        }
        // 领取发起节点任务
        taskService.claim(task.getId(), assignee);
        return processInstance.getId();
    }

    /**
     * Returns the node key of the newest finished task when that task has a delete reason,
     * otherwise null; unlike assign it does not check that the instance exists or is running.
     */
    @Override
    public String isBack(String instanceId) {
        // 获取最后一条流转记录
        List<HistoricTaskInstance> historicTaskInstances = historyService.createHistoricTaskInstanceQuery()
                .processInstanceId(instanceId).finished()
                .orderByHistoricTaskInstanceEndTime().desc().list();
        // 通过deleteReason判断最后一条流转记录是否是回退
        if (!CollectionUtils.isEmpty(historicTaskInstances) && !StringUtils.isEmpty(historicTaskInstances.get(0).getDeleteReason())) {
            return historicTaskInstances.get(0).getTaskDefinitionKey();
        }
        return null;
    }

    @Override
    public String getSendBackAssignee(String instanceId) {
        String backTaskKey = isBack(instanceId);
        // Not a return gives null; otherwise the newest assignee of the returned node, and
        // getReturnAssignees throws if that node has no finished task with an assignee.
        return backTaskKey == null ? null : getReturnAssignees(instanceId, backTaskKey).get(0);
    }

    @Override
    public String getCurrentTaskUser(String instanceId) {
        // Assumes exactly one open task; with several, singleResult throws. The assignee is null
        // while the task is unclaimed.
        validateInstanceId(instanceId);
        Task task = taskService.createTaskQuery().processInstanceId(instanceId)
                .singleResult();
        return task.getAssignee();
    }

    @Override
    @Transactional
    public void end(String instanceId) {
        // Completes the single open task with no variables and claims nothing, so any task the
        // engine creates next stays unclaimed.
        validateInstanceId(instanceId);
        // 获取当前任务
        Task task = taskService.createTaskQuery().processInstanceId(instanceId)
                .singleResult();
        taskService.complete(task.getId());
    }

    @Override
    public List<WorkflowDto> allowSendBackTo(String instanceId, String assignee) {
        // Candidates are the ALLOW_BACK_TASKS keys plus the direct predecessors of the current
        // node; only candidates that already have a finished task in history are offered, one
        // entry per node key.
        HistoricProcessInstance historicProcessInstance = validateInstanceId(instanceId);
        // 获取当前登录人的任务
        Task currentTask = taskService.createTaskQuery().processInstanceId(instanceId)
                .taskAssignee(assignee).singleResult();
        if (currentTask == null) {
            throw new FlowableException("该用户不能办理当前任务");
        }
        // 当前节点的前一个节点
        List<String> preTasks = getPreTasks(historicProcessInstance.getProcessDefinitionId(), currentTask.getTaskDefinitionKey());
        // 配置的向前退回的节点
        List<String> allowBackTasks = getFormPropertyExpression(historicProcessInstance.getProcessDefinitionId(),
                currentTask.getTaskDefinitionKey(), "ALLOW_BACK_TASKS");
        // Predecessors can include start events or gateways; these never appear among finished
        // tasks, so the history filter below drops them.
        allowBackTasks.addAll(preTasks);
        if (allowBackTasks.size() == 0) {
            return new ArrayList<>();
        }
        // 获取已办结的历史任务
        List<HistoricTaskInstance> tasks = historyService.createHistoricTaskInstanceQuery().processInstanceId(instanceId).finished()
                .list();
        if (CollectionUtils.isEmpty(tasks)) {
            return new ArrayList<>();
        }
        // The history query has no ordering, so when a node finished several times the record kept
        // is whichever the engine returns first.
        Map<String, WorkflowDto> backTaskMap = new HashMap<>();
        List<WorkflowDto> workflowDtos = new ArrayList<>();
        // 能进行退回的task,同一节点只取一次
        tasks.stream().forEach(task -> {
            if (allowBackTasks.contains(task.getTaskDefinitionKey()) && !backTaskMap.containsKey(task.getTaskDefinitionKey())) {
                WorkflowDto workflowDto = new WorkflowDto();
                workflowDto.setTaskId(task.getId());
                workflowDto.setTaskKey(task.getTaskDefinitionKey());
                workflowDto.setTaskName(task.getName());
                workflowDto.setAssignee(task.getAssignee());
                backTaskMap.put(task.getTaskDefinitionKey(), workflowDto);
                workflowDtos.add(workflowDto);
            }
        });
        return workflowDtos;
    }

    /**
     * Returns the target of the first sequence flow leaving the node, in model order; with several
     * outgoing flows the others are ignored, and a node with none gives null. The target may be a
     * gateway or end event rather than a user task.
     */
    private String getTargetTask(String processDefinitionId, String taskDefinitionKey) {
        BpmnModel bpmnModel = repositoryService.getBpmnModel(processDefinitionId);
        Process process = bpmnModel.getProcesses().get(0);
        List<SequenceFlow> sequenceFlows = process.findFlowElementsOfType(SequenceFlow.class);
        for (SequenceFlow sequenceFlow : sequenceFlows) {
            if (taskDefinitionKey.equals(sequenceFlow.getSourceRef())) {
                return sequenceFlow.getTargetRef();
            }
        }
        return null;
    }

    /**
     * Looks one step back only: the sources of flows entering the node, not their own
     * predecessors.
     */
    private List<String> getPreTasks(String processDefinitionId, String taskDefinitionKey) {
        BpmnModel bpmnModel = repositoryService.getBpmnModel(processDefinitionId);
        Process process = bpmnModel.getProcesses().get(0);
        List<SequenceFlow> sequenceFlows = process.findFlowElementsOfType(SequenceFlow.class);
        List<String> backTaskIds = new ArrayList<>();
        List<String> targetTaskIds = new ArrayList<>();
        targetTaskIds.add(taskDefinitionKey);
        getBackTaskIds(targetTaskIds, backTaskIds, sequenceFlows);
        return backTaskIds;
    }

    // 收集指向目标节点的连线的来源节点
    public void getBackTaskIds(List<String> targetTaskIds, List<String> backTaskIds, List<SequenceFlow> sequenceFlows) {
        // Example: flows A→B, C→B and B→D with targets [B] append A and C. A source with two flows
        // into the targets is appended twice, and results are added to backTaskIds rather than
        // replacing it.
        List<String> sourceIds = new ArrayList<>();
        for (SequenceFlow sequenceFlow : sequenceFlows) {
            String target = sequenceFlow.getTargetRef();
            if (targetTaskIds.contains(target)) {
                sourceIds.add(sequenceFlow.getSourceRef());
            }
        }
        backTaskIds.addAll(sourceIds);
    }

    @Override
    @Transactional
    public void sendBack(String instanceId, String targetTaskKey, String currentAssignee) {
        // Checks the target against the allowed set, reads the assignees to restore, removes other
        // multi-instance siblings, moves the current execution to the target node and claims the
        // new tasks. Because getReturnAssignees throws when the target never finished with an
        // assignee, an impossible return fails before anything is moved.
        HistoricProcessInstance historicProcessInstance = validateInstanceId(instanceId);
        // 获取当前登录人的任务
        Task task = taskService.createTaskQuery().processInstanceId(instanceId)
                .taskAssignee(currentAssignee).singleResult();
        if (task == null) {
            throw new FlowableException("该用户不能办理当前任务");
        }
        validateAllowBack(historicProcessInstance.getProcessDefinitionId(), task, targetTaskKey);
        // 获取回退任务的办理人
        List<String> returnAssignees = getReturnAssignees(instanceId, targetTaskKey);
        List<Task> tasks = taskService.createTaskQuery().processInstanceId(instanceId).list();
        // 多实例任务时，完成并删除当前任务以外的其他任务
        if (tasks.size() > 1 && isMulti(tasks)) {
            // Each other sibling is completed and then deleted with cascade, which also removes
            // its history, leaving only the current task's execution to be moved.
            for (Task temp : tasks) {
                if (task.getId().equals(temp.getId())) {
                    continue;
                }
                taskService.complete(temp.getId());
                taskService.deleteTask(temp.getId(), true);
            }
        }
        // 将流程实例转移到目标节点
        runtimeService.createChangeActivityStateBuilder()
                .processInstanceId(instanceId)
                .moveExecutionToActivityId(task.getExecutionId(), targetTaskKey)
                .changeState();
        // 跳转后的节点
        tasks = taskService.createTaskQuery().processInstanceId(instanceId).list();
        // A multi-instance target creates its own instances, so nothing is claimed for it.
        if (isToMulti(historicProcessInstance.getProcessDefinitionId(), targetTaskKey)) {
            // 多实例不用办理
            return;
        }
        if (CollectionUtils.isEmpty(tasks)) {
            throw new FlowableException("该流程有误，可能是数据被删除");
        }
        // Pairs open tasks and recorded assignees by position. Example: one new task and assignees
        // [u1, u2] claims it for u1; more tasks than assignees makes get(i) throw.
        for (int i = 0; i < tasks.size(); i++) {
            taskService.claim(tasks.get(i).getId(), returnAssignees.get(i));
        }
    }

    /**
     * 判断是否能退回到目标节点
     *
     * @param processDefinitionId
     * @param task
     * @param targetTaskKey
     */
    private void validateAllowBack(String processDefinitionId, Task task, String targetTaskKey) {
        // Uses the same candidate set as allowSendBackTo but without requiring history;
        // getReturnAssignees checks that part.
        List<String> preTasks = getPreTasks(processDefinitionId, task.getTaskDefinitionKey());
        // 配置的向前退回的节点
        List<String> allowBackTasks = getFormPropertyExpression(processDefinitionId, task.getTaskDefinitionKey(), "ALLOW_BACK_TASKS");
        allowBackTasks.addAll(preTasks);
        if (!allowBackTasks.contains(targetTaskKey)) {
            throw new FlowableException("不能退回到节点，" + targetTaskKey);
        }
    }

    /**
     * 获取回退任务的办理人
     *
     * @param instanceId
     * @param targetTaskKey
     */
    private List<String> getReturnAssignees(String instanceId, String targetTaskKey) {
        // 流程实例已办结的历史任务，按结束时间倒序
        List<HistoricTaskInstance> targetTasks = historyService.createHistoricTaskInstanceQuery().processInstanceId(instanceId)
                .finished().orderByHistoricTaskInstanceEndTime().desc().list();
        // Example, newest first: C(u3), A(u1), A(u2), A(u1), B(u4), A(u5) with target A skips C,
        // collects u1 and u2, ignores the repeated u1 and stops at B, giving [u1, u2]; the older
        // u5 is never reached.
        List<String> returnAssignees = new ArrayList<>();
        for (HistoricTaskInstance targetTask : targetTasks) {
            // 已取到目标节点的办理人后，遇到其他节点则停止
            if (returnAssignees.size() > 0 && !targetTaskKey.equals(targetTask.getTaskDefinitionKey())) {
                break;
            }
            if (!StringUtils.isEmpty(targetTask.getAssignee()) && !returnAssignees.contains(targetTask.getAssignee())
                    && targetTaskKey.equals(targetTask.getTaskDefinitionKey())) {
                returnAssignees.add(targetTask.getAssignee());
            }
        }
        // Throws when no finished task of the target has an assignee, also when none has finished at all.
        if (CollectionUtils.isEmpty(returnAssignees)) {
            throw new FlowableException("该流程实例不能回退到" + targetTaskKey + "节点");
        }
        return returnAssignees;
    }

    @Override
    public boolean validLast(String instanceId) {
        // True only when one of the current task's outgoing flows targets an end event directly,
        // so an end reached through a gateway gives false. Assumes one open task.
        HistoricProcessInstance historicProcessInstance = validateInstanceId(instanceId);
        // 获取当前任务
        Task currentTask = taskService.createTaskQuery().processInstanceId(instanceId)
                .singleResult();
        BpmnModel bpmnModel = repositoryService.getBpmnModel(historicProcessInstance.getProcessDefinitionId());
        Process process = bpmnModel.getProcesses().get(0);
        // 当前任务的出线节点
        List<SequenceFlow> sequenceFlows = getCurrentTaskSequenceFlows(process, currentTask);
        // Also thrown when the current task's key is not a user task, since the lookup then
        // returns an empty list.
        if (CollectionUtils.isEmpty(sequenceFlows)) {
            throw new WorkflowException("流程定义" + historicProcessInstance.getProcessDefinitionName() + "中sequenceFlow配置有误");
        }
        // 获取结束节点
        List<String> endEventIds = getEndEventIds(process);
        for (SequenceFlow sequenceFlow : sequenceFlows) {
            String target = sequenceFlow.getTargetRef();
            if (endEventIds.contains(target)) {
                return true;
            }
        }
        return false;
    }

    private List<String> getEndEventIds(Process process) {
        Collection<EndEvent> endEvents = process.findFlowElementsOfType(EndEvent.class);
        List<String> endEventIds = new ArrayList<>();
        for (EndEvent endEvent : endEvents) {
            endEventIds.add(endEvent.getId());
        }
        return endEventIds;
    }

    private List<SequenceFlow> getCurrentTaskSequenceFlows(Process process, Task currentTask) {
        String currentTaskDefinitionKey = currentTask.getTaskDefinitionKey();
        Collection<UserTask> userTasks = process.findFlowElementsOfType(UserTask.class);
        List<SequenceFlow> sequenceFlows = new ArrayList<>();
        // Linear scan of all user tasks; an unmatched key leaves the empty list.
        for (UserTask userTask : userTasks) {
            if (userTask.getId().equals(currentTaskDefinitionKey)) {
                sequenceFlows = userTask.getOutgoingFlows();
                break;
            }
        }
        return sequenceFlows;
    }

    @Override
    public List<WorkflowDto> getTasks(String definitionId, String assignee) {
        // An empty filter becomes the LIKE wildcard %, matching every key; a non-empty value goes
        // to LIKE as is, so it may carry its own % or _.
        if (StringUtils.isEmpty(definitionId)) {
            definitionId = "%";
        }
        if (StringUtils.isEmpty(assignee)) {
            assignee = "%";
        }
        // taskAssigneeLike compares with SQL LIKE, where a null assignee never matches, so
        // unclaimed tasks are left out even with the % wildcard. Newest created tasks come first.
        TaskQuery taskQuery = taskService.createTaskQuery().processDefinitionKeyLike(definitionId).taskAssigneeLike(assignee).orderByTaskCreateTime().desc();
        List<Task> tasks = taskQuery.list();
        if (CollectionUtils.isEmpty(tasks)) {
            return new ArrayList<>();
        }
        List<WorkflowDto> workflowDtos = new ArrayList<>();
        tasks.stream().forEach(task -> {
            workflowDtos.add(toWorkFlow(task));
        });
        return workflowDtos;
    }

    /**
     * Makes two extra queries per task, one to history for the instance name and one to the
     * runtime for the definition name; the start time shown is the claim time, not the creation
     * time.
     */
    private WorkflowDto toWorkFlow(Task task) {
        WorkflowDto workflowDto = new WorkflowDto();
        workflowDto.setTaskId(task.getId());
        workflowDto.setTaskName(task.getName());
        workflowDto.setProcessInstanceId(task.getProcessInstanceId());
        workflowDto.setProcessDefinitionId(task.getProcessDefinitionId());
        HistoricProcessInstance historicProcessInstance = historyService.createHistoricProcessInstanceQuery()
                .processInstanceId(task.getProcessInstanceId())
                .singleResult();
        workflowDto.setProcessInstanceName(historicProcessInstance.getName());
        ProcessInstance processInstance = runtimeService.createProcessInstanceQuery()
                .processInstanceId(task.getProcessInstanceId()).singleResult();
        workflowDto.setProcessDefinitionName(processInstance.getProcessDefinitionName());
        workflowDto.setStartTime(task.getClaimTime());
        workflowDto.setAssignee(task.getAssignee());
        return workflowDto;
    }

    @Override
    public LayPage<WorkflowDto> pageTasks(LayPageable layPageable, String definitionId, String assignee) {
        if (StringUtils.isEmpty(definitionId)) {
            definitionId = "%";
        }
        if (StringUtils.isEmpty(assignee)) {
            assignee = "%";
        }
        // page is 1-based: page 1 with limit 10 reads rows 0 to 9, page 3 reads from offset 20.
        int page = layPageable.getPage();
        int limit = layPageable.getLimit();
        TaskQuery taskQuery = taskService.createTaskQuery().processDefinitionKeyLike(definitionId).taskAssigneeLike(assignee).orderByTaskCreateTime().desc();
        List<Task> tasks = taskQuery.listPage((page - 1) * limit, limit);
        if (CollectionUtils.isEmpty(tasks)) {
            // count() runs a separate query over the whole filter, so the total stays correct when
            // the requested page is empty or past the end.
            return new LayPage<>(taskQuery.count(), new ArrayList<>());
        }
        List<WorkflowDto> workflowDtos = new ArrayList<>();
        tasks.stream().forEach(task -> {
            workflowDtos.add(toWorkFlow(task));
        });
        return new LayPage<>(taskQuery.count(), workflowDtos);
    }

    @Override
    public List<WorkflowDto> getTasksEnded(String definitionId, String assignee) {
        if (StringUtils.isEmpty(assignee)) {
            assignee = "%";
        }
        if (StringUtils.isEmpty(definitionId)) {
            definitionId = "%";
        }
        // Finished historic tasks, newest end first, with the same % defaults as getTasks.
        List<HistoricTaskInstance> tasks = historyService.createHistoricTaskInstanceQuery()
                .processDefinitionKeyLike(definitionId).finished().taskAssigneeLike(assignee)
                .orderByHistoricTaskInstanceEndTime().desc().list();
        if (CollectionUtils.isEmpty(tasks)) {
            return new ArrayList<>();
        }
        List<WorkflowDto> workflowDtos = new ArrayList<>();
        // The overload taking HistoricTaskInstance is chosen by the static type, so only history
        // is read and tasks of ended instances still map.
        tasks.stream().forEach(task -> {
            workflowDtos.add(toWorkFlow(task));
        });
        return workflowDtos;
    }

    @Override
    public LayPage<WorkflowDto> pageTasksEnded(LayPageable layPageable, String definitionId, String assignee) {
        if (StringUtils.isEmpty(assignee)) {
            assignee = "%";
        }
        if (StringUtils.isEmpty(definitionId)) {
            definitionId = "%";
        }
        // Same 1-based paging as pageTasks over finished historic tasks; the total comes from a
        // second count query.
        int page = layPageable.getPage();
        int limit = layPageable.getLimit();
        HistoricTaskInstanceQuery historicTaskInstanceQuery = historyService.createHistoricTaskInstanceQuery()
                .processDefinitionKeyLike(definitionId).finished().taskAssigneeLike(assignee)
                .orderByHistoricTaskInstanceEndTime().desc();
        List<HistoricTaskInstance> tasks = historicTaskInstanceQuery
                .listPage((page - 1) * limit, limit);
        if (CollectionUtils.isEmpty(tasks)) {
            return new LayPage<>(historicTaskInstanceQuery.count(), new ArrayList<>());
        }
        List<WorkflowDto> workflowDtos = new ArrayList<>();
        tasks.stream().forEach(task -> {
            workflowDtos.add(toWorkFlow(task));
        });
        return new LayPage<>(historicTaskInstanceQuery.count(), workflowDtos);
    }

    private WorkflowDto toWorkFlow(HistoricTaskInstance historicTaskInstance) {
        WorkflowDto workflowDto = new WorkflowDto();
        workflowDto.setTaskId(historicTaskInstance.getId());
        workflowDto.setTaskName(historicTaskInstance.getName());
        workflowDto.setProcessInstanceId(historicTaskInstance.getProcessInstanceId());
        workflowDto.setProcessDefinitionId(historicTaskInstance.getProcessDefinitionId());
        // 流程实例可能已办结，所以从历史流程实例中获取名称
        HistoricProcessInstance historicProcessInstance = historyService.createHistoricProcessInstanceQuery()
                .processInstanceId(historicTaskInstance.getProcessInstanceId())
                .singleResult();
        workflowDto.setProcessDefinitionName(historicProcessInstance.getProcessDefinitionName());
        workflowDto.setProcessInstanceName(historicProcessInstance.getName());
        // Start and end times are the task's own, unlike the open-task mapping, which uses the
        // claim time.
        workflowDto.setStartTime(historicTaskInstance.getStartTime());
        workflowDto.setEndTime(historicTaskInstance.getEndTime());
        workflowDto.setAssignee(historicTaskInstance.getAssignee());
        return workflowDto;
    }

    @Override
    public List<WorkflowDto> getAssigneeStartProcesses(String definitionId, String assignee) {
        // Exact key and starter match with no wildcard defaults, unlike the task lists; running
        // and ended instances are both returned, newest start first.
        List<HistoricProcessInstance> historicProcessInstances = historyService.createHistoricProcessInstanceQuery()
                .processDefinitionKey(definitionId).startedBy(assignee)
                .orderByProcessInstanceStartTime()
                .desc().list();
        if (CollectionUtils.isEmpty(historicProcessInstances)) {
            return new ArrayList<>();
        }
        List<WorkflowDto> workflowDtos = new ArrayList<>();
        historicProcessInstances.stream().forEach(historicProcessInstance -> {
            workflowDtos.add(toWorkFlow(historicProcessInstance));
        });
        return workflowDtos;
    }

    @Override
    public LayPage<WorkflowDto> pageAssigneeStartProcesses(LayPageable layPageable, String definitionId, String assignee) {
        HistoricProcessInstanceQuery historicProcessInstanceQuery = historyService
                .createHistoricProcessInstanceQuery()
                .processDefinitionKey(definitionId).startedBy(assignee)
                .orderByProcessInstanceStartTime()
                .desc();
        // Same 1-based offset as the other pages, e.g. page 2 with limit 20 starts at row 20.
        int page = layPageable.getPage();
        int limit = layPageable.getLimit();
        List<HistoricProcessInstance> historicProcessInstances = historicProcessInstanceQuery
                .listPage((page - 1) * limit, limit);
        if (CollectionUtils.isEmpty(historicProcessInstances)) {
            return new LayPage<>(historicProcessInstanceQuery.count(), new ArrayList<>());
        }
        List<WorkflowDto> workflowDtos = new ArrayList<>();
        historicProcessInstances.stream().forEach(historicProcessInstance -> {
            workflowDtos.add(toWorkFlow(historicProcessInstance));
        });
        return new LayPage<>(historicProcessInstanceQuery.count(), workflowDtos);
    }

    /**
     * No task fields are set; the end time stays null while the instance runs.
     */
    private WorkflowDto toWorkFlow(HistoricProcessInstance historicProcessInstance) {
        WorkflowDto workflowDto = new WorkflowDto();
        workflowDto.setProcessInstanceId(historicProcessInstance.getId());
        workflowDto.setProcessDefinitionId(historicProcessInstance.getProcessDefinitionId());
        workflowDto.setProcessDefinitionName(historicProcessInstance.getProcessDefinitionName());
        workflowDto.setProcessInstanceName(historicProcessInstance.getName());
        workflowDto.setStartTime(historicProcessInstance.getStartTime());
        workflowDto.setEndTime(historicProcessInstance.getEndTime());
        return workflowDto;
    }

    /**
     * Renders the instance's model as a PNG with one highlighted activity and streams it to the
     * response: the most recently started unfinished activity, or for an ended instance the one
     * that finished last. The instance is not validated first.
     */
    @Override
    public void processDiagram(String instanceId, HttpServletResponse response) throws IOException {
        // 获取历史流程实例
        HistoricProcessInstance historicProcessInstance = historyService.createHistoricProcessInstanceQuery()
                .processInstanceId(instanceId).singleResult();
        String processDefinitionId = historicProcessInstance.getProcessDefinitionId();
        // 取得当前活动任务节点id
        List<HistoricActivityInstance> historicActivityInstances = historyService.createHistoricActivityInstanceQuery()
                .processInstanceId(instanceId).unfinished().orderByHistoricActivityInstanceStartTime().desc().list();
        // 高亮节点
        List<String> activityIds = new ArrayList<>();
        if (!CollectionUtils.isEmpty(historicActivityInstances)) {
            // Only the newest one is highlighted, so parallel branches show a single active node.
            activityIds.add(historicActivityInstances.get(0).getActivityId());
        } else {
            // 已办结的时获取最后一个节点
            historicActivityInstances = historyService.createHistoricActivityInstanceQuery()
                    .processInstanceId(instanceId)
                    .orderByHistoricActivityInstanceEndTime().desc().list();
            if (!CollectionUtils.isEmpty(historicActivityInstances)) {
                activityIds.add(historicActivityInstances.get(0).getActivityId());
            }
        }
        BpmnModel bpmnModel = repositoryService.getBpmnModel(processDefinitionId);
        ProcessEngineConfiguration processEngineConfiguration = processEngine.getProcessEngineConfiguration();
        ProcessDiagramGenerator diagramGenerator = processEngineConfiguration.getProcessDiagramGenerator();
        // The generator comes from the engine configuration; the ids in activityIds are the ones
        // drawn highlighted.
        InputStream inputStream = diagramGenerator.generateDiagram(bpmnModel,
                "png", activityIds);
        OutputStream outputStream = null;
        // 输出资源内容到相应对象
        byte[] buf = new byte[1024];
        int length = 0;
        try {
            response.setContentType("image/png");
            outputStream = response.getOutputStream();
            // Copies in 1 KB chunks until read returns -1 at end of stream.
            while ((length = inputStream.read(buf)) != -1) {
                outputStream.write(buf, 0, length);
            }
        } finally {
            // Both streams are closed in finally, also when writing fails; the output stream is
            // null only if getting it threw.
            inputStream.close();
            if (outputStream != null)
                outputStream.close();
        }
    }
}
