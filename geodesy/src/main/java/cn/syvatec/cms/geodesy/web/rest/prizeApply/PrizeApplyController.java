/*
 * Handles prize applications under /rest/apply/prizeApply in the same shape as the paper
 * submission endpoints, handing each call to PrizeApplyService. Unlike that controller, creation
 * reads the member id from the body and falls back to the logged-in user's member record when the
 * body has none. Updates and status changes are keyed by proid. Reads return one record by id or
 * by proid, a member's records, or every record.
 */
package cn.syvatec.cms.geodesy.web.rest.prizeApply;

import cn.syvatec.cms.geodesy.dto.PrizeApplyDto;
import cn.syvatec.cms.geodesy.service.MemberService;
import cn.syvatec.cms.geodesy.service.PrizeApplyService;
import cn.syvatec.cms.geodesy.service.WorkFlowService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.security.core.Authentication;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/rest/apply")
public class PrizeApplyController {

    @Autowired
    private PrizeApplyService prizeApplyService;

    @Autowired
    private MemberService memberService;

    @Autowired
    private WorkFlowService workFlowService;

    @PostMapping("/prizeApply")
    public PrizeApplyDto save(@RequestBody PrizeApplyDto prizeApplyDto, Authentication authentication) {
        // The status is reset to "0" whatever the client sent.
        prizeApplyDto.setApplyStatus("0");
        // A member id in the body is kept as sent; only a null one triggers the lookup, so an
        // empty string passes through unchanged.
        if (prizeApplyDto.getMemberId() == null) {
            // Resolves the Spring Security principal's name to a member and takes its id, which
            // needs an authenticated request and a member record for that username.
            prizeApplyDto.setMemberId(memberService.getMemberByUsername(authentication.getName()).getId());
        }
        return prizeApplyService.save(prizeApplyDto);
    }

    @PutMapping("/prizeApply/{proid}")
    public PrizeApplyDto update(@PathVariable(name = "proid") String proid, @RequestBody PrizeApplyDto prizeApplyDto) {
        return prizeApplyService.update(proid, prizeApplyDto);
    }

    /**
     * A separate route from update, so a status change and a full update are distinct calls to the
     * service.
     */
    @PutMapping("/prizeApply/applyStatus/{proid}")
    public PrizeApplyDto updateApplyStatus(@PathVariable(name = "proid") String proid, @RequestBody PrizeApplyDto prizeApplyDto) {
        return prizeApplyService.updateApplyStatus(proid, prizeApplyDto);
    }

    @GetMapping("/prizeApply/{prizeApplyId}")
    public PrizeApplyDto findById(@PathVariable(name = "prizeApplyId") String id) {
        return prizeApplyService.findById(id);
    }

    @GetMapping("/prizeApply/proid/{proid}")
    public PrizeApplyDto findByProid(@PathVariable(name = "proid") String id) {
        return prizeApplyService.findByProid(id);
    }

    @GetMapping("/prizeApply/memberId/{memberId}")
    public List<PrizeApplyDto> findByMemberId(@PathVariable(name = "memberId") String id) {
        return prizeApplyService.findByMemberId(id);
    }

    @GetMapping("/prizeApply/list")
    public List<PrizeApplyDto> findAll() {
        return prizeApplyService.findAll();
    }
}
