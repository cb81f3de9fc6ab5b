package com.ixlevo.admin.model.entity;

/**
 * One store of the store list: its account and name.
 */
public class Store {
    private String account;
    private String name;

    public String getAccount() {
        return account;
    }

    public String getName() {
        return name;
    }
}
