/*
 * Plain goods record with identity, naming, type and spec fields, price, discount and a qy count,
 * exposed through getters and setters with no logic; unlike CommonGoods it does not implement
 * Serializable.
 */
package com.ixlevo.admin.bean;

public class Goods {

    private String id;
    private String no;
    private String name;
    private String typeName;
    private Double price;
    private Double discount;
    private String specId;
    private String typeId;
    private String barCode;
    private String imageUrl;
    private String specName;
    private String unitName;
    /**
     * Boxed like price and discount, so it reads null until set.
     */
    private Integer qy;

    /**
     * Leaves every field null.
     */
    public Goods() {
    }

    /**
     * Positional order differs from the field order: qy comes fifth after imageUrl, and price,
     * barCode and discount come last. Neighbouring String parameters can be swapped without a
     * compile error.
     */
    public Goods(String id, String name, String no, String imageUrl, Integer qy, String specId, String specName, String unitName, String typeId, String typeName, Double price, String barCode, Double discount) {
        this.id = id;
        this.name = name;
        this.no = no;
        this.imageUrl = imageUrl;
        this.qy = qy;
        this.specId = specId;
        this.specName = specName;
        this.unitName = unitName;
        this.typeId = typeId;
        this.typeName = typeName;
        this.price = price;
        this.barCode = barCode;
        this.discount = discount;
    }

    public String getBarCode() {
        return barCode;
    }

    public Double getDiscount() {
        return discount;
    }

    public String getId() {
        return id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getName() {
        return name;
    }

    public String getNo() {
        return no;
    }

    public Double getPrice() {
        return price;
    }

    /**
     * Returns null for an object built with the no-argument constructor until setQy is called.
     */
    public Integer getQy() {
        return qy;
    }

    public String getSpecId() {
        return specId;
    }

    public String getSpecName() {
        return specName;
    }

    public String getTypeId() {
        return typeId;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getUnitName() {
        return unitName;
    }

    /**
     * Setters assign directly and accept null.
     */
    public void setBarCode(String barCode) {
        this.barCode = barCode;
    }

    public void setDiscount(Double discount) {
        this.discount = discount;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNo(String no) {
        this.no = no;
    }

    public void setPrice(Double price) {
        this.price = price;
    }

    public void setQy(Integer qy) {
        this.qy = qy;
    }

    public void setSpecId(String specId) {
        this.specId = specId;
    }

    public void setSpecName(String specName) {
        this.specName = specName;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }
}
