/*
 * Holds thirteen separate member counts, one per regional society named in the field comments,
 * each a primitive int starting at 0. Each getter and setter pair reads or overwrites one count.
 * There is no total, no increment method and no validation, so a caller that tallies members must
 * read a count, add to it and set it back.
 */
package cn.syvatec.cms.geodesy.dto;

/**
 * Because the counts are primitive ints with 0 initializers, a new instance reports 0 for every
 * region until set, and no count can be null.
 */
public class MemberBarsDto {
    //南京测绘地理信息学会
    private int njMemberCount = 0;
    //常州测绘地理信息学会
    private int czMemberCount = 0;
    //苏州测绘地理信息学会
    private int szMemberCount = 0;
    //无锡测绘地理信息学会
    private int wxMemberCount = 0;
    //淮安测绘地理信息学会
    private int haMemberCount = 0;
    //扬州测绘地理信息学会
    private int yzMemberCount = 0;
    //连云港测绘地理信息学会
    private int lygMemberCount = 0;
    //盐城测绘地理信息学会
    private int ycMemberCount = 0;
    //镇江测绘地理信息学会
    private int zjMemberCount = 0;
    //徐州测绘地理信息学会
    private int xzMemberCount = 0;
    //宿迁测绘地理信息学会
    private int sqMemberCount = 0;
    //南通测绘地理信息学会
    private int ntMemberCount = 0;
    //泰州测绘地理信息学会
    private int tzMemberCount = 0;

    /**
     * Overwrites rather than adds: calling this with 5 when the count was 3 leaves 5, not 8.
     */
    public void setNjMemberCount(int njMemberCount) {
        this.njMemberCount = njMemberCount;
    }

    public void setCzMemberCount(int czMemberCount) {
        this.czMemberCount = czMemberCount;
    }

    public void setSzMemberCount(int szMemberCount) {
        this.szMemberCount = szMemberCount;
    }

    public void setWxMemberCount(int wxMemberCount) {
        this.wxMemberCount = wxMemberCount;
    }

    public void setHaMemberCount(int haMemberCount) {
        this.haMemberCount = haMemberCount;
    }

    public void setYzMemberCount(int yzMemberCount) {
        this.yzMemberCount = yzMemberCount;
    }

    /**
     * Any int is accepted, including negatives.
     */
    public void setLygMemberCount(int lygMemberCount) {
        this.lygMemberCount = lygMemberCount;
    }

    public void setYcMemberCount(int ycMemberCount) {
        this.ycMemberCount = ycMemberCount;
    }

    public void setZjMemberCount(int zjMemberCount) {
        this.zjMemberCount = zjMemberCount;
    }

    public void setXzMemberCount(int xzMemberCount) {
        this.xzMemberCount = xzMemberCount;
    }

    public void setSqMemberCount(int sqMemberCount) {
        this.sqMemberCount = sqMemberCount;
    }

    public void setNtMemberCount(int ntMemberCount) {
        this.ntMemberCount = ntMemberCount;
    }

    public void setTzMemberCount(int tzMemberCount) {
        this.tzMemberCount = tzMemberCount;
    }

    /**
     * Getters return the stored count directly; a region never set reads 0.
     */
    public int getNjMemberCount() {
        return njMemberCount;
    }

    public int getCzMemberCount() {
        return czMemberCount;
    }

    public int getSzMemberCount() {
        return szMemberCount;
    }

    public int getWxMemberCount() {
        return wxMemberCount;
    }

    public int getHaMemberCount() {
        return haMemberCount;
    }

    public int getYzMemberCount() {
        return yzMemberCount;
    }

    public int getLygMemberCount() {
        return lygMemberCount;
    }

    public int getYcMemberCount() {
        return ycMemberCount;
    }

    public int getZjMemberCount() {
        return zjMemberCount;
    }

    public int getXzMemberCount() {
        return xzMemberCount;
    }

    public int getSqMemberCount() {
        return sqMemberCount;
    }

    public int getNtMemberCount() {
        return ntMemberCount;
    }

    /**
     * No total across regions is kept here; summing counts of, say, 4 and 6 in two regions to get
     * 10 is left to callers.
     */
    public int getTzMemberCount() {
        return tzMemberCount;
    }
}
