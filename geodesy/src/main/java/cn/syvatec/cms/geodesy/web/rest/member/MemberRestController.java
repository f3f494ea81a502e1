/*
 * Member administration endpoints under /rest/member each forward to one MemberService method and
 * return its result unchanged. Members can be paged, read, created, updated and deleted.
 * Sub-resources under /{id} cover backbone staff, the update log and the signature. Pending
 * applications are listed under /examine, separately from the member pages.
 */
package cn.syvatec.cms.geodesy.web.rest.member;

import cn.syvatec.cms.geodesy.dto.MemberApplyDto;
import cn.syvatec.cms.geodesy.dto.MemberBackboneDto;
import cn.syvatec.cms.geodesy.dto.MemberDto;
import cn.syvatec.cms.geodesy.dto.MemberUpdateLogDto;
import cn.syvatec.cms.geodesy.service.MemberService;
import cn.syvatec.cms.platform.dto.page.LayPage;
import cn.syvatec.cms.platform.dto.page.LayPageable;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

/**
 * 会员管理接口：会员、骨干人员、修改日志、签名及待审核的申请
 *
 * @modelName 会员管理
 */
@RestController
@RequestMapping(value = "/rest/member")
public class MemberRestController {

    @Autowired
    private MemberService memberService;

    /**
     * 会员分页，nature 1单位 2个人（空为全部会员），keyword 模糊查询
     */
    @GetMapping(value = "/page")
    public LayPage<MemberDto> page(@RequestParam(name = "nature", required = false) String nature,
                                   @RequestParam(name = "keyword", required = false) String keyword,
                                   LayPageable layPageable) {
        // Both filters are optional and are passed on even when null, so the service decides what
        // an absent nature or keyword means.
        return memberService.page(nature, keyword, layPageable);
    }

    /**
     * 会员申请审核列表（按申请状态）
     */
    @GetMapping(value = "/examine")
    public LayPage<MemberApplyDto> pageApply(@RequestParam(name = "status") String status, LayPageable layPageable) {
        // status is required, so a request without it is rejected by Spring with 400 before it
        // reaches the service.
        return memberService.getAllMemberApply(status, layPageable);
    }

    /**
     * Spring prefers the literal paths /page and /examine over this pattern, so those requests
     * never reach findById.
     */
    @GetMapping(value = "/{id}")
    public MemberDto findById(@PathVariable(name = "id") String id) {
        return memberService.findById(id);
    }

    /**
     * 由申请新建会员：alias 为申请id
     */
    @PostMapping
    public MemberDto save(@RequestBody MemberDto memberDto) {
        return memberService.save(memberDto);
    }

    @PutMapping(value = "/{id}")
    public MemberDto update(@PathVariable(name = "id") String id, @RequestBody MemberDto memberDto) {
        // The path id and the body are passed separately, and nothing here checks them against
        // each other.
        return memberService.update(id, memberDto);
    }

    @DeleteMapping(value = "/{id}")
    public void delete(@PathVariable(name = "id") String id) {
        // This goes to deleteMember rather than a plain delete.
        memberService.deleteMember(id);
    }

    /**
     * 新增骨干人员
     */
    @PostMapping(value = "/{id}/backbone")
    public MemberBackboneDto saveBackbone(@PathVariable(name = "id") String id, @RequestBody MemberBackboneDto memberBackboneDto) {
        // The path id names the member the backbone person is added to.
        return memberService.saveBackbone(id, memberBackboneDto);
    }

    /**
     * 骨干人员列表
     */
    @GetMapping(value = "/{id}/backbone")
    public LayPage<MemberBackboneDto> getBackbone(@PathVariable(name = "id") String id) {
        // A page is returned even though no LayPageable is taken, so its size is whatever the
        // service chooses.
        return memberService.getMemberBackboneByMember(id);
    }

    /**
     * 某状态的骨干人员
     */
    @GetMapping(value = "/{id}/backbone/{status}")
    public List<MemberBackboneDto> getBackboneByStatus(@PathVariable(name = "id") String id, @PathVariable(name = "status") String status) {
        // The extra path segment keeps this route apart from the plain backbone list at
        // /{id}/backbone.
        return memberService.getMemberBackboneDtoByStatus(id, status);
    }

    /**
     * 会员信息修改日志
     */
    @GetMapping(value = "/{id}/log")
    public LayPage<MemberUpdateLogDto> getUpdateLog(@PathVariable(name = "id") String id, LayPageable layPageable) {
        // Unlike the backbone list, the log is paged by the request's LayPageable.
        return memberService.getMemberUpdateLogByMemberId(id, layPageable);
    }

    /**
     * 保存签名：signature 为存储文件id
     */
    @PutMapping(value = "/{id}/signature")
    public void signature(@PathVariable(name = "id") String id, @RequestBody MemberDto memberDto) {
        // Nothing is returned, so a successful call gives an empty 200 response.
        memberService.signature(id, memberDto);
    }
}
