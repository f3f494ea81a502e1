/*
 * Proposals are stored, edited, verified and paged through ProposalManager, with ProposalBuilder
 * converting between entity and dto. Reads run in the class's read-only transaction, while save,
 * update, delete and setVerify open writable ones. update and setVerify first load the stored
 * proposal and then copy only their own set of fields, so editing and verifying never overwrite
 * each other's fields.
 */
package cn.syvatec.cms.geodesy.service.impl;

import cn.syvatec.cms.geodesy.dto.ProposalDto;
import cn.syvatec.cms.geodesy.manage.ProposalManager;
import cn.syvatec.cms.geodesy.model.builder.ProposalBuilder;
import cn.syvatec.cms.geodesy.model.entity.Proposal;
import cn.syvatec.cms.geodesy.service.ProposalService;
import cn.syvatec.cms.platform.dto.page.LayPage;
import cn.syvatec.cms.platform.dto.page.LayPageable;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.PageRequest;
import org.springframework.data.domain.Pageable;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * Proposals: records are addressed by the proposal's own id.
 */
@Service
@Transactional(readOnly = true)
public class ProposalServiceImpl implements ProposalService {
    @Autowired
    private ProposalManager proposalManager;

    @Override
    @Transactional
    public ProposalDto save(ProposalDto proposalDto) {
        // A fresh entity is built from the whole dto, unlike update, which copies only chosen
        // fields.
        return ProposalBuilder.toDto(proposalManager.save(ProposalBuilder.toEntity(proposalDto)));
    }

    @Override
    @Transactional
    public ProposalDto update(String id, ProposalDto proposalDto) {
        Proposal proposal = proposalManager.findById(id);
        // Only content, phone and email are copied. isVerify is left as stored, so editing a
        // proposal does not change its verification.
        proposal.setProposalContent(proposalDto.getProposalContent());
        proposal.setContactPhone(proposalDto.getContactPhone());
        proposal.setContactEmail(proposalDto.getContactEmail());
        return ProposalBuilder.toDto(proposalManager.save(proposal));
    }

    @Override
    public ProposalDto findById(String id) {
        return ProposalBuilder.toDto(proposalManager.findById(id));
    }

    @Override
    public List<ProposalDto> findAll() {
        return ProposalBuilder.toDtoList(proposalManager.findAll());
    }

    @Override
    @Transactional
    public void delete(String id) {
        proposalManager.delete(id);
    }

    @Override
    public LayPage<ProposalDto> findByIsVerify(LayPageable layPageable, String verify) {
        // LayPageable counts pages from 1, while PageRequest counts from 0. For example, page 1
        // with limit 10 becomes PageRequest.of(0, 10), which is rows 0 to 9. A page of 0 would
        // give -1, which PageRequest.of rejects with IllegalArgumentException.
        Pageable pageable = PageRequest.of(layPageable.getPage() - 1, layPageable.getLimit());
        Page<Proposal> proposalPage = proposalManager.findByIsVerify(pageable, verify);
        // The total is the count of all matching proposals across every page, while the list holds
        // only this page's rows.
        return new LayPage<>(proposalPage.getTotalElements(), ProposalBuilder.toDtoList(proposalPage.getContent()));
    }

    @Override
    @Transactional
    public ProposalDto setVerify(String id, ProposalDto proposalDto) {
        Proposal proposal = proposalManager.findById(id);
        // Only isVerify is copied; the content and contact fields are left as they are.
        proposal.setIsVerify(proposalDto.getIsVerify());
        return ProposalBuilder.toDto(proposalManager.save(proposal));
    }
}
