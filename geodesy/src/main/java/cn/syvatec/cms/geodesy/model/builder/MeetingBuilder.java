/*
 * Static converters between the Meeting entity and MeetingDto, copying scalar properties with
 * Spring BeanUtils and rebuilding the sign-member collection by hand. Each direction names the
 * collection to skip during the bulk copy. It then converts every element one level deep and
 * leaves out the element's link back to the meeting, so no conversion calls itself. The list
 * methods apply the single-item methods element by element and return an empty list for null or
 * empty input.
 */
package cn.syvatec.cms.geodesy.model.builder;

import cn.syvatec.cms.geodesy.dto.MeetingDto;
import cn.syvatec.cms.geodesy.dto.MeetingSignMemberDto;
import cn.syvatec.cms.geodesy.model.entity.Meeting;
import cn.syvatec.cms.geodesy.model.entity.MeetingSignMember;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.BeanUtils;

/**
 * 会议
 */
public class MeetingBuilder {

    public static MeetingDto toDto(Meeting meeting) {
        if (meeting == null) {
            return null;
        }
        MeetingDto meetingDto = new MeetingDto();
        // The member collection is excluded from the bulk copy and filled by the loop below
        // instead.
        BeanUtils.copyProperties(meeting, meetingDto, new String[]{"meetingSignMemberList"});

        List<MeetingSignMember> meetingSignMemberList = meeting.getMeetingSignMemberList();
        List<MeetingSignMemberDto> meetingSignMemberDtoList = new ArrayList<MeetingSignMemberDto>();
        // A null or empty entity list still yields an empty, non-null dto list. Each member dto
        // skips its meeting, so a meeting with two members gives two flat member dtos and no
        // cycle.
        if (null != meetingSignMemberList && meetingSignMemberList.size() > 0) {
            for (int i = 0; i < meetingSignMemberList.size(); i++) {
                MeetingSignMemberDto meetingSignMemberDto = new MeetingSignMemberDto();
                BeanUtils.copyProperties(meetingSignMemberList.get(i), meetingSignMemberDto, new String[]{"meeting"});
                meetingSignMemberDtoList.add(meetingSignMemberDto);
            }
        }
        meetingDto.setMeetingSignMemberDtos(meetingSignMemberDtoList);
        return meetingDto;

    }

    public static Meeting toEntity(MeetingDto meetingDto) {
        // A null argument fails in copyProperties, which rejects a null source; only the list
        // method checks its input for null.
        Meeting meeting = new Meeting();
        BeanUtils.copyProperties(meetingDto, meeting, new String[]{"meetingSignMemberDtos"});

        List<MeetingSignMemberDto> meetingSignMemberDtos = meetingDto.getMeetingSignMemberDtos();
        List<MeetingSignMember> meetingSignMemberList = new ArrayList<MeetingSignMember>();
        if (null != meetingSignMemberDtos && meetingSignMemberDtos.size() > 0) {
            for (int i = 0; i < meetingSignMemberDtos.size(); i++) {
                MeetingSignMember meetingSignMember = new MeetingSignMember();
                // Nothing here links each new member back to the new meeting; only the meeting's
                // list is set.
                BeanUtils.copyProperties(meetingSignMemberDtos.get(i), meetingSignMember, new String[]{"meetingDto"});
                meetingSignMemberList.add(meetingSignMember);
            }
        }
        meeting.setMeetingSignMemberList(meetingSignMemberList);
        return meeting;
    }

    public static List<MeetingDto> toDtoList(List<Meeting> meetingList) {
        List<MeetingDto> meetingDtos = new ArrayList<MeetingDto>();
        if (null != meetingList && meetingList.size() > 0) {
            for (int i = 0; i < meetingList.size(); i++) {
                // A null element becomes a null entry, because toDto returns null for it.
                meetingDtos.add(toDto(meetingList.get(i)));
            }
        }
        return meetingDtos;
    }

    public static List<Meeting> toEntityList(List<MeetingDto> meetingDtos) {
        List<Meeting> meetingList = new ArrayList<Meeting>();
        if (null != meetingDtos && meetingDtos.size() > 0) {
            for (int i = 0; i < meetingDtos.size(); i++) {
                meetingList.add(toEntity(meetingDtos.get(i)));
            }
        }
        return meetingList;
    }

}
