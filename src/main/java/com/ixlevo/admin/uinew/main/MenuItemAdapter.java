/*
 * Binds one menu entry to a grid cell by loading its drawable resource into the image view and
 * showing its title.
 */
package com.ixlevo.admin.uinew.main;

import android.app.Activity;
import android.widget.ImageView;

import com.ixlevo.admin.R;
import com.ixlevo.admin.base.TextRecyclerAdapter;
import com.ixlevo.admin.model.entity.IMenu;
import com.ixlevo.admin.util.ImageLoader;

public class MenuItemAdapter extends TextRecyclerAdapter<IMenu> {

    public MenuItemAdapter(Activity context) {
        super(context, R.layout.fragment_new_main_item);
    }


    @Override
    protected void bindItem(int position, IMenu model) {
        // getResource holds a resource id, like the mipmap ids given in NewMainFragment's menu
        // list.
        ImageLoader.loadResource(model.getResource(), (ImageView) findView(R.id.iv_menuImg));
        setText(R.id.tv_menuName, model.getTitle());
    }
}
