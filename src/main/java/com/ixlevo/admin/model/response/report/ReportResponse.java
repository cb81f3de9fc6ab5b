/*
 * Paged report response whose data field is a list of SaleEntity rows, returned unchanged by
 * getData.
 */
package com.ixlevo.admin.model.response.report;

import com.ixlevo.admin.model.entity.SaleEntity;
import com.ixlevo.admin.model.response.PageResponse;

import java.util.List;

public class ReportResponse extends PageResponse {

    private List<SaleEntity> data;

    public List<SaleEntity> getData() {
        return data;
    }

}
