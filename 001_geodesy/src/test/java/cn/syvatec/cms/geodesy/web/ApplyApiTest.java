package cn.syvatec.cms.geodesy.web;

import cn.syvatec.cms.geodesy.ApiTest;
import cn.syvatec.cms.geodesy.dto.PaperSubmitDto;
import cn.syvatec.cms.geodesy.dto.PrizeApplyDto;
import cn.syvatec.cms.geodesy.dto.PrizeApplyFormDto;
import cn.syvatec.cms.geodesy.dto.PrizeApplyFormSublistDto;

import org.junit.Test;
import org.springframework.http.MediaType;
import org.springframework.security.test.context.support.WithMockUser;
import org.springframework.test.web.servlet.ResultActions;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

import static org.hamcrest.Matchers.contains;
import static org.hamcrest.Matchers.is;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.put;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

/**
 * Paper and prize applications: saving links the member (and form), and the workflow updates find
 * the records by their process instance id.
 */
@WithMockUser("applicant")
public class ApplyApiTest extends ApiTest {

    private ResultActions send(MockHttpServletRequestBuilder request, Object body) throws Exception {
        return mvc.perform(request.contentType(MediaType.APPLICATION_JSON).content(json(body)));
    }

    @Test
    public void paperBelongsToTheMemberAndFollowsItsProcess() throws Exception {
        String memberId = member("2", null, "作者").getId();
        String proid = unique("p");
        PaperSubmitDto paper = new PaperSubmitDto();
        paper.setPaperTitle("测绘");
        paper.setProid(proid);
        String id = read(send(post("/rest/apply/paperSubmit").param("memberId", memberId), paper)
                .andExpect(jsonPath("$.memberDto.id", is(memberId))), "$.paperSubmitId");
        mvc.perform(get("/rest/apply/paperSubmit/memberId/" + memberId)).andExpect(jsonPath("$[*].paperSubmitId", contains(id)));

        paper.setPaperTitle("地理信息");
        paper.setApplyStatus("1");
        send(put("/rest/apply/paperSubmit/" + proid), paper).andExpect(jsonPath("$.paperSubmitId", is(id)));
        paper.setApplyStatus("3");
        send(put("/rest/apply/paperSubmit/applyStatus/" + proid), paper);
        mvc.perform(get("/rest/apply/paperSubmit/proid/" + proid))
                .andExpect(jsonPath("$.paperTitle", is("地理信息"))).andExpect(jsonPath("$.applyStatus", is("3")));
    }

    @Test
    public void prizeApplyLinksMemberAndFormAndFollowsItsProcess() throws Exception {
        String memberId = member("1", unique("单位"), null).getId();
        PrizeApplyFormDto form = new PrizeApplyFormDto();
        form.setUnitName("测绘院");
        String formId = read(send(post("/rest/prizeApplyForm/form"), form)
                .andExpect(jsonPath("$.applyer", is("applicant"))), "$.prizeApplyFormId");
        PrizeApplyFormSublistDto project = new PrizeApplyFormSublistDto();
        project.setProjectName("一号工程");
        project.setPrizeApplyFormId(formId);
        String projectId = read(send(post("/rest/prizeApplyForm/sublist"), project), "$.prizeApplyFormSublistId");
        mvc.perform(get("/rest/prizeApplyForm/sublist/formId/" + formId))
                .andExpect(jsonPath("$[*].prizeApplyFormSublistId", contains(projectId)));

        String proid = unique("p");
        PrizeApplyDto apply = new PrizeApplyDto();
        apply.setProid(proid);
        apply.setMemberId(memberId);
        apply.setPrizeApplyFormId(formId);
        String applyId = read(send(post("/rest/apply/prizeApply"), apply), "$.prizeApplyId");
        mvc.perform(get("/rest/apply/prizeApply/memberId/" + memberId))
                .andExpect(jsonPath("$[0].prizeApplyFormId", is(formId)));
        mvc.perform(get("/rest/prizeApplyForm/form/" + formId)).andExpect(jsonPath("$.prizeApplyId", is(applyId)));

        form.setUnitName("测绘研究院");
        send(put("/rest/prizeApplyForm/form/" + proid), form).andExpect(jsonPath("$.prizeApplyFormId", is(formId)));
        apply.setApplyStatus("2");
        send(put("/rest/apply/prizeApply/" + proid), apply).andExpect(jsonPath("$.prizeApplyId", is(applyId)));
        mvc.perform(get("/rest/prizeApplyForm/form/" + formId))
                .andExpect(jsonPath("$.unitName", is("测绘研究院"))).andExpect(jsonPath("$.applyer", is("applicant")));
        mvc.perform(get("/rest/apply/prizeApply/proid/" + proid)).andExpect(jsonPath("$.applyStatus", is("2")));
    }
}
