package com.ixlevo.admin.model.response.swap;

import com.ixlevo.admin.model.response.BaseResponse;

/**
 * No Data Return
 */
public class SwapAddResponse extends BaseResponse {

}
