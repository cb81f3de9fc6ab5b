/*
 * Shows the full details of one goods item. The item passed in the arguments supplies only its id.
 * onViewCreated hands the item to loadDetail, which starts GoodsDetailTask with that id plus the
 * session's shop id and shop name. On success, the task fills the bound views from the goods in
 * the response, not from the passed item. The loading indicator is shown before the request and
 * dismissed in onStart.
 */
package com.ixlevo.admin.ui.goods;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ixlevo.admin.R;
import com.ixlevo.admin.common.PriceFormatter;
import com.ixlevo.admin.base.BaseFragment;
import com.ixlevo.admin.bean.CommonGoods;
import com.ixlevo.admin.model.request.BaseRequest;
import com.ixlevo.admin.model.request.goods.GoodsDetailRequest;
import com.ixlevo.admin.model.response.goods.GoodsDetailResponse;
import com.ixlevo.admin.network.ApiCaller;
import com.ixlevo.admin.network.ApiConfig;
import com.ixlevo.admin.network.SessionManager;
import com.ixlevo.admin.util.DateUtils;
import com.ixlevo.admin.util.ImageLoader;

/**
 * 需要参数[item]
 * {@link CommonGoods}
 */

public class GoodsListDetailFragment extends BaseFragment {

    /**
     * These fields are assigned directly by GoodsListDetailFragment$$ViewBinder, so they cannot be
     * private.
     */
    @BindView(R.id.ll_content)
    LinearLayout linearLayout;
    @BindView(R.id.iv_image)
    ImageView imageView;
    @BindView(R.id.tv_goodsName)
    TextView goodsName;
    @BindView(R.id.tv_price)
    TextView mPrice;
    @BindView(R.id.tv_code)
    TextView mNo;
    @BindView(R.id.tv_unitName)
    TextView mUnitName;
    @BindView(R.id.tv_inventory)
    TextView mInventory;
    @BindView(R.id.tv_spaceName)
    TextView mSpaceName;
    @BindView(R.id.tv_typeName)
    TextView mTypeName;
    @BindView(R.id.tv_createDate)
    TextView mCreateDate;

    /**
     * Holds the argument item. Only its id is used for the request.
     */
    private CommonGoods goods;

    public static GoodsListDetailFragment newInstance(CommonGoods item) {
        Bundle args = new Bundle();
        args.putSerializable("item", item);
        GoodsListDetailFragment fragment = new GoodsListDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_goods_detail;
    }

    /**
     * Each call starts a new request. The constructor order is goods id, shop id, shop name.
     */
    public void loadDetail(CommonGoods goods) {
        new GoodsDetailTask(goods.getId(), SessionManager.getShopId(), SessionManager.getShopName()).execute();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        goods = ((CommonGoods) getArguments().getSerializable("item"));
        loadDetail(goods);
    }

    public class GoodsDetailTask extends ApiCaller<GoodsDetailResponse> {
        private String goodsId;
        private String companyId;
        private String storeId;

        /**
         * Stored for createRequest, which passes them on in the order companyId, storeId, goodsId,
         * not in this constructor's order.
         */
        public GoodsDetailTask(String goodsId, String companyId, String storeId) {
            this.goodsId = goodsId;
            this.companyId = companyId;
            this.storeId = storeId;
        }

        @Override
        public void onStart() {
            super.onStart();
            dismissLoading();
        }

        @Override
        public void onSuccess(GoodsDetailResponse response) {
            super.onSuccess(response);
            // The response's goods, not the argument item, fills every field.
            CommonGoods goods = response.getData();
            // Unlike the list adapters, this call also passes R.mipmap.ico_default to ImageLoader.
            ImageLoader.loadUrl(ApiConfig.fileBaseUrl + goods.getImageUrl(), imageView, R.mipmap.ico_default);
            goodsName.setText(goods.getName());
            mPrice.setText(PriceFormatter.format(goods.getPrice()) + "");
            mNo.setText(goods.getNo());
            mUnitName.setText(goods.getUnitNme());
            mInventory.setText(goods.getInventory() + "");
            mSpaceName.setText(goods.getSpecName());
            mTypeName.setText(goods.getTypeName());
            // The create date is read as a long and formatted with the pattern yyyy-MM-dd.
            mCreateDate.setText(DateUtils.format(goods.getCreateDate().longValue(), "yyyy-MM-dd"));
        }

        @Override
        public void onBeforeRequest() {
            super.onBeforeRequest();
            showLoading();
        }

        @Override
        protected BaseRequest createRequest() {
            return new GoodsDetailRequest(companyId, storeId, goodsId);
        }

        @Override
        protected Activity getActivity() {
            // The qualified this reaches the enclosing fragment's activity field, since the task
            // itself has none.
            return GoodsListDetailFragment.this.activity;
        }
    }
}
