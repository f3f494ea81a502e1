/*
 * Service over the sign-person repository, whose rows carry a sign-member and a member backbone.
 * It finds the person for one such pair, lists the persons of a sign-member, and saves and deletes
 * by id, all in read-write transactions.
 */
package cn.syvatec.cms.geodesy.manage.impl;

import cn.syvatec.cms.geodesy.dao.MeetingSignPersonRepo;
import cn.syvatec.cms.geodesy.manage.MeetingSignPersonManager;
import cn.syvatec.cms.geodesy.model.entity.MeetingSignMember;
import cn.syvatec.cms.geodesy.model.entity.MeetingSignPerson;
import cn.syvatec.cms.geodesy.model.entity.MemberBackbone;

import java.util.List;
import java.util.Optional;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional(readOnly = false)
public class MeetingSignPersonManagerImpl implements MeetingSignPersonManager {
    @Autowired
    private MeetingSignPersonRepo meetingSignPersonRepo;
    @Override
    public MeetingSignPerson getMeetingSignPerson(MeetingSignMember meetingSignMember, MemberBackbone memberBackbone){
        // The pair is expected to match at most one row, because an Optional-returning Spring Data
        // query fails when several match; no match becomes null below.
        Optional<MeetingSignPerson> optionalMeetingSignPerson = meetingSignPersonRepo.findByMeetingSignMemberAndMemberBackbone(meetingSignMember, memberBackbone);
        return optionalMeetingSignPerson.isPresent() ? optionalMeetingSignPerson.get() : null;
    }
    @Override
    @Transactional
    public MeetingSignPerson save(MeetingSignPerson meetingSignPerson) {
        return meetingSignPersonRepo.save(meetingSignPerson);
    }

    @Override
    @Transactional
    public void delete(String id) {
        meetingSignPersonRepo.deleteById(id);
    }

    @Override
    public List<MeetingSignPerson> findByMeetingSignMember(MeetingSignMember meetingSignMember) {
        // Returns the persons of the given sign-member, or an empty list when there are none.
        return meetingSignPersonRepo.findByMeetingSignMember(meetingSignMember);
    }
}
