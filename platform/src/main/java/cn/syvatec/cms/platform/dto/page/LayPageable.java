package cn.syvatec.cms.platform.dto.page;

/**
 * Paging request of a paged table, bound from the request parameters page (1-based) and limit.
 */
public class LayPageable {
    private int page = 1;
    private int limit = 10;

    public int getPage() {
        return this.page;
    }

    public int getLimit() {
        return this.limit;
    }

    public void setPage(final int page) {
        this.page = page;
    }

    public void setLimit(final int limit) {
        this.limit = limit;
    }
}
