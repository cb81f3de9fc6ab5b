/*
 * Paged request tagged with goodsInterface/listByCooperationId that filters by store id,
 * cooperation id and a goodsName value, with its paging fields inherited from PageRequest.
 */
package com.ixlevo.admin.model.request.goods;

import com.ixlevo.admin.model.request.PageRequest;
import com.ixlevo.admin.network.ApiPath;

@ApiPath(path = "goodsInterface/listByCooperationId")
public class GoodsListRequest extends PageRequest {

    private String storeId;
    private String cooperationId;
    private String goodsName;

    public GoodsListRequest(String storeId, String cooperationId, String goodsName) {
        this.storeId = storeId;
        this.cooperationId = cooperationId;
        this.goodsName = goodsName;
    }
}
