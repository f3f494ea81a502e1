/*
 * Declares saving, lookup and listing of member sign-in records for a meeting.
 */
package cn.syvatec.cms.geodesy.manage;

import cn.syvatec.cms.geodesy.model.entity.Meeting;
import cn.syvatec.cms.geodesy.model.entity.MeetingSignMember;

import java.util.List;

public interface MeetingSignMemberManager {

    /**
     * Returns a list, so callers must handle no records or several records for one member and
     * meeting.
     */
    List<MeetingSignMember> findByMemberIdAndMeeting(String memberId, Meeting meeting);
    /**
     * 保存（现场签到或签退）
     */
    MeetingSignMember save(MeetingSignMember meetingSignMember);

    List<MeetingSignMember> findByMeeting(Meeting meeting);
}
