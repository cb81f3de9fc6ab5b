/*
 * Connects a CreateSwapActivity to its layout. bind looks up four required views by id, casts them
 * into the activity's fields, and wires the submit and reset views to OnClick_Submit and
 * OnClick_Reset through debouncing click listeners. The returned holder remembers those two
 * clickable views, so unbind can detach their listeners and null every field that bind set.
 */
package com.ixlevo.admin.ui.swap;

import android.support.annotation.CallSuper;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ixlevo.admin.R;

public class CreateSwapActivity$$ViewBinder<T extends CreateSwapActivity> implements ViewBinder<T> {
  @Override
  public Unbinder bind(final Finder finder, final T target, Object source) {
    // The holder is created before any lookup, and createHolder is a protected hook that a
    // subclass can override to supply its own holder.
    CreateSwapBinderHolder<T> holder = createHolder(target);
    View view;
    // findRequiredView fails with the quoted description when the id is absent, so a layout
    // missing any of these views stops binding here.
    view = finder.findRequiredView(source, R.id.sp_swapType, "field 'mSpinnerType'");
    target.mSpinnerType = finder.castView(view, R.id.sp_swapType, "field 'mSpinnerType'");
    view = finder.findRequiredView(source, R.id.swap_store, "field 'mSpinnerStock'");
    target.mSpinnerStock = finder.castView(view, R.id.swap_store, "field 'mSpinnerStock'");
    view = finder.findRequiredView(source, R.id.tv_selectedCount, "field 'mSelectedCount'");
    target.mSelectedCount = finder.castView(view, R.id.tv_selectedCount, "field 'mSelectedCount'");
    view = finder.findRequiredView(source, R.id.sp_staff_spinner, "field 'mSpinnerStaff'");
    target.mSpinnerStaff = finder.castView(view, R.id.sp_staff_spinner, "field 'mSpinnerStaff'");
    view = finder.findRequiredView(source, R.id.tv_submit, "method 'OnClick_Submit'");
    // This view is kept only on the holder, not on the activity, so unbind can still reach it to
    // clear the listener.
    holder.submitView = view;
    // DebouncingOnClickListener drops clicks that follow one another too quickly, so a double tap
    // reaches OnClick_Submit once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.OnClick_Submit();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_rest, "method 'OnClick_Reset'");
    holder.resetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.OnClick_Reset();
      }
    });
    return holder;
  }

  protected CreateSwapBinderHolder<T> createHolder(T target) {
    return new CreateSwapBinderHolder<>(target);
  }

  protected static class CreateSwapBinderHolder<T extends CreateSwapActivity> implements Unbinder {
    private T target;

    View submitView;

    View resetView;

    protected CreateSwapBinderHolder(T target) {
      this.target = target;
    }

    @CallSuper
    @Override
    public void unbind() {
      // A second unbind throws, because the first one ends by setting target to null.
      if (target == null) throw new IllegalStateException("Bindings already cleared.");

      target.mSpinnerType = null;
      target.mSpinnerStock = null;
      target.mSelectedCount = null;
      target.mSpinnerStaff = null;

      submitView.setOnClickListener(null);
      submitView = null;
      resetView.setOnClickListener(null);
      resetView = null;
      target = null;
    }
  }
}
