/*
 * Static converters between MeetingSignPerson and its dto. Each direction copies scalar properties
 * with BeanUtils. When a sign member is linked, it converts that member through
 * MeetingSignMemberBuilder, which in turn converts the member's meeting through MeetingBuilder. A
 * person dto can therefore hold a member dto that holds a meeting dto with that meeting's flat
 * member list. Null single items map to null, and the list methods return an empty list for null
 * or empty input.
 */
package cn.syvatec.cms.geodesy.model.builder;

import cn.syvatec.cms.geodesy.dto.MeetingSignMemberDto;
import cn.syvatec.cms.geodesy.dto.MeetingSignPersonDto;
import cn.syvatec.cms.geodesy.model.entity.MeetingSignMember;
import cn.syvatec.cms.geodesy.model.entity.MeetingSignPerson;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.BeanUtils;

/**
 * 签到会议代表
 */
public class MeetingSignPersonBuilder {

    public static MeetingSignPersonDto toDto(MeetingSignPerson meetingSignPerson) {
        if (null == meetingSignPerson) {
            return null;
        }
        MeetingSignPersonDto meetingSignPersonDto = new MeetingSignPersonDto();
        // The two copies each skip a different property, so no name is excluded from both, and any
        // property matching by name and assignable type ends up copied.
        BeanUtils.copyProperties(meetingSignPerson, meetingSignPersonDto, new String[]{"meetingSignMember"});
        BeanUtils.copyProperties(meetingSignPerson, meetingSignPersonDto, new String[]{"memberBackbone"});
        if (null == meetingSignPerson.getMeetingSignMember()) {
            return meetingSignPersonDto;
        }
        // The member dto built here carries its own flat person list and its meeting. For a member
        // with two persons, this person's dto nests two person dtos one level down.
        MeetingSignMemberDto meetingSignMemberDto = MeetingSignMemberBuilder.toDto(meetingSignPerson.getMeetingSignMember());
        meetingSignPersonDto.setMeetingSignMemberDto(meetingSignMemberDto);
        return meetingSignPersonDto;
    }

    public static MeetingSignPerson toEntity(MeetingSignPersonDto meetingSignPersonDto) {
        if (null == meetingSignPersonDto) {
            return null;
        }
        MeetingSignPerson meetingSignPerson = new MeetingSignPerson();
        BeanUtils.copyProperties(meetingSignPersonDto, meetingSignPerson, new String[]{"meetingSignMemberDto"});
        // As in toDto, the second copy repeats the first except for a different skipped name.
        BeanUtils.copyProperties(meetingSignPersonDto, meetingSignPerson, new String[]{"memberBackboneDto"});
        if (null == meetingSignPersonDto.getMeetingSignMemberDto()) {
            return meetingSignPerson;
        }
        // The rebuilt member gets its meeting from MeetingSignMemberBuilder.toEntity but no person
        // list.
        MeetingSignMember meetingSignMember = MeetingSignMemberBuilder.toEntity(meetingSignPersonDto.getMeetingSignMemberDto());
        meetingSignPerson.setMeetingSignMember(meetingSignMember);
        return meetingSignPerson;
    }

    public static List<MeetingSignPersonDto> toDtoList(List<MeetingSignPerson> meetingSignPersonList) {
        List<MeetingSignPersonDto> meetingSignPersonDtos = new ArrayList<MeetingSignPersonDto>();
        if (null != meetingSignPersonList && meetingSignPersonList.size() > 0) {
            for (int i = 0; i < meetingSignPersonList.size(); i++) {
                // Null elements become null entries, since toDto returns null for them.
                meetingSignPersonDtos.add(toDto(meetingSignPersonList.get(i)));
            }
        }
        return meetingSignPersonDtos;
    }

    public static List<MeetingSignPerson> toEntityList(List<MeetingSignPersonDto> meetingSignPersonDtos) {
        List<MeetingSignPerson> meetingSignPersonList = new ArrayList<MeetingSignPerson>();
        if (null != meetingSignPersonDtos && meetingSignPersonDtos.size() > 0) {
            for (int i = 0; i < meetingSignPersonDtos.size(); i++) {
                meetingSignPersonList.add(toEntity(meetingSignPersonDtos.get(i)));
            }
        }
        return meetingSignPersonList;
    }

}
