/*
 * Serves the association's member pages as Spring MVC views: each handler fills the Model and
 * returns a template name for the view resolver to render. The dashboard handler pulls lists from
 * five services and turns them into counts and bar data. The edit, examine and apply handlers each
 * load one record, by member id or by workflow process id (proid). The remaining handlers only
 * pass the configured OAuth and report URLs, path values or request parameters through to the
 * template. Optional workflow parameters reach the model as received, so a template may see null
 * for any of them.
 */
package cn.syvatec.cms.geodesy.web;

import cn.syvatec.cms.geodesy.dto.MeetingDto;
import cn.syvatec.cms.geodesy.dto.MemberBarsDto;
import cn.syvatec.cms.geodesy.dto.MemberCompanyApplyDto;
import cn.syvatec.cms.geodesy.dto.MemberDto;
import cn.syvatec.cms.geodesy.dto.MemberPersonApplyDto;
import cn.syvatec.cms.geodesy.dto.PrizeApplyDto;
import cn.syvatec.cms.geodesy.service.MeetingService;
import cn.syvatec.cms.geodesy.service.MemberCompanyApplyService;
import cn.syvatec.cms.geodesy.service.MemberPersonApplyService;
import cn.syvatec.cms.geodesy.service.MemberService;
import cn.syvatec.cms.geodesy.service.PrizeApplyService;
import cn.syvatec.cms.geodesy.utils.MemberUtils;
import cn.syvatec.cms.platform.client.starter.common.BaseController;
import cn.syvatec.cms.platform.dto.UserDto;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.http.ResponseEntity;
import org.springframework.security.core.Authentication;
import org.springframework.security.oauth2.client.OAuth2RestTemplate;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;

@Controller
@RequestMapping("/member")
public class MemberController extends BaseController {
    /**
     * Injected from the app.oauth property and exposed to templates under the key "platformUrl" or
     * "oauthUrl", depending on the handler. The account info lookup does not read this field; it
     * calls getOauthUrl(), which is not defined in this class.
     */
    @Value("${app.oauth}")
    private String oauthUrl;
    /**
     * Injected from the app.fineReport property; only the apply container pages and the prize
     * apply pages pass it to their templates.
     */
    @Value("${app.fineReport}")
    private String fineReportUrl;

    @Autowired
    private MemberService memberService;
    @Autowired
    private MeetingService meetingService;
    @Autowired
    private MemberCompanyApplyService memberCompanyApplyService;
    @Autowired
    private MemberPersonApplyService memberPersonApplyService;
    @Autowired
    private PrizeApplyService prizeApplyService;
    /**
     * Used only by toAccountInfoPage, to fetch the signed-in user's record from the OAuth server;
     * this template adds the client's OAuth2 access token to the request.
     */
    @Autowired
    private OAuth2RestTemplate oAuth2RestTemplate;

    /**
     * 会员协会首页
     *
     * @param model
     * @return
     */
    @GetMapping("/index")
    public  String toIndexPage(Model model) {
        // Comes from the inherited getUsername() and is set before any service call.
        model.addAttribute("username", this.getUsername());
        List<MeetingDto> meetingList = meetingService.getAllMeeting(); //会议列表
        // The member totals below come only from these two nature lists, so members whose nature
        // is neither "1" nor "2" are counted nowhere on this page.
        List<MemberDto> companyMemberList = memberService.getMemberByNature("1");//单位会员列表
        List<MemberDto> personMemberList = memberService.getMemberByNature("2");//个人会员列表
        List<MemberCompanyApplyDto> companyApplyList = memberCompanyApplyService.getAllCompanyApply();//法人会员申请列表
        List<MemberPersonApplyDto> personApplyList = memberPersonApplyService.getAllPersonApply();//个人会员申请列表
        List<PrizeApplyDto> prizeApplyList = prizeApplyService.findAll();//奖项申报列表

        // When a list is null, its count attribute is left out of the model rather than set to
        // zero, so the template sees these four counts as absent. The member counts below differ:
        // they default to 0.
        if (companyApplyList != null) {
            model.addAttribute("companyApplyCount", companyApplyList.size());
        }

        if (personApplyList != null) {
            model.addAttribute("personApplyCount", personApplyList.size());
        }

        if (prizeApplyList != null) {
            model.addAttribute("prizeApplyCount", prizeApplyList.size());
        }

        if (meetingList != null) {
            model.addAttribute("meetingCount", meetingList.size());
        }

        //会员总数，法人会员数，个人会员数
        int companyMemberCount = 0;
        // Example: 12 company members and 30 person members give memberCount 42,
        // companyMemberCount 12 and personMemberCount 30. A null list keeps its count at 0.
        int personMemberCount = 0;
        if (companyMemberList != null) {
            companyMemberCount = companyMemberList.size();
        }
        if (personMemberList != null) {
            personMemberCount = personMemberList.size();
        }
        model.addAttribute("memberCount", companyMemberCount + personMemberCount);
        model.addAttribute("companyMemberCount", companyMemberCount);
        model.addAttribute("personMemberCount", personMemberCount);


        // The bar data is built from the company member list alone, so person members never affect
        // it.
        MemberBarsDto memberBarsDto = MemberUtils.getMemberBars(companyMemberList);
        model.addAttribute("memberBars", memberBarsDto);

        return "/member/index";
    }

