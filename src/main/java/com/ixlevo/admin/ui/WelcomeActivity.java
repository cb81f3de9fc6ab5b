/*
 * Splash screen that hides the navigation bar before the base onCreate runs and plays the welcome
 * animation on the title view. After three seconds it opens MainActivity if SessionManager reports
 * a login, or LogonActivity otherwise, and then finishes itself.
 */
package com.ixlevo.admin.ui;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import butterknife.BindView;

import com.ixlevo.admin.R;
import com.ixlevo.admin.base.BaseActivity;
import com.ixlevo.admin.network.SessionManager;

public class WelcomeActivity extends BaseActivity {

    private final String clearKey = "CLEAR_KEY";

    @BindView(R.id.title)
    TextView textView;


    private void jumpToNext() {
        // The login check runs when the timer fires, not at creation, so a session saved in the
        // meantime still counts.
        startActivity(new Intent(this, SessionManager.isLoggedIn() ? MainActivity.class : LogonActivity.class));
        finish();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_welcome;
    }

    @Override
    protected void initViews() {
        super.initViews();

        Animation loadAnimation = AnimationUtils.loadAnimation(activity, R.anim.welcome);
        textView.setAnimation(loadAnimation);

        new Handler().postDelayed(() -> jumpToNext(), 3000);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The flag is applied to the decor view before super.onCreate; below this SDK level the
        // navigation bar stays visible.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            // 隐藏底部虚拟导航栏
            // hide bottom soft navigation bar
            View decorView = getWindow().getDecorView();
            int uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
            decorView.setSystemUiVisibility(uiOptions);
        }

        super.onCreate(savedInstanceState);
    }

}
