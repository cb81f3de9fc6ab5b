/*
 * Wires NewSaleFragment's begin and end date labels after the parent binder has bound the paging
 * views. Each label is looked up as a required view, cast into the fragment's TextView field, and
 * kept in the holder. It then gets a debounced click listener that calls the matching handler.
 * createHolder makes the parent's bind return this class's holder type, which is what lets the
 * cast at the start of bind succeed.
 */
package com.ixlevo.admin.uinew.sale;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.ixlevo.admin.R;
import com.ixlevo.admin.base.PageItemListFragment$$ViewBinder;

public class NewSaleFragment$$ViewBinder<T extends NewSaleFragment> extends PageItemListFragment$$ViewBinder<T> {
  @Override
  public Unbinder bind(Finder finder, final T target, Object source) {
    NewSaleFragment$$ViewBinder.ViewBinderHolder<T> viewHolder = (NewSaleFragment$$ViewBinder.ViewBinderHolder<T>) super.bind(finder, target, source);
    View view;
    // findRequiredView fails when the id is missing from the layout, and the description string
    // names the field and method in that error.
    view = (View) finder.findRequiredView(source, R.id.tv_begin, "field 'begin' and method 'OnClick_Begin'");
    target.begin = (TextView) finder.castView(view, R.id.tv_begin, "field 'begin'");
    viewHolder.beginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick_Begin();
      }
    });
    view = (View) finder.findRequiredView(source, R.id.tv_end, "field 'end' and method 'OnClick_End'");
    target.end = (TextView) finder.castView(view, R.id.tv_end, "field 'end'");
    viewHolder.endView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick_End();
      }
    });
    return viewHolder;
  }

  @Override
  protected NewSaleFragment$$ViewBinder.ViewBinderHolder<T> createHolder(T target) {
    return new NewSaleFragment$$ViewBinder.ViewBinderHolder<>(target);
  }

  protected static class ViewBinderHolder<T extends NewSaleFragment> extends PageItemListFragment$$ViewBinder.PageBinderHolder<T> {
    View beginView;
    View endView;

    protected ViewBinderHolder(T target) {
      super(target);
    }
  }
}
