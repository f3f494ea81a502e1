/*
 * Mutable file or folder entry that can nest other entries through its children list, so one
 * instance can hold a whole directory tree. The class only stores and returns values; no sizes,
 * paths or parent links are computed here.
 */
package cn.syvatec.cms.platform.dto;

import java.util.List;

public class StorageDto {
    private String id;
    private String name;
    private String owner;
    private String path;
    /**
     * A primitive long, so an entry whose size was never set reads as 0 and cannot be told apart
     * from one of size zero.
     */
    private long fileSize;
    /**
     * Primitive int defaulting to 0 when unset; the meaning of each value is not defined in this
     * class.
     */
    private int fileType;
    private String contentType;
    /**
     * Kept as a String rather than a Date, so the text format is whatever the producer wrote and
     * no parsing happens here.
     */
    private String updateAt;
    private String parentId;
    /**
     * Null until set; setChildren keeps the given list reference, so changes to that list show up
     * in this entry.
     */
    private List<StorageDto> children;
    /**
     * Boxed Integer, so unlike fileType it can be null when no mark was given.
     */
    private Integer fileMark;

    public String getId() {
        return this.id;
    }

    public String getName() {
        return this.name;
    }

    public String getOwner() {
        return this.owner;
    }

    public String getPath() {
        return this.path;
    }

    public long getFileSize() {
        return this.fileSize;
    }

    public int getFileType() {
        return this.fileType;
    }

    public String getContentType() {
        return this.contentType;
    }

    public String getUpdateAt() {
        return this.updateAt;
    }

    public String getParentId() {
        return this.parentId;
    }

    public List<StorageDto> getChildren() {
        return this.children;
    }

    public Integer getFileMark() {
        return this.fileMark;
    }

    public void setId(final String id) {
        this.id = id;
    }

    public void setName(final String name) {
        this.name = name;
    }

    public void setOwner(final String owner) {
        this.owner = owner;
    }

    public void setPath(final String path) {
        this.path = path;
    }

    public void setFileSize(final long fileSize) {
        this.fileSize = fileSize;
    }

    public void setFileType(final int fileType) {
        this.fileType = fileType;
    }

    public void setContentType(final String contentType) {
        this.contentType = contentType;
    }

    public void setUpdateAt(final String updateAt) {
        this.updateAt = updateAt;
    }

    public void setParentId(final String parentId) {
        this.parentId = parentId;
    }

    public void setChildren(final List<StorageDto> children) {
        this.children = children;
    }

    public void setFileMark(final Integer fileMark) {
        this.fileMark = fileMark;
    }
}
