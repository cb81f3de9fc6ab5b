package com.ixlevo.admin.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.a.b;
import butterknife.a.c;

import com.ixlevo.admin.R;

public class WelcomeActivity$$ViewBinder<T extends WelcomeActivity> implements c<T> {
  @Override
  public Unbinder a(final b finder, final T target, Object source) {
    UnbinderImpl unbinder = this.createUnbinder(target);
    View view;
    view = finder.a(source, R.id.title, "field 'textView'");
    target.textView = finder.a(view, R.id.title, "field 'textView'");
    return unbinder;
  }

  protected UnbinderImpl<T> createUnbinder(T target) {
    return new UnbinderImpl<T>(target);
  }

  protected static class UnbinderImpl<T extends WelcomeActivity> implements Unbinder {
    private T target;

    protected UnbinderImpl(T target) {
      this.target = target;
    }
  }
}