    /**
     * The view name lives under /index, not /member, even though the route is mapped under
     * /member.
     */
    @GetMapping("/index/undo/more")
    public String toUndoMore(Model model) {
        model.addAttribute("username", this.getUsername());
        return "/index/undoMore";
    }

    @GetMapping("/index/liaison/more")
    public String toLiaisonMore() {
        return "/index/liaisonMore";
    }

    /**
     * 单位会员申报页面
     *
     * @return
     */
    @GetMapping("/public/apply/company")
    public String toCompanyApplyPage() {
        // Renders the same template as toCompanyApply, but sets none of proid, type, createUser or
        // applyId, so the template receives no values for them here.
        return "/member/apply/memberCompanyApply";
    }

    /**
     * 个人会员申报页面
     *
     * @param model
     * @return
     */
    @GetMapping("/public/apply/person")
    public String toPersonApplyPage(Model model) {
        // Shares its template with toPersonApply; this public route only supplies platformUrl.
        model.addAttribute("platformUrl", oauthUrl);
        return "/member/apply/memberPersonApply";
    }

    /**
     * 会员注册页面
     *
     * @return
     */
    @GetMapping("/public/register")
    public String toRegisterPage(Model model) {
        // The register template gets the OAuth base URL under the key "platformUrl", the same key
        // the apply pages use.
        model.addAttribute("platformUrl", oauthUrl);
        return "/member/register/register";
    }

    @GetMapping("/manager")
    public String toMemberManagerPage() {
        return "/member/manager/memberManager";
    }

    @GetMapping("/manager/add/member")
    public String toAddMemberPage() {
        return "/member/manager/addMember";
    }

    /**
     * Loads the member by the id path variable alone and exposes it as memberDto. The company and
     * person edit routes do the same lookup and differ only in the template they return.
     */
    @GetMapping("/manager/edit/member/company/{id}/{type}")
    public String toEditCompanyMemberPage(@PathVariable(name = "id") String id, @PathVariable(name = "type") String type, Model model) {
        MemberDto memberDto = memberService.getMemberDtoById(id);
        model.addAttribute("memberDto", memberDto);
        return "/member/manager/editCompanyMember";
    }

    @GetMapping("/manager/edit/member/person/{id}/{type}")
    public String toEditPersonMemberPage(@PathVariable(name = "id") String id, @PathVariable(name = "type") String type, Model model) {
        MemberDto memberDto = memberService.getMemberDtoById(id);
        model.addAttribute("memberDto", memberDto);
        return "/member/manager/editPersonMember";
    }

    /**
     * 新增骨干人员页面
     *
     * @return
     */
    @GetMapping("/manager/create/backbone/{id}")
    public String toAddBackbonePage(@PathVariable(name = "id") String id, Model model) {
        // Only the member id reaches the template; no backbone data is loaded on the server for
        // either the create or the show page.
        model.addAttribute("memberId", id);
        return "/member/manager/addBackbone";
    }

    /**
     * 骨干人员页面
     *
     * @param id
     * @param model
     * @return
     */
    @GetMapping("/manager/show/backbone/{id}")
    public String toBackbonePage(@PathVariable(name = "id") String id, Model model) {
        model.addAttribute("memberId", id);
        return "/member/manager/showBackbone";
    }

    /**
     * 会员资料审核页面
     *
     * @return
     */
    @GetMapping("/manager/examine")
    public String toExaminePage() {
        return "/member/manager/examine";
    }

    /**
     * 会员信息日志页面
     *
     * @param model
     * @return
     */
    @GetMapping("/manager/show/log/{id}")
    public String toMemberUpdateLogPage(@PathVariable(name = "id") String id, Model model) {
        // Passes only the member id, so the log page has to fetch its entries by that id.
        model.addAttribute("memberId", id);
        return "/member/manager/showLog";
    }

