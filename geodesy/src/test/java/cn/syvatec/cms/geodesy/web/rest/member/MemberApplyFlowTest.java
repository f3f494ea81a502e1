/*
 * Runs the two membership processes through their HTTP routes as mock users on the Flowable
 * engine. The applicant starts a process and saves the application under its process id; each
 * assign call then hands the current step to the named users, until the last reviewer ends the
 * process and turns the application into a member account. The class is @Transactional, so rows
 * written in each test's transaction are rolled back, and liaisonOffice either reuses a stored
 * office of the city or makes one. Steps are checked by reading the assignee's open tasks, and
 * refused calls come out of MockMvc as NestedServletException.
 */
package cn.syvatec.cms.geodesy.web.rest.member;

import cn.syvatec.cms.geodesy.ApiTest;
import cn.syvatec.cms.geodesy.dto.MemberBarsDto;
import cn.syvatec.cms.geodesy.model.entity.Member;

import java.util.List;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.MediaType;
import org.springframework.security.crypto.password.PasswordEncoder;
import org.springframework.test.web.servlet.ResultActions;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.web.util.NestedServletException;

import static org.hamcrest.Matchers.equalTo;
import static org.hamcrest.Matchers.greaterThan;
import static org.hamcrest.Matchers.hasProperty;
import static org.hamcrest.Matchers.startsWith;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.springframework.security.test.web.servlet.request.SecurityMockMvcRequestPostProcessors.user;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.put;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.model;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.view;

/**
 * Membership applications through the pages' routes, signed in, on the real Flowable engine:
 * processes memberCompanyApply (apply → liaisonReview → presidentReview) and memberPersonApply
 * (apply → unitReview → examineReview → presidentReview).
 */
@Transactional
public class MemberApplyFlowTest extends ApiTest {
    /**
     * Checks the plain password in the answer against the hash stored for the new account.
     */
    @Autowired
    private PasswordEncoder passwordEncoder;

    @Test
    public void companyApplicationIsSavedAndHandedToTheCityLiaisonOffice() throws Exception {
        String liaison = liaisonOffice("nj");
        // The answer body is the new process id, which every later call for this application uses.
        String proid = call("applicant", post("/public/rest/workflow/process/memberCompanyApply?assignee=applicant&name=u"))
                .andReturn().getResponse().getContentAsString();
        // The application id is cut out of the JSON text: for
        // {"memberCompanyApplyId":"a1","proid":"p"}, the group yields a1. If the key is missing,
        // or the id holds characters outside \w, the whole body is returned unchanged.
        String applyId = call("applicant", post("/public/rest/member/apply/company").contentType(MediaType.APPLICATION_JSON)
                .content("{\"unitName\":\"申请单位\",\"atCity\":\"nj\",\"createUser\":\"applicant\",\"proid\":\"" + proid + "\"}"))
                .andExpect(jsonPath("$.proid").value(proid))
                .andReturn().getResponse().getContentAsString().replaceAll(".*\"memberCompanyApplyId\":\"(\\w+)\".*", "$1");
        call("applicant", get("/rest/member/apply/company/" + proid)).andExpect(jsonPath("$.unitName").value("申请单位"));
        task("applicant", proid, "单位填报");
        // The liaison route answers the username of the office stored for the application's city.
        call("applicant", get("/rest/member/apply/company/" + applyId + "/liaison")).andExpect(content().string(liaison));
        // Nothing has been sent back yet, so the back-assignee route answers an empty body.
        call("applicant", get("/rest/workflow/back/" + proid + "/assignee")).andExpect(content().string(""));
        // The applicant hands its step to the office.
        call("applicant", post("/rest/workflow/assign/" + proid + "?assignees=" + liaison));
        task(liaison, proid, "联络处审查");
    }

