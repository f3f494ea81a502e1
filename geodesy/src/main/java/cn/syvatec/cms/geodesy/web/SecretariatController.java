/*
 * Serves the secretariat review pages for prize applications, paper submissions and proposals. The
 * tab pages load their record by workflow process id (proid); the per-form pages load a prize
 * apply form by its id. Optional taskName and trun parameters are passed to the model under their
 * own names and may be null. The configured OAuth and report URLs reach only the pages that set
 * them explicitly.
 */
package cn.syvatec.cms.geodesy.web;

import cn.syvatec.cms.geodesy.dto.PaperSubmitDto;
import cn.syvatec.cms.geodesy.dto.PrizeApplyDto;
import cn.syvatec.cms.geodesy.dto.PrizeApplyFormDto;
import cn.syvatec.cms.geodesy.dto.ProposalDto;
import cn.syvatec.cms.geodesy.service.PaperSubmitService;
import cn.syvatec.cms.geodesy.service.PrizeApplyFormService;
import cn.syvatec.cms.geodesy.service.PrizeApplyService;
import cn.syvatec.cms.geodesy.service.ProposalService;
import cn.syvatec.cms.platform.client.starter.common.BaseController;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;

@Controller
@RequestMapping("/secretariat")
public class SecretariatController extends BaseController {

    /**
     * Injected from the app.oauth property. The prize verify tab, the paper verify tab and the
     * proposal info page expose it as "oauthUrl".
     */
    @Value("${app.oauth}")
    private String oauthUrl;
    /**
     * Injected from the app.fineReport property; only the prize apply verify tab passes it on.
     */
    @Value("${app.fineReport}")
    private String fineReportUrl;

    /**
     * Serves only the proid lookup in the prize verify tab.
     */
    @Autowired
    private PrizeApplyService prizeApplyService;
    /**
     * Serves the three per-form pages: credit unit, quality reliable unit and expert score.
     */
    @Autowired
    private PrizeApplyFormService prizeApplyFormService;
    /**
     * Serves both paper verify routes, each of which does its own lookup by proid.
     */
    @Autowired
    private PaperSubmitService paperSubmitService;
    /**
     * Serves only the proposal info page.
     */
    @Autowired
    private ProposalService proposalService;

    /**
     * 秘书处事务
     * 学会奖项申报审核
     *
     * @return
     */
    @RequestMapping("/prizeApplyVerify")
    public String toApplyList() {
        return "secretariat/prizeApplyVerify";
    }

    /**
     * The prize tab is the only secretariat page that accepts workFlowName.
     */
    @GetMapping("/prizeApplyVerifyTab/{proid}")
    public String toPrizeApplyVerifyPage(@PathVariable(name = "proid") String proid, Model model,
                                         @RequestParam(name = "workFlowName", required = false) String workFlowName,
                                         @RequestParam(name = "trun", required = false) String trun,
                                         @RequestParam(name = "taskName", required = false) String taskName) {
        model.addAttribute("oauthUrl", oauthUrl);
        model.addAttribute("proid", proid);
        model.addAttribute("workFlowName", workFlowName);

        // The application is looked up by process id, and the result goes to the template even
        // when it is null.
        PrizeApplyDto prizeApplyDto = prizeApplyService.findByProid(proid);
        model.addAttribute("prizeApplyDto", prizeApplyDto);
        model.addAttribute("trun", trun);
        model.addAttribute("taskName", taskName);

        model.addAttribute("fineReportUrl", fineReportUrl);

        return "secretariat/prizeApplyVerify/prizeApplyVerifyTab";
    }

    /**
     * 信用单位奖表单审核
     *
     * @return
     */
    @GetMapping("/prizeApplyVerifyForm/creditUnit/{prizeApplyFormId}")
    public String toCreditUnitVerifyForm(@PathVariable(name = "prizeApplyFormId") String prizeApplyFormId, Model model,
                                         @RequestParam(name = "taskName", required = false) String taskName,
                                         @RequestParam(name = "trun", required = false) String trun) {
        // All three form pages fetch by prizeApplyFormId and set the same three attributes; they
        // differ only in the template they return.
        PrizeApplyFormDto prizeApplyFormDto = prizeApplyFormService.findById(prizeApplyFormId);
        model.addAttribute("prizeApplyFormDto", prizeApplyFormDto);
        model.addAttribute("taskName", taskName);
        model.addAttribute("trun", trun);

        return "secretariat/prizeApplyVerify/prizeApplyVerifyForm_CreditUnit";
    }

