/*
 * Exercises the public search and proposal routes through MockMvc, most without a signed-in user,
 * and the staff review pages with a mock user. Proposals are saved through the page route or the
 * mini-program GET, then edited, read, listed and paged by verify state, and moved between states
 * by a PUT. One check calls ProposalService directly to page every state at once. Contents and
 * states are built with the inherited unique, and the checks look for this test's own rows with
 * hasItem rather than exact lists.
 */
package cn.syvatec.cms.geodesy.web;

import cn.syvatec.cms.geodesy.ApiTest;
import cn.syvatec.cms.geodesy.dto.ProposalDto;
import cn.syvatec.cms.geodesy.service.ProposalService;
import cn.syvatec.cms.platform.dto.page.LayPageable;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.http.MediaType;

import static org.hamcrest.Matchers.containsString;
import static org.hamcrest.Matchers.hasItem;
import static org.hamcrest.Matchers.hasSize;
import static org.hamcrest.Matchers.is;
import static org.hamcrest.Matchers.not;
import static org.junit.Assert.assertThat;
import static org.springframework.security.test.web.servlet.request.SecurityMockMvcRequestPostProcessors.user;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.put;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

/**
 * The public search and proposal pages without signing in, the proposal routes (saved from the page and
 * the mini-program, edited, read, listed and paged by state, or of every state), and the proposal review pages. The search
 * routes those pages call are tested in MemberSearchApiTest.
 */
public class PublicProposalTest extends ApiTest {
    /**
     * Called directly to page with a null state, which none of the routes below sends.
     */
    @Autowired
    private ProposalService proposalService;

    @Test
    public void searchPagesOpenWithoutSigningIn() throws Exception {
        // Each search page only has to contain the data route its script calls and, for the two
        // info pages, its title.
        mvc.perform(get("/public/search")).andExpect(content().string(containsString("/public/rest/memberSearch/page/unitSearch/like")));
        mvc.perform(get("/public/search/unitInfo")).andExpect(content().string(containsString("<title>单位会员信息</title>")))
                .andExpect(content().string(containsString("/public/rest/memberSearch/page/unitSearch?")));
        mvc.perform(get("/public/search/personInfo")).andExpect(content().string(containsString("<title>个人会员信息</title>")))
                .andExpect(content().string(containsString("/public/rest/memberSearch/page/personSearch?")));
    }

    @Test
    public void proposalPageAndMiniProgramSendUnverifiedProposals() throws Exception {
        mvc.perform(get("/public/proposal")).andExpect(content().string(containsString("http://localhost:8090")));
        String content = unique("小程序建议");
        // The mini-program saves through a GET with the content as a parameter, and the saved
        // proposal comes back in state "0".
        mvc.perform(get("/public/rest/proposal").param("proposalContent", content)).andExpect(jsonPath("$.isVerify", is("0")));
        // A limit of 50 is asked for so that this test's row can be found among other state-"0"
        // rows on one page.
        mvc.perform(get("/public/proposal/isVerify/0").param("limit", "50")).andExpect(jsonPath("$.data[*].proposalContent", hasItem(content)));
        // no state pages the proposals of every state, newest first
        List<ProposalDto> newest = proposalService.findByIsVerify(new LayPageable(), null).getData();
        assertThat(newest.stream().map(ProposalDto::getProposalContent).collect(Collectors.toList()), hasItem(content));
    }

    @Test
    public void proposalIsEditedThenStaffOpensAndVerifiesIt() throws Exception {
        String content = unique("待审建议");
        // The inherited read takes the new proposal's id out of the answer at $.proposalId.
        String id = read(mvc.perform(post("/public/proposal").contentType(MediaType.APPLICATION_JSON)
                .content("{\"proposalContent\":\"草稿\"}")), "$.proposalId");
        // The PUT replaces the draft content and adds a contact phone, and the answer shows the
        // new content.
        mvc.perform(put("/public/proposal/" + id).contentType(MediaType.APPLICATION_JSON)
                .content("{\"proposalContent\":\"" + content + "\",\"contactPhone\":\"13900000000\"}"))
                .andExpect(jsonPath("$.proposalContent", is(content)));
        mvc.perform(get("/public/proposal/" + id)).andExpect(jsonPath("$.contactPhone", is("13900000000")));
        mvc.perform(get("/public/proposal/list")).andExpect(jsonPath("$[*].proposalId", hasItem(id)));

        // The staff review page renders with the signed-in username.
        mvc.perform(get("/secretariat/proposalVerify").with(user("staff"))).andExpect(content().string(containsString("staff")));
        mvc.perform(get("/public/proposal/isVerify/0").param("limit", "50")).andExpect(jsonPath("$.data[*].proposalId", hasItem(id)));

        // Before verifying, the info page contains the element with id verify.
        mvc.perform(get("/secretariat/proposalVerify/info").with(user("staff")).param("proposalId", id))
                .andExpect(content().string(containsString(content))).andExpect(content().string(containsString("id=\"verify\"")));
        // Moves the proposal to state "1"; the two list checks that follow show it has left state
        // "0".
        mvc.perform(put("/public/proposal/isVerify/" + id).with(user("staff")).contentType(MediaType.APPLICATION_JSON)
                .content("{\"isVerify\":\"1\"}")).andExpect(jsonPath("$.isVerify", is("1")));
        mvc.perform(get("/public/proposal/isVerify/1").param("limit", "50")).andExpect(jsonPath("$.data[*].proposalId", hasItem(id)));
        mvc.perform(get("/public/proposal/isVerify/0").param("limit", "50")).andExpect(jsonPath("$.data[*].proposalId", not(hasItem(id))));
        // With isShow=1, the info page leaves out the verify element.
        mvc.perform(get("/secretariat/proposalVerify/info").with(user("staff")).param("proposalId", id).param("isShow", "1"))
                .andExpect(content().string(not(containsString("id=\"verify\""))));

        // a state of its own, so that the page holds this proposal alone
        String state = unique("v");
        // Sent without a signed-in user; any string is taken as the state.
        mvc.perform(put("/public/proposal/isVerify/" + id).contentType(MediaType.APPLICATION_JSON).content("{\"isVerify\":\"" + state + "\"}"));
        mvc.perform(get("/public/proposal/isVerify/" + state).param("page", "1").param("limit", "10"))
                .andExpect(jsonPath("$.count", is(1))).andExpect(jsonPath("$.data[0].proposalId", is(id)));
        // Pages count from 1: page 1 holds the single row, so page 2 of the same state is empty.
        mvc.perform(get("/public/proposal/isVerify/" + state).param("page", "2").param("limit", "10"))
                .andExpect(jsonPath("$.data", hasSize(0)));
    }
}
