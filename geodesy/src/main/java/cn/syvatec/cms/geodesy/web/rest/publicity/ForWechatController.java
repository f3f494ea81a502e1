/*
 * Query-string endpoints for the WeChat mini program under /public/rest, reading and writing
 * meetings, members and proposals through three services. The two lookups by openid and wechatUrl
 * never return null: a miss yields an empty DTO. A client first authenticates a meeting member
 * through memberBackboneAuthentication, then records sign-in with personSign using the ids that
 * came back. Every endpoint, the saving ones included, is mapped to GET.
 */
package cn.syvatec.cms.geodesy.web.rest.publicity;

import cn.syvatec.cms.geodesy.dto.MeetingDto;
import cn.syvatec.cms.geodesy.dto.MeetingSignPersonDto;
import cn.syvatec.cms.geodesy.dto.MemberBackboneDto;
import cn.syvatec.cms.geodesy.dto.MemberDto;
import cn.syvatec.cms.geodesy.dto.ProposalDto;
import cn.syvatec.cms.geodesy.service.MeetingService;
import cn.syvatec.cms.geodesy.service.MemberService;
import cn.syvatec.cms.geodesy.service.ProposalService;
import cn.syvatec.cms.platform.client.starter.common.BaseController;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * @goal 微信小程序
 */
@RestController
@RequestMapping(value = "/public/rest")
public class ForWechatController extends BaseController {

    /**
     * Handles meeting lookup, member authentication and sign-in.
     */
    @Autowired
    private MeetingService meetingService;

    /**
     * Serves the member lists and the name search.
     */
    @Autowired
    private MemberService memberService;

    /**
     * Used only by saveProposal.
     */
    @Autowired
    private ProposalService proposalService;

    /**
     * 通过opendId获取会议成员
     *
     * @goal 通过opendId获取会议成员
     */
    @GetMapping(value = "/memberBackbone")
    public MemberBackboneDto getMemberBackboneByOpenid(@RequestParam String openid) {
        MemberBackboneDto memberBackboneDto = meetingService.getMemberBackboneByOpenid(openid);
        // A missing member becomes an empty DTO rather than null, so the client always gets an
        // object body and can test its fields.
        if (memberBackboneDto == null) {
            return new MemberBackboneDto();
        }
        return memberBackboneDto;
    }

    /**
     * 通过wechatUrl获取会议
     *
     * @goal 通过wechatUrl获取会议
     */
    @GetMapping(value = "/meeting")
    public MeetingDto getMeetingByWechatUrl(@RequestParam String wechatUrl) {
        MeetingDto meetingDto = meetingService.getMeetingByMeetingWechatUrl(wechatUrl);
        // Same empty-object fallback as for the member lookup above.
        if (meetingDto == null) {
            return new MeetingDto();
        }
        return meetingDto;
    }

    /**
     * 单位会员列表获取
     *
     * @goal 单位会员列表获取
     */
    @GetMapping(value = "company/member")
    public List<MemberDto> getCompanyMembers() {
        // Fixed nature code "1". Any other nature is reachable only through
        // MemberSearchController.
        return memberService.getMemberByNature("1");
    }

    /**
     * 保存会议成员
     */
    @GetMapping(value = "/memberBackbone/authentication")
    public MemberBackboneDto memberBackboneAuthentication(@RequestParam String company,
            @RequestParam String memberBackboneName,
            @RequestParam String memberBackboneGender,
            @RequestParam String memberBackbonePhone,
            @RequestParam String memberBackboneNumber,
            @RequestParam String openid,
            @RequestParam String meetingId) {
        // Each field is copied one by one from the required query parameters. A request missing
        // any of them is rejected by Spring before this body runs. meetingId is not stored on the
        // DTO but passed alongside it.
        MemberBackboneDto memberBackboneDto = new MemberBackboneDto();
        memberBackboneDto.setOpenid(openid);
        memberBackboneDto.setMemberBackboneNumber(memberBackboneNumber);
        memberBackboneDto.setMemberBackbonePhone(memberBackbonePhone);
        memberBackboneDto.setMemberBackboneGender(memberBackboneGender);
        memberBackboneDto.setCompany(company);
        memberBackboneDto.setMemberBackboneName(memberBackboneName);
        return meetingService.memberBackboneAuthentication(memberBackboneDto, meetingId);
    }

    /**
     * 保存会议签到人员
     */
    @GetMapping(value = "/person/sign")
    public MeetingSignPersonDto personSign(@RequestParam String meetingId,
            @RequestParam String memberBackboneId,
            @RequestParam String memberId) {
        // The three ids are forwarded unchanged. Linking them and creating the sign record are
        // left to MeetingService.
        return meetingService.personSign(meetingId, memberBackboneId, memberId);
    }

    /**
     * 根据字符搜索Member
     *
     * @goal 通过字符搜索Member
     */
    @GetMapping(value = "/member/query")
    public List<MemberDto> queryMember(@RequestParam String name) {
        // The name parameter goes to the service's alias lookup as given, with no trimming or
        // length check here.
        return memberService.getMemberByAlias(name);
    }

    /**
     * 综合意见接收
     * 
     * @goal 综合意见接收
     */
    @GetMapping(value = "/proposal")
    public ProposalDto saveProposal(@RequestParam String proposalContent,
                             @RequestParam(required = false) String contactPhone) {
        // Builds the proposal the same way ProposalController.save does, including the forced
        // isVerify "0". contactPhone is optional, so it may be null here.
        ProposalDto proposal = new ProposalDto();
        proposal.setContactPhone(contactPhone);
        proposal.setProposalContent(proposalContent);
        proposal.setIsVerify("0");
        return proposalService.save(proposal);
    }
}
