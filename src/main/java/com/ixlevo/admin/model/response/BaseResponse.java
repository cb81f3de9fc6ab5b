/*
 * Base response holding an int code and a message, exposed only through getters.
 */
package com.ixlevo.admin.model.response;

public class BaseResponse {
    private int code;
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