    /**
     * 单位会员审核页面
     *
     * @param model
     * @return
     */
    @GetMapping("/apply/comExamine/{proid}")
    public String toComExaminePage(@PathVariable(name = "proid") String proid, Model model,
                                   @RequestParam(name = "workFlowName", required = false) String workFlowName,
                                   @RequestParam(name = "trun", required = false) String trun,
                                   @RequestParam(name = "taskName", required = false) String taskName) {
        // proid, the workflow process id, is also the key for the apply lookup below. Note that
        // the trun parameter is exposed under the key "istrun", whereas SecretariatController
        // keeps the key "trun".
        model.addAttribute("proid", proid);
        model.addAttribute("workFlowName", workFlowName);
        // Looks up the company application by process id; the template gets whatever the service
        // returns, including null when nothing matches.
        MemberCompanyApplyDto memberCompanyApply = memberCompanyApplyService.getMemberCompanyApplyByProid(proid);
        model.addAttribute("memberCompanyApply", memberCompanyApply);
        model.addAttribute("taskName", taskName);
        model.addAttribute("istrun", trun);
        return "/member/apply/memberComApply";
    }

    /**
     * 个人会员审核页面
     *
     * @param model
     * @return
     */
    @GetMapping("/apply/perExamine/{proid}")
    public String toPerExaminePage(@PathVariable(name = "proid") String proid, Model model,
                                   @RequestParam(name = "workFlowName", required = false) String workFlowName,
                                   @RequestParam(name = "trun", required = false) String trun,
                                   @RequestParam(name = "taskName", required = false) String taskName) {
        model.addAttribute("proid", proid);
        model.addAttribute("workFlowName", workFlowName);
        // The person examine page mirrors the company one: same parameters, same model keys, and a
        // lookup through the person apply service.
        MemberPersonApplyDto memberPersonApply = memberPersonApplyService.getMemberPersonApplyDtoByProid(proid);
        model.addAttribute("memberPersonApply", memberPersonApply);
        model.addAttribute("taskName", taskName);
        model.addAttribute("istrun", trun);
        return "/member/apply/memberPerApply";
    }

    /**
     * 会员系统个人中心信息展示
     *
     * @return
     */
    @GetMapping("/account/info")
    public String toAccountInfoPage(Authentication authentication, Model model) {

        // Builds the URL by appending "/resource/user/username/" and the authenticated name to
        // getOauthUrl(); for the name user1 the path ends in /resource/user/username/user1. The
        // reply is mapped to UserDto.
        ResponseEntity<UserDto> responseEntity = oAuth2RestTemplate.getForEntity(getOauthUrl().concat("/resource/user/username/".concat(authentication.getName())), UserDto.class);
        UserDto userDto = responseEntity.getBody();
        // The platform user's id is used directly as the member id, so this page finds a member
        // only when the member record shares that id. An empty response body leaves userDto null,
        // and this line then throws NullPointerException.
        MemberDto memberDto = memberService.getMemberDtoById(userDto.getId());
        model.addAttribute("user", memberDto);
        return "/member/manager/accountInfo";
    }


    /**
     * 单位会员申报
     *
     * @return
     */
    @GetMapping("/apply/company")
    public String toCompanyApply(Authentication authentication, Model model, @RequestParam(name = "proid") String proid, @RequestParam(name = "type") String type) {
        // proid and type are required parameters; Spring rejects a request that lacks either one
        // with a 400 before this method runs.
        model.addAttribute("proid", proid);
        model.addAttribute("type", type);
        // createUser is the principal name from Spring Security, not the username attribute that
        // other pages get from getUsername().
        model.addAttribute("createUser", authentication.getName());
        // Only the application's id is kept from the lookup. If the lookup yields null for this
        // proid, the getter call throws NullPointerException.
        model.addAttribute("applyId", memberCompanyApplyService.getMemberCompanyApplyByProid(proid).getMemberCompanyApplyId());
        return "/member/apply/memberCompanyApply";
    }

    /**
     * 个人会员申报
     *
     * @return
     */
    @GetMapping("/apply/person")
    public String toPersonApply(Authentication authentication, Model model, @RequestParam(name = "proid") String proid, @RequestParam(name = "type") String type) {
        model.addAttribute("proid", proid);
        model.addAttribute("type", type);
        model.addAttribute("createUser", authentication.getName());
        // Unlike the company apply page, the person apply page also receives the OAuth base URL as
        // platformUrl.
        model.addAttribute("platformUrl", oauthUrl);
        model.addAttribute("applyId", memberPersonApplyService.getMemberPersonApplyDtoByProid(proid).getMemberPersonApplyId());
        return "/member/apply/memberPersonApply";
    }

