/*
 * Paged response that adds page index, size and total row count to the base fields, with pageSize
 * starting at 20.
 */
package com.ixlevo.admin.model.response;

public class PageResponse extends BaseResponse {

    private int pageIndex;
    private int pageSize = 20;
    private int totalRowCount;
    private int pageCount;
    private boolean isNextPage;

    public int getPageIndex() {
        return pageIndex;
    }

    public int getPageSize() {
        return pageSize;
    }

    public int getTotalRowCount() {
        return totalRowCount;
    }

    public boolean isNextPage() {
        // pageCount is recomputed on each call as the ceiling of totalRowCount over pageSize: 45
        // rows at size 20 give 2 + 1 = 3 pages, while 40 rows give exactly 2.
        pageCount = totalRowCount % pageSize == 0 ? totalRowCount / pageSize : totalRowCount / pageSize + 1;
        // Returns true once pageIndex reaches pageCount, so index 3 of 3 gives true; with 0 rows,
        // pageCount is 0 and every index gives true.
        return pageIndex >= pageCount;
    }
}
