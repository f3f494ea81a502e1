/*
 * Declares lookups and saving of member backbone records by id, owning member, unit name, openid,
 * number or status.
 */
package cn.syvatec.cms.geodesy.manage;

import cn.syvatec.cms.geodesy.model.entity.Member;
import cn.syvatec.cms.geodesy.model.entity.MemberBackbone;

import java.util.List;

public interface MemberBackboneManager {
    MemberBackbone findById(String memberBackboneId);

    MemberBackbone save(MemberBackbone memberBackbone);

    List<MemberBackbone> findAllByMember(Member member);

    MemberBackbone getMemberBackboneById(String memberBackboneId);

    List<MemberBackbone> findByMemberUnitName(String unitName);

    MemberBackbone getMemberBackboneByOpenid(String openid);

    MemberBackbone getMemberBackboneByMemberBackboneNumber(String memberBackboneNumber);

    /**
     * Returns a list despite the singular name, so callers must handle zero or several results.
     */
    List<MemberBackbone> getMemberBackboneByMemberBackboneStatus(Member member, String memberBackboneStatus);
}
