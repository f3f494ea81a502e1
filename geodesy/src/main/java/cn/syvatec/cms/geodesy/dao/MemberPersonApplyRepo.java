/*
 * Spring Data JPA repository for MemberPersonApply entities, listed by status or found by proid.
 */
package cn.syvatec.cms.geodesy.dao;

import cn.syvatec.cms.geodesy.model.entity.MemberPersonApply;

import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.JpaSpecificationExecutor;

public interface MemberPersonApplyRepo extends JpaRepository<MemberPersonApply, String> , JpaSpecificationExecutor<MemberPersonApply> {
    List<MemberPersonApply> findByApplyStatus(String status);

    /**
     * Returns null rather than an Optional when no application has that proid.
     */
    MemberPersonApply findByProid(String proid);
}
