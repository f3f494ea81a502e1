/*
 * Read-only member search under /public/rest/memberSearch, passing the nature code, optional or
 * required name filters and LayPageable paging to MemberService. The "like" endpoints use
 * containing matches with an optional filter. The plain paged endpoints require the filter for an
 * exact-name query. Only getMemberByNature returns an unpaged list.
 */
package cn.syvatec.cms.geodesy.web.rest.publicity;

import cn.syvatec.cms.geodesy.dto.MemberDto;
import cn.syvatec.cms.geodesy.service.MemberService;
import cn.syvatec.cms.platform.dto.page.LayPage;
import cn.syvatec.cms.platform.dto.page.LayPageable;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping(value = "/public/rest/memberSearch")
public class MemberSearchController {

    /**
     * Sole dependency. Each endpoint is a single delegation.
     */
    @Autowired
    private MemberService memberService;

    /**
     * 会员搜索
     * @param nature 会员类型 | 1-单位 2-个人
     * @return nature 包含 memberList
     */
    @GetMapping(value = "/page/{nature}")
    public List<MemberDto> getMemberByNature(@PathVariable(name = "nature") String nature){
        // Returns the full list for the nature with no paging, e.g. "/page/1" lists every member
        // with nature "1".
        return memberService.getMemberByNature(nature);
    }

    /**
     * 会员分页+模糊查询
     * @param nature 会员类型 | 1-单位 2-个人
     * @param unitName 单位名
     */
    @GetMapping(value = "/page/unitSearch/like")
    public LayPage<MemberDto> getMemberByNatureAndUnitNameLike(@RequestParam(name = "nature") String nature,
                                                             @RequestParam(name = "unitName",required = false) String unitName,
                                                             LayPageable layPageable){
        // unitName may be absent and then reaches the service as null. How a null filter is
        // treated is decided by getMemberByNatureAndUnitNameContaining.
        return  memberService.getMemberByNatureAndUnitNameContaining(nature,unitName,layPageable);
    }

    /**
     * 会员分页+模糊查询
     * @param nature 会员类型 | 1-单位 2-个人
     * @param name 个人名
     */
    @GetMapping(value = "/page/personSearch/like")
    public LayPage<MemberDto> getMemberByNatureAndNameLike(@RequestParam(name = "nature") String nature,
                                                          @RequestParam(name = "name",required = false) String name,
                                                          LayPageable layPageable){

        // Same pattern as the unit search but filtering on the personal name, which may also be
        // null.
        return  memberService.getMemberByNatureAndNameContaining(nature,name,layPageable);
    }


    /**
     * 会员分页
     * @param nature 会员类型 | 1-单位 2-个人
     * @param unitName 单位名
     */
    @GetMapping(value = "/page/unitSearch")
    public LayPage<MemberDto> getMemberByNatureAndUnitName(@RequestParam(name = "nature") String nature,
                                                                  @RequestParam(name = "unitName") String unitName,
                                                                  LayPageable layPageable){
        // unitName is required here, so Spring rejects a request without it before the service
        // call.
        return  memberService.getMemberByNatureAndUnitName(nature,unitName,layPageable);
    }

    /**
     * 会员分页
     * @param nature 会员类型 | 1-单位 2-个人
     * @param name 个人名
     */
    @GetMapping(value = "/page/personSearch")
    public LayPage<MemberDto> getMemberByNatureAndName(@RequestParam(name = "nature") String nature,
                                                      @RequestParam(name = "name") String name,
                                                      LayPageable layPageable){
        // name is required, so the exact personal-name query always receives a value.
        return  memberService.getMemberByNatureAndName(nature,name,layPageable);
    }
}
