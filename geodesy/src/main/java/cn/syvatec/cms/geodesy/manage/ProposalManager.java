/*
 * Declares saving, fetching, listing and deleting proposals, plus a paged listing by verification
 * flag string.
 */
package cn.syvatec.cms.geodesy.manage;

import cn.syvatec.cms.geodesy.model.entity.Proposal;

import java.util.List;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;

public interface ProposalManager {
    Proposal save(Proposal proposal);

    Proposal findById(String id);

    List<Proposal> findAll();

    void delete(String proposalId);

    Page<Proposal> findByIsVerify(Pageable pageable, String isVerify);

}
