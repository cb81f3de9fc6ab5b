/*
 * Binds one goods result to a list row: it loads a remote image, then shows the name, the
 * formatted price, the result count and a fixed label.
 */
package com.ixlevo.admin.uinew.check;

import android.app.Activity;

import com.ixlevo.admin.R;
import com.ixlevo.admin.common.PriceFormatter;
import com.ixlevo.admin.base.TextRecyclerAdapter;
import com.ixlevo.admin.model.entity.CommonGoodsResult;
import com.ixlevo.admin.network.ApiConfig;
import com.ixlevo.admin.util.ImageLoader;
import com.ixlevo.admin.widget.RoundImageView;

public class GoodsItemAdapter extends TextRecyclerAdapter<CommonGoodsResult> {

    public GoodsItemAdapter(Activity context) {
        super(context, R.layout.fragment_goods_list_item);
    }

    @Override
    protected void bindItem(int position, CommonGoodsResult model) {
        RoundImageView imageView = (RoundImageView) findView(R.id.iv_img);

        // The file base URL and the item's image path are joined directly, with no separator added
        // between them.
        ImageLoader.loadUrl(ApiConfig.fileBaseUrl + model.getImageUrl(), imageView);

        setText(R.id.tv_gName, model.getName());
        // getPrice() is unboxed, so a null price throws here.
        setText(R.id.tv_price_s, PriceFormatter.format(model.getPrice()));

        setText(R.id.tv_saleQ, String.valueOf(model.getResult()));

        // The label text is constant and is the same on every row.
        setText(R.id.detail, "盘点数 ");

    }
}
