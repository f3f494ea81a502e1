/*
 * Saves, deletes and looks up notices by id, and pages them by content with the newest first,
 * passing each call straight to NoticeRepo. The class-level read-only transaction covers the
 * reads, while save and delete declare a plain @Transactional so that their writes run read-write.
 */
package cn.syvatec.cms.geodesy.manage.impl;

import cn.syvatec.cms.geodesy.dao.NoticeRepo;
import cn.syvatec.cms.geodesy.manage.NoticeManager;
import cn.syvatec.cms.geodesy.model.entity.Notice;

import java.util.Optional;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;
import org.springframework.util.StringUtils;

@Service
@Transactional(readOnly = true)
public class NoticeManagerImpl implements NoticeManager {
    @Autowired
    private NoticeRepo noticeRepo;

    @Override
    @Transactional
    public Notice save(Notice notice) {
        return noticeRepo.save(notice);
    }

    @Override
    @Transactional
    public void delete(String id) {
        noticeRepo.deleteById(id);
    }

    /**
     * Returns null when no notice has this id, like getMemberById.
     */
    @Override
    public Notice findById(String id) {
        Optional<Notice> optional = noticeRepo.findById(id);
        return optional.isPresent() ? optional.get() : null;
    }

    /**
     * Containing wraps the content in "%" itself (and escapes any "%" given), so null or empty
     * becomes an empty string, which matches every notice with content.
     */
    @Override
    public Page<Notice> page(Pageable pageable, String content) {
        if (StringUtils.isEmpty(content)) {
            content = "";
        }
        // Results are ordered newest first by createAt, as the repository query name states.
        return noticeRepo.findByContentContainingOrderByCreateAtDesc(content, pageable);
    }
}
