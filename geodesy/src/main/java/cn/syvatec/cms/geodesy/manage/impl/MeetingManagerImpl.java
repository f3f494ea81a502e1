/*
 * Wraps the meeting repository in a Spring service whose public methods run in the read-write
 * transaction declared on the class. It pages, lists and saves meetings, and fetches one by id or
 * by WeChat URL, turning an empty lookup into null.
 */
package cn.syvatec.cms.geodesy.manage.impl;

import cn.syvatec.cms.geodesy.dao.MeetingRepo;
import cn.syvatec.cms.geodesy.manage.MeetingManager;
import cn.syvatec.cms.geodesy.model.entity.Meeting;

import java.util.List;
import java.util.Optional;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
@Transactional(readOnly = false)
public class MeetingManagerImpl implements MeetingManager {
    @Autowired
    private MeetingRepo meetingRepo;
    /**
     * Same query as findAll(Pageable): the pageable's page number, size and sort go straight to
     * the repository.
     */
    @Override
    public Page<Meeting> page(Pageable pageable) {
        return meetingRepo.findAll(pageable);
    }

    @Override
    public Page<Meeting> findAll(Pageable pageable) {
        return meetingRepo.findAll(pageable);
    }

    @Override
    @Transactional
    public Meeting save(Meeting meeting) {
        return meetingRepo.save(meeting);
    }

    @Override
    public Meeting getMeetingById(String id){
        // Returns null, not an empty Optional, when no meeting has this id, so callers must
        // null-check; the WeChat URL lookup below behaves the same way.
        Optional<Meeting> optionalMeeting = meetingRepo.findById(id);
        return optionalMeeting.isPresent() ?  optionalMeeting.get() : null;
    }

    @Override
    public Meeting getMeetingByWechatUrl(String wechatUrl) {
        Optional<Meeting> optionalMeeting = meetingRepo.findByMeetingWechatUrl(wechatUrl);
        return optionalMeeting.isPresent() ? optionalMeeting.get() : null;
    }

    @Override
    public List<Meeting> getAllMeeting(){
        return meetingRepo.findAll();
    }
}
