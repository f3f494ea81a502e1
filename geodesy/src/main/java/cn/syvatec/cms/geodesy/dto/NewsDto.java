/*
 * Holds one news item with its title, content, release flag and three times. The times are already
 * formatted strings, so whatever builds the dto decides the format, and this class never parses
 * them.
 */
package cn.syvatec.cms.geodesy.dto;

/**
 * Transfer bean of a news item; the times are formatted text.
 */
public class NewsDto {

    private String id;
    private String title;
    private String content;
    /**
     * int, so an item whose flag was never set reads 0; no value range is checked.
     */
    private int released;
    /**
     * Null until set, since a String has no default, unlike released.
     */
    private String releaseTime;
    private String createTime;
    private String updateTime;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getReleased() {
        return released;
    }

    public void setReleased(int released) {
        this.released = released;
    }

    public String getReleaseTime() {
        return releaseTime;
    }

    public void setReleaseTime(String releaseTime) {
        this.releaseTime = releaseTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }
}
