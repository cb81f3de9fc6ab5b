/*
 * Opens the detail screen for one goods item. The item arrives as the "item" extra and is handed
 * to a GoodsListDetailFragment placed in the toolbar layout's content area.
 */
package com.ixlevo.admin.ui.goods;

import android.content.Context;
import android.content.Intent;

import com.ixlevo.admin.R;
import com.ixlevo.admin.base.BaseActivity;
import com.ixlevo.admin.bean.CommonGoods;

/**
 * @see GoodsListDetailFragment
 */

public class GoodsDetailActivity extends BaseActivity {

    /**
     * The "item" key must match initViews, which reads the extra back with getSerializableExtra
     * and casts it to CommonGoods.
     */
    public static Intent newIntent(Context context, CommonGoods item) {
        Intent intent = new Intent(context, GoodsDetailActivity.class);
        intent.putExtra("item", item);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_toolbar_fragment;
    }

    @Override
    protected void initViews() {
        super.initViews();
        GoodsListDetailFragment fragment = GoodsListDetailFragment.newInstance((
                CommonGoods) getIntent().getSerializableExtra("item"));
        fragmentManager.beginTransaction().add(R.id.content, fragment).commit();
    }
}
