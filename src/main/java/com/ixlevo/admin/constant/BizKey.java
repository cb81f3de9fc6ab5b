package com.ixlevo.admin.constant;

/**
 * Operations that keep goods in CartStore: the key is the stored operation type, the value the
 * text form (SWAP_NO's value is the number the swap cart is stored under).
 */
public enum BizKey {
    CHECK(1, "CHECK"),
    SWAP(2, "SWAP"),
    SWAP_NO(3, "SWAP_NO");

    private final int key;
    private final String value;

    BizKey(int key, String value) {
        this.key = key;
        this.value = value;
    }

    public int getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }
}
