/*
 * Spring Data JPA repository for Member entities. It mixes derived queries on nature, alias, unit
 * name, name, city and liaison-office flag with two native SQL queries. One pages company and
 * person membership applications as a single union filtered by status. The other loads platform
 * users holding a given role code. The Containing queries wrap their argument in wildcards, while
 * the Like queries use it as passed.
 */
package cn.syvatec.cms.geodesy.dao;

import cn.syvatec.cms.geodesy.model.entity.Member;

import java.util.List;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.JpaSpecificationExecutor;
import org.springframework.data.jpa.repository.Query;

public interface MemberRepo extends JpaRepository<Member, String> , JpaSpecificationExecutor<Member> {
    /**
     * Pages members whose nature differs from the argument and whose alias contains alias as a
     * substring.
     */
    Page<Member> findByNatureNotAndAliasContaining(String nature, String alias, Pageable page);
    /**
     * Same as above, but nature must be equal instead of different.
     */
    Page<Member> findByNatureAndAliasContaining(String nature, String alias, Pageable page);


    /**
     * LIKE uses memberNo as passed, so callers supply wildcards.
     */
    Page<Member> findAllByMemberNoLikeOrderByMemberNoDesc(String memberNo, Pageable page);

    /**
     * 查询所有会员申请信息,公司和个人
     * @param applyStatus
     * @param page
     * @return
     */
    @Query(value = "select * FROM(\n" +
            "SELECT a.member_company_apply_id as applyId,a.proid as proid,a.unit_name as applyer,a.apply_create_time as createTime,1 as applyType,a.apply_status as applyStatus FROM `geodesy_member_company` a \n" +
            "UNION  \n" +
            "SELECT b.member_person_apply_id as applyId,b.proid as proid,b.`name` as applyer,b.apply_create_time as createTime,2 as applyType,b.apply_status as applyStatus FROM `geodesy_member_person` b \n" +
            ") as c WHERE c.applyStatus=?1",countQuery = "select count(*) FROM(\n" +
            "SELECT a.member_company_apply_id as applyId,a.proid as proid,a.unit_name as applyer,a.apply_create_time as createTime,1 as applyType,a.apply_status as applyStatus FROM `geodesy_member_company` a \n" +
            "UNION  \n" +
            "SELECT b.member_person_apply_id as applyId,b.proid as proid,b.`name` as applyer,b.apply_create_time as createTime,2 as applyType,b.apply_status as applyStatus FROM `geodesy_member_person` b \n" +
            ") as c WHERE c.applyStatus=?1",nativeQuery=true)
    Page<Object> findAllMemberApplyByApplyStatus(String applyStatus, Pageable page);

    /**
     * Exact match on nature, unpaged.
     */
    List<Member> findByNature(String nature);

    /**
     * city and isLiaisonOffice must both match exactly.
     */
    List<Member> findByCityAndIsLiaisonOffice(String city, String isLiaisonOffice);

    /**
     * 查询工作人员信息,可根据角色code查询
     * @param code
     * @return
     */
    @Query(value = "select * from platform_user as c where c.id in (\n"+
            "SELECT b.user_id FROM `platform_role` as a LEFT JOIN platform_user_role_ref as b on a.id=b.role_id where a.`code`=?1)",nativeQuery=true)
    List<Member> findMemberList(String code);

    /**
     * Returns null when no member has that username.
     */
    Member findByUsername(String username);

    /**
     * Unpaged list of every member with that exact liaison-office flag.
     */
    List<Member> findByIsLiaisonOffice(String isLiaisonOffice);

    /**
     * Substring match on unitName across all natures; the next query narrows it to one nature.
     */
    List<Member> findByUnitNameContaining(String keywords);

    List<Member> findByNatureAndUnitNameContaining(String nature, String keywords);

    // LIKE uses keywords as passed: MemberServiceImpl.getFirstContact supplies the wildcards
    List<Member> findByNatureAndUnitNameLikeAndEnabled(String nature, String keywords, Integer enabled);

    /**
     * enabled is compared as an Integer; the backbone query in MemberBackboneRepo treats 1 as an
     * enabled member.
     */
    List<Member> findByNatureAndEnabled(String nature, Integer enabled);

    /**
     * Substring match on the person's name within one nature.
     */
    List<Member> findByNatureAndNameContaining(String nature, String keywords);

    /**
     * Exact counterparts of the Containing queries above: unitname must equal the stored unit
     * name.
     */
    List<Member> findByNatureAndUnitName(String nature, String unitname);

    /**
     * Exact match on name within one nature.
     */
    List<Member> findByNatureAndName(String nature, String name);

    /**
     * Exact match on alias, unlike the paged alias queries above, which match substrings.
     */
    List<Member> findByAlias(String alias);

}
