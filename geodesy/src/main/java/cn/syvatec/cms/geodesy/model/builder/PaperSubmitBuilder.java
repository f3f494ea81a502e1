/*
 * Converts paper submission records between the entity PaperSubmit and PaperSubmitDto. Going to
 * the DTO, the linked member is converted through MemberBuilder.toDto instead of being copied
 * directly. Going to the entity, the copy is a plain bean copy. The list methods delegate each
 * element to these single-item methods.
 */
package cn.syvatec.cms.geodesy.model.builder;

import cn.syvatec.cms.geodesy.dto.PaperSubmitDto;
import cn.syvatec.cms.geodesy.model.entity.PaperSubmit;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.BeanUtils;

/**
 * 论文提交
 */
public class PaperSubmitBuilder {

    /**
     * A null submission gives null, and a null element passed through toDtoList gives a null
     * entry.
     */
    public static PaperSubmitDto toDto(PaperSubmit paperSubmit) {
        if (paperSubmit == null) {
            return null;
        }
        PaperSubmitDto paperSubmitDto = new PaperSubmitDto();
        // memberDto is left out of the bulk copy so that it is filled only from the entity's
        // member below.
        BeanUtils.copyProperties(paperSubmit, paperSubmitDto, new String[]{"memberDto"});
        // With no member, memberDto keeps the value it has after construction of the new
        // PaperSubmitDto.
        if (paperSubmit.getMember() != null) {
            paperSubmitDto.setMemberDto(MemberBuilder.toDto(paperSubmit.getMember()));
        }
        return paperSubmitDto;
    }

    /**
     * This is a direct property copy, with no handling of memberDto or member.
     */
    public static PaperSubmit toEntity(PaperSubmitDto paperSubmitDto) {
        PaperSubmit paperSubmit = new PaperSubmit();
        BeanUtils.copyProperties(paperSubmitDto, paperSubmit);
        return paperSubmit;
    }

    public static List<PaperSubmitDto> toDtoList(List<PaperSubmit> paperSubmitList) {
        List<PaperSubmitDto> paperSubmitDtos = new ArrayList<>();
        if (paperSubmitList != null && paperSubmitList.size() > 0) {
            for (int i = 0; i < paperSubmitList.size(); i++) {
                paperSubmitDtos.add(toDto(paperSubmitList.get(i)));
            }
        }
        return paperSubmitDtos;
    }

    /**
     * A null or empty list gives an empty list, and input order is kept.
     */
    public static List<PaperSubmit> toEntityList(List<PaperSubmitDto> paperSubmitDtos) {
        List<PaperSubmit> paperSubmitList = new ArrayList<>();
        if (paperSubmitDtos != null && paperSubmitDtos.size() > 0) {
            for (int i = 0; i < paperSubmitDtos.size(); i++) {
                paperSubmitList.add(toEntity(paperSubmitDtos.get(i)));
            }
        }
        return paperSubmitList;
    }

}
