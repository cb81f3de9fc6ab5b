package com.ixlevo.admin.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

/**
 * Inflates getLayoutId and binds its views with ButterKnife; the loading dialog is the hosting
 * BaseActivity's.
 */
public abstract class BaseFragment extends Fragment {

  /**
   * The hosting activity, set when the fragment is attached.
   */
  protected Activity activity;

  protected abstract int getLayoutId();

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    activity = getActivity();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(getLayoutId(), container, false);
    ButterKnife.bind(this, view);
    return view;
  }

  public void showLoading() {
    ((BaseActivity) activity).showDefaultLoading();
  }

  public void dismissLoading() {
    ((BaseActivity) activity).dismissLoading();
  }
}
