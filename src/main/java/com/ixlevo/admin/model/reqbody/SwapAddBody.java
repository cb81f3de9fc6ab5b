/*
 * Serializable goods id and count pair, sent as each element of the list in SwapAddRequest.
 */
package com.ixlevo.admin.model.reqbody;

import java.io.Serializable;

public class SwapAddBody implements Serializable {

    /**
     * Any int is accepted, including zero or negatives.
     */
    private int count;
    private String goodsId;


    public int getCount() {
        return count;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }
}
