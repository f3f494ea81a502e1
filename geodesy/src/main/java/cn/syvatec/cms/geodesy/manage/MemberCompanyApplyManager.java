/*
 * Declares saving and lookup of company membership applications by id, by proid, by status string
 * or all at once.
 */
package cn.syvatec.cms.geodesy.manage;

import cn.syvatec.cms.geodesy.model.entity.MemberCompanyApply;

import java.util.List;

public interface MemberCompanyApplyManager {
    MemberCompanyApply save(MemberCompanyApply memberCompanyApply);

    List<MemberCompanyApply> getAllCompanyApplyByApplyStatus(String applyStatus);

    MemberCompanyApply getMemberCompanyApplyById(String id);

    List<MemberCompanyApply> getAllCompanyApply();

    MemberCompanyApply getMemberCompanyApplyByProid(String proid);
}
