/*
 * A FrameLayout whose touch interception can be forced on by a flag. While intercepting is true,
 * every touch event stops at this layout and never reaches its children. Otherwise FrameLayout's
 * default decision applies. SideMenuHelper turns the flag on when the menu opens, so touches on
 * the shifted content go to the helper's own listener.
 */
package com.ixlevo.admin.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class SideMenuContentLayout extends FrameLayout
{

    public SideMenuContentLayout(Context context)
    {
        super(context);
    }

    public SideMenuContentLayout(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public SideMenuContentLayout(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public SideMenuContentLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes)
    {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    private boolean intercepting;

    public void setIntercepting(boolean intercepting)
    {
        this.intercepting = intercepting;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev)
    {
        return intercepting || super.onInterceptTouchEvent(ev);
    }
}
