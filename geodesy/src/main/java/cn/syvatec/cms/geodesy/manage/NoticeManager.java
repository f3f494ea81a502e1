/*
 * Declares the Notice operations an implementation must supply: save, delete and lookup by a
 * String id, and a paged query filtered by content text.
 */
package cn.syvatec.cms.geodesy.manage;

import cn.syvatec.cms.geodesy.model.entity.Notice;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;

public interface NoticeManager {

    Notice save(Notice notice);

    void delete(String noticeId);

    /**
     * Takes the same String key type that delete accepts.
     */
    Notice findById(String id);

    /**
     * Pages notices whose content contains the given text.
     */
    Page<Notice> page(Pageable pageable, String content);
}
