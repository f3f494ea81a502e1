package cn.syvatec.cms.geodesy.manage;

import cn.syvatec.cms.geodesy.model.entity.Notice;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.Pageable;

public interface NoticeManager {

    Notice save(Notice notice);

    void delete(String noticeId);

    Notice findById(String id);

    /**
     * Pages notices filtered by the given type string.
     */
    Page<Notice> page(Pageable pageable, String type);
}
