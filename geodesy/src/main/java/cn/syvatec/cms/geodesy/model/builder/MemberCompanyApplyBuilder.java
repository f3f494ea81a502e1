/*
 * Converts company membership application records between the entity MemberCompanyApply and the
 * transfer object MemberCompanyApplyDto. It copies same-named properties with Spring's BeanUtils.
 * The two list methods loop over their input and hand each element to the single-item methods, so
 * any change to toDto or toEntity also changes the lists.
 */
package cn.syvatec.cms.geodesy.model.builder;

import cn.syvatec.cms.geodesy.dto.MemberCompanyApplyDto;
import cn.syvatec.cms.geodesy.model.entity.MemberCompanyApply;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.BeanUtils;

/**
 * 会员注册信息
 */
public class MemberCompanyApplyBuilder {

    /**
     * A null entity gives null, not an empty DTO. Otherwise each readable entity property is
     * copied when the DTO has a writable property of the same name and a compatible type.
     */
    public static MemberCompanyApplyDto toDto(MemberCompanyApply memberCompanyApply) {
        if (memberCompanyApply == null) {
            return null;
        }
        MemberCompanyApplyDto memberCompanyApplyDto = new MemberCompanyApplyDto();
        BeanUtils.copyProperties(memberCompanyApply, memberCompanyApplyDto);
        return memberCompanyApplyDto;
    }

    /**
     * There is no null check here, so a null DTO reaches BeanUtils.copyProperties, which throws
     * IllegalArgumentException for a null source.
     */
    public static MemberCompanyApply toEntity(MemberCompanyApplyDto memberCompanyApplyDto) {
        MemberCompanyApply memberCompanyApply = new MemberCompanyApply();
        BeanUtils.copyProperties(memberCompanyApplyDto, memberCompanyApply);
        return memberCompanyApply;
    }

    /**
     * Null or empty input gives a new empty ArrayList. A null element becomes a null entry because
     * toDto maps null to null, so a list of 3 items with one null gives 3 entries.
     */
    public static List<MemberCompanyApplyDto> toDtoList(List<MemberCompanyApply> memberCompanyApplyList) {
        List<MemberCompanyApplyDto> memberCompanyApplyDtos = new ArrayList<>();
        if (memberCompanyApplyList != null && memberCompanyApplyList.size() > 0) {
            for (int i = 0; i < memberCompanyApplyList.size(); i++) {
                memberCompanyApplyDtos.add(toDto(memberCompanyApplyList.get(i)));
            }
        }
        return memberCompanyApplyDtos;
    }

    /**
     * Input order is kept. Unlike toDtoList, a null element here reaches toEntity and makes
     * BeanUtils throw.
     */
    public static List<MemberCompanyApply> toEntityList(List<MemberCompanyApplyDto> memberCompanyApplyDtos) {
        List<MemberCompanyApply> memberCompanyApplyList = new ArrayList<>();
        if (memberCompanyApplyDtos != null && memberCompanyApplyDtos.size() > 0) {
            for (int i = 0; i < memberCompanyApplyDtos.size(); i++) {
                memberCompanyApplyList.add(toEntity(memberCompanyApplyDtos.get(i)));
            }
        }
        return memberCompanyApplyList;
    }
}
