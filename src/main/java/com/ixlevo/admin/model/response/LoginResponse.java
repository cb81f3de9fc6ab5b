/*
 * Login response that adds a LoginEntity data field to the inherited code and message.
 */
package com.ixlevo.admin.model.response;

import com.ixlevo.admin.model.resbody.LoginEntity;

public class LoginResponse extends BaseResponse {
    private LoginEntity data;

    public LoginEntity getData() {
        return data;
    }
}
