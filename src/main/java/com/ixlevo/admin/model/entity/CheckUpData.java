/*
 * Serializable pair of a goods id and an integer count, sent as one element of the list in
 * CheckUpDataRequest.
 */
package com.ixlevo.admin.model.entity;

import java.io.Serializable;

public class CheckUpData implements Serializable {

    /**
     * Any int is accepted, including zero or negative counts.
     */
    private int checkCount;
    private String goodsId;

    public int getCheckCount() {
        return checkCount;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setCheckCount(int checkCount) {
        this.checkCount = checkCount;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }
}
