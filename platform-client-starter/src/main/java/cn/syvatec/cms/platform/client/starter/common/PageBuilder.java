/*
 * Turns a page of entities into a page of DTOs by calling a public static toDto method on a given
 * class, through reflection, once per element.
 */
package cn.syvatec.cms.platform.client.starter.common;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.springframework.data.domain.Page;
import org.springframework.data.domain.PageImpl;
import org.springframework.util.CollectionUtils;

/**
 * 分页构造器
 */
public class PageBuilder {

    /**
     * 分页Entity类型转DTO类型
     *
     * @param page         原分页信息
     * @param builderClazz 提供静态 toDto 转换方法的类
     * @param clazz        要转换的类
     * @return 新的分页信息
     */
    public static <D, E> Page<D> build(Page<E> page, Class<?> builderClazz, Class<?> clazz) throws NoSuchMethodException {
        // getMethod finds only a public method taking exactly clazz, and fails before any element
        // is converted.
        Method get = builderClazz.getMethod("toDto", clazz);
        List<E> eList = page.getContent();
        List<D> dList = new ArrayList<D>();
        try {
            if (!CollectionUtils.isEmpty(eList)) {
                for (E e : eList) {
                    // The null target works only because toDto is static; any failure is rethrown
                    // below.
                    dList.add((D) get.invoke(null, e));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            throw new IllegalStateException("toDto failed for an item of the page", e);
        }
        //返回新的分页
        return new PageImpl(dList, page.getPageable(), page.getTotalElements());
    }
}
