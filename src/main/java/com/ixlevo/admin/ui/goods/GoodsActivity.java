/*
 * Shows the paged goods search list by placing a new GoodsListFragment into R.id.content inside
 * the shared toolbar layout.
 */
package com.ixlevo.admin.ui.goods;

import com.ixlevo.admin.R;
import com.ixlevo.admin.base.BaseActivity;

/**
 * 查询列表，需要商品名称-分页查询
 * 无需手机端数据缓存
 *
 * @see GoodsListFragment
 */

public class GoodsActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.layout_toolbar_fragment;
    }

    @Override
    protected void initViews() {
        super.initViews();
        fragmentManager.beginTransaction().add(R.id.content, GoodsListFragment.newInstance()).commit();
    }
}
