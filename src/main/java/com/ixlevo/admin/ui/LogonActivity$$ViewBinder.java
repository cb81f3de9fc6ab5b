package com.ixlevo.admin.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.a.b;
import butterknife.a.c;

import com.ixlevo.admin.R;

public class LogonActivity$$ViewBinder<T extends LogonActivity> implements c<T> {
  @Override
  public Unbinder a(final b finder, final T target, Object source) {
    UnbinderImpl unbinder = this.createUnbinder(target);
    View view;
    view = finder.a(source, R.id.uName, "field 'uName'");
    target.uName = finder.a(view, R.id.uName, "field 'uName'");
    view = finder.a(source, R.id.pwd, "field 'pwd'");
    target.pwd = finder.a(view, R.id.pwd, "field 'pwd'");
    view = finder.a(source, R.id.submit, "field 'submit'");
    target.submit = finder.a(view, R.id.submit, "field 'submit'");
    return unbinder;
  }

  protected UnbinderImpl<T> createUnbinder(T target) {
    return new UnbinderImpl<T>(target);
  }

  protected static class UnbinderImpl<T extends LogonActivity> implements Unbinder {
    private T target;

    protected UnbinderImpl(T target) {
      this.target = target;
    }
  }
}
