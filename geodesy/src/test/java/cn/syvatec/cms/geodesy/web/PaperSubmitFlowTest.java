/*
 * Runs paper submission end to end through the pages and REST routes; each request is made as a
 * mock user and must answer 200. A member starts a paperSubmit instance named after the title,
 * stores the paper with the returned instance id and assigns it to the first user of role mscs.
 * That user either ends the review or sends it back to memberSubmit, and the paper's apply status
 * is set separately through its own route. setUp makes sure an mscs user exists and creates a
 * fresh author for each test.
 */
package cn.syvatec.cms.geodesy.web;

import cn.syvatec.cms.geodesy.ApiTest;
import cn.syvatec.cms.geodesy.dto.PaperSubmitDto;
import cn.syvatec.cms.geodesy.model.entity.Member;

import org.junit.Before;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.web.servlet.ResultActions;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

import static org.hamcrest.Matchers.contains;
import static org.hamcrest.Matchers.containsString;
import static org.hamcrest.Matchers.hasItem;
import static org.hamcrest.Matchers.hasProperty;
import static org.hamcrest.Matchers.is;
import static org.hamcrest.Matchers.not;
import static org.junit.Assert.assertEquals;
import static org.springframework.security.test.web.servlet.request.SecurityMockMvcRequestPostProcessors.user;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.put;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.model;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

/**
 * Paper submissions through the pages' calls: the member submits (process paperSubmit), the secretariat
 * (role mscs) ends the review or sends it back, the member resubmits.
 */
public class PaperSubmitFlowTest extends ApiTest {
    @Autowired
    private JdbcTemplate jdbcTemplate;

    private Member author;

    @Before
    public void setUp() {
        // Creates the secretariat only when no member has role mscs yet, so repeated setUp calls
        // do not add duplicates.
        if (memberRepo.findMemberList("mscs").isEmpty()) {
            // The new member's id is reused as the role id and in the user-role link, which ties
            // this member to the new mscs role.
            String id = member("0", null, "秘书处").getId();
            jdbcTemplate.update("insert into platform_role (id, code, name) values (?, 'mscs', '秘书处')", id);
            jdbcTemplate.update("insert into platform_user_role_ref (user_id, role_id) values (?, ?)", id, id);
        }
        // A fresh person member per test keeps each author's paper list to that author's own
        // papers.
        author = member("2", null, unique("作者"));
    }

    /**
     * Runs the request as the member's username.
     */
    private ResultActions as(Member member, MockHttpServletRequestBuilder request) throws Exception {
        return as(member.getUsername(), request);
    }

    /**
     * Every call made through here fails the test unless it answers 200.
     */
    private ResultActions as(String username, MockHttpServletRequestBuilder request) throws Exception {
        return mvc.perform(request.with(user(username))).andExpect(status().isOk());
    }

    /**
     * Returns the username of the first user the role route lists for mscs. submit assigns papers
     * to this user, and the tests act as them.
     */
    private String secretariat() throws Exception {
        return read(as(author, get("/rest/prizeApply/manager/trun/user/mscs")), "$[0].username");
    }

    /**
     * Builds a paper with the given title and file and a fixed item and abstract. applyStatus 0 is
     * sent both on first submit and on resubmit.
     */
    private PaperSubmitDto paper(String title, String file) {
        PaperSubmitDto paper = new PaperSubmitDto();
        paper.setPaperSubmitItem("学术年会征文");
        paper.setPaperTitle(title);
        paper.setPaperAbstract("摘要");
        paper.setPaperFile(file);
        paper.setApplyStatus("0");
        return paper;
    }

    /** The submit of member/paperSubmit: start the process, store the paper, hand it to the secretariat. */
    private String submit(Member member, String title) throws Exception {
        // Opening the submit page first checks that the page is bound to the signed-in member.
        as(member, get("/member/paperSubmit")).andExpect(model().attribute("member", hasProperty("id", is(member.getId()))));
        // The process must start first, since its instance id, returned as the plain response
        // body, is stored with the paper.
        String proid = as(member, post("/public/rest/workflow/process/paperSubmit").param("assignee", member.getUsername())
                .param("name", title)).andReturn().getResponse().getContentAsString();
        PaperSubmitDto paper = paper(title, "file1");
        paper.setProid(proid);
        as(member, post("/rest/apply/paperSubmit").param("memberId", member.getId())
                .contentType(MediaType.APPLICATION_JSON).content(json(paper)));
        // Assigning last completes the member's task and opens the secretariat's review task.
        as(member, post("/rest/workflow/assign/" + proid).param("assignees", secretariat()));
        return proid;
    }

    /**
     * Returns the open paperSubmit tasks of the user, reading one page of up to 50.
     */
    private ResultActions openTasks(String username) throws Exception {
        return as(username, get("/rest/workflow/tasks").param("definitionId", "paperSubmit").param("page", "1").param("limit", "50"));
    }

