/*
 * Drives the prize-application workflow end to end through MockMvc, signed in as users made for
 * each test. setUp stores a company and a liaison office in one fresh city, three further
 * accounts, and a tpzj role held by the two experts. The helpers then chain HTTP calls in the
 * order the flow needs: newForm creates the form, submit starts the process and forwards it to the
 * liaison office, and toExperts adds the liaison opinion and forwards to both experts. Each test
 * then checks the open-task pages, the stored form and the application record after its own steps.
 */
package cn.syvatec.cms.geodesy.web;

import cn.syvatec.cms.geodesy.ApiTest;
import cn.syvatec.cms.geodesy.model.entity.Member;

import java.util.Arrays;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import org.flowable.engine.common.api.FlowableException;
import org.junit.Before;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.MediaType;
import org.springframework.jdbc.core.JdbcTemplate;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;
import org.springframework.web.util.NestedServletException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.springframework.security.test.web.servlet.request.SecurityMockMvcRequestPostProcessors.user;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.delete;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.put;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

/**
 * Prize applications: a company member applies, the liaison office of its city, the voting experts (role
 * tpzj) and the society review it. Each test makes its own users, city and role rows.
 */
public class PrizeApplyFlowTest extends ApiTest {
    /**
     * Route through which each step forwards a process to the next users; its taskName parameter
     * names the step being left, and the answer is a plain message body.
     */
    private static final String TRUN = "/rest/prizeApply/manager/prizeApplyVerify/trun";

    @Autowired
    private JdbcTemplate jdbcTemplate;

    /**
     * JUnit builds a new instance for each test, so this is computed once per test; it is appended
     * to every username, the city and the role id, keeping this test's rows apart from those of
     * other tests.
     */
    private final String suffix = unique("");
    private String company, liaison, expert1, expert2, society;

    @Before
    public void setUp() {
        // The company and the liaison office share this city, and the liaison route called in
        // submit is expected to find the office through it.
        String city = "t" + suffix;
        company = account("company", city, "0");
        liaison = account("liaison", city, "1");
        // The experts and the society get no city and no liaison flag.
        expert1 = account("expert1", null, null);
        expert2 = account("expert2", null, null);
        society = account("society", null, null);
        // The role id is the suffix, but the code is the shared 'tpzj', which both the tpzj user
        // list and the expert step look up.
        jdbcTemplate.update("insert into platform_role (id, code, name) values (?, 'tpzj', '投票专家')", suffix);
        for (String expert : new String[]{expert1, expert2}) {
            // The ref rows need the generated member ids, so these are read back by username once
            // the accounts are saved.
            jdbcTemplate.update("insert into platform_user_role_ref (user_id, role_id) values (?, ?)",
                    memberRepo.findByUsername(expert).getId(), suffix);
        }
    }

    /**
     * Saves a member of nature "1" with password "x" and returns the stored username; for example,
     * account("company", "t" + suffix, "0") gives "company" + suffix. Only isLiaisonOffice "1"
     * marks an office; null and "0" do not.
     */
    private String account(String name, String city, String isLiaisonOffice) {
        Member member = new Member();
        member.setUsername(name + suffix);
        member.setPassword("x");
        member.setNature("1");
        member.setCity(city);
        member.setIsLiaisonOffice(isLiaisonOffice);
        return memberRepo.save(member).getUsername();
    }

    /**
     * Every request runs as the given mock user and must answer 200; otherwise the expectation
     * fails the test before the body is read.
     */
    private String call(MockHttpServletRequestBuilder request, String username) throws Exception {
        return mvc.perform(request.with(user(username))).andExpect(status().isOk())
                .andReturn().getResponse().getContentAsString();
    }

    private JsonNode json(MockHttpServletRequestBuilder request, String username) throws Exception {
        return objectMapper.readTree(call(request, username));
    }

    /**
     * The body text comes from the one-argument json inherited from ApiTest, not from the
     * request-performing json above.
     */
    private MockHttpServletRequestBuilder body(MockHttpServletRequestBuilder request, Object body) throws Exception {
        return request.contentType(MediaType.APPLICATION_JSON).content(json(body));
    }

