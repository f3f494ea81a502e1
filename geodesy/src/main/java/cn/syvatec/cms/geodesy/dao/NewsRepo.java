/*
 * Spring Data JPA repository for News entities, with title searches that are paged and return the
 * newest first.
 */
package cn.syvatec.cms.geodesy.dao;

import cn.syvatec.cms.geodesy.model.entity.News;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.JpaSpecificationExecutor;

public interface NewsRepo extends JpaRepository<News, String> , JpaSpecificationExecutor<News> {

    Page<News> findByTitleContainingOrderByCreateAtDesc(String title, Pageable pageable);

    /**
     * Same title substring search as above, limited to one released value compared as an int.
     */
    Page<News> findByTitleContainingAndReleasedOrderByCreateAtDesc(String title, int released, Pageable pageable);
}
