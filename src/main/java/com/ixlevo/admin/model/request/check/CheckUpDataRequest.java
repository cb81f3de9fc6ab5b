/*
 * Request tagged with check/batchUp that sends one check id together with a list of CheckUpData
 * goods counts in a single call.
 */
package com.ixlevo.admin.model.request.check;

import com.ixlevo.admin.model.entity.CheckUpData;
import com.ixlevo.admin.model.request.BaseRequest;
import com.ixlevo.admin.network.ApiPath;

import java.util.List;

@ApiPath(path = "check/batchUp")
public class CheckUpDataRequest extends BaseRequest {

    private String id;
    private List<CheckUpData> list;

    public CheckUpDataRequest(String id, List<CheckUpData> list) {
        this.id = id;
        // The list is kept by reference, so edits made to it before sending are included.
        this.list = list;
    }
}
