/*
 * Converts member proposals between the entity Proposal and ProposalDto by copying same-named
 * properties with Spring's BeanUtils. The list methods apply the single-item conversions to each
 * element in order.
 */
package cn.syvatec.cms.geodesy.model.builder;

import cn.syvatec.cms.geodesy.dto.ProposalDto;
import cn.syvatec.cms.geodesy.model.entity.Proposal;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.BeanUtils;

/**
 * 会员提案
 */
public class ProposalBuilder {

    /**
     * A null proposal returns null. Otherwise matching properties are copied into a new DTO.
     */
    public static ProposalDto toDto(Proposal proposal) {
        if (proposal == null) {
            return null;
        }
        ProposalDto proposalDto = new ProposalDto();
        BeanUtils.copyProperties(proposal, proposalDto);
        return proposalDto;
    }

    /**
     * A null DTO is not guarded and makes BeanUtils.copyProperties throw IllegalArgumentException.
     */
    public static Proposal toEntity(ProposalDto proposalDto) {
        Proposal proposal = new Proposal();
        BeanUtils.copyProperties(proposalDto, proposal);
        return proposal;
    }

    /**
     * Null or empty input gives an empty list. A null element becomes a null entry because toDto
     * maps null to null.
     */
    public static List<ProposalDto> toDtoList(List<Proposal> proposalList) {
        List<ProposalDto> proposalDtos = new ArrayList<>();
        if (proposalList != null && proposalList.size() > 0) {
            for (int i = 0; i < proposalList.size(); i++) {
                proposalDtos.add(toDto(proposalList.get(i)));
            }
        }
        return proposalDtos;
    }

    public static List<Proposal> toEntityList(List<ProposalDto> proposalDtos) {
        List<Proposal> proposalList = new ArrayList<>();
        if (proposalDtos != null && proposalDtos.size() > 0) {
            for (int i = 0; i < proposalDtos.size(); i++) {
                proposalList.add(toEntity(proposalDtos.get(i)));
            }
        }
        return proposalList;
    }

}
