/*
 * Spring Data JPA repository for PaperSubmit entities, found by their member or by proid.
 */
package cn.syvatec.cms.geodesy.dao;

import cn.syvatec.cms.geodesy.model.entity.PaperSubmit;

import java.util.List;
import java.util.Optional;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.JpaSpecificationExecutor;

public interface PaperSubmitRepo extends JpaRepository<PaperSubmit, String> , JpaSpecificationExecutor<PaperSubmit> {
    /**
     * The underscore makes the path member.id, so this matches on the associated member's id.
     */
    List<PaperSubmit> findByMember_Id(String memberId);

    /**
     * Empty Optional when no submission carries that proid.
     */
    Optional<PaperSubmit> findByProid(String proid);

}
