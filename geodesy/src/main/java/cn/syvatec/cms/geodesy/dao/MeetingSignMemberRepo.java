/*
 * Spring Data JPA repository for MeetingSignMember entities, with derived lookups scoped to one
 * meeting.
 */
package cn.syvatec.cms.geodesy.dao;

import cn.syvatec.cms.geodesy.model.entity.Meeting;
import cn.syvatec.cms.geodesy.model.entity.MeetingSignMember;

import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.JpaSpecificationExecutor;

public interface MeetingSignMemberRepo extends JpaRepository<MeetingSignMember, String> , JpaSpecificationExecutor<MeetingSignMember> {
    /**
     * Both derived queries compare the Meeting argument by its id; this one also requires an exact
     * memberId match.
     */
    List<MeetingSignMember> findByMemberIdAndMeeting(String memberId, Meeting meeting);

    List<MeetingSignMember> findByMeeting(Meeting meeting);

}
