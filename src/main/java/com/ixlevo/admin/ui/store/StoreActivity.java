/*
 * Shows the toolbar-and-content layout and passes a new StoreFragment with the content container
 * id through the fragmentManager call chain.
 */
package com.ixlevo.admin.ui.store;

import com.ixlevo.admin.R;
import com.ixlevo.admin.base.BaseActivity;

public class StoreActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.layout_toolbar_fragment;
    }

    @Override
    protected void initViews() {
        super.initViews();
        fragmentManager.beginTransaction().add(R.id.content, StoreFragment.newInstance()).commit();
    }
}
