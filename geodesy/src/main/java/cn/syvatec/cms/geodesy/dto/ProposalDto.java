/*
 * Carries one proposal: its key, text, contact phone and email, creation time and verification
 * flag. Plain setters and getters store values as given, and every field starts as null.
 */
package cn.syvatec.cms.geodesy.dto;

import java.util.Date;

public class ProposalDto {

    private String proposalId;
    private String proposalContent;
    private String contactPhone;
    private String contactEmail;
    private Date createAt;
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

    /**
     * The verification flag is a string, not a boolean, so comparisons must use equals against
     * whatever values the rest of the program writes, and null acts as a third state.
     */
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
