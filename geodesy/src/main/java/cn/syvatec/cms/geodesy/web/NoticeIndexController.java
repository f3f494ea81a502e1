/*
 * Serves the notice pages for manage, send and view. Only the view page puts data in the model,
 * the notice id taken from the path.
 */
package cn.syvatec.cms.geodesy.web;

import cn.syvatec.cms.platform.client.starter.common.BaseController;

import org.springframework.stereotype.Controller;
import org.springframework.ui.Model;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;

@Controller
@RequestMapping("/notice")
public class NoticeIndexController extends BaseController {

    /**
     * 管理
     *
     * @return
     */
    @GetMapping("/manage")
    public String manage() {
        return "notice/noticeManage";
    }


    /**
     * 发送
     *
     * @param model
     * @return
     */
    @GetMapping("/send")
    public String send(Model model) {
        // The send page takes a Model but adds nothing, so the template starts with no server
        // data.
        return "notice/noticeSend";
    }


    /**
     * 查看
     *
     * @param model
     * @return
     */
    @GetMapping("/{id}")
    public String view(Model model, @PathVariable String id) {
        model.addAttribute("id", id);
        return "notice/noticeView";
    }

}
