/*
 * Spring service over the repository for prize-apply-form detail rows: each method forwards one
 * call to the injected repository and returns its result, with findById turning an empty Optional
 * into null. The class-level annotation puts every public method in a read-write transaction, so
 * save and delete commit when the call returns and roll back if it throws. Their own annotations
 * repeat the same defaults.
 */
package cn.syvatec.cms.geodesy.manage.impl;

import cn.syvatec.cms.geodesy.dao.PrizeApplyFormSublistRepo;
import cn.syvatec.cms.geodesy.manage.PrizeApplyFormSublistManager;
import cn.syvatec.cms.geodesy.model.entity.PrizeApplyFormSublist;

import java.util.List;
import java.util.Optional;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 奖项申请表明细操作实现
 */
@Service
@Transactional(readOnly = false)
public class PrizeApplyFormSublistManagerImpl implements PrizeApplyFormSublistManager {

    /**
     * Injected by Spring when the bean is created; it is the only collaborator, and every method
     * delegates to it.
     */
    @Autowired
    private PrizeApplyFormSublistRepo prizeApplyFormSublistRepo;

    /**
     * 保存申请表明细对象
     * @param prizeApplyFormSublist
     * @return
     */
    @Transactional
    @Override
    public PrizeApplyFormSublist save(PrizeApplyFormSublist prizeApplyFormSublist) {
        // Returns the object the repository hands back, so callers should keep using that object
        // rather than the argument they passed in.
        return prizeApplyFormSublistRepo.save(prizeApplyFormSublist);
    }

    /**
     * 删除申请表明细对象
     * @param prizeApplyFormSublistId
     */
    @Transactional
    @Override
    public void delete(String prizeApplyFormSublistId) {
        prizeApplyFormSublistRepo.deleteById(prizeApplyFormSublistId);
    }

    /**
     * 根据id，查询申请表明细对象
     * @param prizeApplyFormSublistId
     * @return
     */
    @Override
    public PrizeApplyFormSublist findById(String prizeApplyFormSublistId) {
        // An unknown id gives null rather than an exception, so callers must check the result
        // before using it.
        Optional<PrizeApplyFormSublist> optional = prizeApplyFormSublistRepo.findById(prizeApplyFormSublistId);
        return optional.isPresent() ? optional.get() : null;
    }

    /**
     * 获取所有申请表明细列表
     * @return
     */
    @Override
    public List<PrizeApplyFormSublist> findAll() {
        return prizeApplyFormSublistRepo.findAll();
    }

    /**
     * 根据申请表id，获取申请表明细列表
     * @param prizeApplyFormId
     * @return
     */
    @Override
    public List<PrizeApplyFormSublist> findByPrizeApplyFormId(String prizeApplyFormId) {
        // The underscore in the derived query name makes the lookup follow the prizeApplyForm
        // association to its prizeApplyFormId, so detail rows are matched by their parent form's
        // id.
        return prizeApplyFormSublistRepo.findByPrizeApplyForm_PrizeApplyFormId(prizeApplyFormId);
    }

}
