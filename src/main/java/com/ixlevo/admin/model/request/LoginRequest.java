/*
 * Login request tagged with the sys/loginCooper path, built from an account and a password plus
 * two values it fills in itself.
 */
package com.ixlevo.admin.model.request;

import com.ixlevo.admin.network.ApiPath;
import com.ixlevo.admin.util.DeviceUtils;

@ApiPath(path = "sys/loginCooper")
public class LoginRequest extends BaseRequest {
    private String account;
    private String password;
    private String usertype;
    private String version;

    public LoginRequest(String account, String password) {
        this.account = account;
        this.password = password;
        // usertype is always the string "2", and version is read from DeviceUtils when the object
        // is constructed.
        this.usertype = "2";
        this.version = DeviceUtils.getVersionName();
    }

}
