/*
 * Declares the person-level sign records under a member sign record: lookup by that pair, save,
 * delete by id and listing.
 */
package cn.syvatec.cms.geodesy.manage;

import cn.syvatec.cms.geodesy.model.entity.MeetingSignMember;
import cn.syvatec.cms.geodesy.model.entity.MeetingSignPerson;
import cn.syvatec.cms.geodesy.model.entity.MemberBackbone;

import java.util.List;

public interface MeetingSignPersonManager {

    MeetingSignPerson getMeetingSignPerson(MeetingSignMember meetingSignMember, MemberBackbone memberBackbone);

    MeetingSignPerson save(MeetingSignPerson meetingSignPerson);

    /**
     * Deletes by id string, while save takes the whole entity.
     */
    void delete(String meetingSignPersonId);

    List<MeetingSignPerson> findByMeetingSignMember(MeetingSignMember meetingSignMember);
}