    /**
     * Reads the arguments as alternating key and value: node("a", "1", "b", "2") gives
     * {"a":"1","b":"2"}. An odd count throws once pairs[i + 1] runs past the end, and a repeated
     * key keeps its last value.
     */
    private ObjectNode node(String... pairs) {
        ObjectNode node = objectMapper.createObjectNode();
        for (int i = 0; i < pairs.length; i += 2) {
            node.put(pairs[i], pairs[i + 1]);
        }
        return node;
    }

    private String newForm() throws Exception {
        // Creates the form as the company, with a unit name made for this test, and returns the id
        // the answer carries.
        return json(body(post("/rest/prizeApplyForm/form"), node("unitName", "测绘院" + suffix)), company)
                .get("prizeApplyFormId").asText();
    }

    /** The submit of member/prizeApply: start the process, store the application, forward to the liaison office. */
    private String submit(String formId) throws Exception {
        // The process must be started first: its answer body is the process id that the
        // application row and every later call refer to.
        String proid = call(post("/public/rest/workflow/process/prizeApply").param("assignee", company), company);
        call(body(post("/rest/apply/prizeApply"), node("proid", proid, "prizeApplyItem", "creditUnit", "prizeApplyFormId", formId)), company);
        // Asks the liaison list for this form's office and takes the first entry; with one office
        // in the fresh city, that entry is the liaison account.
        String office = json(get("/rest/prizeApply/manager/trun/user/liaison").param("applyFormId", formId), company)
                .get(0).get("username").asText();
        // Forwarding leaves the company's step "单位申报"; the exact answer text is checked, so a
        // refused forward fails here.
        assertEquals("转发成功", call(post(TRUN).param("proid", proid).param("taskName", "单位申报").param("trunUser", office), company));
        return proid;
    }

    /** A reviewer writes its part of the form: the stored form with the changes, by process. */
    private void writeForm(String proid, String formId, String username, String field, String value) throws Exception {
        // The whole stored form is fetched and sent back with one field changed, so fields written
        // by earlier reviewers go out as stored. The GET takes the form id, while the PUT path
        // takes the process id.
        ObjectNode form = (ObjectNode) json(get("/rest/prizeApplyForm/form/" + formId), username);
        call(body(put("/rest/prizeApplyForm/form/" + proid), form.put(field, value)), username);
    }

    private JsonNode tasks(String username) throws Exception {
        // Only the first page of ten is read; the tests look at count and data/0, and each test
        // starts a single process.
        return json(get("/rest/prizeApply/manager/apply/page").param("page", "1").param("limit", "10"), username);
    }

    private String toExperts(String formId) throws Exception {
        String proid = submit(formId);
        writeForm(proid, formId, liaison, "liaisonOfficeOpinions", "同意推荐");
        // Both experts are named in one comma-separated trunUser, so the expert step opens for
        // each of them.
        call(post(TRUN).param("proid", proid).param("taskName", "联络处审核").param("trunUser", expert1 + "," + expert2), liaison);
        return proid;
    }

