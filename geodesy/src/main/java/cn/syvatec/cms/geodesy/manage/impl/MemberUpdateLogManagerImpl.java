/*
 * Service that saves member update log entries and lists the entries for one member id, inside the
 * read-write transaction set on the class.
 */
package cn.syvatec.cms.geodesy.manage.impl;

import cn.syvatec.cms.geodesy.dao.MemberUpdateLogRepo;
import cn.syvatec.cms.geodesy.manage.MemberUpdateLogManager;
import cn.syvatec.cms.geodesy.model.entity.MemberUpdateLog;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional(readOnly = false)
public class MemberUpdateLogManagerImpl implements MemberUpdateLogManager {
    @Autowired
    private MemberUpdateLogRepo memberUpdateLogRepo;
    @Override
    @Transactional
    public MemberUpdateLog save(MemberUpdateLog memberUpdateLog) {
        return memberUpdateLogRepo.save(memberUpdateLog);
    }

    @Override
    public List<MemberUpdateLog> findAllByMemberId(String memberId) {
        // Exact match on the member id; the query names no order, and a member with no entries
        // gives an empty list.
        return memberUpdateLogRepo.findAllByMemberId(memberId);
    }


}
