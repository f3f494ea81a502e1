package cn.syvatec.cms.platform.dto.page;

import java.util.List;

/**
 * One page of rows for a paged table: the total count and the rows of this page. code 0 and an
 * empty msg tell the table that the answer is good.
 */
public class LayPage<T> {
    private int code = 0;
    private String msg = "";
    private long count;
    private List<T> data;

    public LayPage() {
    }

    public LayPage(long count, List<T> data) {
        this.count = count;
        this.data = data;
    }

    public int getCode() {
        return this.code;
    }

    public String getMsg() {
        return this.msg;
    }

    public long getCount() {
        return this.count;
    }

    public List<T> getData() {
        return this.data;
    }

    public void setCode(final int code) {
        this.code = code;
    }

    public void setMsg(final String msg) {
        this.msg = msg;
    }

    public void setCount(final long count) {
        this.count = count;
    }

    public void setData(final List<T> data) {
        this.data = data;
    }
}
