package com.ixlevo.admin.model.entity;

/**
 * One counted goods line of a check result; result is the count and may be null.
 */
public class CommonGoodsResult {
    private String name;
    private String imageUrl;
    private Double price;
    private Integer result;

    public String getName() {
        return name;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public Double getPrice() {
        return price;
    }

    public Integer getResult() {
        return result;
    }
}
