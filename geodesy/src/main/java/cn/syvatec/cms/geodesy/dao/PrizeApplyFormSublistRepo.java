/*
 * Spring Data JPA repository for PrizeApplyFormSublist rows, read back per parent form.
 */
package cn.syvatec.cms.geodesy.dao;

import cn.syvatec.cms.geodesy.model.entity.PrizeApplyFormSublist;

import java.util.List;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.JpaSpecificationExecutor;

public interface PrizeApplyFormSublistRepo extends JpaRepository<PrizeApplyFormSublist, String> , JpaSpecificationExecutor<PrizeApplyFormSublist> {
    /**
     * The path is prizeApplyForm.prizeApplyFormId, so this lists every sublist row of one form by
     * the form's id.
     */
    List<PrizeApplyFormSublist> findByPrizeApplyForm_PrizeApplyFormId(String prizeApplyFormId);
}
