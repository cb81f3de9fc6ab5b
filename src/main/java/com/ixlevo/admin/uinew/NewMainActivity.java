/*
 * Guards the main screen on the session. Without a login it opens NewLoginActivity and finishes;
 * otherwise it adds NewMainFragment to the content container and shows the stored company id in
 * the header.
 */
package com.ixlevo.admin.uinew;

import android.content.Intent;
import android.widget.TextView;

import butterknife.BindView;

import com.ixlevo.admin.R;
import com.ixlevo.admin.base.BaseActivity;
import com.ixlevo.admin.network.SessionManager;
import com.ixlevo.admin.uinew.main.NewMainFragment;

public class NewMainActivity extends BaseActivity {
    @BindView(R.id.tv_login_UserName)
    TextView loginUserName;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_main;
    }

    @Override
    protected void initViews() {
        super.initViews();
        if (!SessionManager.isLoggedIn()) {
            startActivity(new Intent(this, NewLoginActivity.class));
            finish();
            return;
        } else {
            fragmentManager.beginTransaction()
                    .add(R.id.content, NewMainFragment.newInstance())
                    .commit();

            // This company id holds the userName from the login response, as NewLoginActivity
            // stores it.
            loginUserName.setText(SessionManager.getCompanyId());
        }
    }
}
