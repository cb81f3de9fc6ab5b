/*
 * Response for one goods item: BaseResponse extended with a single CommonGoods value returned by
 * getData.
 */
package com.ixlevo.admin.model.response.goods;

import com.ixlevo.admin.bean.CommonGoods;
import com.ixlevo.admin.model.response.BaseResponse;

public class GoodsDetailResponse extends BaseResponse {

    private CommonGoods data;

    public CommonGoods getData() {
        return data;
    }
}