    @Test
    public void memberFillsFormAndSubmitsToLiaisonOffice() throws Exception {
        // Each member page only has to render with status 200 for the company.
        for (String page : new String[]{"/member/prizeApply", "/member/prizeApply/selectApplyItem",
                "/member/prizeApply/commonInfo/creditUnit", "/member/prizeApply/projectInfo/qualityReliableUnit",
                "/member/prizeApply/formAddItem/qualityReliableUnit"}) {
            call(get(page), company);
        }
        String formId = newForm();
        // Two rows are made so that one update and one delete can be checked against the single
        // row left.
        String[] rows = new String[2];
        for (int i = 0; i < 2; i++) {
            rows[i] = json(body(post("/rest/prizeApplyForm/sublist"), node("projectName", "项目" + i, "prizeApplyFormId", formId)), company)
                    .get("prizeApplyFormSublistId").asText();
        }
        call(body(put("/rest/prizeApplyForm/sublist/" + rows[0]), node("projectName", "一等品项目", "projectQuality", "优")), company);
        call(delete("/rest/prizeApplyForm/sublist/" + rows[1]), company);
        JsonNode stored = json(get("/rest/prizeApplyForm/sublist/formId/" + formId), company);
        // Only the updated first row remains, and it carries its new project name.
        assertEquals(1, stored.size());
        assertEquals("一等品项目", stored.get(0).get("projectName").asText());

        String proid = submit(formId);
        JsonNode apply = json(get("/rest/apply/prizeApply/proid/" + proid), company);
        assertEquals("creditUnit", apply.get("prizeApplyItem").asText());
        // The application is tied to the member id of the signed-in company; the body sent by
        // submit holds no member id.
        assertEquals(memberRepo.findByUsername(company).getId(), apply.get("memberId").asText());
        assertEquals(formId, apply.get("prizeApplyFormId").asText());
        assertEquals("0", apply.get("applyStatus").asText());
        // After submit, the liaison office holds the process at "联络处审核".
        JsonNode open = tasks(liaison);
        assertEquals(proid, open.at("/data/0/processInstanceId").asText());
        assertEquals("联络处审核", open.at("/data/0/taskName").asText());
    }

    @Test
    public void liaisonOfficeWritesOpinionAndForwardsToAllExperts() throws Exception {
        String formId = newForm();
        String proid = submit(formId);
        // These are the pages the liaison office opens while reviewing; each only has to answer
        // 200.
        call(get("/secretariat/prizeApplyVerify"), liaison);
        call(get("/secretariat/prizeApplyVerifyTab/" + proid).param("taskName", "联络处审核").param("trun", "tpzj"), liaison);
        call(get("/secretariat/prizeApplyVerifyForm/creditUnit/" + formId).param("taskName", "联络处审核"), liaison);
        JsonNode experts = json(get("/rest/prizeApply/manager/trun/user/tpzj"), liaison);
        // containsAll is used rather than equality, since other users may also hold the shared
        // tpzj code.
        assertTrue(experts.findValuesAsText("username").containsAll(Arrays.asList(expert1, expert2)));
        // Adds a second role whose code belongs to this test alone and gives it to both experts
        // with one insert-select, so the size checked below depends on no other test's rows.
        jdbcTemplate.update("insert into platform_role (id, code, name) values (?, ?, '评审')", "r" + suffix, "r" + suffix);
        jdbcTemplate.update("insert into platform_user_role_ref (user_id, role_id) select id, ? from platform_user where username in (?, ?)",
                "r" + suffix, expert1, expert2);
        assertEquals(1, json(get("/rest/prizeApply/manager/trun/user/r" + suffix), liaison).size());

        writeForm(proid, formId, liaison, "liaisonOfficeOpinions", "同意推荐");
        // Same steps as in toExperts, written out here so that the review pages above can be
        // opened between submit and the forward.
        call(post(TRUN).param("proid", proid).param("taskName", "联络处审核").param("trunUser", expert1 + "," + expert2), liaison);
        assertEquals("同意推荐", json(get("/rest/prizeApplyForm/form/" + formId), liaison).get("liaisonOfficeOpinions").asText());
        // The forward closes the liaison task and leaves its page empty.
        assertEquals(0, tasks(liaison).get("count").asInt());
        for (String expert : new String[]{expert1, expert2}) {
            assertEquals("专家评审", tasks(expert).at("/data/0/taskName").asText());
        }
    }

