/*
 * Paged request tagged with admin/store/all that sends an account and a cooperation id along with
 * the paging fields from PageRequest.
 */
package com.ixlevo.admin.model.request.store;

import com.ixlevo.admin.model.request.PageRequest;
import com.ixlevo.admin.network.ApiPath;

@ApiPath(path = "admin/store/all")
public class StoreRequest extends PageRequest {
    private String account;
    private String cooperationId;

    public StoreRequest(String account, String cooperationId) {
        this.account = account;
        this.cooperationId = cooperationId;
    }
}
