/*
 * Notice endpoints under /rest/notice send, delete, read and page notices through NoticeService.
 * The recipients a sender can choose from are listed through MemberService rather than
 * NoticeService. The sent NoticeDto is passed on whole, recipients included, and the service
 * decides how to deliver it.
 */
package cn.syvatec.cms.geodesy.web.rest.notice;

import cn.syvatec.cms.geodesy.dto.MemberBackboneDto;
import cn.syvatec.cms.geodesy.dto.NoticeDto;
import cn.syvatec.cms.geodesy.service.MemberService;
import cn.syvatec.cms.geodesy.service.NoticeService;
import cn.syvatec.cms.platform.dto.page.LayPage;
import cn.syvatec.cms.platform.dto.page.LayPageable;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * 通知接口
 *
 * @modelName 通知接口
 */
@RestController
@RequestMapping("/rest/notice")
public class NoticeController {

    @Autowired
    private NoticeService noticeService;

    /**
     * Used only by contacts.
     */
    @Autowired
    private MemberService memberService;

    /**
     * 发送通知；memberBackbones 为收件人：骨干带 memberBackboneId，个人会员带 memberDto.id
     */
    @PostMapping
    public void send(@RequestBody NoticeDto noticeDto) {
        // Nothing is returned, so the client gets an empty response once the service finishes.
        noticeService.send(noticeDto);
    }

    @DeleteMapping("/{noticeId}")
    public void delete(@PathVariable(name = "noticeId") String id) {
        noticeService.delete(id);
    }

    @GetMapping("/{noticeId}")
    public NoticeDto findById(@PathVariable(name = "noticeId") String id) {
        return noticeService.findById(id);
    }

    /**
     * 通知分页，按内容模糊查询
     */
    @GetMapping("/page")
    public LayPage<NoticeDto> page(LayPageable layPageable, @RequestParam(name = "content", required = false) String content) {
        // content is optional and arrives as null when absent.
        return noticeService.page(layPageable, content);
    }

    /**
     * 可选收件人：nature 1 单位会员骨干，2 个人会员，其他为两者
     */
    @GetMapping("/contacts")
    public LayPage<MemberBackboneDto> contacts(@RequestParam(name = "nature", required = false) String nature,
                                               @RequestParam(name = "unitName", required = false) String unitName) {
        // Both filters are optional and passed on as null when absent. No LayPageable is taken, so
        // the service fixes the size of the returned page.
        return memberService.getFirstContact(nature, unitName);
    }
}
