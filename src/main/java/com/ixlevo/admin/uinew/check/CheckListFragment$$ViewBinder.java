/*
 * Extends the base paged-list binder so it also binds CheckListFragment's search input and routes
 * its editor actions to OnEditAction.
 */
package com.ixlevo.admin.uinew.check;

import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.ixlevo.admin.R;
import com.ixlevo.admin.base.PageItemListFragment$$ViewBinder;

public class CheckListFragment$$ViewBinder<T extends CheckListFragment> extends PageItemListFragment$$ViewBinder<T>  {
    @Override
    public Unbinder bind(butterknife.internal.Finder finder, final T target, Object source) {
        // super.bind builds its holder through the overridden createHolder, which makes the cast
        // to ListBinderHolder valid and lets inputView be recorded on it.
        CheckListFragment$$ViewBinder.ListBinderHolder<T> holder = (ListBinderHolder)super.bind(finder, target, source);
        View view = finder.findRequiredView(source, R.id.input, "field \'mInput\' and method \'OnEditAction\'");
        target.mInput = finder.castView(view, R.id.input, "field \'mInput\'");
        holder.inputView = view;
        ((TextView)view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                // The handler's result is returned unchanged; false leaves the editor's default
                // action handling in place.
                return target.OnEditAction(textView, actionId, event);
            }
        });
        return holder;
    }

    @Override
    protected CheckListFragment$$ViewBinder.ListBinderHolder<T> createHolder(T target) {
        return new CheckListFragment$$ViewBinder.ListBinderHolder<>(target);
    }

    protected static class ListBinderHolder<T extends CheckListFragment> extends PageItemListFragment$$ViewBinder.PageBinderHolder<T> {
        View inputView;

        protected ListBinderHolder(T target) {
            super(target);
        }
    }
}
