package com.ixlevo.admin.model.response.check;

import com.ixlevo.admin.model.response.BaseResponse;

/**
 * No Data Return
 */
public class CheckConfirmResponse extends BaseResponse {
}
