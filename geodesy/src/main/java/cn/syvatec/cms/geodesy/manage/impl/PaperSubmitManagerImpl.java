/*
 * Service over paper submissions. It saves and deletes them, fetches one by id or by proid,
 * returning null when absent, and lists them by member id or all at once, in the read-write
 * transaction set on the class.
 */
package cn.syvatec.cms.geodesy.manage.impl;

import cn.syvatec.cms.geodesy.dao.PaperSubmitRepo;
import cn.syvatec.cms.geodesy.manage.PaperSubmitManager;
import cn.syvatec.cms.geodesy.model.entity.PaperSubmit;

import java.util.List;
import java.util.Optional;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional(readOnly = false)
public class PaperSubmitManagerImpl implements PaperSubmitManager {
    @Autowired
    private PaperSubmitRepo paperSubmitRepo;

    @Override
    @Transactional
    public PaperSubmit save(PaperSubmit paperSubmit) {
        return paperSubmitRepo.save(paperSubmit);
    }

    @Override
    public PaperSubmit findById(String paperSubmitId) {
        Optional<PaperSubmit> optional = paperSubmitRepo.findById(paperSubmitId);
        return optional.isPresent() ? optional.get() : null;
    }

    @Override
    public PaperSubmit findByProid(String proid) {
        Optional<PaperSubmit> optional = paperSubmitRepo.findByProid(proid);
        return optional.isPresent() ? optional.get() : null;
    }

    @Override
    public List<PaperSubmit> findByMemberId(String memberId) {
        // The underscore in Member_Id tells Spring Data to follow the member association and match
        // its id property, so no Member entity has to be loaded first.
        return paperSubmitRepo.findByMember_Id(memberId);
    }

    @Override
    public List<PaperSubmit> findAll() {
        // Loads every submission with no paging.
        return paperSubmitRepo.findAll();
    }

    @Override
    @Transactional
    public void delete(String paperSubmitId) {
        paperSubmitRepo.deleteById(paperSubmitId);
    }
}
