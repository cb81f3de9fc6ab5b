/*
 * Binds CheckDetailActivity's views by id, wires its three buttons to click handlers, and returns
 * a holder that later undoes this work. bind looks up each required view and casts it into the
 * matching activity field. For the confirm, begin-check and submit views it also stores the view
 * in the holder and sets a debouncing listener that calls the activity's handler. The holder's
 * unbind nulls every field bound here, detaches those three listeners and then drops its target,
 * so it can run only once per bind.
 */
package com.ixlevo.admin.uinew.check;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.ixlevo.admin.R;

public class CheckDetailActivity$$ViewBinder<T extends CheckDetailActivity> implements ViewBinder<T> {
    @Override
    public Unbinder bind(final Finder finder, final T target, Object source) {
        // The holder is made first so that each clickable view can be recorded as soon as its
        // listener is attached; because createHolder is protected, a subclass can return its own
        // holder type.
        CheckDetailActivity$$ViewBinder.DetailBinderHolder<T> holder = this.createHolder(target);
        // findRequiredView fails with an error that names the quoted field when the id is missing
        // from the source, so the layout must contain every id bound here.
        target.tabLayout = finder.castView(finder.findRequiredView(source, R.id.tabs, "field \'tabLayout\'"), R.id.tabs, "field \'tabLayout\'");
        target.viewPager = finder.castView(finder.findRequiredView(source, R.id.view_pager, "field \'viewPager\'"), R.id.view_pager, "field \'viewPager\'");
        target.mCheckStatus = finder.castView(finder.findRequiredView(source, R.id.tv_checkStatus, "field \'mCheckStatus\'"), R.id.tv_checkStatus, "field \'mCheckStatus\'");
        target.mNo = finder.castView(finder.findRequiredView(source, R.id.tv_no, "field \'mNo\'"), R.id.tv_no, "field \'mNo\'");
        target.mCreater = finder.castView(finder.findRequiredView(source, R.id.tv_creater, "field \'mCreater\'"), R.id.tv_creater, "field \'mCreater\'");
        target.mCreateDate = finder.castView(finder.findRequiredView(source, R.id.tv_createDate, "field \'mCreateDate\'"), R.id.tv_createDate, "field \'mCreateDate\'");
        target.mSureDate = finder.castView(finder.findRequiredView(source, R.id.tv_cureDate, "field \'mSureDate\'"), R.id.tv_cureDate, "field \'mSureDate\'");
        // One view variable is reused for all three buttons, so each view is saved to the holder
        // before the variable is reassigned; unbind needs all three to clear their listeners.
        View view = finder.findRequiredView(source, R.id.check_confirm, "field \'mConfirmCheck\' and method \'OnClick_CheckConfrim\'");
        target.mConfirmCheck = finder.castView(view, R.id.check_confirm, "field \'mConfirmCheck\'");
        holder.confirmView = view;
        // DebouncingOnClickListener ignores a second click that arrives before the first has been
        // handled, so a double tap does not run the handler twice in a row.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.OnClick_CheckConfrim();
            }
        });
        // The begin-check button opens the goods picker through OnClick_BeginCheck.
        view = finder.findRequiredView(source, R.id.beginCheck, "field \'mBeginCheck\' and method \'OnClick_BeginCheck\'");
        target.mBeginCheck = finder.castView(view, R.id.beginCheck, "field \'mBeginCheck\'");
        holder.beginCheckView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.OnClick_BeginCheck();
            }
        });
        view = finder.findRequiredView(source, R.id.submit, "field \'mCheckSubmit\' and method \'OnClick_UpdateData\'");
        target.mCheckSubmit = finder.castView(view, R.id.submit, "field \'mCheckSubmit\'");
        holder.submitView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.OnClick_UpdateData();
            }
        });
        target.mResultParent = finder.castView(finder.findRequiredView(source, R.id.result, "field \'mResultParent\'"), R.id.result, "field \'mResultParent\'");
        return holder;
    }

    protected CheckDetailActivity$$ViewBinder.DetailBinderHolder<T> createHolder(T target) {
        return new CheckDetailActivity$$ViewBinder.DetailBinderHolder<>(target);
    }

    /**
     * Keeps the bound target and the three views that carry listeners, so that unbind can release
     * them.
     */
    protected static class DetailBinderHolder<T extends CheckDetailActivity> implements Unbinder {
        private T target;
        View confirmView;
        View beginCheckView;
        View submitView;

        protected DetailBinderHolder(T target) {
            this.target = target;
        }

        @Override
        public void unbind() {
            // target is set to null at the end of unbind, so a second call fails here instead of
            // touching views that were already released.
            if (target == null) throw new IllegalStateException("Bindings already cleared.");

            target.tabLayout = null;
            target.viewPager = null;
            target.mCheckStatus = null;
            target.mNo = null;
            target.mCreater = null;
            target.mCreateDate = null;
            target.mSureDate = null;
            target.mConfirmCheck = null;
            target.mBeginCheck = null;
            target.mCheckSubmit = null;
            target.mResultParent = null;

            // Listeners are removed before the view references are dropped. Each view is expected
            // to be non-null, which holds because bind sets all three.
            confirmView.setOnClickListener(null);
            confirmView = null;
            beginCheckView.setOnClickListener(null);
            beginCheckView = null;
            submitView.setOnClickListener(null);
            submitView = null;
            target = null;
        }
    }
}
