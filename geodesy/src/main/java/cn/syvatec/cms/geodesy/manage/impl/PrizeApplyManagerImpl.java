/*
 * Spring service giving prize applications save, lookup and delete through the injected
 * repository, where each method is a single delegation. findById and findByProid map an empty
 * Optional to null, while the list queries pass the repository's list straight through. The
 * class-level annotation makes all public methods read-write transactional, so each save or delete
 * commits or rolls back as one unit per call.
 */
package cn.syvatec.cms.geodesy.manage.impl;

import cn.syvatec.cms.geodesy.dao.PrizeApplyRepo;
import cn.syvatec.cms.geodesy.manage.PrizeApplyManager;
import cn.syvatec.cms.geodesy.model.entity.PrizeApply;

import java.util.List;
import java.util.Optional;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 奖项申请操作实现
 */
@Service
@Transactional(readOnly = false)
public class PrizeApplyManagerImpl implements PrizeApplyManager {

    @Autowired
    private PrizeApplyRepo prizeApplyRepo;


    /**
     * 保存奖项申请对象
     * @param prizeApply
     * @return
     */
    @Transactional
    @Override
    public PrizeApply save(PrizeApply prizeApply) {
        return prizeApplyRepo.save(prizeApply);
    }

    /**
     * 根据id，查询奖项申请对象
     * @param prizeApplyId
     * @return
     */
    @Override
    public PrizeApply findById(String prizeApplyId) {
        Optional<PrizeApply> optional = prizeApplyRepo.findById(prizeApplyId);
        return optional.isPresent() ? optional.get() : null;
    }

    /**
     * 根据proid，查询奖项申请对象
     *
     * @param proid
     * @return
     */
    @Override
    public PrizeApply findByProid(String proid) {
        Optional<PrizeApply> optional = prizeApplyRepo.findByProid(proid);
        // Returns null when no application has this proid, so callers must check for it.
        return optional.isPresent() ? optional.get() : null;
    }

    /**
     * 根据会员id，查询奖项申请对象列表
     * @param memberId
     * @return
     */
    @Override
    public List<PrizeApply> findByMemberId(String memberId) {
        // The derived query follows the member association to its id, returning every application
        // whose member has that id.
        return prizeApplyRepo.findByMember_Id(memberId);
    }

    /**
     * 查询所有奖项申请对象
     * @return
     */
    @Override
    public List<PrizeApply> findAll() {
        return prizeApplyRepo.findAll();
    }

    @Transactional
    @Override
    public void delete(String prizeApplyId) {
        prizeApplyRepo.deleteById(prizeApplyId);
    }

}
