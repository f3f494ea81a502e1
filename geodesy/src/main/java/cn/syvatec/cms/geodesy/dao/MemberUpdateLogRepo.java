/*
 * Spring Data JPA repository for MemberUpdateLog entities keyed by String ids, with dynamic
 * Specification queries and a derived finder listing one member's logs.
 */
package cn.syvatec.cms.geodesy.dao;

import cn.syvatec.cms.geodesy.model.entity.MemberUpdateLog;

import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.JpaSpecificationExecutor;

public interface MemberUpdateLogRepo extends JpaRepository<MemberUpdateLog, String> , JpaSpecificationExecutor<MemberUpdateLog> {
    /**
     * Compares the memberId property.
     */
    List<MemberUpdateLog> findAllByMemberId(String memberId);
}
