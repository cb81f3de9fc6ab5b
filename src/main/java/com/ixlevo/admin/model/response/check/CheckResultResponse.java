/*
 * Paged response whose data is a list of CommonGoodsResult entries, read through getData; it adds
 * nothing else to PageResponse.
 */
package com.ixlevo.admin.model.response.check;

import com.ixlevo.admin.model.entity.CommonGoodsResult;
import com.ixlevo.admin.model.response.PageResponse;

import java.util.List;

public class CheckResultResponse extends PageResponse {

    private List<CommonGoodsResult> data;

    public List<CommonGoodsResult> getData() {
        return data;
    }

}
