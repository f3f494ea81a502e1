/*
 * Serves the news pages: release, edit, manage and view. Create and edit return the same release
 * template and differ only in the id they put in the model, an empty string for create and the
 * path id for edit.
 */
package cn.syvatec.cms.geodesy.web;

import cn.syvatec.cms.platform.client.starter.common.BaseController;

import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;

@Controller
@RequestMapping("/news")
public class NewsIndexController extends BaseController {
    @Value("${app.oauth}")
    private String oauthUrl;


    /**
     * 发布
     *
     * @return
     */
    @GetMapping("/create")
    public String release(Model model) {
        model.addAttribute("oauthUrl",oauthUrl);
        // Giving id an explicit empty value means the shared template always receives the id key,
        // even when creating.
        model.addAttribute("id","");
        return "news/newsRelease";
    }


    /**
     * 编辑
     *
     * @return
     */
    @GetMapping("/edit/{id}")
    public String edit(Model model,@PathVariable String id) {
        model.addAttribute("oauthUrl",oauthUrl);
        model.addAttribute("id",id);
        return "news/newsRelease";
    }


    /**
     * 管理
     *
     * @return
     */
    @GetMapping("/manage")
    public String manage() {
        return "news/newsManage";
    }


    /**
     * 查看
     *
     * @param model
     * @return
     */
    @GetMapping("/{id}")
    public String view(Model model,@PathVariable String id) {
        model.addAttribute("id",id);
        return "news/newsView";
    }

}
