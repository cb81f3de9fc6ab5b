/*
 * Request tagged with stubbs/add that submits a list of goods lines, each a SwapAddBody holding a
 * goods id and a count, together with store, cooperation and staff ids and two int codes.
 */
package com.ixlevo.admin.model.request.swap;

import com.ixlevo.admin.model.reqbody.SwapAddBody;
import com.ixlevo.admin.model.request.BaseRequest;
import com.ixlevo.admin.network.ApiPath;

import java.util.List;

@ApiPath(path = "stubbs/add")
public class SwapAddRequest extends BaseRequest {
    private String cooperationId;
    private String staffOut;
    private String storeId;
    private String warin;
    private int status;
    private int typeId;

    private List<SwapAddBody> list;

    /**
     * The parameter order differs from the field order, so callers must pass warin, status,
     * staffOut, typeId, storeId, cooperationId, then the list.
     */
    public SwapAddRequest(String warin, int status, String staffOut, int typeId, String storeId, String cooperationId, List<SwapAddBody> list) {
        this.warin = warin;
        this.status = status;
        this.staffOut = staffOut;
        this.typeId = typeId;
        this.storeId = storeId;
        this.cooperationId = cooperationId;
        this.list = list;
    }
}
