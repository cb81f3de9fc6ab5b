/*
 * Response envelope for a single check: BaseResponse plus one Check record returned by getData.
 */
package com.ixlevo.admin.model.response.check;

import com.ixlevo.admin.model.entity.Check;
import com.ixlevo.admin.model.response.BaseResponse;

public class CheckDetailResponse extends BaseResponse {

    private Check data;

    public Check getData() {
        return data;
    }


}
