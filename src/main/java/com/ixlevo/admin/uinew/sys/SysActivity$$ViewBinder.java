/*
 * Connects SysActivity's exit field to the view with id tv_exit and returns an unbinder that
 * clears it again. bind looks the view up through the Finder, casts it to TextView and stores it
 * on the target. The ViewUnbinder holds the target until unbind is called once.
 */
package com.ixlevo.admin.uinew.sys;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ixlevo.admin.R;

public class SysActivity$$ViewBinder<T extends SysActivity> implements ViewBinder<T>
{
    public SysActivity$$ViewBinder()
    {
    }

    @Override
    public Unbinder bind(Finder finder, T target, Object source)
    {
        SysActivity$$ViewBinder.ViewUnbinder<T> unbinder = this.createUnbinder(target);
        Object view;
        // Butterknife uses the description string in its error message when the view is missing or
        // the cast fails.
        view = finder.findRequiredView(source, R.id.tv_exit, "field \'exit\'");
        target.exit = (TextView)finder.castView((View)view, R.id.tv_exit, "field \'exit\'");

        return unbinder;


    }

    protected SysActivity$$ViewBinder.ViewUnbinder<T> createUnbinder(T target)
    {
        return new SysActivity$$ViewBinder.ViewUnbinder<>(target);
    }

    protected static class ViewUnbinder<T extends SysActivity> implements Unbinder
    {
        private T target;

        protected ViewUnbinder(T target)
        {
            this.target = target;
        }

        @Override
        public void unbind()
        {
            // A second unbind call finds target already null and throws instead of clearing twice.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.exit = null;

            target = null;
        }
        }

}
