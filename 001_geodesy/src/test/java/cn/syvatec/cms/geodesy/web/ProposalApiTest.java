package cn.syvatec.cms.geodesy.web;

import cn.syvatec.cms.geodesy.ApiTest;
import cn.syvatec.cms.geodesy.dto.ProposalDto;

import org.junit.Test;
import org.springframework.http.MediaType;

import static org.hamcrest.Matchers.hasItem;
import static org.hamcrest.Matchers.hasSize;
import static org.hamcrest.Matchers.is;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.put;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

public class ProposalApiTest extends ApiTest {

    @Test
    public void proposalIsSavedEditedVerifiedAndPagedByState() throws Exception {
        ProposalDto proposal = new ProposalDto();
        proposal.setProposalContent("修路");
        String id = read(mvc.perform(post("/public/proposal").contentType(MediaType.APPLICATION_JSON).content(json(proposal)))
                .andExpect(jsonPath("$.isVerify", is("0"))), "$.proposalId");

        proposal.setProposalContent("修桥");
        proposal.setContactPhone("13900000000");
        mvc.perform(put("/public/proposal/" + id).contentType(MediaType.APPLICATION_JSON).content(json(proposal)))
                .andExpect(jsonPath("$.proposalContent", is("修桥")));
        mvc.perform(get("/public/proposal/" + id)).andExpect(jsonPath("$.contactPhone", is("13900000000")));
        mvc.perform(get("/public/proposal/list")).andExpect(jsonPath("$[*].proposalId", hasItem(id)));

        // a state of its own, so that the page holds this proposal alone
        String state = unique("v");
        proposal.setIsVerify(state);
        mvc.perform(put("/public/proposal/isVerify/" + id).contentType(MediaType.APPLICATION_JSON).content(json(proposal)))
                .andExpect(jsonPath("$.isVerify", is(state)));
        mvc.perform(get("/public/proposal/isVerify/" + state).param("page", "1").param("limit", "10"))
                .andExpect(jsonPath("$.count", is(1))).andExpect(jsonPath("$.data[0].proposalId", is(id)));
        mvc.perform(get("/public/proposal/isVerify/" + state).param("page", "2").param("limit", "10"))
                .andExpect(jsonPath("$.data", hasSize(0)));
    }
}
