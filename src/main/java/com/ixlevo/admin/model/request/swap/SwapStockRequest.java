/*
 * Request tagged with stubbs/getCombox that sends a cooperation id and an int type, with the token
 * inherited from BaseRequest.
 */
package com.ixlevo.admin.model.request.swap;

import com.ixlevo.admin.model.request.BaseRequest;
import com.ixlevo.admin.network.ApiPath;

@ApiPath(path = "stubbs/getCombox")
public class SwapStockRequest extends BaseRequest {
    private String cooperationId;
    private int type;

    public SwapStockRequest(String cooperationId, int type) {
        this.cooperationId = cooperationId;
        this.type = type;
    }
}
