/*
 * Manages news items: creating and editing them, switching them between draft and released,
 * deleting them, and paging them into LayPage results. Entities are mapped with NewsBuilder and
 * stored through NewsManager. Writes run in their own transactions, and reads use the class-level
 * read-only one. The two page methods differ only in the manager query they call, one over all
 * news and one over released news. Both return the summary dtos from toSimpleDtos together with
 * the total count.
 */
package cn.syvatec.cms.geodesy.service.impl;

import cn.syvatec.cms.geodesy.dto.NewsDto;
import cn.syvatec.cms.geodesy.manage.NewsManager;
import cn.syvatec.cms.geodesy.model.builder.NewsBuilder;
import cn.syvatec.cms.geodesy.model.entity.News;
import cn.syvatec.cms.geodesy.service.NewsService;
import cn.syvatec.cms.platform.dto.page.LayPage;
import cn.syvatec.cms.platform.dto.page.LayPageable;

import java.util.Date;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.PageRequest;
import org.springframework.data.domain.Pageable;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.StringUtils;

@Service
@Transactional(readOnly = true)
public class NewsServiceImpl implements NewsService {
    @Autowired
    private NewsManager newsManager;

    /**
     * A new news item is saved as given (a draft unless released is set); an existing one (id
     * given) takes the new title and content and keeps its release state.
     */
    @Override
    @Transactional
    public NewsDto save(NewsDto newsDto) {
        // A null or empty id both count as new, so either path creates a row from the whole dto.
        if (StringUtils.isEmpty(newsDto.getId())) {
            return NewsBuilder.toDto(newsManager.save(NewsBuilder.toEntity(newsDto)));
        }
        // On edit only title and content are copied and other dto fields are ignored, so release
        // state can change only through updateStatus.
        News news = newsManager.findById(newsDto.getId());
        news.setTitle(newsDto.getTitle());
        news.setContent(newsDto.getContent());
        return NewsBuilder.toDto(newsManager.save(news));
    }

    /**
     * 1 releases the news and stamps the release time; 0 withdraws it to a draft without one.
     */
    @Override
    @Transactional
    public void updateStatus(String id, int status) {
        News news = newsManager.findById(id);
        news.setReleased(status);
        // Any status other than 1 clears the time. For example, status 2 is stored as released=2
        // with no release time.
        news.setReleaseAt(status == 1 ? new Date() : null);
        newsManager.save(news);
    }

    @Override
    @Transactional
    public void delete(String id) {
        newsManager.delete(id);
    }

    @Override
    public NewsDto findById(String id) {
        return NewsBuilder.toDto(newsManager.findById(id));
    }

    @Override
    public LayPage<NewsDto> page(LayPageable layPageable, String title) {
        // LayPageable pages start at 1 while PageRequest starts at 0, so page 3 with limit 10
        // becomes PageRequest.of(2, 10), rows 21 to 30. A page below 1 or a limit below 1 makes
        // PageRequest.of throw IllegalArgumentException.
        Pageable pageable = PageRequest.of(layPageable.getPage() - 1, layPageable.getLimit());
        Page<News> newsPage = newsManager.page(pageable, title);
        // The total is the count over every matching row, not the size of this page.
        return new LayPage<>(newsPage.getTotalElements(), NewsBuilder.toSimpleDtos(newsPage.getContent()));
    }

    @Override
    public LayPage<NewsDto> pageReleased(LayPageable layPageable, String title) {
        // Same page conversion as in page, but the manager query here is limited to released news.
        Pageable pageable = PageRequest.of(layPageable.getPage() - 1, layPageable.getLimit());
        Page<News> newsPage = newsManager.pageReleased(pageable, title);
        return new LayPage<>(newsPage.getTotalElements(), NewsBuilder.toSimpleDtos(newsPage.getContent()));
    }
}
