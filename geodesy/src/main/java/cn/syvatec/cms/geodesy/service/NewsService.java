package cn.syvatec.cms.geodesy.service;

import cn.syvatec.cms.geodesy.dto.NewsDto;
import cn.syvatec.cms.platform.dto.page.LayPage;
import cn.syvatec.cms.platform.dto.page.LayPageable;

/**
 * @类名: NewsService
 * @描述: 新闻相关接口
 **/
public interface NewsService {
    /**
     * description 保存新闻
     *
     * @param newsDto 新闻
     * @return cn.syvatec.cms.geodesy.dto.NewsDto
     */
    NewsDto save(NewsDto newsDto);

    /**
     * description 修改新闻状态
     *
     * @param id     新闻id
     * @param status 发布状态  0：草稿 1：已发布
     * @return void
     */
    void updateStatus(String id, int status);

    /**
     * description 删除新闻
     *
     * @param id 新闻id
     * @return void
     */
    void delete(String id);

    /**
     * description 获取新闻
     *
     * @param id 新闻id
     * @return cn.syvatec.cms.geodesy.dto.NewsDto
     */
    NewsDto findById(String id);

    /**
     * description 分页获取新闻列表
     *
     * @param pageable 分页参数
     * @param title    新闻标题
     * @return cn.syvatec.cms.platform.dto.page.LayPage<cn.syvatec.cms.geodesy.dto.NewsDto>
     */
    LayPage<NewsDto> page(LayPageable pageable, String title);

    /**
     * description 分页获取已发布的新闻列表
     *
     * @param pageable 分页参数
     * @param title    新闻标题
     * @return cn.syvatec.cms.platform.dto.page.LayPage<cn.syvatec.cms.geodesy.dto.NewsDto>
     */
    LayPage<NewsDto> pageReleased(LayPageable pageable, String title);
}
