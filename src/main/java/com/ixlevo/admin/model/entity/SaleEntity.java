/*
 * Plain holder for one sale row: a code, a store name and a double total, with getters and setters
 * and no validation.
 */
package com.ixlevo.admin.model.entity;

public class SaleEntity {

    private String code;
    private String storeName;
    /**
     * The total is kept as a double, so any rounding for display is left to the caller.
     */
    private double total;

    public String getCode() {
        return code;
    }

    public String getStoreName() {
        return storeName;
    }

    public double getTotal() {
        return total;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public void setTotal(double total) {
        this.total = total;
    }
}
