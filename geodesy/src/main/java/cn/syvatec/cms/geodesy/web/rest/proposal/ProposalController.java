/*
 * REST endpoints for proposals under /public, each handing its path id or JSON body straight to
 * ProposalService and returning what the service returns. Only save changes the input before
 * delegating. New proposals get isVerify "0". Listing by isVerify, paging and the later setVerify
 * call all work on that same field.
 */
package cn.syvatec.cms.geodesy.web.rest.proposal;

import cn.syvatec.cms.geodesy.dto.ProposalDto;
import cn.syvatec.cms.geodesy.service.ProposalService;
import cn.syvatec.cms.platform.dto.page.LayPage;
import cn.syvatec.cms.platform.dto.page.LayPageable;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * 建议
 * 
 * @goal 建议
 */
@RestController
@RequestMapping(value = "/public")
public class ProposalController {

    /**
     * Single collaborator for every endpoint here. The controller holds no state of its own.
     */
    @Autowired
    private ProposalService proposalService;

    /**
     * 综合意见接收
     * 
     * @goal 综合意见接收
     */
    @PostMapping(value = "/proposal")
    public ProposalDto save(@RequestBody ProposalDto proposalDto) {
        // Overwrites any isVerify the client sent, so a new proposal always starts with "0",
        // whatever the request body says.
        proposalDto.setIsVerify("0");
        return proposalService.save(proposalDto);
    }

    /**
     * 建议修改
     * 
     * @goal 建议修改
     */
    @PutMapping(value = "/proposal/{proposalId}")
    public ProposalDto update(@PathVariable(name = "proposalId") String id, @RequestBody ProposalDto proposalDto) {
        // The id comes only from the path. Whether a proposalId field inside the body is honoured
        // depends on ProposalService.update.
        return proposalService.update(id, proposalDto);
    }

    /**
     * 建议查看
     * 
     * @goal 建议查看
     */
    @GetMapping(value = "/proposal/{proposalId}")
    public ProposalDto findById(@PathVariable(name = "proposalId") String id) {
        // Returns whatever the service yields for an unknown id. No null check is done here,
        // unlike the lookups in ForWechatController.
        return proposalService.findById(id);
    }

    /**
     * 综合意见列表
     * 
     * @goal 综合意见列表
     */
    @GetMapping(value = "/proposal/list")
    public List<ProposalDto> findAll() {
        return proposalService.findAll();
    }

    /**
     * 建议列表分页查看
     * 
     * @goal 建议列表分页查看
     */
    @GetMapping("/proposal/isVerify/{isVerify}")
    public LayPage<ProposalDto> findByIsVerify(LayPageable layPageable, @PathVariable(name = "isVerify") String isVerify) {
        // LayPageable is bound from the query string without an annotation. isVerify comes from
        // the path, e.g. "/proposal/isVerify/0" pages the proposals saved by save above.
        return proposalService.findByIsVerify(layPageable, isVerify);
    }

    /**
     * 审核建议
     * 
     * @goal 审核建议
     */
    @PutMapping(value = "/proposal/isVerify/{proposalId}")
    public ProposalDto setVerify(@PathVariable(name = "proposalId") String id, @RequestBody ProposalDto proposalDto) {
        // Kept separate from update so that changing the verification state has its own URL and
        // service call.
        return proposalService.setVerify(id, proposalDto);
    }

}
