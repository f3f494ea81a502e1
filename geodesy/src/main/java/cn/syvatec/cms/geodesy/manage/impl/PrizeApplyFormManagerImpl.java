/*
 * Service over prize application forms that saves them, fetches one by id, deletes by id and lists
 * them all, inside the read-write transaction set on the class.
 */
package cn.syvatec.cms.geodesy.manage.impl;

import cn.syvatec.cms.geodesy.dao.PrizeApplyFormRepo;
import cn.syvatec.cms.geodesy.manage.PrizeApplyFormManager;
import cn.syvatec.cms.geodesy.model.entity.PrizeApplyForm;

import java.util.List;
import java.util.Optional;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional(readOnly = false)
public class PrizeApplyFormManagerImpl implements PrizeApplyFormManager {
    @Autowired
    private PrizeApplyFormRepo prizeApplyFormRepo;
    @Override
    @Transactional
    public PrizeApplyForm save(PrizeApplyForm prizeApplyForm) {
        return prizeApplyFormRepo.save(prizeApplyForm);
    }

    @Override
    public PrizeApplyForm findById(String prizeApplyFormId) {
        // Returns null when no form has this id, so callers must check before using the result.
        Optional<PrizeApplyForm> optional = prizeApplyFormRepo.findById(prizeApplyFormId);
        return optional.isPresent() ? optional.get() : null;
    }

    @Override
    @Transactional
    public void delete(String prizeApplyFormId) {
        prizeApplyFormRepo.deleteById(prizeApplyFormId);
    }

    @Override
    public List<PrizeApplyForm> findAll() {
        // Returns every form, unpaged and unfiltered; an empty table gives an empty list.
        return prizeApplyFormRepo.findAll();
    }
}
