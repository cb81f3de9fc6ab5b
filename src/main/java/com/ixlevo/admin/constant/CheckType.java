package com.ixlevo.admin.constant;

/**
 * Result type of a finished check sent to the server: surplus, shortage or equal to inventory.
 */
public enum CheckType {
    CHECK_TYPE_ENTER(1),
    CHECK_TYPE_OUT(2),
    CHECK_TYPE_NORMAL(3);

    private final int value;

    CheckType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
