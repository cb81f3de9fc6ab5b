/*
 * Paged request tagged with reportForm/reportList that covers the span between beginDate and
 * endDate for one cooperation id.
 */
package com.ixlevo.admin.model.request.report;

import com.ixlevo.admin.model.request.PageRequest;
import com.ixlevo.admin.network.ApiPath;

@ApiPath(path = "reportForm/reportList")
public class ReportRequest extends PageRequest {

    /**
     * Both dates are kept as the strings given, and nothing here checks their format or order.
     */
    private String beginDate;
    private String endDate;
    private String cooperationId;

    public ReportRequest(String beginDate, String endDate, String cooperationId) {
        this.beginDate = beginDate;
        this.endDate = endDate;
        this.cooperationId = cooperationId;
    }
}
