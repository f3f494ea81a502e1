/*
 * REST endpoints under /rest/member/apply serve a unit or personal membership application while
 * its process runs. They read the application by process instance id, find the liaison-office
 * account a unit application is passed to, page the liaison offices, and create the member from a
 * finished application. Each method makes a single service call and returns its result as it is.
 */
package cn.syvatec.cms.geodesy.web.rest.member;

import cn.syvatec.cms.geodesy.dto.MemberCompanyApplyDto;
import cn.syvatec.cms.geodesy.dto.MemberDto;
import cn.syvatec.cms.geodesy.dto.MemberPersonApplyDto;
import cn.syvatec.cms.geodesy.service.MemberCompanyApplyService;
import cn.syvatec.cms.geodesy.service.MemberPersonApplyService;
import cn.syvatec.cms.geodesy.service.MemberService;
import cn.syvatec.cms.platform.dto.page.LayPage;
import cn.syvatec.cms.platform.dto.page.LayPageable;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 会员申请流转接口：登录用户办理会员申请（流程 memberCompanyApply、memberPersonApply）时的查询与建会员，
 * 环节的办理本身走 /rest/workflow
 *
 * @modelName 会员申请流转
 */
@RestController
@RequestMapping(value = "/rest/member/apply")
public class MemberApplyFlowController {
    /**
     * MemberService handles the liaison lookup, the paging and member creation; the two apply
     * services are used only to read applications.
     */
    @Autowired
    private MemberService memberService;
    @Autowired
    private MemberCompanyApplyService memberCompanyApplyService;
    @Autowired
    private MemberPersonApplyService memberPersonApplyService;

    /**
     * 单位申请（按流程id）
     */
    @GetMapping(value = "/company/{proid}")
    public MemberCompanyApplyDto getCompanyApply(@PathVariable(name = "proid") String proid) {
        return memberCompanyApplyService.getMemberCompanyApplyByProid(proid);
    }

    /**
     * 个人申请（按流程id）
     */
    @GetMapping(value = "/person/{proid}")
    public MemberPersonApplyDto getPersonApply(@PathVariable(name = "proid") String proid) {
        return memberPersonApplyService.getMemberPersonApplyDtoByProid(proid);
    }

    /**
     * 单位申请的下一办理人：申请所在城市联络处的账号（applyId 为申请id；无或多于一个联络处时为空）
     */
    @GetMapping(value = "/company/{applyId}/liaison")
    public String getLiaisonOffice(@PathVariable(name = "applyId") String applyId) {
        // The application id is passed to a method named for a city lookup; the service resolves
        // the city from it.
        MemberDto liaisonOffice = memberService.getTaskUserNameByCity(applyId);
        // Only the found member's username reaches the caller, and the rest of the MemberDto is
        // dropped.
        return liaisonOffice == null ? null : liaisonOffice.getUsername();
    }

    /**
     * 联络处列表
     */
    @GetMapping(value = "/liaison")
    public LayPage<MemberDto> pageLiaisonOffice(LayPageable layPageable) {
        // The literal "1" selects members flagged as liaison offices, and paging follows the
        // request's LayPageable.
        return memberService.findByIsLiaisonOffice("1", layPageable);
    }

    /**
     * 办结后由单位申请新建会员
     */
    @PostMapping(value = "/company/{proid}/member")
    public MemberDto createCompanyMember(@PathVariable(name = "proid") String proid) {
        // The proid in the path names the finished unit application that the member is built from.
        return memberService.createMemberByProid(proid);
    }

    /**
     * 办结后由个人申请新建会员
     */
    @PostMapping(value = "/person/{proid}/member")
    public MemberDto createPersonMember(@PathVariable(name = "proid") String proid) {
        // Personal applications go to a separate service method, even though the path has the same
        // shape as the unit one.
        return memberService.createPersonMemberByProid(proid);
    }
}
