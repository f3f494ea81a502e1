/*
 * Moves a running Flowable process from the execution of one user task to another flow element, as
 * a Command run inside the engine's command context. It loads the task and its execution, points
 * the execution at the target element of the process model, and schedules the continuation on the
 * agenda. Then it ends the task's historic task and activity records and deletes the runtime task.
 * An optional assignee list is stored on the execution before the jump, so the target element can
 * read it.
 */
package cn.syvatec.cms.geodesy.config;

import java.util.Date;
import java.util.List;

import org.flowable.bpmn.model.FlowElement;
import org.flowable.engine.FlowableEngineAgenda;
import org.flowable.engine.common.impl.interceptor.Command;
import org.flowable.engine.common.impl.interceptor.CommandContext;
import org.flowable.engine.impl.persistence.entity.ExecutionEntity;
import org.flowable.engine.impl.persistence.entity.ExecutionEntityManager;
import org.flowable.engine.impl.util.ProcessDefinitionUtil;
import org.flowable.task.service.impl.persistence.entity.HistoricTaskInstanceEntity;
import org.flowable.task.service.impl.persistence.entity.HistoricTaskInstanceEntityManager;
import org.flowable.task.service.impl.persistence.entity.TaskEntity;
import org.flowable.task.service.impl.persistence.entity.TaskEntityManager;
import org.flowable.task.service.impl.util.CommandContextUtil;
import org.springframework.util.CollectionUtils;

/**
 * 跳转至指定任务节点
 */
public class JumpTaskCommand implements Command<Void> {

    private String taskId;      // 当前任务Id
    private String target;      // 目标节点
    /**
     * Optional; when non-empty it is written to the execution as the variable multiAssignees,
     * while null or empty leaves any existing value unchanged.
     */
    private List<String> multiAssignees;

    public JumpTaskCommand(String taskId, String target, List<String> multiAssignees) {
        this.taskId = taskId;
        this.target = target;
        this.multiAssignees = multiAssignees;
    }

    @Override
    public Void execute(CommandContext commandContext) {

        TaskEntityManager taskEntityManager = CommandContextUtil.getTaskEntityManager();
        TaskEntity taskEntity = taskEntityManager.findById(taskId);
        ExecutionEntityManager executionEntityManager = org.flowable.engine.impl.util.CommandContextUtil.getExecutionEntityManager();
        // The task's own execution is the one that is moved, so it carries on at the target
        // instead of the task.
        ExecutionEntity execution = executionEntityManager.findById(taskEntity.getExecutionId());

        // target is looked up as a flow element id in the process model of this execution's
        // process definition.
        org.flowable.bpmn.model.Process process = ProcessDefinitionUtil.getProcess(execution.getProcessDefinitionId());
        // 指定需要跳转的节点
        FlowElement targetFlowElement = process.getFlowElement(target);

        if (!CollectionUtils.isEmpty(multiAssignees)) {
            execution.setVariable("multiAssignees", multiAssignees);
        }

        // 修改当前任务并设置跳转的节点
        execution.setCurrentFlowElement(targetFlowElement);
        FlowableEngineAgenda agenda = org.flowable.engine.impl.util.CommandContextUtil.getAgenda();
        // This only plans the operation; the agenda runs it after execute returns within the same
        // command, so the history updates and task deletion below happen before the execution
        // enters the target element.
        agenda.planContinueProcessInCompensation(execution);

        HistoricTaskInstanceEntityManager historicTaskInstanceEntityManager = CommandContextUtil.getHistoricTaskInstanceEntityManager();
        HistoricTaskInstanceEntity historicTaskInstanceEntity = historicTaskInstanceEntityManager.findById(taskId);
        // The history records of the task and of its activity are closed here because the runtime
        // task is deleted directly rather than completed.
        historicTaskInstanceEntity.setEndTime(new Date());
        historicTaskInstanceEntityManager.update(historicTaskInstanceEntity);
        // Every unfinished activity record for this execution and the task's definition key is
        // ended with a null delete reason.
        org.flowable.engine.impl.util.CommandContextUtil.getHistoricActivityInstanceEntityManager()
                .findUnfinishedHistoricActivityInstancesByExecutionAndActivityId(taskEntity.getExecutionId(), taskEntity.getTaskDefinitionKey())
                .forEach(activity -> activity.markEnded(null));

        // The task is deleted last; executionId and taskDefinitionKey above were read from the
        // entity loaded before this.
        taskEntityManager.delete(taskId);

        return null;
    }
}
