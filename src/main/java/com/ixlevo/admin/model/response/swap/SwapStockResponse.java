/*
 * Response built on BaseResponse rather than PageResponse, holding a list of Stock entries
 * returned by getData.
 */
package com.ixlevo.admin.model.response.swap;

import com.ixlevo.admin.model.entity.Stock;
import com.ixlevo.admin.model.response.BaseResponse;

import java.util.List;

public class SwapStockResponse extends BaseResponse {

    private List<Stock> data;

    public List<Stock> getData() {
        return data;
    }
}
