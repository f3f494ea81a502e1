/*
 * Spring Data JPA repository for PrizeApply entities, found by their member or by proid.
 */
package cn.syvatec.cms.geodesy.dao;

import cn.syvatec.cms.geodesy.model.entity.PrizeApply;

import java.util.List;
import java.util.Optional;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.JpaSpecificationExecutor;

public interface PrizeApplyRepo extends JpaRepository<PrizeApply, String> , JpaSpecificationExecutor<PrizeApply> {
    /**
     * The underscore path member.id selects the applications of one member by id.
     */
    List<PrizeApply> findByMember_Id(String memberId);

    /**
     * Empty Optional when no application carries that proid.
     */
    Optional<PrizeApply> findByProid(String proid);

}
