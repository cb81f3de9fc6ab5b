/*
 * Binds a NewLoginActivity's username field, password field and submit view by id into its fields.
 * No click listeners are attached, so the returned holder only has to null those three fields on
 * unbind and then drop the target.
 */
package com.ixlevo.admin.uinew;

import android.support.annotation.CallSuper;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ixlevo.admin.R;

public class NewLoginActivity$$ViewBinder<T extends NewLoginActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    NewLoginBinderHolder<T> holder = createHolder(target);
    View view;
    view = finder.findRequiredView(source, R.id.uName, "field 'uName'");
    target.uName = finder.castView(view, R.id.uName, "field 'uName'");
    view = finder.findRequiredView(source, R.id.pwd, "field 'pwd'");
    target.pwd = finder.castView(view, R.id.pwd, "field 'pwd'");
    view = finder.findRequiredView(source, R.id.submit, "field 'submit'");
    target.submit = finder.castView(view, R.id.submit, "field 'submit'");
    return holder;
  }

  /**
   * A protected hook that a subclass can override to return its own holder type.
   */
  protected NewLoginBinderHolder<T> createHolder(T target) {
    return new NewLoginBinderHolder<>(target);
  }

  protected static class NewLoginBinderHolder<T extends NewLoginActivity> implements Unbinder {
    private T target;

    protected NewLoginBinderHolder(T target) {
      this.target = target;
    }

    @CallSuper
    @Override
    public void unbind() {
      // A second call throws, since the first one leaves target null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.uName = null;
      target.pwd = null;
      target.submit = null;

      target = null;
    }
  }
}
