/*
 * Declares saving award application forms, fetching one by id, listing them all, and deleting by
 * id, with ids passed as strings.
 */
package cn.syvatec.cms.geodesy.manage;

import cn.syvatec.cms.geodesy.model.entity.PrizeApplyForm;

import java.util.List;

public interface PrizeApplyFormManager {



    PrizeApplyForm save(PrizeApplyForm prizeApplyForm);

    PrizeApplyForm findById(String id);

    void delete(String prizeApplyFormId);

    List<PrizeApplyForm> findAll();
}
