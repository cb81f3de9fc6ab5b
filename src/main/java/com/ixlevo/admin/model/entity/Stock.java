package com.ixlevo.admin.model.entity;

/**
 * A swap target, a stock room or a store, by id and name.
 */
public class Stock {
    private String id;
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
