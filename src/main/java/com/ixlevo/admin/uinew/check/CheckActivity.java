/*
 * Hosts the stock-check list: after the base view setup, it adds a new CheckListFragment to the
 * layout's content container in a single fragment transaction.
 */
package com.ixlevo.admin.uinew.check;

import com.ixlevo.admin.R;
import com.ixlevo.admin.base.BaseActivity;

public class CheckActivity extends BaseActivity {


    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_check;
    }

    @Override
    protected void initViews() {
        super.initViews();
        fragmentManager.beginTransaction()
                .add(R.id.content, CheckListFragment.newInstance())
                .commit();
    }


}