    @Test
    public void expertsScoreInTurnAndSocietyEnds() throws Exception {
        String formId = newForm();
        String proid = toExperts(formId);
        call(get("/secretariat/prizeApplyVerifyForm/expertScore/" + formId).param("taskName", "专家评审"), expert1);
        writeForm(proid, formId, expert1, "expertOpinions", "评分 90");
        // After the first expert forwards, the society still sees nothing, because the expert step
        // waits for the second expert.
        call(post(TRUN).param("proid", proid).param("taskName", "专家评审").param("trunUser", society), expert1);
        assertEquals(0, tasks(society).get("count").asInt());
        // The second expert writes the combined text; since writeForm sends the whole field, this
        // last write is what the form keeps, as the final check shows.
        writeForm(proid, formId, expert2, "expertOpinions", "评分 90\n评分 85");
        call(post(TRUN).param("proid", proid).param("taskName", "专家评审").param("trunUser", society), expert2);

        assertEquals("学会审核", tasks(society).at("/data/0/taskName").asText());
        // The last route answers true at the society step, and the society then ends the process
        // instead of forwarding it.
        assertEquals("true", call(get("/rest/workflow/last/" + proid), society));
        writeForm(proid, formId, society, "associationOpinions", "授予");
        call(post("/rest/workflow/end/" + proid), society);
        call(body(put("/rest/apply/prizeApply/applyStatus/" + proid), node("applyStatus", "2")), society);
        // Once the process has ended, the company's started-process page shows an end time for it.
        JsonNode started = json(get("/rest/prizeApply/manager/workflow/page"), company);
        assertTrue(started.at("/data/0/endTime").isTextual());
        assertEquals(0, tasks(society).get("count").asInt());
        assertEquals("评分 90\n评分 85", json(get("/rest/prizeApplyForm/form/" + formId), society).get("expertOpinions").asText());
    }

    @Test
    public void reviewerSendsBackAndApplicantGetsItAgain() throws Exception {
        String formId = newForm();
        String proid = submit(formId);
        // The first back target offered to the liaison office is the applicant step, with key
        // applyUnit.
        assertEquals("applyUnit", json(get("/rest/workflow/back/" + proid), liaison).at("/0/taskKey").asText());
        call(post("/rest/workflow/back/" + proid).param("target", "applyUnit"), liaison);
        // The application status is set by its own call after the send-back and is read back below
        // as the company.
        call(body(put("/rest/apply/prizeApply/applyStatus/" + proid), node("applyStatus", "1")), liaison);

        assertEquals("单位申报", tasks(company).at("/data/0/taskName").asText());
        assertEquals("1", json(get("/rest/apply/prizeApply/proid/" + proid), company).get("applyStatus").asText());
        // The company forwards again from "单位申报", straight to the liaison account.
        call(post(TRUN).param("proid", proid).param("taskName", "单位申报").param("trunUser", liaison), company);
        assertEquals("联络处审核", tasks(liaison).at("/data/0/taskName").asText());
    }

    @Test
    public void myPrizeApplyListsOwnApplications() throws Exception {
        String proid = submit(newForm());
        call(get("/member/mine/prizeApply"), company);
        JsonNode mine = json(get("/rest/prizeApply/manager/workflow/page").param("page", "1").param("limit", "10"), company);
        // The users are fresh, so the company has started exactly one process and the liaison
        // office none.
        assertEquals(1, mine.get("count").asInt());
        assertEquals(proid, mine.at("/data/0/processInstanceId").asText());
        assertEquals(0, json(get("/rest/prizeApply/manager/workflow/page"), liaison).get("count").asInt());
    }

    @Test
    public void forwardRefusedByWorkflowIsNoSuccess() throws Exception {
        String proid = submit(newForm());
        try {
            // After submit, the company no longer holds the "单位申报" task, so forwarding from it
            // again must fail in the engine. mvc is called without the 200 check because the call
            // is expected to throw, and MockMvc hands the failure out wrapped in
            // NestedServletException.
            mvc.perform(post(TRUN).param("proid", proid).param("taskName", "单位申报").param("trunUser", liaison).with(user(company)));
            fail("a forward without the task answered");
        } catch (NestedServletException e) {
            assertTrue(e.getCause() instanceof FlowableException);
        }
        // The refused forward leaves the process at the liaison step.
        assertEquals("联络处审核", tasks(liaison).at("/data/0/taskName").asText());
    }
}
