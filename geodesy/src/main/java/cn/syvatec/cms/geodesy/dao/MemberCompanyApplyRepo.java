/*
 * Spring Data JPA repository for MemberCompanyApply entities, listed by status or found by proid.
 */
package cn.syvatec.cms.geodesy.dao;

import cn.syvatec.cms.geodesy.model.entity.MemberCompanyApply;

import java.util.List;
import java.util.Optional;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.JpaSpecificationExecutor;

public interface MemberCompanyApplyRepo extends JpaRepository<MemberCompanyApply, String> , JpaSpecificationExecutor<MemberCompanyApply> {
    List<MemberCompanyApply> findByApplyStatus(String status);

    /**
     * Empty Optional when no application carries that proid.
     */
    Optional<MemberCompanyApply> findByProid(String proid);
}
