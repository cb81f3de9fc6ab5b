/*
 * Goods record holding identifiers, names, type and spec details, price, inventory and count
 * values, timestamps and a uuId, with plain getters and setters and no logic. Implementing
 * Serializable lets it travel in an Intent extra or Bundle.
 */
package com.ixlevo.admin.bean;

import java.io.Serializable;

public class CommonGoods implements Serializable{

    /**
     * All numeric fields are boxed, so each may be null when unset; unboxing a null into int or
     * double throws NullPointerException.
     */
    private Integer checkedCount;
    private String remark;
    private String id;
    private String no;
    private String name;
    private String typeName;
    private String typeNo;
    private Double price;
    private String specId;


    private String typeId;
    private String barCode;
    private String imageUrl;
    private String specName;
    private Integer type;
    private Integer inventory;
    private String unitId;
    private String unitNme;
    private Long modifyDate;
    private Long createDate;
    private Integer finished;
    private String uuId;

    public CommonGoods() {
    }

    /**
     * Sets only uuId and leaves every other field null.
     */
    public CommonGoods(String uuId) {
        this.uuId = uuId;
    }

    /**
     * Arguments go in by position in an order unlike the field declarations: inventory comes
     * before checkedCount, typeId and typeName come near the end and uuId is last. Many
     * neighbouring parameters share String or Integer types, so a swapped pair still compiles.
     */
    public CommonGoods(String id, String name, String no, String imageUrl, Integer inventory, Integer checkedCount, String specId, String specName, Double price, String barCode, Integer type, String typeNo, Long createDate, String unitId, String unitNme, Long modifyDate, Integer finished, String remark, String typeId, String typeName,String uuId) {
        this.id = id;
        this.name = name;
        this.no = no;
        this.imageUrl = imageUrl;
        this.inventory = inventory;
        this.checkedCount = checkedCount;
        this.specId = specId;
        this.specName = specName;
        this.price = price;
        this.barCode = barCode;
        this.type = type;
        this.typeNo = typeNo;
        this.createDate = createDate;
        this.unitId = unitId;
        this.unitNme = unitNme;
        this.modifyDate = modifyDate;
        this.finished = finished;
        this.remark = remark;
        this.typeId = typeId;
        this.typeName = typeName;
        this.uuId = uuId;
    }

    public String getBarCode() {
        return barCode;
    }

    /**
     * Returns the boxed value, so a caller comparing or adding counts handles null first.
     */
    public Integer getCheckedCount() {
        return checkedCount;
    }

    public Long getCreateDate() {
        return createDate;
    }

    public Integer getFinished() {
        return finished;
    }

    public String getId() {
        return id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public Integer getInventory() {
        return inventory;
    }

    public Long getModifyDate() {
        return modifyDate;
    }

    public String getName() {
        return name;
    }

    public String getNo() {
        return no;
    }

    /**
     * Null for an object built with the no-argument or uuId constructor until setPrice is called.
     */
    public Double getPrice() {
        return price;
    }

    public String getRemark() {
        return remark;
    }

    public String getSpecId() {
        return specId;
    }

    public String getSpecName() {
        return specName;
    }

    public Integer getType() {
        return type;
    }

    public String getTypeId() {
        return typeId;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getTypeNo() {
        return typeNo;
    }

    public String getUnitId() {
        return unitId;
    }

    /**
     * The accessor pair uses the property name unitNme, matching the field.
     */
    public String getUnitNme() {
        return unitNme;
    }

    /**
     * The only field set by the single-argument constructor.
     */
    public String getUuId() {
        return uuId;
    }

    /**
     * Setters store the given value as is, including null, with no checks.
     */
    public void setBarCode(String barCode) {
        this.barCode = barCode;
    }

    public void setCheckedCount(Integer checkedCount) {
        this.checkedCount = checkedCount;
    }

    public void setCreateDate(Long createDate) {
        this.createDate = createDate;
    }

    public void setFinished(Integer finished) {
        this.finished = finished;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setInventory(Integer inventory) {
        this.inventory = inventory;
    }

    public void setModifyDate(Long modifyDate) {
        this.modifyDate = modifyDate;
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

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSpecId(String specId) {
        this.specId = specId;
    }

    public void setSpecName(String specName) {
        this.specName = specName;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public void setTypeNo(String typeNo) {
        this.typeNo = typeNo;
    }

    public void setUnitId(String unitId) {
        this.unitId = unitId;
    }

    public void setUnitNme(String unitNme) {
        this.unitNme = unitNme;
    }

    /**
     * Replaces the value given to the uuId constructor.
     */
    public void setUuId(String uuId) {
        this.uuId = uuId;
    }
}
