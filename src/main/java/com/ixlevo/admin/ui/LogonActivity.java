/*
 * Login screen that prefills the last saved username. When submit is clicked with both fields
 * filled, it runs a LoginTask that sends the username and an MD5 digest of the password.
 * onBeforeRequest disables the inputs and shows a loading message, and onStart and onNoNetwork
 * turn the inputs back on. On success the task saves the username and session data, broadcasts a
 * "login" intent, and replaces this screen with MainActivity.
 */
package com.ixlevo.admin.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.common.app.AppContext;
import com.ixlevo.admin.R;
import com.ixlevo.admin.base.BaseActivity;
import com.ixlevo.admin.network.ApiCaller;
import com.ixlevo.admin.network.SessionManager;
import com.ixlevo.admin.util.DigestUtils;
import com.ixlevo.admin.util.FormValidator;
import com.ixlevo.admin.util.KeyboardUtils;
import com.ixlevo.admin.util.PrefsUtils;
import com.ixlevo.admin.model.request.BaseRequest;
import com.ixlevo.admin.model.request.LoginRequest;
import com.ixlevo.admin.model.resbody.LoginEntity;
import com.ixlevo.admin.model.response.LoginResponse;

public class LogonActivity extends BaseActivity {

    public static Intent createIntent(Context context) {
        return new Intent(context, LogonActivity.class);
    }

    @BindView(R.id.uName)
    EditText uName;
    @BindView(R.id.pwd)
    EditText pwd;
    @BindView(R.id.submit)
    TextView submit;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initViews() {
        super.initViews();

        // The key "LOGIN_USERNAME" is the same one onSuccess writes, so the last successful
        // username reappears here.
        uName.setText(PrefsUtils.getString("LOGIN_USERNAME"));
        KeyboardUtils.moveCursorToEnd(uName);
    }

    @Override
    protected void initData() {
        super.initData();

        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A task is started only when checkFilled accepts both uName and pwd; otherwise
                // the click starts no request.
                if (FormValidator.checkFilled(uName, pwd)) {

                    // 提交登录
                    // submit login
                    new LoginTask(uName.getText().toString(), pwd.getText().toString()).execute();
                }
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning false without calling super skips the default Back handling, so Back cannot
        // close the login screen.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }


    private class LoginTask extends ApiCaller<LoginResponse> {
        private String username;
        private String password;

        public LoginTask(String username, String password) {
            this.username = username;
            this.password = password;
        }

        @Override
        protected BaseRequest createRequest() {
            // Only the MD5 digest of the password goes into the LoginRequest; the plain text stays
            // inside this task.
            String pwd = DigestUtils.md5(password);
            return new LoginRequest(username, pwd);
        }

        @Override
        public void onStart() {
            super.onStart();
            // Restores the inputs that onBeforeRequest disabled and hides the loading message.
            uName.setEnabled(true);
            pwd.setEnabled(true);
            submit.setEnabled(true);

            dismissLoading();
        }

        @Override
        public void onSuccess(LoginResponse loginResponse) {
            super.onSuccess(loginResponse);

            //保存本地登录用户信息
            PrefsUtils.putString("LOGIN_USERNAME", username);

            //保存登录的Session
            final LoginEntity entity = loginResponse.getData();
            // Session fields are filled from differently named entity fields: userName goes to
            // companyId, cooperationId to shopName, and cooperationCode to shopId. MainActivity
            // uses getCompanyId as its title.
            SessionManager.setUserId(entity.getUserId());
            SessionManager.setCompanyId(entity.getUserName());
            SessionManager.setShopName(entity.getCooperationId());

            SessionManager.setToken(entity.getToken());
            SessionManager.setShopId(entity.getCooperationCode());

            SessionManager.saveSession();
            // 执行等待登录的请求
            AppContext.sendBroadcast(new Intent("login"));

            //Jump to MainActivity
            startActivity(new Intent(activity, MainActivity.class));
            // Finishing removes the login screen, so it does not remain behind MainActivity.
            finish();
        }

        @Override
        public void onBeforeRequest() {
            super.onBeforeRequest();
            // Disabling the inputs during the request blocks a second submit until onStart or
            // onNoNetwork re-enables them.
            uName.setEnabled(false);
            pwd.setEnabled(false);
            submit.setEnabled(false);

            showLoading("登录中...");
        }

        @Override
        public void onNoNetwork() {
            super.onNoNetwork();

            // With no network, the inputs are re-enabled so the user can try again.
            uName.setEnabled(true);
            pwd.setEnabled(true);
            submit.setEnabled(true);
        }

        @Override
        protected Activity getActivity() {
            return activity;
        }
    }

}
