/*
 * Holds one change-log entry for a member: when it was made, which member by memberId, and the
 * earlier values of five member fields. Only the earlier values are kept, so the new values have
 * to be read from the member itself. All fields are objects and read null until set.
 */
package cn.syvatec.cms.geodesy.dto;

import java.util.Date;

/**
 * Transfer bean of one change-log row of a member.
 */
public class MemberUpdateLogDto {

    /**
     * Identifier of the log entry itself, distinct from memberId.
     */
    private String updateId;
    private Date updateTime;
    /**
     * beforeUsername through beforeRepresentName match MemberDto's username, alias,
     * certificateLevel, certificateCode and representName by type; nothing here fills them from a
     * member.
     */
    private String beforeUsername;
    private String beforeAlias;
    private String beforeCertificateLevel;
    private String beforeCertificateCode;
    private String beforeRepresentName;
    /**
     * The member is referenced by id alone, not as a nested object.
     */
    private String memberId;

    public String getUpdateId() {
        return updateId;
    }

    public void setUpdateId(String updateId) {
        this.updateId = updateId;
    }

    public Date getUpdateTime() {
        // Returns the stored Date instance itself.
        return updateTime;
    }

    public void setUpdateTime(Date updateTime) {
        this.updateTime = updateTime;
    }

    public String getBeforeUsername() {
        return beforeUsername;
    }

    public void setBeforeUsername(String beforeUsername) {
        this.beforeUsername = beforeUsername;
    }

    public String getBeforeAlias() {
        return beforeAlias;
    }

    public void setBeforeAlias(String beforeAlias) {
        this.beforeAlias = beforeAlias;
    }

    public String getBeforeCertificateLevel() {
        return beforeCertificateLevel;
    }

    public void setBeforeCertificateLevel(String beforeCertificateLevel) {
        this.beforeCertificateLevel = beforeCertificateLevel;
    }

    public String getBeforeCertificateCode() {
        return beforeCertificateCode;
    }

    public void setBeforeCertificateCode(String beforeCertificateCode) {
        this.beforeCertificateCode = beforeCertificateCode;
    }

    public String getBeforeRepresentName() {
        return beforeRepresentName;
    }

    public void setBeforeRepresentName(String beforeRepresentName) {
        this.beforeRepresentName = beforeRepresentName;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }
}
