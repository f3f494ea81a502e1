/*
 * Exposes starting a workflow process instance to public callers, passing the definition id from
 * the path and the assignee and optional name from the query to WorkFlowService. The returned
 * string is sent back as is.
 */
package cn.syvatec.cms.geodesy.web.rest.publicity;

import cn.syvatec.cms.geodesy.service.WorkFlowService;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * 工作流接口public
 *
 * @modelName 工作流接口public
 * @goal workflow access interface
 */
@RestController
@RequestMapping(value = "/public/rest/workflow")
public class WorkFlowPublicController {
    /**
     * The only dependency. The controller keeps no state.
     */
    @Autowired
    private WorkFlowService workFlowService;

    /**
     * 启动流程实例
     *
     * @param definitionId 定义id
     * @param assignee     办理人
     * @goal instance
     */
    @PostMapping(value = "/process/{definitionId}")
    public String startProcessInstance(@PathVariable String definitionId, @RequestParam String assignee, @RequestParam(required = false) String name) {
        // name is optional and may be null here. The returned String is whatever
        // startProcessInstance yields.
        return workFlowService.startProcessInstance(definitionId, assignee, name);
    }
}
