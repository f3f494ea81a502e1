package cn.syvatec.cms.geodesy.web;

import cn.syvatec.cms.geodesy.ApiTest;
import cn.syvatec.cms.geodesy.dao.ProposalRepo;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.MediaType;

import static org.hamcrest.Matchers.containsString;
import static org.hamcrest.Matchers.hasItem;
import static org.hamcrest.Matchers.is;
import static org.hamcrest.Matchers.not;
import static org.junit.Assert.assertEquals;
import static org.springframework.security.test.web.servlet.request.SecurityMockMvcRequestPostProcessors.user;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.put;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.status;

/**
 * Issue 10: the public search and proposal pages without signing in, and the proposal review pages. The
 * search and proposal routes those pages call are tested in MemberSearchApiTest and ProposalApiTest.
 */
public class PublicProposalTest extends ApiTest {
    @Autowired
    private ProposalRepo proposalRepo;

    @Test
    public void searchPagesOpenWithoutSigningIn() throws Exception {
        mvc.perform(get("/public/search")).andExpect(content().string(containsString("/public/rest/memberSearch/page/unitSearch/like")));
        mvc.perform(get("/public/search/unitInfo")).andExpect(content().string(containsString("/public/rest/memberSearch/page/unitSearch?")));
        mvc.perform(get("/public/search/personInfo")).andExpect(content().string(containsString("/public/rest/memberSearch/page/personSearch?")));
    }

    @Test
    public void proposalPageAndMiniProgramSendUnverifiedProposals() throws Exception {
        mvc.perform(get("/public/proposal")).andExpect(content().string(containsString("http://localhost:8090")));
        String content = unique("小程序建议");
        mvc.perform(get("/public/rest/proposal").param("proposalContent", content)).andExpect(jsonPath("$.isVerify", is("0")));
        mvc.perform(get("/public/proposal/isVerify/0").param("limit", "50")).andExpect(jsonPath("$.data[*].proposalContent", hasItem(content)));

        long before = proposalRepo.count();
        mvc.perform(get("/public/rest/proposal").param("contactPhone", "13800000000")).andExpect(status().isBadRequest());
        assertEquals(before, proposalRepo.count());
    }

    @Test
    public void staffOpensAndVerifiesAProposal() throws Exception {
        String content = unique("待审建议");
        String id = read(mvc.perform(post("/public/proposal").contentType(MediaType.APPLICATION_JSON)
                .content("{\"proposalContent\":\"" + content + "\"}")), "$.proposalId");
        mvc.perform(get("/secretariat/proposalVerify").with(user("staff"))).andExpect(content().string(containsString("staff")));
        mvc.perform(get("/public/proposal/isVerify/0").param("limit", "50")).andExpect(jsonPath("$.data[*].proposalId", hasItem(id)));

        mvc.perform(get("/secretariat/proposalVerify/info").with(user("staff")).param("proposalId", id))
                .andExpect(content().string(containsString(content))).andExpect(content().string(containsString("id=\"verify\"")));
        mvc.perform(put("/public/proposal/isVerify/" + id).with(user("staff")).contentType(MediaType.APPLICATION_JSON)
                .content("{\"isVerify\":\"1\"}")).andExpect(jsonPath("$.isVerify", is("1")));
        mvc.perform(get("/public/proposal/isVerify/1").param("limit", "50")).andExpect(jsonPath("$.data[*].proposalId", hasItem(id)));
        mvc.perform(get("/public/proposal/isVerify/0").param("limit", "50")).andExpect(jsonPath("$.data[*].proposalId", not(hasItem(id))));
        mvc.perform(get("/secretariat/proposalVerify/info").with(user("staff")).param("proposalId", id).param("isShow", "1"))
                .andExpect(content().string(not(containsString("id=\"verify\""))));
    }
}
