/*
 * Manages the child rows of a prize application form under /rest/prizeApplyForm/sublist. It shares
 * its base path with the form controller, but the sublist segment keeps the routes apart. Each
 * endpoint hands its arguments to PrizeApplyFormSublistService unchanged. The routes create a row,
 * update or delete one by its id, fetch one row or all rows, or list the rows that belong to one
 * form.
 */
package cn.syvatec.cms.geodesy.web.rest.prizeApply;

import cn.syvatec.cms.geodesy.dto.PrizeApplyFormSublistDto;
import cn.syvatec.cms.geodesy.service.PrizeApplyFormSublistService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.DeleteMapping;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.PutMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/rest/prizeApplyForm")
public class PrizeApplyFormSublistController {

    @Autowired
    private PrizeApplyFormSublistService prizeApplyFormSublistService;

    @PostMapping("/sublist")
    public PrizeApplyFormSublistDto save(@RequestBody PrizeApplyFormSublistDto prizeApplyFormSublistDto) {
        return prizeApplyFormSublistService.save(prizeApplyFormSublistDto);
    }

    @PutMapping("/sublist/{prizeApplyFormSublistId}")
    public PrizeApplyFormSublistDto update(@PathVariable(name = "prizeApplyFormSublistId") String id, @RequestBody PrizeApplyFormSublistDto prizeApplyFormSublistDto) {
        return prizeApplyFormSublistService.update(id, prizeApplyFormSublistDto);
    }

    /**
     * Spring matches the literal /sublist/list ahead of the /sublist/{id} pattern, so "list" is
     * never taken as a row id.
     */
    @GetMapping("/sublist/list")
    public List<PrizeApplyFormSublistDto> findAll() {
        return prizeApplyFormSublistService.findAll();
    }

    @GetMapping("/sublist/{prizeApplyFormSublistId}")
    public PrizeApplyFormSublistDto findById(@PathVariable(name = "prizeApplyFormSublistId") String id) {
        return prizeApplyFormSublistService.findById(id);
    }

    /**
     * The id in this path is the parent form's id, not a row id, and the result may hold any
     * number of rows.
     */
    @GetMapping("/sublist/formId/{prizeApplyFormId}")
    public List<PrizeApplyFormSublistDto> findByPrizeApplyFormId(@PathVariable(name = "prizeApplyFormId") String id) {
        return prizeApplyFormSublistService.findByPrizeApplyFormId(id);
    }

    /**
     * Returns no body; Spring answers with an empty response once the service call completes
     * without throwing.
     */
    @DeleteMapping("/sublist/{prizeApplyFormSublistId}")
    public void delete(@PathVariable(name = "prizeApplyFormSublistId") String id) {
        prizeApplyFormSublistService.delete(id);
    }
}
