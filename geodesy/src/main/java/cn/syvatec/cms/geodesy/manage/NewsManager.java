/*
 * Declares saving news, deleting and fetching it by id, and two paged queries that take a keyword.
 */
package cn.syvatec.cms.geodesy.manage;

import cn.syvatec.cms.geodesy.model.entity.News;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;

public interface NewsManager {

    News save(News news);

    void delete(String newsId);

    News findById(String newsId);

    Page<News> page(Pageable pageable, String keyWord);

    Page<News> pageReleased(Pageable pageable, String keyWord);
}