    @Test
    public void reviewerPassesOnAndALaterReviewerSendsBack() throws Exception {
        String liaison = liaisonOffice("nj");
        String proid = applyCompany("送审单位", liaison);
        // The trun=1 parameter comes back as the model attribute istrun.
        call(liaison, get("/member/apply/comExamine/" + proid + "?taskName=联络处审查&trun=1"))
                .andExpect(view().name("/member/apply/memberComApply"))
                .andExpect(model().attribute("istrun", "1"));
        // The office edits the saved application under its application id, which applyId reads
        // back as the applicant.
        call(liaison, put("/public/rest/member/apply/company/" + applyId(proid)).contentType(MediaType.APPLICATION_JSON)
                .content("{\"unitName\":\"送审单位\",\"atCity\":\"nj\",\"reviewOpinions\":\"同意\"}"))
                .andExpect(jsonPath("$.reviewOpinions").value("同意"));
        // The step passes to the mock user president.
        call(liaison, post("/rest/workflow/assign/" + proid + "?assignees=president"));
        task("president", proid, "学会审批");
        // At the president step, two earlier steps are offered as back targets.
        call("president", get("/rest/workflow/back/" + proid)).andExpect(jsonPath("$.length()").value(2));
        // Sends the application back to the applicant step, whose key is apply.
        call("president", post("/rest/workflow/back/" + proid + "?target=apply"));
        task("applicant", proid, "单位填报");
        // the form resubmits to whoever sent it back, who gets it at the step it was sent back from
        call("applicant", get("/rest/workflow/back/" + proid + "/assignee")).andExpect(content().string("president"));
        call("applicant", post("/rest/workflow/assign/" + proid + "?assignees=president"));
        task("president", proid, "学会审批");
    }

    @Test
    public void liaisonOfficesAreListedInPages() throws Exception {
        String liaison = liaisonOffice("nj");
        liaisonOffice("cz");
        // The limit is large enough for the nj office to appear on page 1.
        call("visitor", get("/rest/member/apply/liaison?page=1&limit=1000"))
                .andExpect(jsonPath("$.data[?(@.username == '" + liaison + "')].city").value("nj"));
        // With one row per page, page 2 exists because at least two offices are stored, nj and cz.
        call("visitor", get("/rest/member/apply/liaison?page=2&limit=1"))
                .andExpect(jsonPath("$.count", greaterThan(1))).andExpect(jsonPath("$.data.length()").value(1));
    }

    @Test
    public void lastReviewerEndsAndTheCompanyBecomesAMember() throws Exception {
        String liaison = liaisonOffice("nj");
        // Takes the nj member count from the index page before the new member is made.
        int before = bars().getNjMemberCount();
        String proid = applyCompany("入会单位", liaison);
        call(liaison, post("/rest/workflow/assign/" + proid + "?assignees=president"));
        // At the president step, the last route answers true.
        call("president", get("/rest/workflow/last/" + proid)).andExpect(jsonPath("$").value(true));
        call("president", post("/rest/workflow/end/" + proid));
        // The diagram must be a PNG image: bytes 1 to 3 of the PNG signature read "PNG" when each
        // byte maps to one ISO-8859-1 character.
        call("president", get("/rest/workflow/diagram/" + proid))
                .andExpect(content().contentType("image/png"))
                .andExpect(result -> assertEquals("PNG", new String(result.getResponse().getContentAsByteArray(), 1, 3, "ISO-8859-1")));
        // Creating the member answers its number, its username (the unit name) and the initial
        // password in plain form.
        String password = read(call("president", post("/rest/member/apply/company/" + proid + "/member"))
                .andExpect(jsonPath("$.memberNo", startsWith("DW"))).andExpect(jsonPath("$.username").value("入会单位")), "$.password");
        // the answer shows the account's own random initial password
        assertTrue(passwordEncoder.matches(password, memberRepo.findByUsername("入会单位").getPassword()));
        call("president", get("/rest/member/apply/company/" + proid)).andExpect(jsonPath("$.applyStatus").value("4"));
        // The nj count grows by one once the company has become a member.
        assertEquals(before + 1, bars().getNjMemberCount());
    }

    @Test
    public void personApplicationGoesThroughItsStepsAndThePersonBecomesAMember() throws Exception {
        // Unlike the company process, this start sends no name parameter.
        String proid = call("applicant", post("/public/rest/workflow/process/memberPersonApply?assignee=applicant"))
                .andReturn().getResponse().getContentAsString();
        call("applicant", post("/public/rest/member/apply/person").contentType(MediaType.APPLICATION_JSON)
                .content("{\"name\":\"入会个人\",\"workUnitName\":\"工作单位\",\"createUser\":\"applicant\",\"proid\":\"" + proid + "\"}"))
                .andExpect(jsonPath("$.proid").value(proid));
        // The application's work-unit name serves as the assignee username for the next step.
        call("applicant", post("/rest/workflow/assign/" + proid + "?assignees=工作单位"));
        // The review page puts the stored application into the model.
        call("工作单位", get("/member/apply/perExamine/" + proid + "?taskName=单位意见"))
                .andExpect(model().attribute("memberPersonApply", hasProperty("name", equalTo("入会个人"))));
        call("工作单位", post("/rest/workflow/assign/" + proid + "?assignees=examiner"));
        // The examiner and then the director follow, each passing the step on as its current
        // assignee.
        call("examiner", post("/rest/workflow/assign/" + proid + "?assignees=director"));
        task("director", proid, "主任签章");
        call("director", get("/rest/workflow/last/" + proid)).andExpect(jsonPath("$").value(true));
        call("director", post("/rest/workflow/end/" + proid));
        String password = read(call("director", post("/rest/member/apply/person/" + proid + "/member"))
                .andExpect(jsonPath("$.memberNo", startsWith("GR"))).andExpect(jsonPath("$.username").value("入会个人")), "$.password");
        assertTrue(passwordEncoder.matches(password, memberRepo.findByUsername("入会个人").getPassword()));
        call("director", get("/rest/member/apply/person/" + proid)).andExpect(jsonPath("$.applyStatus").value("4"));
    }

