/*
 * Static converters between MeetingSignMember and its dto. Going to the dto, scalar fields are
 * copied and each signed-in person becomes a flat person dto. A linked meeting is converted
 * through MeetingBuilder.toDto, which brings along that meeting's own member list without
 * back-links, so the nesting stops there. Going to the entity, only the scalar fields and the
 * meeting link are rebuilt, again through MeetingBuilder. The list methods map element by element
 * and return an empty list for null or empty input.
 */
package cn.syvatec.cms.geodesy.model.builder;

import cn.syvatec.cms.geodesy.dto.MeetingDto;
import cn.syvatec.cms.geodesy.dto.MeetingSignMemberDto;
import cn.syvatec.cms.geodesy.dto.MeetingSignPersonDto;
import cn.syvatec.cms.geodesy.model.entity.Meeting;
import cn.syvatec.cms.geodesy.model.entity.MeetingSignMember;
import cn.syvatec.cms.geodesy.model.entity.MeetingSignPerson;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.BeanUtils;

/**
 * 会议签到会员
 */
public class MeetingSignMemberBuilder {

    /**
     * The argument must not be null: it is read without a check, whereas toEntity returns null for
     * a null dto.
     */
    public static MeetingSignMemberDto toDto(MeetingSignMember meetingSignMember) {
        //会议签到会员
        MeetingSignMemberDto meetingSignMemberDto = new MeetingSignMemberDto();
        BeanUtils.copyProperties(meetingSignMember, meetingSignMemberDto, new String[]{"meeting", "meetingSignPersonList"});
        //代表
        List<MeetingSignPerson> meetingSignPersonList = meetingSignMember.getMeetingSignPersonList();
        List<MeetingSignPersonDto> meetingSignPersonDtoList = new ArrayList<MeetingSignPersonDto>();
        if (null != meetingSignPersonList && meetingSignPersonList.size() > 0) {
            for (int i = 0; i < meetingSignPersonList.size(); i++) {
                MeetingSignPersonDto meetingSignPersonDto = new MeetingSignPersonDto();
                // The loop sets no member dto on the person dtos, which keeps the result from
                // leading back to this member.
                BeanUtils.copyProperties(meetingSignPersonList.get(i), meetingSignPersonDto, new String[]{"meetingSignPerson"});
                meetingSignPersonDtoList.add(meetingSignPersonDto);
            }
        }
        meetingSignMemberDto.setMeetingSignPersonDtos(meetingSignPersonDtoList);

        // Without a meeting, the dto is returned with its person list but no meeting dto. For
        // example, a member whose meeting has three members gets a meetingDto holding three flat
        // member dtos.
        if (null == meetingSignMember.getMeeting()) {
            return meetingSignMemberDto;
        }
        MeetingDto meetingDto = MeetingBuilder.toDto(meetingSignMember.getMeeting());
        meetingSignMemberDto.setMeetingDto(meetingDto);
        return meetingSignMemberDto;
    }

    public static MeetingSignMember toEntity(MeetingSignMemberDto meetingSignMemberDto) {
        if (null == meetingSignMemberDto) {
            return null;
        }
        MeetingSignMember meetingSignMember = new MeetingSignMember();
        // Properties are copied before the meeting check, so a dto without a meeting still yields
        // a filled entity.
        BeanUtils.copyProperties(meetingSignMemberDto, meetingSignMember, new String[]{"meetingDto"});
        if (null == meetingSignMemberDto.getMeetingDto()) {
            return meetingSignMember;
        }
        // Only the meeting link is rebuilt here; no person list is converted in this direction.
        Meeting meeting = MeetingBuilder.toEntity(meetingSignMemberDto.getMeetingDto());
        meetingSignMember.setMeeting(meeting);
        return meetingSignMember;
    }

    public static List<MeetingSignMemberDto> toDtoList(List<MeetingSignMember> meetingSignMemberList) {
        List<MeetingSignMemberDto> meetingSignMemberDtos = new ArrayList<MeetingSignMemberDto>();
        if (null != meetingSignMemberList && meetingSignMemberList.size() > 0) {
            for (int i = 0; i < meetingSignMemberList.size(); i++) {
                // Elements must be non-null, because toDto reads from its argument directly.
                meetingSignMemberDtos.add(toDto(meetingSignMemberList.get(i)));
            }
        }
        return meetingSignMemberDtos;
    }

    public static List<MeetingSignMember> toEntityList(List<MeetingSignMemberDto> meetingSignMemberDtos) {
        List<MeetingSignMember> meetingSignMemberList = new ArrayList<MeetingSignMember>();
        if (null != meetingSignMemberDtos && meetingSignMemberDtos.size() > 0) {
            for (int i = 0; i < meetingSignMemberDtos.size(); i++) {
                meetingSignMemberList.add(toEntity(meetingSignMemberDtos.get(i)));
            }
        }
        return meetingSignMemberList;
    }

}
