/*
 * Service over personal membership applications. It saves them, lists all of them or those with
 * one apply status, and fetches one by id or by proid, inside the read-write transaction set on
 * the class.
 */
package cn.syvatec.cms.geodesy.manage.impl;

import cn.syvatec.cms.geodesy.dao.MemberPersonApplyRepo;
import cn.syvatec.cms.geodesy.manage.MemberPersonApplyManager;
import cn.syvatec.cms.geodesy.model.entity.MemberPersonApply;

import java.util.List;
import java.util.Optional;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional(readOnly = false)
public class MemberPersonApplyManagerImpl implements MemberPersonApplyManager {

    @Autowired
    private MemberPersonApplyRepo memberPersonApplyRepo;

    @Override
    @Transactional
    public MemberPersonApply save(MemberPersonApply memberPersonApply) {
        return memberPersonApplyRepo.save(memberPersonApply);
    }

    @Override
    public List<MemberPersonApply> getAllPersonApplyByApplyStatus(String applyStatus) {
        // Exact match on the status string; a status that no row has gives an empty list.
        return memberPersonApplyRepo.findByApplyStatus(applyStatus);
    }

    @Override
    public MemberPersonApply getMemberPersonApplyById(String id) {
        Optional<MemberPersonApply> optionalPersonApply = memberPersonApplyRepo.findById(id);
        return optionalPersonApply.isPresent() ? optionalPersonApply.get() : null;
    }

    @Override
    public List<MemberPersonApply> getAllPersonApply() {
        return memberPersonApplyRepo.findAll();
    }

    @Override
    public MemberPersonApply findByProid(String proid) {
        // The repository returns the entity itself here, not an Optional, so whatever it yields
        // for an unknown proid is passed straight back.
        return memberPersonApplyRepo.findByProid(proid);
    }
}