    @GetMapping("/apply")
    public String toContainerPage(Model model, @RequestParam(name = "proid", required = false) String proid, @RequestParam(name = "type", required = false) String type) {
        model.addAttribute("platformUrl", oauthUrl);
        model.addAttribute("proid", proid);
        model.addAttribute("type", type);
        model.addAttribute("fineReportUrl", fineReportUrl);
        return "/member/apply/applyContainer";
    }

    @GetMapping("/person/apply")
    public String toPersonContainerPage(Model model, @RequestParam(name = "proid", required = false) String proid, @RequestParam(name = "type", required = false) String type) {
        model.addAttribute("platformUrl", oauthUrl);
        model.addAttribute("proid", proid);
        model.addAttribute("type", type);
        model.addAttribute("fineReportUrl", fineReportUrl);
        return "/member/apply/personApplyContainer";
    }

    /**
     * 我的奖项申报
     *
     * @param model
     * @return
     */
    @GetMapping("/mine/prizeApply")
    public String toMyPrizeApply(Model model) {
        // Only the username goes to the template; the prize applications are not loaded here.
        model.addAttribute("username", this.getUsername());

        return "/member/myPrizeApply";
    }

    @RequestMapping("/prizeApply")
    public String prizeApply(Model model) {
        model.addAttribute("oauthUrl", oauthUrl);
        model.addAttribute("fineReportUrl", fineReportUrl);
        return "member/prizeApply";
    }

    @RequestMapping("/prizeApply/selectApplyItem")
    public String selectApplyItem() {
        return "member/prizeApply/selectApplyItem";
    }

    @RequestMapping("/prizeApply/commonInfo/creditUnit")
    public String commomInfoCredit(@RequestParam(name = "prizeApplyFormId", required = false) String prizeApplyFormId, Model model) {
        // Only the report URL is added; the form id parameter does not reach the model.
        model.addAttribute("fineReportUrl", fineReportUrl);

        return "member/prizeApply/commonInfo_CreditUnit";
    }

    @RequestMapping("/prizeApply/commonInfo/qualityReliableUnit")
    public String commomInfoQuality(@RequestParam(name = "prizeApplyFormId", required = false) String prizeApplyFormId, Model model) {
        model.addAttribute("fineReportUrl", fineReportUrl);

        return "member/prizeApply/commonInfo_QualityReliableUnit";
    }

    /**
     * The projectInfo and formAddItem routes come in pairs, one for the credit unit prize and one
     * for the quality reliable unit prize. Each route returns a fixed template with no model data.
     */
    @RequestMapping("/prizeApply/projectInfo/creditUnit")
    public String projectInfoCredit() {
        return "member/prizeApply/projectInfo_CreditUnit";
    }

    @RequestMapping("/prizeApply/projectInfo/qualityReliableUnit")
    public String projectInfoQuality() {
        return "member/prizeApply/projectInfo_QualityReliableUnit";
    }

    @RequestMapping("/prizeApply/formAddItem/creditUnit")
    public String formAddItemCredit() {
        return "member/prizeApply/formAddItem_CreditUnit";
    }

    @RequestMapping("/prizeApply/formAddItem/qualityReliableUnit")
    public String formAddItemQuality() {
        return "member/prizeApply/formAddItem_QualityReliableUnit";
    }

    /**
     * 论文提交
     *
     * @param model
     * @return
     */
    @RequestMapping("/paperSubmit")
    public String paperSubmit(Model model) {
        // This page exposes the OAuth URL under the key "oauthUrl", not "platformUrl".
        model.addAttribute("oauthUrl", oauthUrl);
        // 提交人：发起流程用其用户名，保存论文用其id
        model.addAttribute("member", memberService.getMemberByUsername(this.getUsername()));
        return "member/paperSubmit";
    }

    @RequestMapping("/paperSubmit/commonInfo")
    public String paperSubmitInfo() {
        return "member/paperSubmit/commonInfo";
    }

    /**
     * 我的论文提交
     *
     * @param model
     * @return
     */
    @GetMapping("/mine/paperSubmit")
    public String toMyPaperSubmit(Model model) {
        model.addAttribute("username", this.getUsername());
        // Calls getUsername() a second time for the member lookup. If no member matches that
        // username, the lookup yields null and getId() throws NullPointerException.
        model.addAttribute("memberId", memberService.getMemberByUsername(this.getUsername()).getId());

        return "/member/myPaperSubmit";
    }
}
