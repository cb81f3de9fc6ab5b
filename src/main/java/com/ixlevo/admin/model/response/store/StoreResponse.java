/*
 * Paged response carrying a list of Store records, returned as they are by getData.
 */
package com.ixlevo.admin.model.response.store;

import com.ixlevo.admin.model.entity.Store;
import com.ixlevo.admin.model.response.PageResponse;

import java.util.List;

public class StoreResponse extends PageResponse {

    private List<Store> data;

    public List<Store> getData() {
        return data;
    }

}
