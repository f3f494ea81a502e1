/*
 * Service over company membership applications. It saves them, lists all of them or only those
 * with one apply status, and fetches one by id or by proid, returning null when none exists,
 * inside the read-write transaction set on the class.
 */
package cn.syvatec.cms.geodesy.manage.impl;

import cn.syvatec.cms.geodesy.dao.MemberCompanyApplyRepo;
import cn.syvatec.cms.geodesy.manage.MemberCompanyApplyManager;
import cn.syvatec.cms.geodesy.model.entity.MemberCompanyApply;

import java.util.List;
import java.util.Optional;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional(readOnly = false)
public class MemberCompanyApplyManagerImpl implements MemberCompanyApplyManager {

    @Autowired
    private MemberCompanyApplyRepo memberCompanyApplyRepo;

    @Override
    @Transactional
    public MemberCompanyApply save(MemberCompanyApply memberCompanyApply) {
        return memberCompanyApplyRepo.save(memberCompanyApply);
    }

    @Override
    public List<MemberCompanyApply> getAllCompanyApplyByApplyStatus(String applyStatus) {
        // Exact match on the status string; a status that no row has gives an empty list.
        return memberCompanyApplyRepo.findByApplyStatus(applyStatus);
    }

    @Override
    public MemberCompanyApply getMemberCompanyApplyById(String id) {
        Optional<MemberCompanyApply> optionalCompanyApply = memberCompanyApplyRepo.findById(id);
        return optionalCompanyApply.isPresent() ? optionalCompanyApply.get() : null;
    }

    @Override
    public List<MemberCompanyApply> getAllCompanyApply() {
        // Loads every application with no paging or filter.
        return memberCompanyApplyRepo.findAll();
    }

    @Override
    public MemberCompanyApply getMemberCompanyApplyByProid(String proid) {
        // Here the repository returns an Optional, which is unwrapped to null when no application
        // has this proid.
        Optional<MemberCompanyApply> optionalCompanyApply = memberCompanyApplyRepo.findByProid(proid);
        return optionalCompanyApply.isPresent() ? optionalCompanyApply.get() : null;
    }
}
