/*
 * Declares saving award applications, fetching them by id or proid, listing them by member id or
 * all at once, and deleting by id.
 */
package cn.syvatec.cms.geodesy.manage;

import cn.syvatec.cms.geodesy.model.entity.PrizeApply;

import java.util.List;

public interface PrizeApplyManager {


    PrizeApply save(PrizeApply prizeApply);

    PrizeApply findById(String id);

    PrizeApply findByProid(String proid);

    List<PrizeApply> findByMemberId(String id);

    List<PrizeApply> findAll();

    void delete(String prizeApplyId);
}
