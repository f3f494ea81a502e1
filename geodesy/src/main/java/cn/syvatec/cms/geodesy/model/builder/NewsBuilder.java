/*
 * Turns News entities into NewsDto objects in two forms. The listing form carries id, title,
 * release flag and formatted timestamps, and the full form adds the content body on top of it.
 * Conversion back to an entity is a plain BeanUtils property copy.
 */
package cn.syvatec.cms.geodesy.model.builder;

import cn.syvatec.cms.geodesy.dto.NewsDto;
import cn.syvatec.cms.geodesy.model.entity.News;
import cn.syvatec.cms.geodesy.utils.SyvatecDateUtils;

import java.util.ArrayList;
import java.util.List;

import org.springframework.beans.BeanUtils;
import org.springframework.util.CollectionUtils;

/**
 * 新闻Builder
 */
public class NewsBuilder {

    /**
     * Builds on toSimpleDto so the shared fields are filled in one place. The null check relies on
     * toSimpleDto returning null only for a null news item.
     */
    public static NewsDto toDto(News news) {
        NewsDto dto = toSimpleDto(news);
        if (dto == null) {
            return null;
        }
        dto.setContent(news.getContent());
        return dto;
    }

    /**
     * This is the listing form, without content. Timestamps become strings in the "yyyy-MM-dd
     * HH:mm:ss" pattern, and null dates are handled by SyvatecDateUtils.
     */
    public static NewsDto toSimpleDto(News news) {
        if (news == null) {
            return null;
        }
        NewsDto dto = new NewsDto();
        dto.setId(news.getId());
        dto.setTitle(news.getTitle());
        dto.setReleased(news.getReleased());
        dto.setReleaseTime(SyvatecDateUtils.dateToStr(news.getReleaseAt(), "yyyy-MM-dd HH:mm:ss"));
        dto.setCreateTime(SyvatecDateUtils.dateToStr(news.getCreateAt(), "yyyy-MM-dd HH:mm:ss"));
        dto.setUpdateTime(SyvatecDateUtils.dateToStr(news.getUpdateAt(), "yyyy-MM-dd HH:mm:ss"));
        return dto;
    }

    /**
     * BeanUtils copies only properties with matching names and compatible types. The DTO's
     * formatted time strings are copied only where the entity has a same-named property of a
     * compatible type.
     */
    public static News toEntity(NewsDto dto) {
        News news = new News();
        BeanUtils.copyProperties(dto, news);
        return news;
    }

    /**
     * Uses Spring's CollectionUtils.isEmpty, which treats null and empty alike and returns a new
     * empty list. Each item is mapped with its content.
     */
    public static List<NewsDto> toDtos(List<News> news) {
        List<NewsDto> dtos = new ArrayList<>();
        if (CollectionUtils.isEmpty(news)) {
            return dtos;
        }
        news.forEach(item -> dtos.add(toDto(item)));
        return dtos;
    }

    /**
     * Same as toDtos but leaves content out, for lists where the body is not needed. A null
     * element becomes a null entry.
     */
    public static List<NewsDto> toSimpleDtos(List<News> news) {
        List<NewsDto> dtos = new ArrayList<>();
        if (CollectionUtils.isEmpty(news)) {
            return dtos;
        }
        news.forEach(item -> dtos.add(toSimpleDto(item)));
        return dtos;
    }

}
