/*
 * Hosts the sales report screen by adding a new NewSaleFragment to the content container after the
 * base activity's initViews has run.
 */
package com.ixlevo.admin.uinew.sale;

import com.ixlevo.admin.R;
import com.ixlevo.admin.base.BaseActivity;

public class NewSaleActivity extends BaseActivity {

    private NewSaleFragment saleFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_sale;
    }

    @Override
    protected void initViews() {
        super.initViews();

        fragmentManager.beginTransaction().add(R.id.content, saleFragment = NewSaleFragment.newInstance()).commit();
    }
}
