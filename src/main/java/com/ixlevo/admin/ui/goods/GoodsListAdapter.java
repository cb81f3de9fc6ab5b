/*
 * Binds one row of the goods search list: an image loaded from ApiConfig.fileBaseUrl plus the
 * item's image path, then the name, the formatted price and the inventory count.
 */
package com.ixlevo.admin.ui.goods;

import android.app.Activity;

import com.ixlevo.admin.R;
import com.ixlevo.admin.common.PriceFormatter;
import com.ixlevo.admin.base.TextRecyclerAdapter;
import com.ixlevo.admin.bean.CommonGoods;
import com.ixlevo.admin.network.ApiConfig;
import com.ixlevo.admin.util.ImageLoader;
import com.ixlevo.admin.widget.RoundImageView;

/**
 * @see CommonGoods
 */
public class GoodsListAdapter extends TextRecyclerAdapter<CommonGoods> {

    public GoodsListAdapter(Activity context) {
        super(context, R.layout.fragment_goods_list_item);
    }

    @Override
    protected void bindItem(int position, CommonGoods item) {
        final RoundImageView goodsImage = (RoundImageView) findView(R.id.iv_img);
        ImageLoader.loadUrl(ApiConfig.fileBaseUrl + item.getImageUrl(), goodsImage);
        setText(R.id.tv_gName, item.getName());
        setText(R.id.tv_price_s, PriceFormatter.format(item.getPrice()) + "");
        // The inventory is shown in tv_saleQ, made into text by concatenation.
        setText(R.id.tv_saleQ, item.getInventory() + "");
    }
}
