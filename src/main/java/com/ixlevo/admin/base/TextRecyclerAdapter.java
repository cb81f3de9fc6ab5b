package com.ixlevo.admin.base;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

/**
 * Helpers here act on currentHolder, so they are only valid while bindItem runs.
 */
public abstract class TextRecyclerAdapter<T> extends BaseRecyclerAdapter<T> {


  public TextRecyclerAdapter(Activity activity, int layoutRes) {
    super(activity, layoutRes);
  }

  /**
   * 设置TextView文本,返回TextView本身
   */
  public TextView setText(int viewId, CharSequence txt) {
    // The cast fails if the id belongs to a view that is not a TextView; an unknown id gives null
    // and setText throws.
    TextView textView = (TextView) currentHolder.getView(viewId);
    textView.setText(txt);
    return textView;
  }

  public View findView(int viewId) {
    return currentHolder.getView(viewId);
  }
}
