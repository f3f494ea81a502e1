/*
 * Converts prize application forms between the entity PrizeApplyForm and PrizeApplyFormDto. Going
 * to the DTO, the linked prize application is flattened to its id. Both directions otherwise use
 * Spring's BeanUtils property copy, and the list methods map element by element.
 */
package cn.syvatec.cms.geodesy.model.builder;

import cn.syvatec.cms.geodesy.dto.PrizeApplyFormDto;
import cn.syvatec.cms.geodesy.model.entity.PrizeApplyForm;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.BeanUtils;

/**
 * 奖励申请评选
 */
public class PrizeApplyFormBuilder {

    /**
     * There is no null guard, so a null form makes BeanUtils.copyProperties throw
     * IllegalArgumentException before the association is read.
     */
    public static PrizeApplyFormDto toDto(PrizeApplyForm prizeApplyForm) {

        PrizeApplyFormDto prizeApplyFormDto = new PrizeApplyFormDto();
        BeanUtils.copyProperties(prizeApplyForm, prizeApplyFormDto);
        // Only the id of the linked application goes into the DTO. With no link, prizeApplyId
        // keeps the value it has after construction.
        if (prizeApplyForm.getPrizeApply() != null) {
            prizeApplyFormDto.setPrizeApplyId(prizeApplyForm.getPrizeApply().getPrizeApplyId());
        }
        return prizeApplyFormDto;
    }

    /**
     * This is a plain property copy. The DTO's prizeApplyId does not set up a link to a
     * PrizeApply.
     */
    public static PrizeApplyForm toEntity(PrizeApplyFormDto prizeApplyFormDto) {

        PrizeApplyForm prizeApplyForm = new PrizeApplyForm();
        BeanUtils.copyProperties(prizeApplyFormDto, prizeApplyForm);
        return prizeApplyForm;
    }

    /**
     * An empty or null input gives an empty list. A null element fails inside toDto because that
     * method has no null guard.
     */
    public static List<PrizeApplyFormDto> toDtoList(List<PrizeApplyForm> prizeApplyFormList) {

        List<PrizeApplyFormDto> prizeApplyFormDtos = new ArrayList<>();
        if (prizeApplyFormList != null && prizeApplyFormList.size() > 0) {

            for (int i = 0; i < prizeApplyFormList.size(); i++) {

                prizeApplyFormDtos.add(toDto(prizeApplyFormList.get(i)));
            }
        }
        return prizeApplyFormDtos;
    }

    /**
     * Keeps input order, one new entity per DTO.
     */
    public static List<PrizeApplyForm> toEntityList(List<PrizeApplyFormDto> prizeApplyFormDtos) {

        List<PrizeApplyForm> prizeApplyFormList = new ArrayList<>();
        if (prizeApplyFormDtos != null && prizeApplyFormDtos.size() > 0) {

            for (int i = 0; i < prizeApplyFormDtos.size(); i++) {

                prizeApplyFormList.add(toEntity(prizeApplyFormDtos.get(i)));
            }
        }
        return prizeApplyFormList;
    }

}
