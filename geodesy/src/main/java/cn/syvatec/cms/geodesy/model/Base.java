/*
 * Mapped superclass that gives each extending entity two timestamp columns that Hibernate fills.
 * createAt is set once when the row is inserted, and updateAt is set on every insert and update.
 */
package cn.syvatec.cms.geodesy.model;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.MappedSuperclass;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import org.hibernate.annotations.CreationTimestamp;
import org.hibernate.annotations.UpdateTimestamp;

/**
 * 创建时间和修改时间基类
 *
 */
@MappedSuperclass
public abstract class Base extends ID {

    /**
     * updatable = false keeps this column out of UPDATE statements, so a value changed through
     * setCreateAt after the insert is never written.
     */
    @Temporal(TemporalType.TIMESTAMP)
    @CreationTimestamp
    @Column(updatable = false)
    private Date createAt;

    @Temporal(TemporalType.TIMESTAMP)
    @UpdateTimestamp
    private Date updateAt;

    public Date getCreateAt() {
        return createAt;
    }

    public Date getUpdateAt() {
        return updateAt;
    }

    public void setCreateAt(final Date createAt) {
        this.createAt = createAt;
    }

    public void setUpdateAt(final Date updateAt) {
        this.updateAt = updateAt;
    }

}
