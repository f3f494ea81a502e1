/*
 * Converts sublist rows of prize application forms between the entity PrizeApplyFormSublist and
 * PrizeApplyFormSublistDto. It uses only Spring's BeanUtils, which copies each property whose name
 * and type match on both sides. The list methods build a new list by running each element through
 * the single-item conversion.
 */
package cn.syvatec.cms.geodesy.model.builder;

import cn.syvatec.cms.geodesy.dto.PrizeApplyFormSublistDto;
import cn.syvatec.cms.geodesy.model.entity.PrizeApplyFormSublist;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.BeanUtils;

/**
 * 奖励申请评选列表信息
 */
public class PrizeApplyFormSublistBuilder {

    /**
     * Properties present on only one side, or with mismatched types, are skipped. A null row is
     * not guarded and makes BeanUtils throw IllegalArgumentException.
     */
    public static PrizeApplyFormSublistDto toDto(PrizeApplyFormSublist prizeApplyFormSublist) {

        PrizeApplyFormSublistDto prizeApplyFormSublistDto = new PrizeApplyFormSublistDto();
        BeanUtils.copyProperties(prizeApplyFormSublist, prizeApplyFormSublistDto);
        return prizeApplyFormSublistDto;
    }

    /**
     * The new entity gets only the matching DTO properties. Any other field keeps its default
     * value.
     */
    public static PrizeApplyFormSublist toEntity(PrizeApplyFormSublistDto prizeApplyFormSublistDto) {

        PrizeApplyFormSublist prizeApplyFormSublist = new PrizeApplyFormSublist();
        BeanUtils.copyProperties(prizeApplyFormSublistDto, prizeApplyFormSublist);
        return prizeApplyFormSublist;
    }

    /**
     * A null or empty list gives an empty mutable list. Otherwise the result has one DTO per row
     * in the same order, and a null row fails the conversion.
     */
    public static List<PrizeApplyFormSublistDto> toDtoList(List<PrizeApplyFormSublist> prizeApplyFormSublistList) {

        List<PrizeApplyFormSublistDto> prizeApplyFormSublistDtos = new ArrayList<>();
        if (prizeApplyFormSublistList != null && prizeApplyFormSublistList.size() > 0) {

            for (int i = 0; i < prizeApplyFormSublistList.size(); i++) {

                prizeApplyFormSublistDtos.add(toDto(prizeApplyFormSublistList.get(i)));
            }
        }
        return prizeApplyFormSublistDtos;
    }

    /**
     * Mirrors toDtoList in the other direction, with the same handling of empty input.
     */
    public static List<PrizeApplyFormSublist> toEntityList(List<PrizeApplyFormSublistDto> prizeApplyFormSublistDtos) {

        List<PrizeApplyFormSublist> prizeApplyFormSublistList = new ArrayList<>();
        if (prizeApplyFormSublistDtos != null && prizeApplyFormSublistDtos.size() > 0) {

            for (int i = 0; i < prizeApplyFormSublistDtos.size(); i++) {

                prizeApplyFormSublistList.add(toEntity(prizeApplyFormSublistDtos.get(i)));
            }
        }
        return prizeApplyFormSublistList;
    }

}
