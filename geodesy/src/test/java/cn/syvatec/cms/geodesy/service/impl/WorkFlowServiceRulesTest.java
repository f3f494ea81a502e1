/*
 * Exercises WorkFlowService against a running Flowable engine, and uses Flowable's TaskService and
 * HistoryService to inspect tasks and activities directly. Each test starts an instance by process
 * key and then moves it with assign, sendBack and end, passing the acting user each time.
 * atPresidentReview drives the member application to its third step for the send-back tests. The
 * class is transactional, so Spring rolls back each test's engine data afterwards.
 */
package cn.syvatec.cms.geodesy.service.impl;

import cn.syvatec.cms.geodesy.dto.WorkflowDto;
import cn.syvatec.cms.geodesy.service.WorkFlowService;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import org.flowable.engine.HistoryService;
import org.flowable.engine.TaskService;
import org.flowable.engine.common.impl.identity.Authentication;
import org.flowable.engine.common.api.FlowableException;
import org.flowable.task.api.Task;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.context.ActiveProfiles;
import org.springframework.test.context.junit4.SpringRunner;
import org.springframework.transaction.annotation.Transactional;

import static org.hamcrest.Matchers.containsInAnyOrder;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThat;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/**
 * The workflow rules the membership steps rest on, on the real engine: a failed start, where a
 * step may be sent back to, which step is the last, the hand-over into and out of a multi-instance step, and the
 * history of a resubmission after a send-back.
 */
@RunWith(SpringRunner.class)
@SpringBootTest
@ActiveProfiles("test")
@Transactional
public class WorkFlowServiceRulesTest {

    @Autowired
    private WorkFlowService workFlowService;
    @Autowired
    private TaskService taskService;
    @Autowired
    private HistoryService historyService;

    @Test
    public void sendsBackOnlyToAnAllowedStep() {
        // The instance now waits at presidentReview, assigned to president.
        String proid = atPresidentReview();
        // presidentReview may go back to its predecessor and, by ALLOW_BACK_TASKS, to the applicant; not forward
        List<String> keys = workFlowService.allowSendBackTo(proid, "president").stream()
                .map(WorkflowDto::getTaskKey).collect(Collectors.toList());
        assertThat(keys, containsInAnyOrder("apply", "liaisonReview"));
        // Sending back to the current step itself must fail, and the message must name the refused
        // target.
        try {
            workFlowService.sendBack(proid, "presidentReview", "president");
            fail("sent back to a step that is not allowed");
        } catch (FlowableException e) {
            assertEquals("不能退回到节点，presidentReview", e.getMessage());
        }
        // A permitted target reopens that step for the user who held it before, here liaison.
        workFlowService.sendBack(proid, "liaisonReview", "president");
        assertEquals("liaison", workFlowService.getCurrentTaskUser(proid));
    }

    @Test
    public void resubmissionGoesBackToWhoSentItBackAndLeavesNoActivityOpen() {
        String proid = atPresidentReview();
        // Going back to apply puts the task with the user who started the instance.
        workFlowService.sendBack(proid, "apply", "president");
        assertEquals("applicant", workFlowService.getCurrentTaskUser(proid));
        // the resubmission jumps straight back to the step that sent it back
        workFlowService.assign(proid, Collections.singletonList("president"), "applicant");
        // singleResult also proves that only one task is open, because Flowable throws when a
        // query finds several.
        assertEquals("presidentReview", taskService.createTaskQuery().processInstanceId(proid).singleResult().getTaskDefinitionKey());
        workFlowService.end(proid);
        // the diagram marks the newest unfinished activity, so none may stay open once it has ended
        assertEquals(0, historyService.createHistoricActivityInstanceQuery().processInstanceId(proid).unfinished().count());
    }

    @Test
    public void aFailedStartLeavesNoStarterOnTheThread() {
        try {
            // Flowable keeps the authenticated user in a thread-local, so the test checks that it
            // is cleared even when starting an undeployed key throws.
            workFlowService.startProcessInstance("noSuchProcess", "applicant", null);
            fail("started a process that is not deployed");
        } catch (FlowableException e) {
            // a later start on this pooled thread must not be recorded as started by applicant
            assertNull(Authentication.getAuthenticatedUserId());
        }
    }

    @Test
    public void onlyTheStepBeforeTheEndIsTheLast() {
        // validLast is false right after the start (at apply) and after the hand-over to
        // liaisonReview. It is true once the instance reaches presidentReview, the step before the
        // end.
        String proid = workFlowService.startProcessInstance("memberCompanyApply", "applicant", null);
        assertFalse(workFlowService.validLast(proid));
        workFlowService.assign(proid, Collections.singletonList("liaison"), "applicant");
        assertFalse(workFlowService.validLast(proid));
        workFlowService.assign(proid, Collections.singletonList("president"), "liaison");
        assertTrue(workFlowService.validLast(proid));
    }

    @Test
    public void multiInstanceStepGetsOneTaskPerAssigneeAndHandsOverWhenAllAreDone() {
        // The third argument of assign names whose task is completed. With two assignees, the next
        // step becomes one task per expert.
        String proid = workFlowService.startProcessInstance("multiReviewTest", "drafter", null);
        workFlowService.assign(proid, Arrays.asList("expert1", "expert2"), "drafter");
        assertThat(assignees(proid), containsInAnyOrder("expert1", "expert2"));
        // expert1 finishing removes only its own task. boss gets nothing yet because expert2's
        // task is still open.
        workFlowService.assign(proid, Collections.singletonList("boss"), "expert1");
        assertThat(assignees(proid), containsInAnyOrder("expert2"));
        // When the last expert finishes, the multi-instance step completes and decide, assigned to
        // boss, becomes the only open task.
        workFlowService.assign(proid, Collections.singletonList("boss"), "expert2");
        assertThat(assignees(proid), containsInAnyOrder("boss"));
        assertEquals("decide", taskService.createTaskQuery().processInstanceId(proid).singleResult().getTaskDefinitionKey());
    }

    /**
     * Starts memberCompanyApply as applicant, hands it through liaison to president and returns
     * the process instance id. Each assign completes the acting user's current task.
     */
    private String atPresidentReview() {
        String proid = workFlowService.startProcessInstance("memberCompanyApply", "applicant", null);
        workFlowService.assign(proid, Collections.singletonList("liaison"), "applicant");
        workFlowService.assign(proid, Collections.singletonList("president"), "liaison");
        return proid;
    }

    /**
     * Lists the assignees of all open tasks of the instance, one entry per task, so a name holding
     * two tasks appears twice.
     */
    private List<String> assignees(String proid) {
        return taskService.createTaskQuery().processInstanceId(proid).list().stream()
                .map(Task::getAssignee).collect(Collectors.toList());
    }
}
