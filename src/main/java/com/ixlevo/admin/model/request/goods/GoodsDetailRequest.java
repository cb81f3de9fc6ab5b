/*
 * Request tagged with goodsInterface/byId that asks for one goods item by id, scoped by store id
 * and cooperation id, with the token inherited from BaseRequest.
 */
package com.ixlevo.admin.model.request.goods;

import com.ixlevo.admin.model.request.BaseRequest;
import com.ixlevo.admin.network.ApiPath;

@ApiPath(path = "goodsInterface/byId")
public class GoodsDetailRequest extends BaseRequest {

    private String storeId;
    private String cooperationId;
    private String goodsId;

    public GoodsDetailRequest(String storeId, String cooperationId, String goodsId) {
        this.storeId = storeId;
        this.cooperationId = cooperationId;
        this.goodsId = goodsId;
    }
}
