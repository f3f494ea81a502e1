/*
 * Converts Notice entities to NoticeDto for display, and a NoticeDto back to a bare Notice.
 * toSimpleDto carries the basic fields. toDto adds one combined list of recipients, built from the
 * notice's member backbones and then its members, each reduced to a MemberBackboneDto whose
 * MemberDto holds only id and unit name. toEntity copies plain properties only and leaves the
 * recipient association to the caller.
 */
package cn.syvatec.cms.geodesy.model.builder;

import cn.syvatec.cms.geodesy.dto.MemberBackboneDto;
import cn.syvatec.cms.geodesy.dto.MemberDto;
import cn.syvatec.cms.geodesy.dto.NoticeDto;
import cn.syvatec.cms.geodesy.model.entity.Member;
import cn.syvatec.cms.geodesy.model.entity.MemberBackbone;
import cn.syvatec.cms.geodesy.model.entity.Notice;
import cn.syvatec.cms.geodesy.utils.SyvatecDateUtils;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.BeanUtils;
import org.springframework.util.CollectionUtils;

/**
 * 通知Builder
 */
public class NoticeBuilder {

    /**
     * The recipient list starts empty, so a notice with no backbones and no members still gets an
     * empty list, never null.
     */
    public static NoticeDto toDto(Notice notice) {
        NoticeDto dto = toSimpleDto(notice);
        if (dto == null) {
            return null;
        }
        List<MemberBackboneDto> backboneDtos = new ArrayList<>();
        List<MemberBackbone> memberBackbones = notice.getMemberBackbones();
        if (!CollectionUtils.isEmpty(memberBackbones)) {
            // Backbone entries come first. Matching properties are copied from the backbone, then
            // its member is reduced to id and unit name.
            memberBackbones.stream().forEach(memberBackbone -> {
                MemberBackboneDto backboneDto = new MemberBackboneDto();
                BeanUtils.copyProperties(memberBackbone, backboneDto);
                // The member is dereferenced without a check, so each backbone here is expected to
                // have a member.
                Member member = memberBackbone.getMember();
                MemberDto memberDto = new MemberDto();
                memberDto.setId(member.getId());
                memberDto.setUnitName(member.getUnitName());
                backboneDto.setMemberDto(memberDto);
                backboneDtos.add(backboneDto);
            });
        }
        // Plain members are added after the backbones. For example, 2 backbones and 1 member give
        // 3 entries in that order.
        List<Member> members = notice.getMembers();
        if (!CollectionUtils.isEmpty(members)) {
            members.stream().forEach(member -> {
                MemberBackboneDto backboneDto = new MemberBackboneDto();
                // A plain member has no backbone record, so its alias fills the backbone name.
                backboneDto.setMemberBackboneName(member.getAlias());
                MemberDto memberDto = new MemberDto();
                memberDto.setId(member.getId());
                memberDto.setUnitName(member.getUnitName());
                backboneDto.setMemberDto(memberDto);
                backboneDtos.add(backboneDto);
            });
        }
        dto.setMemberBackbones(backboneDtos);
        return dto;
    }

    /**
     * Sends the time as a "yyyy-MM-dd HH:mm:ss" string. A null notice returns null, which toDto
     * also checks.
     */
    public static NoticeDto toSimpleDto(Notice notice) {
        if (notice == null) {
            return null;
        }
        NoticeDto dto = new NoticeDto();
        dto.setId(notice.getId());
        dto.setContent(notice.getContent());
        dto.setSendMan(notice.getSendMan());
        dto.setSendTime(SyvatecDateUtils.dateToStr(notice.getSendAt(), "yyyy-MM-dd HH:mm:ss"));
        return dto;
    }

    public static Notice toEntity(NoticeDto dto) {
        Notice notice = new Notice();
        // memberBackbones is excluded, so the DTO's list of MemberBackboneDto objects is never
        // copied onto the entity. The returned Notice has no recipients set.
        BeanUtils.copyProperties(dto, notice, new String[]{"memberBackbones"});
        return notice;
    }

    /**
     * A null or empty list gives an empty list. Only the basic fields are mapped, without
     * recipients.
     */
    public static List<NoticeDto> toSimpleDtos(List<Notice> notices) {
        List<NoticeDto> dtos = new ArrayList<>();
        if (CollectionUtils.isEmpty(notices)) {
            return dtos;
        }
        notices.forEach(notice -> dtos.add(toSimpleDto(notice)));
        return dtos;
    }

}
