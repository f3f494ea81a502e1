/*
 * Maps a submitted proposal with its text, contact phone and email, creation time and a verify
 * flag. It stands alone, with no links to other entities. The key comes from Hibernate's uuid
 * generator and createAt is filled on insert, so a new Proposal needs only its content, contact
 * fields and flag before saving.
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

import org.hibernate.annotations.CreationTimestamp;
import org.hibernate.annotations.GenericGenerator;

/**
 * 提案征集
 *
 */
@Entity
@Table(name = "geodesy_proposal")
public class Proposal {
    @Id
    @GeneratedValue(generator = "uuid")
    @GenericGenerator(name = "uuid", strategy = "uuid")
    @Column(name = "proposal_id", unique = true, nullable = false, updatable = false, length = 32)
    private String proposalId;
    /**
     * No length is given, so the column defaults to 255 characters under JPA.
     */
    @Column(name = "proposal_content")
    private String proposalContent;
    @Column(name = "contact_phone")
    private String contactPhone;
    @Column(name = "contact_email")
    private String contactEmail;
    /**
     * Hibernate sets this to the current time on insert.
     */
    @Temporal(TemporalType.TIMESTAMP)
    @CreationTimestamp
    @Column(name = "create_at")
    private Date createAt;
    /**
     * The column keeps the mixed-case name isVerify as written, and the flag is a string, so
     * callers must agree on its values.
     */
    @Column(name = "isVerify")
    private String isVerify;

    public void setProposalId(String proposalId) {
        this.proposalId = proposalId;
    }

    public void setProposalContent(String proposalContent) {
        this.proposalContent = proposalContent;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    public void setContactEmail(String contactEmail) {
        this.contactEmail = contactEmail;
    }

    public void setCreateAt(Date createAt) {
        this.createAt = createAt;
    }

    public void setIsVerify(String isVerify) {
        this.isVerify = isVerify;
    }

    public String getProposalId() {
        return proposalId;
    }

    public String getProposalContent() {
        return proposalContent;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public String getContactEmail() {
        return contactEmail;
    }

    public Date getCreateAt() {
        return createAt;
    }

    public String getIsVerify() {
        return isVerify;
    }
}
