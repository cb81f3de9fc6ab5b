/*
 * Base screen for the app's activities. onCreate tints the status bar, inflates the layout from
 * getLayoutId and binds ButterKnife views, then initActivity wires the toolbar and calls the
 * initViews and initData hooks in that order. It implements LoadingView through one lazily created
 * dialog. It forwards results for its own permission request code to the onPermissionGranted and
 * onPermissionDenied hooks, and runs each registered FinishCallback when finish is called.
 */
package com.ixlevo.admin.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;

import com.google.common.collect.Lists;
import com.ixlevo.admin.R;
import com.ixlevo.admin.util.CollectionUtils;
import com.ixlevo.admin.util.DialogHelper;
import com.ixlevo.admin.util.ToastUtils;

import java.util.List;

public abstract class BaseActivity extends AppCompatActivity implements LoadingView {

  protected Activity activity;
  protected FragmentManager fragmentManager;
  protected Toolbar toolbar;
  private Dialog loadingDialog;
  private List<FinishCallback> finishCallbacks;
  private int state = 0;
  /**
   * Only results carrying this request code reach the permission hooks; results for other codes
   * are left to the superclass.
   */
  private final int permissionRequestCode = 998;

  protected abstract int getLayoutId();


  /**
   * Subclasses return 0 to skip the navigation click listener set in setupToolbar.
   */
  protected int getNavigationIconRes() {
    return R.mipmap.black;
  }

  protected void initViews() {
  }

  protected void initData() {
  }

  /**
   * 初始化工作
   */
  private void initActivity() {
    activity = this;
    fragmentManager = getSupportFragmentManager();
    // Looked up after setContentView, so a layout without an R.id.toolbar view leaves toolbar null
    // and skips all action bar setup.
    toolbar = findViewById(R.id.toolbar);
    if (toolbar != null) {
      toolbar.setTitleTextAppearance(activity, R.style.toolbar_TitleText);
      setSupportActionBar(toolbar);
      setupToolbar();
    }
    initViews();
    // initData is skipped if initViews has already called finish.
    if (!isFinishing()) {
      initData();
    }
  }

  protected void setupToolbar() {
    // 显示回退按钮
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    // The back button is shown either way; only the click handling depends on this value.
    if (getNavigationIconRes() != 0) {
      toolbar.setNavigationOnClickListener(view -> finish());
    }
  }

  protected void onPermissionGranted(int permissionRequestCode) {
  }

  protected void onPermissionDenied(int permissionRequestCode) {
  }

  @Override
  public void dismissLoading() {
    if (loadingDialog != null) {
      loadingDialog.dismiss();
    }
  }

  public void showDefaultLoading() {
    showLoadingDialog(getString(R.string.loading_string),false);
  }

  /**
   * The dialog is built once and reused, so message and cancelable only take effect on the first
   * call; later calls show the same dialog again.
   */
  public void showLoadingDialog(String message,boolean cancelable) {
    if (loadingDialog == null) {
      loadingDialog =
              DialogHelper.createLoadingDialog(activity, message,cancelable);
    }
    loadingDialog.show();
  }

  @Override
  public void showLoading(String message) {
    showLoadingDialog(message,false);
  }


  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // Status bar flags are set before super.onCreate and only on API 23 and up, where a light
    // status bar with dark icons over the whiteF5 color is available.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      View decorView = getWindow().getDecorView();
      decorView.setSystemUiVisibility(
              View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
      Window window = getWindow();
      window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
      window.setStatusBarColor(getResources().getColor(R.color.whiteF5, null));
    }
    super.onCreate(savedInstanceState);
    int id = getLayoutId();
    // A layout id of 0 skips both setContentView and ButterKnife binding, since binding needs the
    // inflated views.
    if (id != 0) {
      setContentView(id);
      ButterKnife.bind(this);
    }
    initActivity();
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                         int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    if (requestCode == permissionRequestCode) {
      // An empty grantResults array, as when the request is interrupted, counts as denied; when
      // several permissions are requested only the first result decides.
      if (0 < grantResults.length && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
        onPermissionGranted(requestCode);
        ToastUtils.show("授权成功");
      } else {
        onPermissionDenied(requestCode);
        ToastUtils.show("授权失败");
      }
    }
  }

  @Override
  public void finish() {
    // Callbacks run after super.finish, in the order they were added.
    super.finish();
    if (CollectionUtils.isNotEmpty(finishCallbacks)) {
      for (FinishCallback finishCallback : finishCallbacks) {
        finishCallback.onFinish();
      }
    }
  }

  public interface FinishCallback {
    void onFinish();
  }

  /**
   * The list is created on first use, so finish does nothing extra until a callback is added; the
   * same callback added twice runs twice.
   */
  public void addFinishCallback(FinishCallback finishCallback) {
    if (finishCallbacks == null) {
      finishCallbacks = Lists.newArrayList();
    }
    finishCallbacks.add(finishCallback);
  }
}
