/*
 * Paged request tagged with check/getListByCheckId that names one check by id, plus an int
 * resultType whose value comes from the caller.
 */
package com.ixlevo.admin.model.request.check;

import com.ixlevo.admin.model.request.PageRequest;
import com.ixlevo.admin.network.ApiPath;

@ApiPath(path = "check/getListByCheckId")
public class CheckResultRequest extends PageRequest {

    private String checkId;
    private int resultType;

    public CheckResultRequest(String checkId, int resultType) {
        this.checkId = checkId;
        this.resultType = resultType;
    }
}
