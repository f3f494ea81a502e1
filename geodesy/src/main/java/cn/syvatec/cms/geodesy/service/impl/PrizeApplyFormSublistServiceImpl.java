/*
 * Manages the project rows listed under a prize application form. Rows are mapped with
 * PrizeApplyFormSublistBuilder and stored through PrizeApplyFormSublistManager. Saving a row also
 * loads its owning form through PrizeApplyFormManager and sets that entity as the link. Rows can
 * then be edited field by field, looked up, deleted, listed in full or listed for one form.
 */
package cn.syvatec.cms.geodesy.service.impl;

import cn.syvatec.cms.geodesy.dto.PrizeApplyFormSublistDto;
import cn.syvatec.cms.geodesy.manage.PrizeApplyFormManager;
import cn.syvatec.cms.geodesy.manage.PrizeApplyFormSublistManager;
import cn.syvatec.cms.geodesy.model.builder.PrizeApplyFormSublistBuilder;
import cn.syvatec.cms.geodesy.model.entity.PrizeApplyFormSublist;
import cn.syvatec.cms.geodesy.service.PrizeApplyFormSublistService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional(readOnly = true)
public class PrizeApplyFormSublistServiceImpl implements PrizeApplyFormSublistService {
    @Autowired
    private PrizeApplyFormSublistManager prizeApplyFormSublistManager;

    @Autowired
    private PrizeApplyFormManager prizeApplyFormManager;

    /**
     * The project row belongs to the form named by the dto's prizeApplyFormId.
     */
    @Override
    @Transactional
    public PrizeApplyFormSublistDto save(PrizeApplyFormSublistDto prizeApplyFormSublistDto) {
        PrizeApplyFormSublist prizeApplyFormSublist = PrizeApplyFormSublistBuilder.toEntity(prizeApplyFormSublistDto);
        // The owning form is loaded by the dto's prizeApplyFormId within this transaction, and the
        // stored row points at that loaded entity rather than at anything the builder made.
        prizeApplyFormSublist.setPrizeApplyForm(prizeApplyFormManager.findById(prizeApplyFormSublistDto.getPrizeApplyFormId()));
        return PrizeApplyFormSublistBuilder.toDto(prizeApplyFormSublistManager.save(prizeApplyFormSublist));
    }

    @Override
    @Transactional
    public PrizeApplyFormSublistDto update(String id, PrizeApplyFormSublistDto prizeApplyFormSublistDto) {
        PrizeApplyFormSublist prizeApplyFormSublist = prizeApplyFormSublistManager.findById(id);
        // Only the four project fields are copied. The id and the owning form stay as stored, so
        // update cannot move a row to another form; that takes a new save.
        prizeApplyFormSublist.setProjectName(prizeApplyFormSublistDto.getProjectName());
        prizeApplyFormSublist.setProjectTask(prizeApplyFormSublistDto.getProjectTask());
        prizeApplyFormSublist.setProjectOutputValue(prizeApplyFormSublistDto.getProjectOutputValue());
        prizeApplyFormSublist.setProjectQuality(prizeApplyFormSublistDto.getProjectQuality());
        return PrizeApplyFormSublistBuilder.toDto(prizeApplyFormSublistManager.save(prizeApplyFormSublist));
    }

    @Override
    public PrizeApplyFormSublistDto findById(String id) {
        PrizeApplyFormSublist prizeApplyFormSublist = prizeApplyFormSublistManager.findById(id);
        // An unknown id yields null instead of a dto, so callers have to check the result.
        return prizeApplyFormSublist == null ? null : PrizeApplyFormSublistBuilder.toDto(prizeApplyFormSublist);
    }

    @Override
    @Transactional
    public void delete(String id) {
        prizeApplyFormSublistManager.delete(id);
    }

    @Override
    public List<PrizeApplyFormSublistDto> findAll() {
        // All rows of every form come back in one list; use findByPrizeApplyFormId for the rows of
        // a single form.
        return PrizeApplyFormSublistBuilder.toDtoList(prizeApplyFormSublistManager.findAll());
    }

    @Override
    public List<PrizeApplyFormSublistDto> findByPrizeApplyFormId(String prizeApplyFormId) {
        // The form id goes to the manager unchanged, and the matching rows are mapped to a dto
        // list by the builder.
        return PrizeApplyFormSublistBuilder.toDtoList(prizeApplyFormSublistManager.findByPrizeApplyFormId(prizeApplyFormId));
    }
}
