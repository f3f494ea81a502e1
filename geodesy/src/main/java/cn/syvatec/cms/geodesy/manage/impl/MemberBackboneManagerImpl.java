/*
 * Service over the member-backbone repository. It fetches a backbone by id, openid or backbone
 * number, returning null when absent. It lists the backbones of a member, optionally narrowed to
 * one status, or those found by unit name, and it saves backbones, all inside read-write
 * transactions.
 */
package cn.syvatec.cms.geodesy.manage.impl;

import cn.syvatec.cms.geodesy.dao.MemberBackboneRepo;
import cn.syvatec.cms.geodesy.manage.MemberBackboneManager;
import cn.syvatec.cms.geodesy.model.entity.Member;
import cn.syvatec.cms.geodesy.model.entity.MemberBackbone;

import java.util.List;
import java.util.Optional;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional(readOnly = false)
public class MemberBackboneManagerImpl implements MemberBackboneManager {

    @Autowired
    private MemberBackboneRepo memberBackboneRepo;

    @Override
    public MemberBackbone findById(String id) {
        // Same lookup as getMemberBackboneById; both unwrap the Optional to null when the id is
        // unknown.
        Optional<MemberBackbone> optional = memberBackboneRepo.findById(id);
        return optional.isPresent() ? optional.get() : null;
    }

    @Override
    @Transactional
    public MemberBackbone save(MemberBackbone memberBackbone) {
        return memberBackboneRepo.save(memberBackbone);
    }

    @Override
    public List<MemberBackbone> findAllByMember(Member member) {
        // Matches on the member entity, so it returns each backbone whose member is this one, or
        // an empty list.
        return memberBackboneRepo.findAllByMember(member);
    }

    @Override
    public MemberBackbone getMemberBackboneById(String memberBackboneId) {
        Optional<MemberBackbone> optionalMemberBackbone = memberBackboneRepo.findById(memberBackboneId);
        return optionalMemberBackbone.isPresent() ? optionalMemberBackbone.get() : null;
    }

    @Override
    public List<MemberBackbone> findByMemberUnitName(String unitName) {
        return memberBackboneRepo.findByMemberUnitName(unitName);
    }

    @Override
    public MemberBackbone getMemberBackboneByOpenid(String openid) {
        // The openid and backbone-number lookups each expect one row; more than one match makes
        // the Optional query throw instead of picking one.
        Optional<MemberBackbone> optionalMemberBackbone = memberBackboneRepo.findByOpenid(openid);
        return optionalMemberBackbone.isPresent() ? optionalMemberBackbone.get() : null;
    }

    @Override
    public MemberBackbone getMemberBackboneByMemberBackboneNumber(String memberBackboneNumber) {
        Optional<MemberBackbone> optionalMemberBackbone = memberBackboneRepo.findByMemberBackboneNumber(memberBackboneNumber);
        return optionalMemberBackbone.isPresent() ? optionalMemberBackbone.get() : null;
    }

    @Override
    public List<MemberBackbone> getMemberBackboneByMemberBackboneStatus(Member member, String status) {
        // Both the member and the status string must match exactly.
        return memberBackboneRepo.findByMemberAndMemberBackboneStatus(member, status);
    }
}
