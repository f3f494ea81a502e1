/*
 * Prize applications are stored and read through PrizeApplyManager, with PrizeApplyBuilder
 * converting between entity and dto at both ends of each call. The class-level read-only
 * transaction covers the finders, and save, update, delete and updateApplyStatus each open a
 * writable transaction of their own. save ties a new application to its member and its form.
 * update and updateApplyStatus load the stored record and copy only selected dto fields onto it,
 * so every other stored field keeps its value.
 */
package cn.syvatec.cms.geodesy.service.impl;

import cn.syvatec.cms.geodesy.dto.PrizeApplyDto;
import cn.syvatec.cms.geodesy.manage.MemberManager;
import cn.syvatec.cms.geodesy.manage.PrizeApplyFormManager;
import cn.syvatec.cms.geodesy.manage.PrizeApplyManager;
import cn.syvatec.cms.geodesy.model.builder.PrizeApplyBuilder;
import cn.syvatec.cms.geodesy.model.entity.PrizeApply;
import cn.syvatec.cms.geodesy.model.entity.PrizeApplyForm;
import cn.syvatec.cms.geodesy.service.PrizeApplyService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * update and updateApplyStatus find the application by its process instance id (proid).
 */
@Service
@Transactional(readOnly = true)
public class PrizeApplyServiceImpl implements PrizeApplyService {
    @Autowired
    private PrizeApplyManager prizeApplyManager;

    /**
     * Used only by save, to look up the member named by the dto's memberId.
     */
    @Autowired
    private MemberManager memberManager;

    /**
     * Used only by save, which loads the form and then saves it again once it points back at the
     * application.
     */
    @Autowired
    private PrizeApplyFormManager prizeApplyFormManager;

    /**
     * Links the member and the form named by the dto's ids, the form on both sides.
     */
    @Override
    @Transactional
    public PrizeApplyDto save(PrizeApplyDto prizeApplyDto) {
        PrizeApply prizeApply = PrizeApplyBuilder.toEntity(prizeApplyDto);
        prizeApply.setMember(memberManager.getMemberById(prizeApplyDto.getMemberId()));
        PrizeApplyForm prizeApplyForm = prizeApplyFormManager.findById(prizeApplyDto.getPrizeApplyFormId());
        prizeApply.setPrizeApplyForm(prizeApplyForm);
        // The entity returned by the manager replaces the one built from the dto, so the form's
        // back-reference and the returned dto both refer to what was actually saved.
        prizeApply = prizeApplyManager.save(prizeApply);
        // The form side can only be set after the application is saved. Both saves run in one
        // transaction, so a runtime exception from the form save rolls back the application as
        // well.
        prizeApplyForm.setPrizeApply(prizeApply);
        prizeApplyFormManager.save(prizeApplyForm);
        return PrizeApplyBuilder.toDto(prizeApply);
    }

    @Override
    @Transactional
    public PrizeApplyDto update(String proid, PrizeApplyDto prizeApplyDto) {
        // Only prizeApplyItem and applyStatus are copied. The dto's memberId and prizeApplyFormId
        // are ignored here, so the member and form links stay as they were.
        PrizeApply prizeApply = prizeApplyManager.findByProid(proid);
        prizeApply.setPrizeApplyItem(prizeApplyDto.getPrizeApplyItem());
        prizeApply.setApplyStatus(prizeApplyDto.getApplyStatus());
        return PrizeApplyBuilder.toDto(prizeApplyManager.save(prizeApply));
    }

    @Override
    public PrizeApplyDto findById(String id) {
        // Looks up by the record's own id, unlike findByProid and the two update methods.
        return PrizeApplyBuilder.toDto(prizeApplyManager.findById(id));
    }

    @Override
    public PrizeApplyDto findByProid(String proid) {
        return PrizeApplyBuilder.toDto(prizeApplyManager.findByProid(proid));
    }

    @Override
    public List<PrizeApplyDto> findByMemberId(String memberId) {
        return PrizeApplyBuilder.toDtoList(prizeApplyManager.findByMemberId(memberId));
    }

    @Override
    public List<PrizeApplyDto> findAll() {
        return PrizeApplyBuilder.toDtoList(prizeApplyManager.findAll());
    }

    @Override
    @Transactional
    public void delete(String id) {
        prizeApplyManager.delete(id);
    }

    @Override
    @Transactional
    public PrizeApplyDto updateApplyStatus(String proid, PrizeApplyDto prizeApplyDto) {
        // This is the same lookup as update, but only applyStatus is copied, so a status change
        // leaves the item untouched.
        PrizeApply prizeApply = prizeApplyManager.findByProid(proid);
        prizeApply.setApplyStatus(prizeApplyDto.getApplyStatus());
        return PrizeApplyBuilder.toDto(prizeApplyManager.save(prizeApply));
    }
}
