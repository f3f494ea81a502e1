/*
 * Gives each entity extending it a String primary key that Hibernate's uuid generator fills when
 * the entity is saved.
 */
package cn.syvatec.cms.geodesy.model;

import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.MappedSuperclass;

import org.hibernate.annotations.GenericGenerator;

/**
 * 主键基类：32位16进制的uuid
 */
@MappedSuperclass
public abstract class ID {

    @Id
    @GeneratedValue(generator = "uuid")
    @GenericGenerator(name = "uuid", strategy = "uuid")
    private String id;

    public String getId() {
        return id;
    }

    public void setId(final String id) {
        this.id = id;
    }
}
