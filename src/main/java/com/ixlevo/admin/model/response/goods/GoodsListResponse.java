/*
 * Paged response holding a list of CommonGoods items in data, exposed only through getData, with
 * no setter in this class.
 */
package com.ixlevo.admin.model.response.goods;

import com.ixlevo.admin.bean.CommonGoods;
import com.ixlevo.admin.model.response.PageResponse;

import java.util.List;

public class GoodsListResponse extends PageResponse {

    private List<CommonGoods> data;

    public List<CommonGoods> getData() {
        return data;
    }

}
