/*
 * Service over the sign-member repository that looks up sign-member rows by member id and meeting,
 * or by meeting alone, and saves them, inside the read-write transaction declared on the class.
 */
package cn.syvatec.cms.geodesy.manage.impl;

import cn.syvatec.cms.geodesy.dao.MeetingSignMemberRepo;
import cn.syvatec.cms.geodesy.manage.MeetingSignMemberManager;
import cn.syvatec.cms.geodesy.model.entity.Meeting;
import cn.syvatec.cms.geodesy.model.entity.MeetingSignMember;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional(readOnly = false)
public class MeetingSignMemberManagerImpl implements MeetingSignMemberManager {
    @Autowired
    private MeetingSignMemberRepo meetingSignMemberRepo;
    @Override
    public List<MeetingSignMember> findByMemberIdAndMeeting(String memberId, Meeting meeting){
        // Both the member id and the meeting must match; no match gives an empty list rather than
        // null.
        return meetingSignMemberRepo.findByMemberIdAndMeeting(memberId, meeting);
    }

    @Override
    @Transactional
    public MeetingSignMember save(MeetingSignMember meetingSignMember) {
        return meetingSignMemberRepo.save(meetingSignMember);
    }

    @Override
    public List<MeetingSignMember> findByMeeting(Meeting meeting) {
        return meetingSignMemberRepo.findByMeeting(meeting);
    }
}
