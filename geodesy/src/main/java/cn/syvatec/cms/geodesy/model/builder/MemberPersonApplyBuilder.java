/*
 * Converts personal membership application records between the entity MemberPersonApply and
 * MemberPersonApplyDto. It copies matching bean properties with Spring's BeanUtils, and the list
 * methods delegate each element to the single-item conversions.
 */
package cn.syvatec.cms.geodesy.model.builder;

import cn.syvatec.cms.geodesy.dto.MemberPersonApplyDto;
import cn.syvatec.cms.geodesy.model.entity.MemberPersonApply;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.BeanUtils;

/**
 * 个人会员信息
 */
public class MemberPersonApplyBuilder {

    /**
     * The DTO is created before the null check and is dropped when the entity is null, so null
     * input still returns null.
     */
    public static MemberPersonApplyDto toDto(MemberPersonApply memberPersonApply) {

        MemberPersonApplyDto memberPersonApplyDto = new MemberPersonApplyDto();
        if (memberPersonApply == null) {
            return null;
        }
        BeanUtils.copyProperties(memberPersonApply, memberPersonApplyDto);
        return memberPersonApplyDto;
    }

    /**
     * A null DTO is passed straight to BeanUtils.copyProperties, which rejects a null source with
     * IllegalArgumentException.
     */
    public static MemberPersonApply toEntity(MemberPersonApplyDto memberPersonApplyDto) {

        MemberPersonApply memberPersonApply = new MemberPersonApply();
        BeanUtils.copyProperties(memberPersonApplyDto, memberPersonApply);
        return memberPersonApply;
    }

    /**
     * A null or empty list gives an empty mutable list. A null element comes out as a null entry
     * in the same position.
     */
    public static List<MemberPersonApplyDto> toDtoList(List<MemberPersonApply> memberPersonApplyList) {

        List<MemberPersonApplyDto> memberPersonApplyDtos = new ArrayList<>();
        if (memberPersonApplyList != null && memberPersonApplyList.size() > 0) {

            for (int i = 0; i < memberPersonApplyList.size(); i++) {

                memberPersonApplyDtos.add(toDto(memberPersonApplyList.get(i)));
            }
        }
        return memberPersonApplyDtos;
    }

    /**
     * Each DTO becomes a new entity in input order. A null element fails inside toEntity instead
     * of being skipped.
     */
    public static List<MemberPersonApply> toEntityList(List<MemberPersonApplyDto> memberPersonApplyDtos) {

        List<MemberPersonApply> memberPersonApplyList = new ArrayList<>();
        if (memberPersonApplyDtos != null && memberPersonApplyDtos.size() > 0) {

            for (int i = 0; i < memberPersonApplyDtos.size(); i++) {

                memberPersonApplyList.add(toEntity(memberPersonApplyDtos.get(i)));
            }
        }
        return memberPersonApplyList;
    }
}
