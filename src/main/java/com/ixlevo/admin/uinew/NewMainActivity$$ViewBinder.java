/*
 * Binds the single login-name TextView of a NewMainActivity into its loginUserName field. The
 * returned holder nulls that field on unbind and throws if unbind is called again after the target
 * has been cleared.
 */
package com.ixlevo.admin.uinew;

import android.support.annotation.CallSuper;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ixlevo.admin.R;

public class NewMainActivity$$ViewBinder<T extends NewMainActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    NewMainBinderHolder<T> holder = createHolder(target);
    View view;
    view = finder.findRequiredView(source, R.id.tv_login_UserName, "field 'loginUserName'");
    target.loginUserName = finder.castView(view, R.id.tv_login_UserName, "field 'loginUserName'");
    return holder;
  }

  /**
   * A protected hook that a subclass can override to return its own holder type.
   */
  protected NewMainBinderHolder<T> createHolder(T target) {
    return new NewMainBinderHolder<>(target);
  }

  protected static class NewMainBinderHolder<T extends NewMainActivity> implements Unbinder {
    private T target;

    protected NewMainBinderHolder(T target) {
      this.target = target;
    }

    @CallSuper
    @Override
    public void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.loginUserName = null;

      target = null;
    }
  }
}
