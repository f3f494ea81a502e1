/*
 * Maps member update log records between the entity MemberUpdateLog and MemberUpdateLogDto. It
 * copies same-named properties with Spring's BeanUtils, and the list methods apply the single-item
 * conversions element by element.
 */
package cn.syvatec.cms.geodesy.model.builder;

import cn.syvatec.cms.geodesy.dto.MemberUpdateLogDto;
import cn.syvatec.cms.geodesy.model.entity.MemberUpdateLog;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.BeanUtils;

/**
 * 会员更新日志
 */
public class MemberUpdateLogBuilder {

    /**
     * There is no null guard here, unlike some sibling builders. A null log reaches
     * BeanUtils.copyProperties, which throws IllegalArgumentException for a null source.
     */
    public static MemberUpdateLogDto toDto(MemberUpdateLog memberUpdateLog) {

        MemberUpdateLogDto memberUpdateLogDto = new MemberUpdateLogDto();
        BeanUtils.copyProperties(memberUpdateLog, memberUpdateLogDto);
        return memberUpdateLogDto;
    }

    /**
     * Only properties whose names and types match on both sides are copied. Any other field of the
     * new entity keeps its default value.
     */
    public static MemberUpdateLog toEntity(MemberUpdateLogDto memberUpdateLogDto) {

        MemberUpdateLog memberUpdateLog = new MemberUpdateLog();
        BeanUtils.copyProperties(memberUpdateLogDto, memberUpdateLog);
        return memberUpdateLog;
    }

    /**
     * A null or empty input returns an empty list. A null element inside a non-empty list fails in
     * toDto instead of being mapped to null.
     */
    public static List<MemberUpdateLogDto> toDtoList(List<MemberUpdateLog> memberUpdateLogList) {

        List<MemberUpdateLogDto> memberUpdateLogDtos = new ArrayList<>();
        if (memberUpdateLogList != null && memberUpdateLogList.size() > 0) {

            for (int i = 0; i < memberUpdateLogList.size(); i++) {

                memberUpdateLogDtos.add(toDto(memberUpdateLogList.get(i)));
            }
        }
        return memberUpdateLogDtos;
    }

    /**
     * The output has one new entity per DTO, in the same order as the input.
     */
    public static List<MemberUpdateLog> toEntityList(List<MemberUpdateLogDto> memberUpdateLogDtos) {

        List<MemberUpdateLog> memberUpdateLogList = new ArrayList<>();
        if (memberUpdateLogDtos != null && memberUpdateLogDtos.size() > 0) {

            for (int i = 0; i < memberUpdateLogDtos.size(); i++) {

                memberUpdateLogList.add(toEntity(memberUpdateLogDtos.get(i)));
            }
        }
        return memberUpdateLogList;
    }

}
