/*
 * Exposes paper submission records under /rest/apply/paperSubmit, with each endpoint passing its
 * arguments straight to PaperSubmitService and returning the DTO or list it gives back. Creation
 * forces the apply status to "0" and takes the member id from the query string, separately from
 * the body. Updates address a record by proid, and the apply status has its own route. Reads go by
 * record id, by proid, by member id or over all records.
 */
package cn.syvatec.cms.geodesy.web.rest.paperSubmit;

import cn.syvatec.cms.geodesy.dto.PaperSubmitDto;
import cn.syvatec.cms.geodesy.service.PaperSubmitService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/rest/apply")
public class PaperSubmitController {

    @Autowired
    private PaperSubmitService paperSubmitService;


    @PostMapping("/paperSubmit")
    public PaperSubmitDto save(@RequestParam(name = "memberId") String memberId, @RequestBody PaperSubmitDto paperSubmitDto) {
        // Any status sent in the body is replaced here before the service sees it.
        paperSubmitDto.setApplyStatus("0");
        // memberId is a required request parameter, so Spring rejects a request that lacks it
        // before this method runs.
        return paperSubmitService.save(paperSubmitDto,  memberId);
    }

    /**
     * Both PUT routes take a whole DTO keyed by proid; which of its fields each one applies is
     * left to the service.
     */
    @PutMapping("/paperSubmit/{proid}")
    public PaperSubmitDto update(@PathVariable(name = "proid") String proid, @RequestBody PaperSubmitDto paperSubmitDto) {
        return paperSubmitService.update(proid,paperSubmitDto);
    }

    @PutMapping("/paperSubmit/applyStatus/{proid}")
    public PaperSubmitDto updateApplyStatus(@PathVariable(name = "proid") String proid, @RequestBody PaperSubmitDto paperSubmitDto) {
        return paperSubmitService.updateApplyStatus(proid,paperSubmitDto);
    }

    @GetMapping("/paperSubmit/{paperSubmitId}")
    public PaperSubmitDto findById(@PathVariable(name = "paperSubmitId") String id) {
        return paperSubmitService.findById(id);
    }

    @GetMapping("/paperSubmit/proid/{proid}")
    public PaperSubmitDto findByProid(@PathVariable(name = "proid") String id) {
        return paperSubmitService.findByProid(id);
    }

    /**
     * The member id comes from the path here, while save takes it as a query parameter.
     */
    @GetMapping("/paperSubmit/memberId/{memberId}")
    public List<PaperSubmitDto> findByMemberId(@PathVariable(name = "memberId") String id) {
        return paperSubmitService.findByMemberId(id);
    }

    @GetMapping("/paperSubmit/list")
    public List<PaperSubmitDto> findAll() {
        return paperSubmitService.findAll();
    }

}
