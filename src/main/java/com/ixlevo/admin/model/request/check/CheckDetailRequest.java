/*
 * Request tagged with check/getBeanById that sends one check id along with the inherited token
 * field.
 */
package com.ixlevo.admin.model.request.check;

import com.ixlevo.admin.model.request.BaseRequest;
import com.ixlevo.admin.network.ApiPath;

@ApiPath(path = "check/getBeanById")
public class CheckDetailRequest extends BaseRequest {

    private String id;

    public CheckDetailRequest(String id) {
        this.id = id;
    }
}