    /**
     * Checks that the list page is bound to the member, then returns that member's papers as JSON.
     */
    private ResultActions myPapers(Member member) throws Exception {
        as(member, get("/member/mine/paperSubmit")).andExpect(model().attribute("memberId", member.getId()));
        return as(member, get("/rest/apply/paperSubmit/memberId/" + member.getId()));
    }

    @Test
    public void submittedPaperIsStoredAndGoesToTheSecretariat() throws Exception {
        String proid = submit(author, "论文一");
        as(author, get("/rest/apply/paperSubmit/proid/" + proid)).andExpect(jsonPath("$.applyStatus", is("0")))
                .andExpect(jsonPath("$.memberDto.id", is(author.getId()))).andExpect(jsonPath("$.paperFile", is("file1")));
        // The JsonPath filter selects the tasks of this instance; contains requires exactly one,
        // named as the secretariat review.
        openTasks(secretariat()).andExpect(jsonPath("$.data[?(@.processInstanceId == '" + proid + "')].taskName", contains("秘书处审核")));
    }

    @Test
    public void secretariatEndsTheReviewAndTheMemberSeesItDone() throws Exception {
        String proid = submit(author, "论文二");
        String secretariat = secretariat();
        as(secretariat, get("/secretariat/paperSubmitVerify")).andExpect(content().string(containsString(secretariat)));
        as(secretariat, get("/secretariat/paperSubmitVerifyTab/" + proid).param("taskName", "秘书处审核"))
                .andExpect(content().string(containsString("论文二"))).andExpect(content().string(containsString(author.getAlias())));
        // The review is the last step, so the route answers true and the secretariat may end it.
        assertEquals("true", as(secretariat, get("/rest/workflow/last/" + proid)).andReturn().getResponse().getContentAsString());
        as(secretariat, post("/rest/workflow/end/" + proid));
        // Ending the process and setting the paper's status are separate calls; 2 is what the
        // member's list then shows.
        as(secretariat, put("/rest/apply/paperSubmit/applyStatus/" + proid).contentType(MediaType.APPLICATION_JSON).content("{\"applyStatus\":\"2\"}"));
        myPapers(author).andExpect(jsonPath("$[0].applyStatus", is("2")));
        // Once ended, the instance has no open task left for the secretariat.
        openTasks(secretariat).andExpect(jsonPath("$.data[*].processInstanceId", not(hasItem(proid))));
    }

    @Test
    public void sentBackPaperIsEditedAndResubmitted() throws Exception {
        String proid = submit(author, "论文三");
        String secretariat = secretariat();
        // The only step the review may go back to is memberSubmit.
        as(secretariat, get("/rest/workflow/back/" + proid)).andExpect(jsonPath("$[*].taskKey", contains("memberSubmit")));
        as(secretariat, post("/rest/workflow/back/" + proid).param("target", "memberSubmit"));
        // The status 1 set here is what the member's list then shows.
        as(secretariat, put("/rest/apply/paperSubmit/applyStatus/" + proid).contentType(MediaType.APPLICATION_JSON).content("{\"applyStatus\":\"1\"}"));
        myPapers(author).andExpect(jsonPath("$[0].applyStatus", is("1")));
        // After the send-back, the author holds a task of this instance again.
        openTasks(author.getUsername()).andExpect(jsonPath("$.data[*].processInstanceId", contains(proid)));

        // The author replaces title and file, and the body's applyStatus 0 replaces the status the
        // secretariat set.
        as(author, put("/rest/apply/paperSubmit/" + proid).contentType(MediaType.APPLICATION_JSON).content(json(paper("论文三（修改）", "file2"))));
        as(author, post("/rest/workflow/assign/" + proid).param("assignees", secretariat));
        as(author, get("/rest/apply/paperSubmit/proid/" + proid)).andExpect(jsonPath("$.paperTitle", is("论文三（修改）")))
                .andExpect(jsonPath("$.paperFile", is("file2"))).andExpect(jsonPath("$.applyStatus", is("0")));
        // The new review task shows the revised title as its instance name, so the name follows
        // the edit.
        openTasks(secretariat).andExpect(jsonPath("$.data[?(@.processInstanceId == '" + proid + "')].taskName", contains("秘书处审核")))
                .andExpect(jsonPath("$.data[?(@.processInstanceId == '" + proid + "')].processInstanceName", contains("论文三（修改）")));
    }

    @Test
    public void eachMemberListsOnlyItsOwnPapers() throws Exception {
        Member other = member("2", null, unique("作者"));
        submit(author, "论文四");
        submit(other, "论文五");
        // contains matches the whole list, so each member sees exactly its one paper and not the
        // other's.
        myPapers(author).andExpect(jsonPath("$[*].paperTitle", contains("论文四")));
        myPapers(other).andExpect(jsonPath("$[*].paperTitle", contains("论文五")));
    }
}
