/*
 * Shows the empty layout, then closes itself 800 ms after its views are set up.
 */
package com.ixlevo.admin.ui.main;

import android.os.Handler;

import com.ixlevo.admin.R;
import com.ixlevo.admin.base.BaseActivity;

public final class EmptyActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_empty;
    }

    @Override
    protected void initViews() {
        super.initViews();
        // The Handler is made on the thread that runs initViews, so finish runs there after the
        // delay.
        new Handler().postDelayed(() -> EmptyActivity.this.finish(), 800);
    }
}
