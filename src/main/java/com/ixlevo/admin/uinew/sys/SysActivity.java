/*
 * Shows a system screen whose exit text asks for confirmation when tapped. On confirmation it
 * clears the session and returns to the login screen. initData calls super.initData first and then
 * uses exit, so the field must already be bound at that point.
 */
package com.ixlevo.admin.uinew.sys;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.ixlevo.admin.R;
import com.ixlevo.admin.base.BaseActivity;
import com.ixlevo.admin.network.SessionManager;
import com.ixlevo.admin.uinew.NewLoginActivity;
import com.ixlevo.admin.util.DialogHelper;

public class SysActivity extends BaseActivity
{
    @BindView(R.id.tv_exit)
    TextView exit;
    @Override
    protected int getLayoutId()
    {
        return R.layout.activity_sys;
    }

    @Override
    protected void initData()
    {
        super.initData();
        exit.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The lambda runs as the dialog's confirm handler; the message asks the user to
                // confirm exiting.
                DialogHelper.showDialog(activity, "确认退出吗?", (dialog, i) -> {

                    SessionManager.clearSession();
                    // CLEAR_TASK together with NEW_TASK starts login in a fresh task and removes
                    // every existing activity, so Back cannot return to screens of the cleared
                    // session.
                    startActivity(new Intent(SysActivity.this, NewLoginActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    finish();
                });
            }
        });
    }
}
