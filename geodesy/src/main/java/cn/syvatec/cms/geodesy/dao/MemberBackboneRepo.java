/*
 * Spring Data JPA repository for MemberBackbone entities, with lookups by member, openid, number
 * and status, plus one JPQL query over the member's unit name.
 */
package cn.syvatec.cms.geodesy.dao;

import cn.syvatec.cms.geodesy.model.entity.Member;
import cn.syvatec.cms.geodesy.model.entity.MemberBackbone;

import java.util.List;
import java.util.Optional;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.JpaSpecificationExecutor;
import org.springframework.data.jpa.repository.Query;

public interface MemberBackboneRepo extends JpaRepository<MemberBackbone, String> , JpaSpecificationExecutor<MemberBackbone> {
    List<MemberBackbone> findAllByMember(Member member);

    /**
     * unitName is a LIKE pattern used as passed, so callers add any wildcards; only rows whose
     * member has nature '1' and enabled 1 and whose own status is '1' are returned.
     */
    @Query("select m from MemberBackbone m where m.member.unitName like ?1 and m.member.nature = '1' and m.memberBackboneStatus = '1' and m.member.enabled = 1")
    List<MemberBackbone> findByMemberUnitName(String unitName);

    /**
     * Empty Optional when no backbone has that openid.
     */
    Optional<MemberBackbone> findByOpenid(String openId);

    Optional<MemberBackbone> findByMemberBackboneNumber(String number);

    List<MemberBackbone> findByMemberAndMemberBackboneStatus(Member member, String memberBackboneStatus);
}
