/*
 * Binds and releases LogonActivity's three view fields. bind looks up the username field, the
 * password field and the submit view by id through the Finder. It casts each one to its field's
 * type, stores it on the target, and returns an Unbinder tied to that target. Calling unbind nulls
 * those fields and drops the target, so a second call throws.
 */
package com.ixlevo.admin.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ixlevo.admin.R;

public class LogonActivity$$ViewBinder<T extends LogonActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    UnbinderImpl unbinder = this.createUnbinder(target);
    View view;
    view = finder.findRequiredView(source, R.id.uName, "field 'uName'");
    target.uName = finder.castView(view, R.id.uName, "field 'uName'");
    view = finder.findRequiredView(source, R.id.pwd, "field 'pwd'");
    target.pwd = finder.castView(view, R.id.pwd, "field 'pwd'");
    view = finder.findRequiredView(source, R.id.submit, "field 'submit'");
    target.submit = finder.castView(view, R.id.submit, "field 'submit'");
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

    @Override
    public void unbind() {
      // A null target means unbind has already run, so a repeat call fails loudly instead of doing
      // nothing.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.uName = null;
      target.pwd = null;
      target.submit = null;

      target = null;
    }
  }
}
