/*
 * Binds each side-menu entry's title into a row of the left menu list.
 */
package com.ixlevo.admin.ui.main;

import android.app.Activity;

import com.ixlevo.admin.R;
import com.ixlevo.admin.base.TextRecyclerAdapter;
import com.ixlevo.admin.model.entity.IMenu;

public class MenuItemAdapter extends TextRecyclerAdapter<IMenu> {
    public MenuItemAdapter(Activity activity) {
        super(activity, R.layout.fragment_main_left_item);
    }

    @Override
    protected void bindItem(int position, IMenu item) {
        // Only the title is shown; the entry's target class is used by the fragment on click.
        setText(R.id.tv_title, item.getTitle());
    }
}
