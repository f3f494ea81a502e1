/*
 * Serves the signature pages for manage and upload. The upload page requires an id parameter and
 * passes it straight to its template.
 */
package cn.syvatec.cms.geodesy.web;

import cn.syvatec.cms.platform.client.starter.common.BaseController;

import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;

@Controller
@RequestMapping("/signature")
public class SignatureController extends BaseController {


    /**
     * 管理
     *
     * @return
     */
    @GetMapping("/manage")
    public String manage() {
        // Returns the manage template with no model data.
        return "signature/signatureManage";
    }


    /**
     * 上传
     *
     * @param model
     * @return
     */
    @GetMapping("/upload")
    public String upload(Model model, @RequestParam String id) {
        // The id request parameter is required, so a request without it is rejected with a 400
        // before this method runs.
        model.addAttribute("id", id);
        return "signature/signatureUpload";
    }

}
