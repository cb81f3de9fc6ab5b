/*
 * Extends the list binder so one holder serves both views. bind reuses the parent's recyclerView
 * binding and holder, then adds refreshLayout. That holder's unbind clears both fields.
 */
package com.ixlevo.admin.base;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.ixlevo.admin.R;

/**
 * Binds PageItemListFragment's refreshLayout on top of the list binding.
 */
public class PageItemListFragment$$ViewBinder<T extends PageItemListFragment> extends ItemListFragment$$ViewBinder<T> {

  @Override
  public Unbinder bind(Finder finder, T target, Object source) {
    // The cast holds because createHolder below, or a subclass's, makes a PageBinderHolder.
    PageBinderHolder<T> holder = (PageBinderHolder<T>) super.bind(finder, target, source);
    View view = finder.findRequiredView(source, R.id.refreshLayout, "field 'refreshLayout'");
    target.refreshLayout = finder.castView(view, R.id.refreshLayout, "field 'refreshLayout'");
    return holder;
  }

  @Override
  protected PageBinderHolder<T> createHolder(T target) {
    return new PageBinderHolder<>(target);
  }

  protected static class PageBinderHolder<T extends PageItemListFragment> extends ViewHolder<T> {

    protected PageBinderHolder(T target) {
      super(target);
    }

    @Override
    protected void unbind(T target) {
      // Calling super keeps the recyclerView clearing. The base unbind() runs this only once and
      // then drops its target, so a second unbind throws.
      super.unbind(target);
      target.refreshLayout = null;
    }
  }
}
