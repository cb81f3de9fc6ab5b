/*
 * Fills a sales report row with the store name and the total from a SaleEntity.
 */
package com.ixlevo.admin.ui.main;

import android.app.Activity;

import com.ixlevo.admin.R;
import com.ixlevo.admin.base.TextRecyclerAdapter;
import com.ixlevo.admin.model.entity.SaleEntity;

public class SaleItemAdapter extends TextRecyclerAdapter<SaleEntity> {
    public SaleItemAdapter(Activity activity) {
        super(activity, R.layout.fragment_main_item);
    }

    @Override
    protected void bindItem(int position, SaleEntity item) {
        // String.format with %s turns a null store name into the text null instead of failing.
        setText(R.id.storeName, String.format("%s", item.getStoreName()));
        // String.valueOf gives the total as plain text with no number formatting.
        setText(R.id.price, String.valueOf(item.getTotal()));
    }
}
