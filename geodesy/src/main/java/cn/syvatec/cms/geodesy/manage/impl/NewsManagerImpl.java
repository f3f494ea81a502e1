/*
 * Service over news items. It saves and deletes them, fetches one by id, and pages them by title
 * substring, either all of them or only released ones, newest creation time first.
 */
package cn.syvatec.cms.geodesy.manage.impl;

import cn.syvatec.cms.geodesy.dao.NewsRepo;
import cn.syvatec.cms.geodesy.manage.NewsManager;
import cn.syvatec.cms.geodesy.model.entity.News;

import java.util.Optional;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.StringUtils;

@Service
@Transactional(readOnly = true)
public class NewsManagerImpl implements NewsManager {

    @Autowired
    private NewsRepo newsRepo;

    @Override
    @Transactional
    public News save(News news) {
        return newsRepo.save(news);
    }

    @Override
    @Transactional
    public void delete(String id) {
        newsRepo.deleteById(id);
    }

    @Override
    public News findById(String id) {
        Optional<News> optional = newsRepo.findById(id);
        return optional.isPresent() ? optional.get() : null;
    }

    @Override
    public Page<News> page(Pageable pageable, String title) {
        // isEmpty covers both null and "", which become "" so the Containing match accepts any
        // non-null title; for example, page(p, null) lists all titled news.
        if (StringUtils.isEmpty(title)) {
            title = "";
        }
        return newsRepo.findByTitleContainingOrderByCreateAtDesc(title, pageable);
    }

    @Override
    public Page<News> pageReleased(Pageable pageable, String title) {
        if (StringUtils.isEmpty(title)) {
            title = "";
        }
        // 1 = released
        return newsRepo.findByTitleContainingAndReleasedOrderByCreateAtDesc(title, 1, pageable);
    }
}
