/*
 * A splash screen that waits two seconds, then opens the main screen when a session is logged in
 * or the login screen otherwise. It then finishes itself, so Back does not return to it.
 */
package com.ixlevo.admin.uinew;

import android.content.Intent;
import android.os.Handler;

import com.ixlevo.admin.R;
import com.ixlevo.admin.base.BaseActivity;
import com.ixlevo.admin.network.SessionManager;

/**
 * 欢迎页面
 */
public class NewWelcomeActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_welcome;
    }

    @Override
    protected void initViews() {
        super.initViews();
        //延时2秒跳转
        new Handler().postDelayed(() -> navigateNext(), 2000);
    }

    private void navigateNext() {
        if (SessionManager.isLoggedIn()) {
            startActivity(new Intent(this, NewMainActivity.class));
        } else {
            startActivity(new Intent(this, NewLoginActivity.class));
        }
        finish();
    }
}
