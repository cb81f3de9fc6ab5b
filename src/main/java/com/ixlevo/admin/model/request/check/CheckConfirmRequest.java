/*
 * Request tagged with check/updSureDate that carries only one check id, plus the token inherited
 * from BaseRequest.
 */
package com.ixlevo.admin.model.request.check;

import com.ixlevo.admin.model.request.BaseRequest;
import com.ixlevo.admin.network.ApiPath;

@ApiPath(path = "check/updSureDate")
public class CheckConfirmRequest extends BaseRequest {

    private String id;

    public CheckConfirmRequest(String id) {
        this.id = id;
    }
}
