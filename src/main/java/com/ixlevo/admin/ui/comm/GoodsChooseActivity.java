/*
 * Hosts the goods-choosing screen for a stock check or a transfer. The caller passes an operation
 * type and a number in the intent. The activity sets its title from the type and embeds a
 * GoodsChooseFragment built from both values. Its clear menu item hands off to that fragment's
 * confirmation dialog.
 */
package com.ixlevo.admin.ui.comm;

import android.content.Context;
import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;

import com.ixlevo.admin.R;
import com.ixlevo.admin.constant.BizKey;
import com.ixlevo.admin.base.BaseActivity;

/**
 * 需要的额外参数
 *
 * @see BizKey
 */
public class GoodsChooseActivity extends BaseActivity {

    /**
     * The extras keys "type" and "no" must match the ones read back in initViews.
     */
    public static Intent newIntent(Context context, int type, String no) {
        return new Intent(context, GoodsChooseActivity.class)
                .putExtra("type", type)
                .putExtra("no", no);
    }

    private int operationType;
    private GoodsChooseFragment fragment;

    @Override
    protected int getLayoutId() {
        return R.layout.layout_toolbar_fragment;
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Defaults to -1 when the extra is absent. A value that is neither CHECK nor SWAP leaves
        // the title unchanged but is still passed to the fragment.
        operationType = getIntent().getIntExtra("type", -1);
        if (BizKey.CHECK.getKey() == operationType) {
            setTitle("商品盘点");
        } else if (BizKey.SWAP.getKey() == operationType) {
            setTitle("商品调拨");
        }

        fragment = GoodsChooseFragment.newInstance(operationType, getIntent().getStringExtra("no"));
        fragmentManager.beginTransaction().add(R.id.content, fragment).commit();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_clear, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the clear item is handled here, and every item still falls through to the
        // superclass.
        if (item.getItemId() == R.id.clear) {
            fragment.showClearConfirm();
        }

        return super.onOptionsItemSelected(item);
    }
}
