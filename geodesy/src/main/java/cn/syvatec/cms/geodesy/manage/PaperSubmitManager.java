/*
 * Declares saving paper submissions, fetching them by id or proid, listing them by member id or
 * all at once, and deleting by id.
 */
package cn.syvatec.cms.geodesy.manage;

import cn.syvatec.cms.geodesy.model.entity.PaperSubmit;

import java.util.List;

public interface PaperSubmitManager {
    PaperSubmit save(PaperSubmit paperSubmit);

    PaperSubmit findById(String id);

    PaperSubmit findByProid(String proid);

    List<PaperSubmit> findByMemberId(String id);

    List<PaperSubmit> findAll();

    void delete(String paperSubmitId);
}
