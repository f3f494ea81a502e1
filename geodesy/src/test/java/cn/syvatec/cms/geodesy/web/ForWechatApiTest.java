/*
 * Drives the public REST routes a WeChat mini program uses for meeting sign-in. It finds a meeting
 * by its WeChat URL, authenticates a member backbone by company, name and number while recording
 * the openid, looks the backbone up by that openid, and signs in. setUp gives every test a unit
 * member, one backbone of it and a meeting. The authentication helper sends the same fixed
 * personal details each time and varies only the number and openid. Unknown inputs are expected to
 * yield objects whose ids are null, not errors.
 */
package cn.syvatec.cms.geodesy.web;

import cn.syvatec.cms.geodesy.ApiTest;
import cn.syvatec.cms.geodesy.dao.MeetingRepo;
import cn.syvatec.cms.geodesy.dao.MeetingSignMemberRepo;
import cn.syvatec.cms.geodesy.dao.MemberBackboneRepo;
import cn.syvatec.cms.geodesy.model.entity.Meeting;
import cn.syvatec.cms.geodesy.model.entity.Member;
import cn.syvatec.cms.geodesy.model.entity.MemberBackbone;

import org.junit.Before;
import org.junit.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

import static org.hamcrest.Matchers.hasItem;
import static org.hamcrest.Matchers.is;
import static org.hamcrest.Matchers.nullValue;
import static org.junit.Assert.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

public class ForWechatApiTest extends ApiTest {
    @Autowired
    private MeetingRepo meetingRepo;
    @Autowired
    private MemberBackboneRepo memberBackboneRepo;
    @Autowired
    private MeetingSignMemberRepo meetingSignMemberRepo;

    private Member unit;
    private MemberBackbone backbone;
    private Meeting meeting;

    @Before
    public void setUp() {
        // The first argument "1" is the nature code that the unit searches by nature also use.
        unit = member("1", unique("单位"), null);
        backbone = backbone(unit, "李四", unique("N"));
        meeting = new Meeting();
        meeting.setMeetingName("年会");
        meeting.setMeetingWechatUrl(unique("https://geodesy.test/meeting/"));
        meeting = meetingRepo.save(meeting);
    }

    /**
     * Saves a backbone of the given member with the given name and number. The number is what
     * decides whether authentication finds it.
     */
    private MemberBackbone backbone(Member member, String name, String number) {
        MemberBackbone memberBackbone = new MemberBackbone();
        memberBackbone.setMember(member);
        memberBackbone.setMemberBackboneName(name);
        memberBackbone.setMemberBackboneNumber(number);
        return memberBackboneRepo.save(memberBackbone);
    }

    /**
     * The company is the unit's name, and the backbone name is fixed to match the backbones made
     * here, so only the number decides whether authentication succeeds.
     */
    private MockHttpServletRequestBuilder authentication(String number, String openid) {
        return get("/public/rest/memberBackbone/authentication").param("company", unit.getUnitName())
                .param("memberBackboneName", "李四").param("memberBackboneGender", "男").param("memberBackbonePhone", "1")
                .param("memberBackboneNumber", number).param("openid", openid).param("meetingId", meeting.getMeetingId());
    }

    @Test
    public void miniProgramFindsTheMeetingAuthenticatesAndSignsIn() throws Exception {
        String openid = unique("openid");
        mvc.perform(get("/public/rest/meeting").param("wechatUrl", meeting.getMeetingWechatUrl()))
                .andExpect(jsonPath("$.meetingId", is(meeting.getMeetingId())));
        mvc.perform(authentication(backbone.getMemberBackboneNumber(), openid))
                .andExpect(jsonPath("$.memberBackboneId", is(backbone.getMemberBackboneId())));
        mvc.perform(get("/public/rest/memberBackbone").param("openid", openid))
                .andExpect(jsonPath("$.memberBackboneId", is(backbone.getMemberBackboneId())));
        // Signing in twice must give the same answer each time, with the unit as company and
        // member, and must still leave a single sign record, checked below.
        for (int i = 0; i < 2; i++) {
            mvc.perform(get("/public/rest/person/sign").param("meetingId", meeting.getMeetingId())
                    .param("memberBackboneId", backbone.getMemberBackboneId()).param("memberId", unit.getId()))
                    .andExpect(jsonPath("$.isSign", is("1"))).andExpect(jsonPath("$.signPersonCompany", is(unit.getUnitName())))
                    .andExpect(jsonPath("$.meetingSignMemberDto.memberId", is(unit.getId())));
        }
        // Exactly one row for this unit and meeting shows that the second sign-in reused the first
        // record.
        assertEquals(1, meetingSignMemberRepo.findByMemberIdAndMeeting(unit.getId(), meeting).size());
        // The unit also appears in the public company list and is the first hit when querying by
        // its exact name.
        mvc.perform(get("/public/rest/company/member")).andExpect(jsonPath("$[*].id", hasItem(unit.getId())));
        mvc.perform(get("/public/rest/member/query").param("name", unit.getUnitName()))
                .andExpect(jsonPath("$[0].id", is(unit.getId())));
    }

    @Test
    public void unknownMeetingOrPersonGivesEmptyObjects() throws Exception {
        mvc.perform(get("/public/rest/meeting").param("wechatUrl", unique("none")))
                .andExpect(jsonPath("$.meetingId", nullValue()));
        mvc.perform(get("/public/rest/memberBackbone").param("openid", unique("none")))
                .andExpect(jsonPath("$.memberBackboneId", nullValue()));
        // A wrong number with the right company and name authenticates nobody.
        mvc.perform(authentication(unique("wrong"), unique("openid")))
                .andExpect(jsonPath("$.memberBackboneId", nullValue()));
        // An unknown meeting id gives an empty sign result even for a valid backbone and member.
        mvc.perform(get("/public/rest/person/sign").param("meetingId", unique("none"))
                .param("memberBackboneId", backbone.getMemberBackboneId()).param("memberId", unit.getId()))
                .andExpect(jsonPath("$.signPersonId", nullValue()));
    }

    @Test
    public void openidBelongsToTheLastAuthenticatedBackboneOnly() throws Exception {
        String openid = unique("openid");
        // A second backbone of the same unit with the same name, differing only in its number.
        MemberBackbone other = backbone(unit, "李四", unique("N"));
        mvc.perform(authentication(other.getMemberBackboneNumber(), openid));
        // Authenticating backbone last with the same openid must move the openid to it, so the
        // lookup by openid returns backbone rather than other.
        mvc.perform(authentication(backbone.getMemberBackboneNumber(), openid));
        assertEquals(backbone.getMemberBackboneId(), memberBackboneRepo.findByOpenid(openid).get().getMemberBackboneId());
    }
}
