package cn.syvatec.cms.geodesy.service;

import cn.syvatec.cms.geodesy.dto.NoticeDto;
import cn.syvatec.cms.platform.dto.page.LayPage;
import cn.syvatec.cms.platform.dto.page.LayPageable;

/**
 * @类名: NoticeService
 * @描述: 会议通知相关接口
 **/
public interface NoticeService {
    /**
     * description 发布通知
     *
     * @param noticeDto 通知实体
     * @return void
     */
    void send(NoticeDto noticeDto);

    /**
     * description 删除会议通知
     *
     * @param noticeId 会议通知id
     * @return void
     */
    void delete(String noticeId);

    /**
     * description 获取会议通知
     *
     * @param noticeId 会议通知id
     * @return cn.syvatec.cms.geodesy.dto.NoticeDto
     */
    NoticeDto findById(String noticeId);

    /**
     * description 获取通知列表
     *
     * @param pageable 分页参数
     * @param content  通知内容
     * @return cn.syvatec.cms.platform.dto.page.LayPage<cn.syvatec.cms.geodesy.dto.NoticeDto>
     */
    LayPage<NoticeDto> page(LayPageable pageable, String content);
}
