/*
 * Paged request tagged with check/getListByStoreId, filtering by store id, cooperation id and a
 * "no" value, with its paging fields inherited from PageRequest.
 */
package com.ixlevo.admin.model.request.check;

import com.ixlevo.admin.model.request.PageRequest;
import com.ixlevo.admin.network.ApiPath;

@ApiPath(path = "check/getListByStoreId")
public class CheckListRequest extends PageRequest {

    private String storeId;
    private String cooperationId;
    private String no;

    public CheckListRequest(String storeId, String cooperationId, String no) {
        this.storeId = storeId;
        this.cooperationId = cooperationId;
        this.no = no;
    }
}
