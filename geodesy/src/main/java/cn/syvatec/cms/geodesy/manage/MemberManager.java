/*
 * Declares member operations: paged search by nature and keyword, saving, and lookup and deletion
 * by id. It also declares lookups by username, alias, city, liaison-office flag and unit or person
 * name, and a paged list of applications by status.
 */
package cn.syvatec.cms.geodesy.manage;

import cn.syvatec.cms.geodesy.model.entity.Member;

import java.util.List;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;

public interface MemberManager {
    Page<Member> page(String nature, String keyWord, Pageable pageable);

    Member save(Member member);

    Page<Member> findAllByMemberNoLikeOrderByMemberNoDesc(String memberNo, Pageable pageable);

    Member getMemberById(String memberId);

    void deleteMember(String memberId);

    /**
     * Page elements are typed Object, so callers must cast each one to the type the implementation
     * actually returns.
     */
    Page<Object> findAllMemberApplyByApplyStatus(String applyStatus, Pageable pageable);

    List<Member> findByNature(String nature);

    List<Member> findByCityAndIsLiaisonOffice(String city, String isLiaisonOffice);

    List<Member> findMemberList(String code);

    Member findByUsername(String userName);

    List<Member> findByIsLiaisonOffice(String isLiaisonOffice);

    List<Member> findByUnitNameContaining(String unitName);

    List<Member> findByNatureAndUnitNameContaining(String nature, String unitName);

    /**
     * Takes no enabled argument, so which enabled state is matched is fixed inside the
     * implementation.
     */
    List<Member> findByNatureAndUnitNameContainingAndEnabled(String nature, String unitName);

    List<Member> findByNatureAndNameContaining(String nature, String name);

    List<Member> findByNatureAndUnitName(String nature, String unitName);

    List<Member> findByNatureAndName(String nature, String name);

    List<Member> findByAlias(String alias);
}
