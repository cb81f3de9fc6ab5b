package com.ixlevo.admin.constant;

/**
 * Target of a stock swap, sent as the type of SwapStockRequest: 2 lists the stock rooms, 1 the
 * other stores.
 */
public enum SwapType {
    SWAP_STORE_TO_STOCK(2),
    SWAP_STORE_TO_STORE(1);

    private final int value;

    SwapType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
