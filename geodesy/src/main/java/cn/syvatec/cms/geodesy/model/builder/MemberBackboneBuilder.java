/*
 * Static converters between MemberBackbone and its dto. The backbone's scalar fields are copied
 * with BeanUtils, and its member is converted separately. toDto uses MemberBuilder.toSimpleDto,
 * which drops the member's backbone and prize-application lists, so the dto does not lead back to
 * this backbone. toEntity uses MemberBuilder.toEntity, which rebuilds the member's backbone list
 * from the member dto. Null items map to null, and null or empty lists give empty lists.
 */
package cn.syvatec.cms.geodesy.model.builder;

import cn.syvatec.cms.geodesy.dto.MemberBackboneDto;
import cn.syvatec.cms.geodesy.dto.MemberDto;
import cn.syvatec.cms.geodesy.model.entity.Member;
import cn.syvatec.cms.geodesy.model.entity.MemberBackbone;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.BeanUtils;

/**
 * 会员骨干
 */
public class MemberBackboneBuilder {

    public static MemberBackboneDto toDto(MemberBackbone memberBackbone) {
        if (memberBackbone == null) {
            return null;
        }
        MemberBackboneDto memberBackboneDto = new MemberBackboneDto();
        BeanUtils.copyProperties(memberBackbone, memberBackboneDto, new String[]{"member"});

        if (null == memberBackbone.getMember()) {
            return memberBackboneDto;
        }
        // The simple dto keeps the result one level deep, because the member dto has no backbone
        // or prize-application lists.
        MemberDto memberDto = MemberBuilder.toSimpleDto(memberBackbone.getMember());
        memberBackboneDto.setMemberDto(memberDto);
        return memberBackboneDto;
    }

    public static MemberBackbone toEntity(MemberBackboneDto memberBackboneDto) {
        if (null == memberBackboneDto) {
            return null;
        }
        MemberBackbone memberBackbone = new MemberBackbone();
        BeanUtils.copyProperties(memberBackboneDto, memberBackbone, new String[]{"memberDto"});
        if (null == memberBackboneDto.getMemberDto()) {
            return memberBackbone;
        }
        // The rebuilt member carries its own backbone list, whose entries are new objects separate
        // from the backbone built here.
        Member member = MemberBuilder.toEntity(memberBackboneDto.getMemberDto());
        memberBackbone.setMember(member);
        return memberBackbone;
    }

    public static List<MemberBackboneDto> toDtoList(List<MemberBackbone> memberBackboneList) {
        List<MemberBackboneDto> memberBackboneDtos = new ArrayList<MemberBackboneDto>();
        if (null != memberBackboneList && memberBackboneList.size() > 0) {
            for (int i = 0; i < memberBackboneList.size(); i++) {
                memberBackboneDtos.add(toDto(memberBackboneList.get(i)));
            }
        }
        return memberBackboneDtos;
    }

    public static List<MemberBackbone> toEntityList(List<MemberBackboneDto> memberBackboneDtos) {
        List<MemberBackbone> memberBackboneList = new ArrayList<MemberBackbone>();
        if (null != memberBackboneDtos && memberBackboneDtos.size() > 0) {
            for (int i = 0; i < memberBackboneDtos.size(); i++) {
                // Null elements become null entries, since toEntity returns null for them.
                memberBackboneList.add(toEntity(memberBackboneDtos.get(i)));
            }
        }
        return memberBackboneList;
    }

}