    /**
     * 质量可靠、诚信单位控制点表单审核
     *
     * @return
     */
    @GetMapping("/prizeApplyVerifyForm/qualityReliableUnit/{prizeApplyFormId}")
    public String toQualityReliableUnitVerifyForm(@PathVariable(name = "prizeApplyFormId") String prizeApplyFormId, Model model,
                                                  @RequestParam(name = "taskName", required = false) String taskName,
                                                  @RequestParam(name = "trun", required = false) String trun) {
        // Same lookup and attributes as the credit unit form; only the quality reliable unit
        // template differs.
        PrizeApplyFormDto prizeApplyFormDto = prizeApplyFormService.findById(prizeApplyFormId);
        model.addAttribute("prizeApplyFormDto", prizeApplyFormDto);
        model.addAttribute("taskName", taskName);
        model.addAttribute("trun", trun);

        return "secretariat/prizeApplyVerify/prizeApplyVerifyForm_QualityReliableUnit";
    }

    /**
     * 秘书处事务
     * 论文提交审核
     *
     * @param model
     * @return
     */
    @RequestMapping("/paperSubmitVerify")
    public String toSubmitList(Model model) {
        // The list page gets only the username, so the list itself is not loaded here.
        model.addAttribute("username", this.getUsername());
        return "secretariat/paperSubmitVerify";
    }

    /**
     * 论文提交申报页
     * 申请人信息
     *
     * @return
     */
    @GetMapping("/paperSubmitVerifyTab/{proid}")
    public String toPaperSubmitVerifyPage(@PathVariable(name = "proid") String proid, Model model,
                                          @RequestParam(name = "trun", required = false) String trun,
                                          @RequestParam(name = "taskName", required = false) String taskName) {
        // Unlike the prize tab, this tab takes no workFlowName and sets neither workFlowName nor
        // fineReportUrl.
        model.addAttribute("oauthUrl", oauthUrl);
        model.addAttribute("proid", proid);

        PaperSubmitDto paperSubmitDto = paperSubmitService.findByProid(proid);
        model.addAttribute("paperSubmitDto", paperSubmitDto);
        model.addAttribute("trun", trun);
        model.addAttribute("taskName", taskName);
        return "secretariat/paperSubmitVerify/paperSubmitVerifyTab";
    }

    /**
     * 论文提交申报
     * 基本信息
     *
     * @return
     */
    @GetMapping("/paperSubmitVerifyTab/commonInfo/{proid}")
    public String toPaperSubmitVerifyInfo(@PathVariable(name = "proid") String proid, Model model) {
        // This route repeats the tab's lookup by proid, so each of the two views loads the
        // submission on its own.
        PaperSubmitDto paperSubmitDto = paperSubmitService.findByProid(proid);
        model.addAttribute("paperSubmitDto", paperSubmitDto);
        return "secretariat/paperSubmitVerify/commonInfo";
    }

    /**
     * 获取建议列表
     *
     * @param model
     * @return
     */
    @RequestMapping("/proposalVerify")
    public String toProposalList(Model model) {
        model.addAttribute("username", this.getUsername());
        return "secretariat/proposalVerify";
    }

    /**
     * 查看建议信息
     *
     * @param model
     * @return
     */
    @RequestMapping("/proposalVerify/info")
    public String toProposalInfo(@RequestParam(name = "proposalId", required = false) String proposalId,
                                 @RequestParam(name = "isShow", required = false) String isShow, Model model) {
        // proposalId and isShow are optional and reach the model as received; a missing proposalId
        // is also passed as null to the lookup below.
        model.addAttribute("oauthUrl", oauthUrl);
        model.addAttribute("proposalId", proposalId);
        model.addAttribute("isShow", isShow);

        ProposalDto proposalDto = proposalService.findById(proposalId);
        model.addAttribute("proposalDto", proposalDto);
        return "secretariat/proposalVerify/proposalInfo";
    }

    /**
     * 专家评分
     * @return
     */
    @GetMapping("/prizeApplyVerifyForm/expertScore/{prizeApplyFormId}")
    public String toExpertScore(@PathVariable(name = "prizeApplyFormId") String prizeApplyFormId, Model model,
                                @RequestParam(name = "taskName", required = false) String taskName,
                                @RequestParam(name = "trun", required = false) String trun) {
        // Expert scoring uses the same form lookup as the two verify forms, with its own template.
        PrizeApplyFormDto prizeApplyFormDto = prizeApplyFormService.findById(prizeApplyFormId);
        model.addAttribute("prizeApplyFormDto", prizeApplyFormDto);
        model.addAttribute("taskName", taskName);
        model.addAttribute("trun", trun);
        return "secretariat/prizeApplyVerify/prizeApplyVerifyForm_expertScore";
    }
}
