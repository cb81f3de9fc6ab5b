/*
 * Binds one sales entry to a row, showing its store name and its total.
 */
package com.ixlevo.admin.uinew.sale;

import android.app.Activity;

import com.ixlevo.admin.R;
import com.ixlevo.admin.base.TextRecyclerAdapter;
import com.ixlevo.admin.model.entity.SaleEntity;

public class SaleItemAdapter extends TextRecyclerAdapter<SaleEntity> {

    public SaleItemAdapter(Activity context) {
        super(context, R.layout.fragment_main_item);
    }

    @Override
    protected void bindItem(int position, SaleEntity model) {
        // Formatting with %s turns a null store name into the text null instead of throwing.
        setText(R.id.storeName, String.format("%s", model.getStoreName()));
        setText(R.id.price, String.valueOf(model.getTotal()));
    }
}
