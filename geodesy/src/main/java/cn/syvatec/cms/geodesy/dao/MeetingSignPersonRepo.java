/*
 * Spring Data JPA repository for MeetingSignPerson entities, each found through its
 * MeetingSignMember and, optionally, its MemberBackbone.
 */
package cn.syvatec.cms.geodesy.dao;

import cn.syvatec.cms.geodesy.model.entity.MeetingSignMember;
import cn.syvatec.cms.geodesy.model.entity.MeetingSignPerson;
import cn.syvatec.cms.geodesy.model.entity.MemberBackbone;

import java.util.List;
import java.util.Optional;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.JpaSpecificationExecutor;

public interface MeetingSignPersonRepo extends JpaRepository<MeetingSignPerson, String> , JpaSpecificationExecutor<MeetingSignPerson> {
    /**
     * Single result as Optional: empty when the pair has no row; both entities are compared by
     * their ids.
     */
    Optional<MeetingSignPerson> findByMeetingSignMemberAndMemberBackbone(MeetingSignMember meetingSignMember, MemberBackbone memberBackbone);

    /**
     * Lists every person row under one sign-up member.
     */
    List<MeetingSignPerson> findByMeetingSignMember(MeetingSignMember meetingSignMember);
}
