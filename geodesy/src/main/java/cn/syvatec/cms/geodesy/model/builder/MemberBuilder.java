/*
 * Static converters between Member and MemberDto. toSimpleDto copies only the scalar fields. toDto
 * also rebuilds the backbone and prize-application lists as flat element dtos that do not point
 * back to the member. toEntity copies scalars and rebuilds only the backbone list.
 * MemberBackboneBuilder relies on toSimpleDto to stop nesting and on toEntity when turning a
 * backbone dto into an entity, and the list methods return an empty list for null or empty input.
 */
package cn.syvatec.cms.geodesy.model.builder;

import cn.syvatec.cms.geodesy.dto.MemberBackboneDto;
import cn.syvatec.cms.geodesy.dto.MemberDto;
import cn.syvatec.cms.geodesy.dto.PrizeApplyDto;
import cn.syvatec.cms.geodesy.model.entity.Member;
import cn.syvatec.cms.geodesy.model.entity.MemberBackbone;
import cn.syvatec.cms.geodesy.model.entity.PrizeApply;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.BeanUtils;

/**
 * 会员
 */
public class MemberBuilder {

    /**
     * A null member fails inside copyProperties, which rejects a null source; no null check runs
     * first.
     */
    public static MemberDto toSimpleDto(Member member) {
        //会员
        MemberDto memberDto = new MemberDto();
        BeanUtils.copyProperties(member, memberDto, new String[]{"memberBackboneList", "prizeApplyList"});
        return memberDto;
    }

    public static MemberDto toDto(Member member) {
        //会员
        MemberDto memberDto = new MemberDto();
        // Both collections are skipped in the bulk copy and filled by the loops below.
        BeanUtils.copyProperties(member, memberDto, new String[]{"memberBackboneList", "prizeApplyList"});

        //会员骨干
        List<MemberBackbone> memberBackboneList = member.getMemberBackboneList();
        List<MemberBackboneDto> memberBackboneDtoList = new ArrayList<MemberBackboneDto>();
        if (null != memberBackboneList && memberBackboneList.size() > 0) {
            for (int i = 0; i < memberBackboneList.size(); i++) {
                MemberBackboneDto memberBackboneDto = new MemberBackboneDto();
                // Skipping the member property keeps each backbone dto flat, so the result does
                // not cycle back to this member.
                BeanUtils.copyProperties(memberBackboneList.get(i), memberBackboneDto, new String[]{"member"});
                memberBackboneDtoList.add(memberBackboneDto);
            }
        }
        memberDto.setMemberBackboneDtos(memberBackboneDtoList);
        //奖项申请
        List<PrizeApply> prizeApplyList = member.getPrizeApplyList();
        List<PrizeApplyDto> prizeApplyDtoList = new ArrayList<PrizeApplyDto>();
        // A null or empty list still gives an empty, non-null dto list. For example, a member with
        // one backbone and no applications gets one backbone dto and an empty prize list.
        if (null != prizeApplyList && prizeApplyList.size() > 0) {
            for (int i = 0; i < prizeApplyList.size(); i++) {
                PrizeApplyDto prizeApplyDto = new PrizeApplyDto();
                BeanUtils.copyProperties(prizeApplyList.get(i), prizeApplyDto, new String[]{"prizeApply"});
                prizeApplyDtoList.add(prizeApplyDto);
            }
        }
        memberDto.setPrizeApplyDtos(prizeApplyDtoList);

        return memberDto;
    }

    public static Member toEntity(MemberDto memberDto) {
        Member member = new Member();
        // useAgent is left out of the copy along with the backbone dtos, so the entity keeps
        // whatever useAgent value a new Member starts with.
        BeanUtils.copyProperties(memberDto, member, new String[]{"memberBackboneDtos", "useAgent"});

        List<MemberBackboneDto> memberBackboneDtos = memberDto.getMemberBackboneDtos();
        List<MemberBackbone> memberBackboneList = new ArrayList<MemberBackbone>();
        if (null != memberBackboneDtos && memberBackboneDtos.size() > 0) {
            for (int i = 0; i < memberBackboneDtos.size(); i++) {
                MemberBackbone memberBackbone = new MemberBackbone();
                BeanUtils.copyProperties(memberBackboneDtos.get(i), memberBackbone, new String[]{"memberDto"});
                memberBackboneList.add(memberBackbone);
            }
        }
        // Nothing here sets each backbone's member, and the prize-application list is not filled
        // from the dto.
        member.setMemberBackboneList(memberBackboneList);
        return member;
    }

    public static List<MemberDto> toDtoList(List<Member> memberList) {
        List<MemberDto> memberDtos = new ArrayList<MemberDto>();
        if (null != memberList && memberList.size() > 0) {
            for (int i = 0; i < memberList.size(); i++) {
                memberDtos.add(toDto(memberList.get(i)));
            }
        }
        return memberDtos;
    }

    public static List<Member> toEntityList(List<MemberDto> memberDtos) {
        List<Member> memberList = new ArrayList<Member>();
        if (null != memberDtos && memberDtos.size() > 0) {
            for (int i = 0; i < memberDtos.size(); i++) {
                // A null element fails in toEntity, which copies from its argument without a
                // check.
                memberList.add(toEntity(memberDtos.get(i)));
            }
        }
        return memberList;
    }

}
