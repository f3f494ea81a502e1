package cn.syvatec.cms.geodesy.dao;

import cn.syvatec.cms.geodesy.model.entity.Proposal;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.JpaSpecificationExecutor;

public interface ProposalRepo extends JpaRepository<Proposal, String> , JpaSpecificationExecutor<Proposal> {

    /**
     * isVerify is a LIKE pattern: a status matches itself, "%" every status; results come newest
     * first by createAt.
     */
    Page<Proposal> findByIsVerifyLikeOrderByCreateAtDesc(String isVerify, Pageable pageable);
}
