/*
 * Gives reviewers of prize applications paged views of workflow items and lets them forward a task
 * to other users. Each of the three page endpoints fetches a full list for the "prizeApply"
 * process and the logged-in user from WorkFlowService: open tasks, ended tasks, or processes the
 * user started. Each then cuts one page out in memory and reports the size of the full list as the
 * total. Candidate reviewers for forwarding come from MemberService, looked up either by apply
 * form or by role code. The forward call hands the chosen users to WorkFlowService.assign.
 */
package cn.syvatec.cms.geodesy.web.rest.prizeApply;

import cn.syvatec.cms.geodesy.dto.MemberDto;
import cn.syvatec.cms.geodesy.dto.WorkflowDto;
import cn.syvatec.cms.geodesy.service.MemberService;
import cn.syvatec.cms.geodesy.service.WorkFlowService;
import cn.syvatec.cms.platform.dto.page.LayPage;
import cn.syvatec.cms.platform.dto.page.LayPageable;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.core.Authentication;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/rest/prizeApply/manager")
public class PrizeApplyManagerController {

    @Autowired
    private MemberService memberService;

    @Autowired
    private WorkFlowService workFlowService;


    /**
     * LayPageable is bound from request parameters, and its page number counts from one, as the
     * start index (page - 1) * limit shows.
     */
    @GetMapping("/apply/page")
    public LayPage<WorkflowDto> getPrizeApply(Authentication authentication, LayPageable layPageable){
        List<WorkflowDto> workflowList = workFlowService.getTasks("prizeApply",authentication.getName());
        int page = layPageable.getPage();
        int limit = layPageable.getLimit();
        List<WorkflowDto> subList = new ArrayList<>();
        int startNum = (page - 1) * limit;//从集合的第几个开始
        int endNum = page * limit;//到集合的第几个结束
        // Clamps the end for a short last page: with page 2, limit 10 and 15 tasks, start is 10
        // and end drops from 20 to 15, giving items 10 to 14.
        if(endNum > workflowList.size()){
            endNum = workflowList.size();
        }
        // When start is at or past the list size, the loop does not run and the page comes back
        // empty.
        for (int i = startNum; i < endNum; ++i) {
            subList.add(workflowList.get(i));
        }
        // The total is the size of the whole list, not of the page, so the client can work out the
        // page count.
        return new LayPage<>(workflowList.size(),subList);
    }

    @GetMapping("/applied/page")
    public LayPage<WorkflowDto> getPrizeApplyed(Authentication authentication, LayPageable layPageable){
        // Same slicing as the open-task page, applied to the tasks the user has finished.
        List<WorkflowDto> workflowList = workFlowService.getTasksEnded("prizeApply",authentication.getName());
        int page = layPageable.getPage();
        int limit = layPageable.getLimit();
        List<WorkflowDto> subList = new ArrayList<>();
        int startNum = (page - 1) * limit;//从集合的第几个开始
        int endNum = page * limit;//到集合的第几个结束
        if(endNum > workflowList.size()){
            endNum = workflowList.size();
        }
        for (int i = startNum; i < endNum; ++i) {
            subList.add(workflowList.get(i));
        }
        return new LayPage<>(workflowList.size(),subList);
    }


    @GetMapping("/workflow/page")
    public LayPage<WorkflowDto> getWorkflow(@RequestParam( name ="definitionId", required = false) String definitionId,
                                            @RequestParam( name ="assignee", required = false) String assignee,
                                            Authentication authentication, LayPageable layPageable){
        // Same slicing again, over the prizeApply processes that the current user started.
        List<WorkflowDto> workflowList = workFlowService.getAssigneeStartProcesses("prizeApply",authentication.getName());
        int page = layPageable.getPage();
        int limit = layPageable.getLimit();
        List<WorkflowDto> subList = new ArrayList<>();
        int startNum = (page - 1) * limit;//从集合的第几个开始
        int endNum = page * limit;//到集合的第几个结束
        if(endNum > workflowList.size()){
            endNum = workflowList.size();
        }
        for (int i = startNum; i < endNum; ++i) {
            subList.add(workflowList.get(i));
        }
        return new LayPage<>(workflowList.size(),subList);
    }

    /**
     * 查询可转发的审核人员，code 不是 tpzj 时只返回第一个
     */
    @GetMapping("/trun/user/{code}")
    public List<MemberDto> getTrunUser(@PathVariable(name = "code") String code,@RequestParam(name = "applyFormId", required = false) String applyFormId) {
        List<MemberDto> list;
        // A non-empty applyFormId takes precedence, so members come from the lookup keyed by that
        // form and the role code plays no part in the lookup.
        if(applyFormId!= null && !StringUtils.isEmpty(applyFormId))
            list = memberService.getPrizeTaskUserNameByCity(applyFormId);
        else
            list = memberService.getMemberByRole(code);
        // A null list, or one with at most one member, is returned unchanged, and for "tpzj" the
        // whole list is kept; because the literal is on the left of equals, a null code would not
        // throw.
        if(list != null && list.size() > 1 && !"tpzj".equals(code)){
            List<MemberDto> result = new ArrayList<>();
            result.add(list.get(0));
            return result;
        }
        return list;
    }


    @PostMapping("/prizeApplyVerify/trun")
    public String trunPrizeApply(@RequestParam(name = "proid") String proid,
                                 @RequestParam(name = "taskName") String taskName,
                                 @RequestParam(name = "trunUser") List<String> trunUser, Authentication authentication) {
        // The current user's name is passed along with the target usernames, and the reply is a
        // fixed string returned once assign finishes without throwing.
        workFlowService.assign(proid, trunUser, authentication.getName());
        return "转发成功";
    }

}
