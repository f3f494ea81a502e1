/*
 * Declares storage of the project rows under award application forms; rows can also be listed by
 * their form's id string.
 */
package cn.syvatec.cms.geodesy.manage;

import cn.syvatec.cms.geodesy.model.entity.PrizeApplyFormSublist;

import java.util.List;

public interface PrizeApplyFormSublistManager {

    PrizeApplyFormSublist save(PrizeApplyFormSublist prizeApplyFormSublist);

    PrizeApplyFormSublist findById(String id);

    void delete(String prizeApplyFormSublistId);

    List<PrizeApplyFormSublist> findAll();

    List<PrizeApplyFormSublist> findByPrizeApplyFormId(String id);

}
