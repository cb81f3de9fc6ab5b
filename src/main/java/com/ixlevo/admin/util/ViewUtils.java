package com.ixlevo.admin.util;

import android.view.View;

public class ViewUtils {

    /**
     * 设置View的可见性.
     * @param view         View对象.
     * @param gone         为true时隐藏(GONE), 为false时显示(VISIBLE).
     * @return             返回该View的对象.
     */
    public static <V extends View> V setGone(final V view, final boolean gone) {
        if (view != null) {
            // 设置 View 可见性
            if (gone) {
                // Only sets visibility when it changes, avoiding needless layout passes.
                if (View.GONE != view.getVisibility()) {
                    view.setVisibility(View.GONE);
                }
            } else {
                if (view.getVisibility() != View.VISIBLE) {
                    view.setVisibility(View.VISIBLE);
                }
            }
        }
        return view;
    }
    
    /**
     * 设置View的可用性.
     * @param enabled      是否可用的标志
     * @param views         View对象
     */
    public static <V extends View> void setEnabled(boolean enabled, V... views) {
        int count = views.length;
        if (count > 0 ) {
            for (V view : views) {
                // A null element throws.
                view.setEnabled(enabled);
            }
        }
    }
}
