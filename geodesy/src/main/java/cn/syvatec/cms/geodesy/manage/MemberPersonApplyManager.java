/*
 * Declares saving and lookup of personal membership applications by id, by proid, by status string
 * or all at once.
 */
package cn.syvatec.cms.geodesy.manage;

import cn.syvatec.cms.geodesy.model.entity.MemberPersonApply;

import java.util.List;

public interface MemberPersonApplyManager {
    MemberPersonApply save(MemberPersonApply memberPersonApply);

    List<MemberPersonApply> getAllPersonApplyByApplyStatus(String applyStatus);

    MemberPersonApply getMemberPersonApplyById(String id);

    List<MemberPersonApply> getAllPersonApply();

    MemberPersonApply findByProid(String proid);
}
