/*
 * Fills a store list row with the store's account and name.
 */
package com.ixlevo.admin.ui.store;

import android.app.Activity;

import com.ixlevo.admin.R;
import com.ixlevo.admin.base.TextRecyclerAdapter;
import com.ixlevo.admin.model.entity.Store;

public class StoreItemAdapter extends TextRecyclerAdapter<Store> {
    public StoreItemAdapter(Activity activity) {
        super(activity, R.layout.activity_store_item);
    }

    @Override
    protected void bindItem(int position, Store item) {
        // Each value goes straight into its TextView by id, with no formatting or null check here.
        setText(R.id.account, item.getAccount());
        setText(R.id.storeName, item.getName());
    }
}
