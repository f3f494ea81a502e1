/*
 * Spring Data JPA repository for Notice entities, with a paged search over notice content.
 */
package cn.syvatec.cms.geodesy.dao;

import cn.syvatec.cms.geodesy.model.entity.Notice;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.data.jpa.repository.JpaRepository;
import org.springframework.data.jpa.repository.JpaSpecificationExecutor;

public interface NoticeRepo extends JpaRepository<Notice, String> , JpaSpecificationExecutor<Notice> {

    /**
     * content is matched as a substring; pages list the newest first by createAt.
     */
    Page<Notice> findByContentContainingOrderByCreateAtDesc(String content, Pageable pageable);
}
