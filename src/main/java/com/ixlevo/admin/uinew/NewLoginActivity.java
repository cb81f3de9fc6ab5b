/*
 * Shows a login form prefilled with the last username submitted, and sends a login request through
 * LoginTask once both fields are filled. A successful response is copied into SessionManager and
 * saved, after which NewMainActivity starts and this screen finishes. While the request runs, the
 * form is disabled and the button text changes.
 */
package com.ixlevo.admin.uinew;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.ixlevo.admin.R;
import com.ixlevo.admin.base.BaseActivity;
import com.ixlevo.admin.model.request.BaseRequest;
import com.ixlevo.admin.model.request.LoginRequest;
import com.ixlevo.admin.model.response.LoginResponse;
import com.ixlevo.admin.network.ApiCaller;
import com.ixlevo.admin.network.SessionManager;
import com.ixlevo.admin.util.DigestUtils;
import com.ixlevo.admin.util.FormValidator;
import com.ixlevo.admin.util.KeyboardUtils;
import com.ixlevo.admin.util.PrefsUtils;
import com.ixlevo.admin.util.ViewUtils;

public class NewLoginActivity extends BaseActivity {
    @BindView(R.id.uName)
    EditText uName;
    @BindView(R.id.pwd)
    EditText pwd;
    @BindView(R.id.submit)
    TextView submit;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_new_login;
    }

    @Override
    protected void initViews() {
        super.initViews();
        // Shows the name stored under LOGIN_USERNAME by the submit listener, whether or not that
        // attempt logged in.
        uName.setText(PrefsUtils.getString("LOGIN_USERNAME"));
        KeyboardUtils.moveCursorToEnd(uName);
    }

    @Override
    protected void initData() {
        super.initData();
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The name is saved before the form check, so even an incomplete attempt replaces
                // the stored name.
                PrefsUtils.putString("LOGIN_USERNAME",uName.getText().toString());
                if (FormValidator.checkFilled(uName, pwd)) {
                    LoginTask task = new LoginTask(uName.getText().toString(), pwd.getText().toString());
                    task.execute();
                }
            }
        });
    }

    private class LoginTask extends ApiCaller<LoginResponse> {
        private String userName;
        private String password;

        public LoginTask(String userName, String password) {
            this.userName = userName;
            this.password = password;
        }

        @Override
        public void onStart() {
            super.onStart();
            ViewUtils.setEnabled(true, uName, pwd, submit);
            submit.setText("登录");
        }

        @Override
        public void onSuccess(LoginResponse response) {
            super.onSuccess(response);
            // Each response field goes to the session setter shown: userName becomes the company
            // id, account becomes the role name, cooperationId becomes the shop name and
            // cooperationCode becomes the shop id. Other screens read them back under those
            // session names.
            SessionManager.setUserId(response.getData().getUserId());
            SessionManager.setCompanyId(response.getData().getUserName());
            SessionManager.setRoleName(response.getData().getAccount());
            SessionManager.setShopName(response.getData().getCooperationId());
            SessionManager.setToken(response.getData().getToken());
            SessionManager.setShopId(response.getData().getCooperationCode());
            // Runs before NewMainActivity starts, and that activity checks
            // SessionManager.isLoggedIn in initViews.
            SessionManager.saveSession();

            startActivity(new Intent(NewLoginActivity.this, NewMainActivity.class));
            finish();
        }

        @Override
        public void onBeforeRequest() {
            super.onBeforeRequest();
            ViewUtils.setEnabled(false, uName, pwd, submit);
            submit.setText("登录中...");
        }

        @Override
        protected BaseRequest createRequest() {
            // The request receives only the DigestUtils.md5 result of the password, not the typed
            // text.
            return new LoginRequest(userName, DigestUtils.md5(password));
        }

        @Override
        protected Activity getActivity() {
            return activity;
        }
    }
}
