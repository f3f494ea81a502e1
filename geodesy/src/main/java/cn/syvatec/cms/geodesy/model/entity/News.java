/*
 * Maps a news article in geodesy_news with a title, body text, publish flag and publish time. It
 * declares no identifier of its own, so that mapping is inherited from Base.
 */
package cn.syvatec.cms.geodesy.model.entity;

import cn.syvatec.cms.geodesy.model.Base;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Lob;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

@Entity
@Table(name = "geodesy_news")
public class News extends Base {
    private String title;  //标题
    @Lob
    @Column(columnDefinition = "text")
    private String content;     //内容
    /**
     * New articles start unreleased at 0. releaseAt is never set automatically and stays null
     * until assigned.
     */
    private int released = 0; //是否发布
    @Temporal(TemporalType.TIMESTAMP)
    private Date releaseAt;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setReleased(int released) {
        this.released = released;
    }

    public void setReleaseAt(Date releaseAt) {
        this.releaseAt = releaseAt;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public int getReleased() {
        return released;
    }

    public Date getReleaseAt() {
        return releaseAt;
    }
}
