/*
 * Spring Data JPA repository for PrizeApplyForm entities, with only inherited CRUD and
 * specification queries.
 */
package cn.syvatec.cms.geodesy.dao;

import cn.syvatec.cms.geodesy.model.entity.PrizeApplyForm;

import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.JpaSpecificationExecutor;

public interface PrizeApplyFormRepo extends JpaRepository<PrizeApplyForm, String> , JpaSpecificationExecutor<PrizeApplyForm> {

}
