/*
 * Records one row in geodesy_member_log per change, holding a member's username, alias,
 * certificate level, certificate code and representative name as they were before the edit. The
 * member is referenced only by its id string. Nothing here is filled automatically except the id,
 * so whoever writes the log copies the before-values and sets updateTime before the edit is
 * applied.
 */
package cn.syvatec.cms.geodesy.model.entity;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import org.hibernate.annotations.GenericGenerator;

//用户更新日志
@Entity
@Table(name = "geodesy_member_log")
public class MemberUpdateLog {
    /**
     * Same Hibernate "uuid" scheme: a 32-character hex id is generated at save and cannot be
     * changed afterwards.
     */
    @Id
    @GeneratedValue(generator = "uuid")
    @GenericGenerator(name = "uuid", strategy = "uuid")
    @Column(name = "member_update_log_id", unique = true, nullable = false, updatable = false, length = 32)
    private String updateId;
    //修改时间
    @Column(name = "update_time")
    @Temporal(TemporalType.TIMESTAMP)
    private Date updateTime;

    //修改前用户名
    @Column(name = "before_username")
    private String beforeUsername;
    //修改前单位名
    @Column(name = "before_alias")
    private String beforeAlias;
    //修改前资质等级
    @Column(name = "before_certificate_level")
    private String beforeCertificateLevel;
    //修改前证书编号
    @Column(name = "before_certificate_code")
    private String beforeCertificateCode;
    //修改前单位负责人
    @Column(name = "before_represent_name")
    private String beforeRepresentName;

    //关联用户id
    @Column(name = "member_id", length = 32)
    private String memberId;

    public void setUpdateId(String updateId) {
        this.updateId = updateId;
    }

    /**
     * Nothing stamps updateTime on insert, so a log saved without calling this stores null in
     * update_time.
     */
    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }

    public void setBeforeUsername(String beforeUsername) {
        this.beforeUsername = beforeUsername;
    }

    public void setBeforeAlias(String beforeAlias) {
        this.beforeAlias = beforeAlias;
    }

    public void setBeforeCertificateLevel(String beforeCertificateLevel) {
        this.beforeCertificateLevel = beforeCertificateLevel;
    }

    public void setBeforeCertificateCode(String beforeCertificateCode) {
        this.beforeCertificateCode = beforeCertificateCode;
    }

    public void setBeforeRepresentName(String beforeRepresentName) {
        this.beforeRepresentName = beforeRepresentName;
    }

    /**
     * memberId is a plain column, not an association, so JPA neither checks that the member exists
     * nor removes these rows when the member goes. Finding a member's logs needs a query on
     * member_id.
     */
    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getUpdateId() {
        return updateId;
    }

    public Date getUpdateTime() {
        return updateTime;
    }

    public String getBeforeUsername() {
        return beforeUsername;
    }

    public String getBeforeAlias() {
        return beforeAlias;
    }

    public String getBeforeCertificateLevel() {
        return beforeCertificateLevel;
    }

    public String getBeforeCertificateCode() {
        return beforeCertificateCode;
    }

    public String getBeforeRepresentName() {
        return beforeRepresentName;
    }

    public String getMemberId() {
        return memberId;
    }
}
