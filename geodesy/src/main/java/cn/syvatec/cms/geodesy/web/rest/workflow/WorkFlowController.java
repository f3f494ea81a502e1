/*
 * Workflow endpoints under /rest/workflow work on process instances for the logged-in user. They
 * cover assigning to the next handlers, sending back, checking for the last node, finishing,
 * paging to-do, done and started processes, and drawing the diagram. Where a user is involved, the
 * name comes from the Spring Security Authentication injected into the handler, never from a
 * request parameter. allowSendBackTo lists the nodes that sendBack's target may name.
 * getSendBackAssignee, validLast, end and processDiagram take only the instance id and pass
 * nothing about the caller.
 */
package cn.syvatec.cms.geodesy.web.rest.workflow;

import cn.syvatec.cms.geodesy.dto.WorkflowDto;
import cn.syvatec.cms.geodesy.service.WorkFlowService;
import cn.syvatec.cms.platform.dto.page.LayPage;
import cn.syvatec.cms.platform.dto.page.LayPageable;

import java.io.IOException;
import java.util.List;

import javax.servlet.http.HttpServletResponse;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.core.Authentication;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * 工作流接口：登录用户的审核环节
 *
 * @modelName 工作流接口
 */
@RestController
@RequestMapping(value = "/rest/workflow")
public class WorkFlowController {
    @Autowired
    private WorkFlowService workFlowService;

    /**
     * 办理我的任务并交给下一办理人
     */
    @PostMapping(value = "/assign/{instanceId}")
    public void assign(Authentication authentication, @PathVariable String instanceId, @RequestParam List<String> assignees) {
        // assignees is required and binds from either repeated parameters
        // (assignees=a&assignees=b) or one comma-separated value. The caller's name goes along so
        // the service can find that user's task.
        workFlowService.assign(instanceId, assignees, authentication.getName());
    }

    /**
     * 我可以退回到的节点
     */
    @GetMapping(value = "/back/{instanceId}")
    public List<WorkflowDto> allowSendBackTo(Authentication authentication, @PathVariable String instanceId) {
        // The user name limits the answer to nodes this user may send back to.
        return workFlowService.allowSendBackTo(instanceId, authentication.getName());
    }

    /**
     * 退回到节点 target
     */
    @PostMapping(value = "/back/{instanceId}")
    public void sendBack(Authentication authentication, @PathVariable String instanceId, @RequestParam String target) {
        // target is required, and a missing value gives 400 before the service is called.
        workFlowService.sendBack(instanceId, target, authentication.getName());
    }

    /**
     * 退回人：被退回的流程再提交时交给他，未被退回时为空
     */
    @GetMapping(value = "/back/{instanceId}/assignee")
    public String getSendBackAssignee(@PathVariable String instanceId) {
        // No Authentication is taken here, so any caller gets the same answer for an instance.
        return workFlowService.getSendBackAssignee(instanceId);
    }

    /**
     * 当前节点是否为最后一个节点
     */
    @GetMapping(value = "/last/{instanceId}")
    public boolean validLast(@PathVariable String instanceId) {
        // The answer depends on the instance alone, not on who asks.
        return workFlowService.validLast(instanceId);
    }

    /**
     * 办结
     */
    @PostMapping(value = "/end/{instanceId}")
    public void end(@PathVariable String instanceId) {
        // Only the instance id reaches the service; nothing about the caller is passed.
        workFlowService.end(instanceId);
    }

    /**
     * 我的待办
     */
    @GetMapping(value = "/tasks")
    public LayPage<WorkflowDto> pageTasks(Authentication authentication, LayPageable layPageable,
                                          @RequestParam(required = false) String definitionId) {
        // definitionId is optional and passed as null when absent, leaving the service to decide
        // whether to filter by process definition.
        return workFlowService.pageTasks(layPageable, definitionId, authentication.getName());
    }

    /**
     * 我的已办
     */
    @GetMapping(value = "/tasks/ended")
    public LayPage<WorkflowDto> pageTasksEnded(Authentication authentication, LayPageable layPageable,
                                               @RequestParam(required = false) String definitionId) {
        // This has the same parameters as pageTasks but goes to the service's finished-task query.
        return workFlowService.pageTasksEnded(layPageable, definitionId, authentication.getName());
    }

    /**
     * 我发起的流程
     */
    @GetMapping(value = "/started")
    public LayPage<WorkflowDto> pageStarted(Authentication authentication, LayPageable layPageable,
                                            @RequestParam(required = false) String definitionId) {
        // The service's assignee-started query is used, with the caller's name as the starter.
        return workFlowService.pageAssigneeStartProcesses(layPageable, definitionId, authentication.getName());
    }

    /**
     * 流程图 (PNG)
     */
    @GetMapping(value = "/diagram/{instanceId}")
    public void processDiagram(@PathVariable String instanceId, HttpServletResponse response) throws IOException {
        // The service writes the PNG straight into the response, so this method returns nothing,
        // and an IOException from writing propagates to Spring.
        workFlowService.processDiagram(instanceId, response);
    }
}
