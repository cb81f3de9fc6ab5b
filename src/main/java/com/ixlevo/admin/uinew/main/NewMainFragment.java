/*
 * Shows the home menu as a two-column grid and opens the activity tied to the entry that was
 * tapped. createMenus builds a fixed list of seven entries, each made of a title, an activity
 * class and an icon. onViewCreated passes that list to setItems after the base fragment has set up
 * its views. createAdapter supplies MenuItemAdapter, createLayoutManager supplies the grid, and
 * setupRecyclerView adds equal padding on all four sides.
 */
package com.ixlevo.admin.uinew.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.common.collect.Lists;
import com.ixlevo.admin.R;
import com.ixlevo.admin.base.BaseRecyclerAdapter;
import com.ixlevo.admin.base.ItemListFragment;
import com.ixlevo.admin.model.entity.IMenu;
import com.ixlevo.admin.ui.goods.GoodsActivity;
import com.ixlevo.admin.ui.main.EmptyActivity;
import com.ixlevo.admin.ui.store.StoreActivity;
import com.ixlevo.admin.uinew.check.CheckActivity;
import com.ixlevo.admin.uinew.sale.NewSaleActivity;
import com.ixlevo.admin.uinew.sys.SysActivity;
import com.ixlevo.admin.util.DensityUtils;

import java.util.List;

public class NewMainFragment extends ItemListFragment<IMenu> {

    public static NewMainFragment newInstance() {

        Bundle bundle = new Bundle();

        NewMainFragment fragment = new NewMainFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The order here is the grid order, filled two per row, and two entries open the same
     * EmptyActivity.
     */
    private List<IMenu> createMenus() {
        return Lists.newArrayList(
                new IMenu("销售", NewSaleActivity.class, R.mipmap.menu_sale),
                new IMenu("盘点", CheckActivity.class, R.mipmap.menu_check),
                new IMenu("商品", GoodsActivity.class, R.mipmap.goods_),
                new IMenu("会员", EmptyActivity.class, R.mipmap.menu_member),
                new IMenu("员工", EmptyActivity.class, R.mipmap.menu_staff),
                new IMenu("门店", StoreActivity.class, R.mipmap.menu_store),
                new IMenu("系统", SysActivity.class, R.mipmap.menu_sys));
    }

    @Override
    protected BaseRecyclerAdapter<IMenu> createAdapter(List<IMenu> list) {
        // The list parameter is not passed to the adapter; items arrive later through setItems.
        return new MenuItemAdapter(activity);
    }

    @Override
    public void onItemClick(int position, IMenu menu) {
        super.onItemClick(position, menu);


        startActivity(new Intent(activity, menu.getClzss()));

    }


    @Override
    protected void setupRecyclerView(RecyclerView recyclerView) {
        super.setupRecyclerView(recyclerView);
        // 8 dp is converted to pixels so the gap is the same physical size on screens of any
        // density.
        int padding = DensityUtils.dp2px(8);
        recyclerView.setPadding(padding, padding, padding, padding);
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new GridLayoutManager(activity, 2);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setItems(createMenus());
    }
}
