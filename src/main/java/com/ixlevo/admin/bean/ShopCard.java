/*
 * Plain record holding ids, names, a spec, a count, several Double money values, an isGive flag, a
 * Long date, a timeTemp string and a remark, with getters and setters. No field is computed from
 * the others here.
 */
package com.ixlevo.admin.bean;

public class ShopCard {
    private Long id;
    private String timeTemp;
    private String gId;
    private String specId;
    private String name;
    private String spec;
    private String no;
    /**
     * count is a primitive int defaulting to 0, while the money fields are boxed Doubles that stay
     * null until set.
     */
    private int count;
    private Double originalPrice;
    private String unit;
    private Double unitPrice;
    private Long date;
    /**
     * Boxed Boolean, so getIsGive can return null, and unboxing it in a condition throws
     * NullPointerException.
     */
    private Boolean isGive;
    private Double disMoney;
    private Double money;
    private String remark;

    public ShopCard() {
    }

    /**
     * Sets only id; count stays 0 and every other field null.
     */
    public ShopCard(Long id) {
        this.id = id;
    }

    /**
     * Argument order differs from field order: specId comes after spec, unit after no, and money
     * before isGive. Neighbouring String and Double parameters can be swapped without a compile
     * error.
     */
    public ShopCard(Long id, String timeTemp, String gId, String name, String spec,
            String specId, String no, String unit, int count, Double unitPrice,
            Double originalPrice, Double money, Boolean isGive, Long date,
            Double disMoney, String remark) {
        this.id = id;
        this.timeTemp = timeTemp;
        this.gId = gId;
        this.name = name;
        this.spec = spec;
        this.specId = specId;
        this.no = no;
        this.unit = unit;
        this.count = count;
        this.unitPrice = unitPrice;
        this.originalPrice = originalPrice;
        this.money = money;
        this.isGive = isGive;
        this.date = date;
        this.disMoney = disMoney;
        this.remark = remark;
    }


    public int getCount() {
        return count;
    }

    public Long getDate() {
        return date;
    }

    public Double getDisMoney() {
        return disMoney;
    }

    /**
     * The accessors for gId are named getGId and setGId.
     */
    public String getGId() {
        return gId;
    }

    public Long getId() {
        return id;
    }

    public Boolean getIsGive() {
        return isGive;
    }

    /**
     * money is returned as stored; nothing here recomputes it from count or unitPrice.
     */
    public Double getMoney() {
        return money;
    }

    public String getName() {
        return name;
    }

    public String getNo() {
        return no;
    }

    public Double getOriginalPrice() {
        return originalPrice;
    }

    public String getRemark() {
        return remark;
    }

    public String getSpec() {
        return spec;
    }

    public String getSpecId() {
        return specId;
    }

    public String getTimeTemp() {
        return timeTemp;
    }

    public String getUnit() {
        return unit;
    }

    public Double getUnitPrice() {
        return unitPrice;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setDate(Long date) {
        this.date = date;
    }

    public void setDisMoney(Double disMoney) {
        this.disMoney = disMoney;
    }

    public void setGId(String gId) {
        this.gId = gId;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setIsGive(Boolean isGive) {
        this.isGive = isGive;
    }

    public void setMoney(Double money) {
        this.money = money;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNo(String no) {
        this.no = no;
    }

    public void setOriginalPrice(Double originalPrice) {
        this.originalPrice = originalPrice;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSpec(String spec) {
        this.spec = spec;
    }

    public void setSpecId(String specId) {
        this.specId = specId;
    }

    public void setTimeTemp(String timeTemp) {
        this.timeTemp = timeTemp;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setUnitPrice(Double unitPrice) {
        this.unitPrice = unitPrice;
    }

}
