/*
 * Holds one prize application with its item, creation time, status and proid. The member and the
 * form are referenced by id strings, not as objects. MemberDto lists these under prizeApplyDtos.
 */
package cn.syvatec.cms.geodesy.dto;

import java.util.Date;

/**
 * Transfer bean of a prize application; the member and the form are carried by their ids.
 */
public class PrizeApplyDto {

    private String prizeApplyId;
    private String prizeApplyItem;
    private Date prizeApplyCreateTime;
    /**
     * Status as free text; no transition order is checked here.
     */
    private String applyStatus;
    private String proid;
    /**
     * Nothing here checks that it matches the id of the MemberDto whose list holds this dto.
     */
    private String memberId;
    private String prizeApplyFormId;

    public String getPrizeApplyId() {
        return prizeApplyId;
    }

    public void setPrizeApplyId(String prizeApplyId) {
        this.prizeApplyId = prizeApplyId;
    }

    public String getPrizeApplyItem() {
        return prizeApplyItem;
    }

    public void setPrizeApplyItem(String prizeApplyItem) {
        this.prizeApplyItem = prizeApplyItem;
    }

    public Date getPrizeApplyCreateTime() {
        // Returns the stored Date instance itself, not a copy.
        return prizeApplyCreateTime;
    }

    public void setPrizeApplyCreateTime(Date prizeApplyCreateTime) {
        this.prizeApplyCreateTime = prizeApplyCreateTime;
    }

    public String getApplyStatus() {
        return applyStatus;
    }

    public void setApplyStatus(String applyStatus) {
        this.applyStatus = applyStatus;
    }

    public String getProid() {
        return proid;
    }

    public void setProid(String proid) {
        this.proid = proid;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public String getPrizeApplyFormId() {
        return prizeApplyFormId;
    }

    public void setPrizeApplyFormId(String prizeApplyFormId) {
        this.prizeApplyFormId = prizeApplyFormId;
    }
}
