/*
 * Holds one paper submission: item, title, abstract, file, creation time, status and proid, plus
 * the submitting member as a whole MemberDto. PrizeApplyDto names its member only by id, but here
 * the member's full details travel with each submission. Values pass straight through the
 * accessors without checks or copying, and all fields read null until set.
 */
package cn.syvatec.cms.geodesy.dto;

import java.util.Date;

/**
 * Transfer bean of a paper submission with the submitting member.
 */
public class PaperSubmitDto {

    private String paperSubmitId;
    private String paperSubmitItem;
    private String paperTitle;
    private String paperAbstract;
    /**
     * The file is held as a String; this class neither reads nor checks it.
     */
    private String paperFile;
    private Date paperSubmitCreateTime;
    private String applyStatus;
    private String proid;
    /**
     * Nested object, so its own lists of backbone staff and prize applications come along whenever
     * they are set on it.
     */
    private MemberDto memberDto;

    public String getPaperSubmitId() {
        return paperSubmitId;
    }

    public void setPaperSubmitId(String paperSubmitId) {
        this.paperSubmitId = paperSubmitId;
    }

    public String getPaperSubmitItem() {
        return paperSubmitItem;
    }

    public void setPaperSubmitItem(String paperSubmitItem) {
        this.paperSubmitItem = paperSubmitItem;
    }

    public String getPaperTitle() {
        return paperTitle;
    }

    public void setPaperTitle(String paperTitle) {
        this.paperTitle = paperTitle;
    }

    public String getPaperAbstract() {
        return paperAbstract;
    }

    public void setPaperAbstract(String paperAbstract) {
        this.paperAbstract = paperAbstract;
    }

    public String getPaperFile() {
        return paperFile;
    }

    public void setPaperFile(String paperFile) {
        this.paperFile = paperFile;
    }

    public Date getPaperSubmitCreateTime() {
        return paperSubmitCreateTime;
    }

    public void setPaperSubmitCreateTime(Date paperSubmitCreateTime) {
        this.paperSubmitCreateTime = paperSubmitCreateTime;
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

    public MemberDto getMemberDto() {
        // Returns the nested dto itself, so changing it changes this submission's member too.
        return memberDto;
    }

    public void setMemberDto(MemberDto memberDto) {
        this.memberDto = memberDto;
    }
}
