/*
 * Spring Data JPA repository for Meeting entities keyed by String id, with specification queries
 * and a lookup by meetingWechatUrl.
 */
package cn.syvatec.cms.geodesy.dao;

import cn.syvatec.cms.geodesy.model.entity.Meeting;

import java.util.Optional;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.JpaSpecificationExecutor;

public interface MeetingRepo extends JpaRepository<Meeting, String> , JpaSpecificationExecutor<Meeting> {

    /**
     * Empty Optional when no meeting has that value.
     */
    Optional<Meeting> findByMeetingWechatUrl(String meetingWechatUrl);
}
