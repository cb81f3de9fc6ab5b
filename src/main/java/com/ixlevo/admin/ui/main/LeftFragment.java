/*
 * Side menu fragment: it shows the session company id as the user name, fills a fixed menu list,
 * opens the activity class of a tapped entry, and logs out after the user confirms. The menu list
 * is set in onViewCreated, after the base class has built its list and the adapter from
 * createAdapter.
 */
package com.ixlevo.admin.ui.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.common.collect.Lists;
import com.ixlevo.admin.R;
import com.ixlevo.admin.base.BaseRecyclerAdapter;
import com.ixlevo.admin.base.ItemListFragment;
import com.ixlevo.admin.model.entity.IMenu;
import com.ixlevo.admin.network.SessionManager;
import com.ixlevo.admin.ui.LogonActivity;
import com.ixlevo.admin.ui.store.StoreActivity;
import com.ixlevo.admin.util.DialogHelper;

import java.util.List;

public class LeftFragment extends ItemListFragment<IMenu> {

    @BindView(R.id.tv_uName)
    TextView mName;

    public static LeftFragment newInstance() {
        Bundle args = new Bundle();
        LeftFragment fragment = new LeftFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main_left;
    }

    @Override
    protected BaseRecyclerAdapter<IMenu> createAdapter(List<IMenu> items) {
        // The items argument is ignored; rows come in later through setItems in onViewCreated.
        return new MenuItemAdapter(activity);
    }

    /**
     * Each entry pairs a visible title with the activity class started when it is tapped.
     */
    private List<IMenu> createMenus() {
        return Lists.newArrayList(
                new IMenu("门店管理", StoreActivity.class)
        );
    }

    @Override
    public void onItemClick(int position, IMenu item) {
        super.onItemClick(position, item);
        // The super call runs before the Intent is built, so any base click handling happens
        // first.
        startActivity(new Intent(activity, item.getClzss()));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // mName is bound by the view binder before this runs, so it is not null here.
        mName.setText(SessionManager.getCompanyId());
        setItems(createMenus());
    }

    @OnClick(R.id.logout)
    public void OnClick_Logout() {
        // Nothing happens until the user confirms; the session is cleared before LogonActivity
        // starts.
        DialogHelper.showDialog(activity, "确认退出吗?", (dialog, which) -> {
            SessionManager.clearSession();
            startActivity(new Intent(activity, LogonActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            // The hosting activity is finished so the main screen is not left behind the logon
            // screen.
            activity.finish();
        });
    }
}
