/*
 * Extends the page-list binder. After the base binding, it looks up the input view, assigns it to
 * GoodsListFragment.input, forwards its editor actions to OnEditAction, and keeps the view in a
 * ListViewBinderHolder.
 */
package com.ixlevo.admin.ui.goods;

import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.ixlevo.admin.R;
import com.ixlevo.admin.base.PageItemListFragment$$ViewBinder;

public class GoodsListFragment$$ViewBinder<T extends GoodsListFragment> extends PageItemListFragment$$ViewBinder<T> {

    @Override
    public Unbinder bind(Finder finder, final T target, Object source) {
        // The cast relies on super.bind returning the holder made by createHolder, which this
        // class overrides below to build a ListViewBinderHolder.
        ListViewBinderHolder<T> holder = (ListViewBinderHolder<T>) super.bind(finder, target, source);
        View okAction = finder.findRequiredView(source, R.id.input, "field 'input' and method 'OnEditAction'");
        target.input = finder.castView(okAction, R.id.input, "field 'input'");
        holder.inputView = okAction;
        ((TextView) okAction).setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
                return target.OnEditAction(textView, actionId, event);
            }
        });
        return holder;
    }

    @Override
    protected ListViewBinderHolder<T> createHolder(T target) {
        return new ListViewBinderHolder<>(target);
    }

    protected static class ListViewBinderHolder<T extends GoodsListFragment> extends PageBinderHolder<T> {
        /**
         * Keeps the input view that received the editor listener.
         */
        View inputView;

        protected ListViewBinderHolder(T target) {
            super(target);
        }

        @Override
        protected void unbind(T target) {
            super.unbind(target);
            target.input = null;
            ((TextView) inputView).setOnEditorActionListener(null);
            inputView = null;
        }
    }
}
