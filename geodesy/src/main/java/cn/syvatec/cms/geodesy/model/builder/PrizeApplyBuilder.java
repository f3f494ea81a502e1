/*
 * Converts prize application records between the entity PrizeApply and PrizeApplyDto. The DTO
 * carries the linked form and member only as ids. The way back is a plain bean copy, and the list
 * methods delegate each element to the single-item methods.
 */
package cn.syvatec.cms.geodesy.model.builder;

import cn.syvatec.cms.geodesy.dto.PrizeApplyDto;
import cn.syvatec.cms.geodesy.model.entity.PrizeApply;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.BeanUtils;

/**
 * 奖励评选申请
 */
public class PrizeApplyBuilder {

    /**
     * Returns null for a null application.
     */
    public static PrizeApplyDto toDto(PrizeApply prizeApply) {
        if (prizeApply == null) {
            return null;
        }
        PrizeApplyDto prizeApplyDto = new PrizeApplyDto();
        // The form and member associations are excluded from the bulk copy and flattened into ids
        // below. For example, an application whose member has id 7 gets memberId 7.
        BeanUtils.copyProperties(prizeApply, prizeApplyDto, new String[]{"prizeApplyForm", "member"});
        // Without a linked form, the prizeApplyFormId property keeps whatever value the new DTO
        // starts with.
        if (prizeApply.getPrizeApplyForm() != null) {
            prizeApplyDto.setPrizeApplyFormId(prizeApply.getPrizeApplyForm().getPrizeApplyFormId());
        }

        // The same applies to memberId when no member is linked.
        if (prizeApply.getMember() != null) {
            prizeApplyDto.setMemberId(prizeApply.getMember().getId());
        }
        return prizeApplyDto;
    }

    /**
     * Only same-named, type-compatible properties are copied. The id fields of the DTO are not
     * turned back into linked form or member objects here.
     */
    public static PrizeApply toEntity(PrizeApplyDto prizeApplyDto) {
        PrizeApply prizeApply = new PrizeApply();
        BeanUtils.copyProperties(prizeApplyDto, prizeApply);
        return prizeApply;
    }

    /**
     * An empty or null list gives an empty list, and null elements stay as null entries.
     */
    public static List<PrizeApplyDto> toDtoList(List<PrizeApply> prizeApplyList) {
        List<PrizeApplyDto> prizeApplyDtos = new ArrayList<>();
        if (prizeApplyList != null && prizeApplyList.size() > 0) {
            for (int i = 0; i < prizeApplyList.size(); i++) {
                prizeApplyDtos.add(toDto(prizeApplyList.get(i)));
            }
        }
        return prizeApplyDtos;
    }

    public static List<PrizeApply> toEntityList(List<PrizeApplyDto> prizeApplyDtos) {
        List<PrizeApply> prizeApplyList = new ArrayList<>();
        if (prizeApplyDtos != null && prizeApplyDtos.size() > 0) {
            for (int i = 0; i < prizeApplyDtos.size(); i++) {
                prizeApplyList.add(toEntity(prizeApplyDtos.get(i)));
            }
        }
        return prizeApplyList;
    }

}
