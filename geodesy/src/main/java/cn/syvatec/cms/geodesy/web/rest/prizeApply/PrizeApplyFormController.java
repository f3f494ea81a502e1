/*
 * Serves prize application forms under /rest/prizeApplyForm/form, forwarding each call to
 * PrizeApplyFormService. On create, the applicant field is filled from the authenticated user's
 * name, so the caller cannot choose it. Update is keyed by proid, and the read endpoints return
 * one form by id or all forms.
 */
package cn.syvatec.cms.geodesy.web.rest.prizeApply;

import cn.syvatec.cms.geodesy.dto.PrizeApplyFormDto;
import cn.syvatec.cms.geodesy.service.PrizeApplyFormService;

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
@RequestMapping("/rest/prizeApplyForm")
public class PrizeApplyFormController {

    @Autowired
    private PrizeApplyFormService prizeApplyFormService;

    @PostMapping("/form")
    public PrizeApplyFormDto save(@RequestBody PrizeApplyFormDto prizeApplyFormDto, Authentication authentication) {
        // Overwrites any applyer value in the body; Spring Security supplies the Authentication
        // for the current request.
        prizeApplyFormDto.setApplyer(authentication.getName());
        return prizeApplyFormService.save(prizeApplyFormDto);
    }

    @PutMapping("/form/{proid}")
    public PrizeApplyFormDto update(@PathVariable(name = "proid") String proid, @RequestBody PrizeApplyFormDto prizeApplyFormDto) {
        // The controller does not set applyer here, so the body's value reaches the service as
        // sent.
        return prizeApplyFormService.update(proid, prizeApplyFormDto);
    }

    @GetMapping("/form/list")
    public List<PrizeApplyFormDto> findAll() {
        return prizeApplyFormService.findAll();
    }


    @GetMapping("/form/{prizeApplyFormId}")
    public PrizeApplyFormDto findById(@PathVariable(name = "prizeApplyFormId") String id) {
        return prizeApplyFormService.findById(id);
    }
}
