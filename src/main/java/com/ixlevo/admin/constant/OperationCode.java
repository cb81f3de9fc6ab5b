package com.ixlevo.admin.constant;

/**
 * Operation codes sent to the server as numbers in text form.
 */
public enum OperationCode {
    CHECK_SAVE("1");

    private final String code;

    OperationCode(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
