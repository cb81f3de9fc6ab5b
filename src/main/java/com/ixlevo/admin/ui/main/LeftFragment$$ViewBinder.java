/*
 * Extends the parent fragment's binder to wire the name TextView and the logout button onto a
 * LeftFragment. It reuses the parent's holder, which is made by the overridden createHolder, and
 * adds the logout view to it.
 */
package com.ixlevo.admin.ui.main;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.ixlevo.admin.R;
import com.ixlevo.admin.base.ItemListFragment$$ViewBinder;

public class LeftFragment$$ViewBinder<T extends LeftFragment> extends ItemListFragment$$ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // The cast holds because createHolder below always returns this subclass's ViewHolder.
        ViewHolder<T> viewHolder = (ViewHolder<T>) super.bind(finder, target, source);
        View view;
        view = finder.findRequiredView(source, R.id.tv_uName, "field 'mName'");
        target.mName = finder.castView(view, R.id.tv_uName, "field 'mName'");
        // The logout view is kept in the holder and reused for the listener in the same
        // assignment.
        viewHolder.logoutButton = view = finder.findRequiredView(source, R.id.logout, "method 'OnClick_Logout'");
        // DebouncingOnClickListener drops rapid repeat taps, so logout is prompted once per burst.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.OnClick_Logout();
            }
        });
        return viewHolder;
    }

    @Override
    protected ViewHolder<T> createHolder(T target) {
        return new ViewHolder<>(target);
    }

    protected static class ViewHolder<T extends LeftFragment> extends ItemListFragment$$ViewBinder.ViewHolder<T> {

        /**
         * Holds the logout view found during bind.
         */
        View logoutButton;

        protected ViewHolder(T target) {
            super(target);
        }

        @Override
        protected void unbind(T target) {
            super.unbind(target);
            target.mName = null;
            logoutButton.setOnClickListener(null);
            logoutButton = null;
        }

    }

}
