/*
 * Mutable menu entry that can nest other entries through its children list, so one instance can be
 * the root of a whole menu tree. The class only stores and returns values; it does no sorting,
 * linking or checking of its own.
 */
package cn.syvatec.cms.platform.dto;

import java.util.Date;
import java.util.List;

public class MenuDto {
    private String id;
    private Date createAt;
    private Date updateAt;
    private String title;
    private String menuUrl;
    /**
     * These flags and the order are boxed Integers, so unlike primitives they can be null when a
     * source gives no value; callers comparing them must handle null.
     */
    private Integer enabled;
    private Integer showOrder;
    private Integer isSystem;
    /**
     * The parent id and parent title are set separately and never derived from each other or from
     * a parent object, so keeping them consistent is up to the caller.
     */
    private String parentId;
    private String parentTitle;
    /**
     * Public as well as exposed by getChildren and setChildren, so code may read or replace the
     * list directly; it is null until assigned, not an empty list.
     */
    public List<MenuDto> children;

    public String getId() {
        return this.id;
    }

    public Date getCreateAt() {
        return this.createAt;
    }

    public Date getUpdateAt() {
        return this.updateAt;
    }

    public String getTitle() {
        return this.title;
    }

    public String getMenuUrl() {
        return this.menuUrl;
    }

    public Integer getEnabled() {
        return this.enabled;
    }

    public Integer getShowOrder() {
        return this.showOrder;
    }

    public Integer getIsSystem() {
        return this.isSystem;
    }

    public String getParentId() {
        return this.parentId;
    }

    public String getParentTitle() {
        return this.parentTitle;
    }

    public List<MenuDto> getChildren() {
        return this.children;
    }

    public void setId(final String id) {
        this.id = id;
    }

    public void setCreateAt(final Date createAt) {
        this.createAt = createAt;
    }

    public void setUpdateAt(final Date updateAt) {
        this.updateAt = updateAt;
    }

    public void setTitle(final String title) {
        this.title = title;
    }

    public void setMenuUrl(final String menuUrl) {
        this.menuUrl = menuUrl;
    }

    public void setEnabled(final Integer enabled) {
        this.enabled = enabled;
    }

    public void setShowOrder(final Integer showOrder) {
        this.showOrder = showOrder;
    }

    public void setIsSystem(final Integer isSystem) {
        this.isSystem = isSystem;
    }

    public void setParentId(final String parentId) {
        this.parentId = parentId;
    }

    public void setParentTitle(final String parentTitle) {
        this.parentTitle = parentTitle;
    }

    /**
     * Stores the caller's list reference itself, so later changes to that list show up in this
     * entry's children.
     */
    public void setChildren(final List<MenuDto> children) {
        this.children = children;
    }
}
