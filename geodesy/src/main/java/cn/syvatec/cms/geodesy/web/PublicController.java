/*
 * Serves the public member search pages and the proposal page under /public. Only the proposal
 * page gets model data, the OAuth base URL.
 */
package cn.syvatec.cms.geodesy.web;

import cn.syvatec.cms.platform.client.starter.common.BaseController;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;

@Controller
@RequestMapping("/public")
public class PublicController extends BaseController {
    @Value("${app.oauth}")
    private String oauthUrl;

    /**
     * 会员公共
     * 会员查询
     *
     * @return
     */
    @GetMapping("/search")
    public String toMemberSearch() {
        return "/public/memberSearch";
    }

    /**
     * The unit and person info routes return sub-templates under memberSearch with no model data,
     * so whatever they display is not supplied from the server here.
     */
    @GetMapping("/search/unitInfo")
    public String toUnitInfo() {
        return "/public/memberSearch/unitInfo";
    }

    @GetMapping("/search/personInfo")
    public String toPersonInfo() {
        return "/public/memberSearch/personInfo";
    }

    /*-------------------  意见征集  --------------------*/

    /**
     * 我要建议
     *
     * @param model
     * @return
     */
    @GetMapping("/proposal")
    public String toProposal(Model model) {
        // The proposal template receives the OAuth base URL under the key "oauthUrl".
        model.addAttribute("oauthUrl", oauthUrl);
        return "/public/proposal";
    }
}
