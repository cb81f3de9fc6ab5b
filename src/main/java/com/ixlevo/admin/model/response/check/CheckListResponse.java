/*
 * Paged response that adds a list of Check records, read through getData, to what PageResponse
 * carries.
 */
package com.ixlevo.admin.model.response.check;

import com.ixlevo.admin.model.entity.Check;
import com.ixlevo.admin.model.response.PageResponse;

import java.util.List;

public class CheckListResponse extends PageResponse {

    private List<Check> data;

    public List<Check> getData() {
        return data;
    }

}
