package cn.syvatec.cms.geodesy.manage.impl;

import cn.syvatec.cms.geodesy.dao.ProposalRepo;
import cn.syvatec.cms.geodesy.manage.ProposalManager;
import cn.syvatec.cms.geodesy.model.entity.Proposal;

import java.util.List;
import java.util.Optional;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.StringUtils;

/**
 * 提案操作实现
 */
@Service
@Transactional(readOnly = false)
public class ProposalManagerImpl implements ProposalManager {


    @Autowired
    private ProposalRepo proposalRepo;

    /**
     * 保存提案对象
     *
     * @param proposal
     * @return
     */
    @Transactional
    @Override
    public Proposal save(Proposal proposal) {
        return proposalRepo.save(proposal);
    }

    /**
     * 根据id，查询提案对象
     *
     * @param proposalId
     * @return
     */
    @Override
    public Proposal findById(String proposalId) {
        Optional<Proposal> optional = proposalRepo.findById(proposalId);
        // A proposal id with no row yields null, not an exception.
        return optional.isPresent() ? optional.get() : null;
    }

    /**
     * 查询所有提案对象
     *
     * @return
     */
    @Override
    public List<Proposal> findAll() {
        return proposalRepo.findAll();
    }

    @Transactional
    @Override
    public void delete(String proposalId) {
        proposalRepo.deleteById(proposalId);
    }

    /**
     * Returns one page of proposals for a verification status. A blank status is replaced before
     * the query runs, so that the page holds proposals of every status.
     */
    @Override
    public Page<Proposal> findByIsVerify(Pageable pageable, String isVerify) {
        // StringUtils.isEmpty treats both null and "" as empty, so either is sent as "%", which
        // the LIKE query matches to every status.
        if (StringUtils.isEmpty(isVerify)) {
            isVerify = "%";
        }
        return proposalRepo.findByIsVerifyLikeOrderByCreateAtDesc(isVerify, pageable);
    }

}
