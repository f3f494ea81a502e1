/*
 * Declares meeting operations: paged listing, saving, lookup by id or WeChat URL, and a full list.
 */
package cn.syvatec.cms.geodesy.manage;

import cn.syvatec.cms.geodesy.model.entity.Meeting;

import java.util.List;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;

public interface MeetingManager {
    /**
     * Pageable pages start at 0, so page 2 with size 10 covers items 20 to 29.
     */
    Page<Meeting> page(Pageable pageable);

    Page<Meeting> findAll(Pageable pageable);

    Meeting save(Meeting meeting);

    Meeting getMeetingById(String meetingId);

    Meeting getMeetingByWechatUrl(String wechatUrl);

    List<Meeting> getAllMeeting();
}
