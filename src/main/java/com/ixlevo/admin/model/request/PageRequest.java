package com.ixlevo.admin.model.request;

/**
 * Base of the paged requests; pageIndex counts from 1, and a pageSize left unset is sent as 0.
 */
public class PageRequest extends BaseRequest {
    private int pageIndex;
    private int pageSize;

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