    @Test
    public void someoneWhoIsNotTheAssigneeCannotPassItOn() throws Exception {
        String liaison = liaisonOffice("nj");
        String proid = applyCompany("越权单位", liaison);
        try {
            // Only the current assignee may pass the step on; the refusal arrives wrapped in
            // NestedServletException, with the message of its cause checked.
            call("stranger", post("/rest/workflow/assign/" + proid + "?assignees=president"));
            fail("passed on by someone who is not the assignee");
        } catch (NestedServletException e) {
            assertEquals("当前用户不能办理该节点", e.getCause().getMessage());
        }
        // The refused call leaves the step with the office.
        task(liaison, proid, "联络处审查");
    }

    /** The applicant's steps: a saved company application of city nj submitted to its liaison office. */
    private String applyCompany(String unitName, String liaison) throws Exception {
        // Same start and save as in the first test, after which the step goes straight to the
        // given office.
        String proid = call("applicant", post("/public/rest/workflow/process/memberCompanyApply?assignee=applicant"))
                .andReturn().getResponse().getContentAsString();
        call("applicant", post("/public/rest/member/apply/company").contentType(MediaType.APPLICATION_JSON)
                .content("{\"unitName\":\"" + unitName + "\",\"atCity\":\"nj\",\"createUser\":\"applicant\",\"proid\":\"" + proid + "\"}"));
        call("applicant", post("/rest/workflow/assign/" + proid + "?assignees=" + liaison));
        return proid;
    }

    private String applyId(String proid) throws Exception {
        // Same text extraction as in the first test, applied to the application fetched by process
        // id.
        return call("applicant", get("/rest/member/apply/company/" + proid)).andReturn().getResponse().getContentAsString()
                .replaceAll(".*\"memberCompanyApplyId\":\"(\\w+)\".*", "$1");
    }

    /** The user's open tasks hold the application at the named step. */
    private void task(String username, String proid, String taskName) throws Exception {
        // The filter yields a list of task names for this process, and the value check passes when
        // that list holds just the named step; the user must have exactly one open task on this
        // process within the first hundred.
        call(username, get("/rest/workflow/tasks?page=1&limit=100").param("definitionId", "member%"))
                .andExpect(jsonPath("$.data[?(@.processInstanceId == '" + proid + "')].taskName").value(taskName));
    }

    /** The one liaison office of the city (made when the database has none). */
    private String liaisonOffice(String city) {
        // A stored office of the city is reused, so the tests run whether or not the database
        // already has one; only the first is returned.
        List<Member> offices = memberRepo.findByCityAndIsLiaisonOffice(city, "1");
        if (!offices.isEmpty()) {
            return offices.get(0).getUsername();
        }
        Member office = new Member();
        office.setUsername(city + "联络处");
        office.setPassword("x");
        office.setNature("1");
        office.setCity(city);
        office.setIsLiaisonOffice("1");
        // saveAndFlush writes the row at once, so the queries made by the following requests in
        // this transaction find it.
        return memberRepo.saveAndFlush(office).getUsername();
    }

    private MemberBarsDto bars() throws Exception {
        // The counts come from the model attribute memberBars of the index page, not from a JSON
        // route.
        return (MemberBarsDto) call("visitor", get("/member/index")).andReturn().getModelAndView().getModel().get("memberBars");
    }

    private ResultActions call(String username, MockHttpServletRequestBuilder request) throws Exception {
        // Every call must answer 200; ResultActions is returned so that callers can add their own
        // expectations.
        return mvc.perform(request.with(user(username))).andExpect(status().isOk());
    }
}
