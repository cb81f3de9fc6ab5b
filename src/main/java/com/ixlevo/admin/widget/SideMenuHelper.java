/*
 * Slides a SideMenuContentLayout sideways to reveal a menu behind it, and slides it back. open and
 * close each set the layout's interception flag and touch listener together, animate translationX
 * over 500 ms, and record opened. toggle, the home menu item and closeIfOpen all go through these
 * two methods. While the menu is open, a tap anywhere on the content closes it.
 */
package com.ixlevo.admin.widget;

import android.content.Context;
import android.support.v4.view.GestureDetectorCompat;
import android.view.GestureDetector;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;

public class SideMenuHelper
{
    private SideMenuContentLayout contentLayout;
    private GestureTouchListener touchListener;
    private boolean opened;

    public SideMenuHelper(SideMenuContentLayout contentLayout)
    {
        this.contentLayout = contentLayout;
        this.touchListener = new GestureTouchListener(this, contentLayout.getContext());
    }

    public boolean getOpened()
    {
        return opened;
    }

    public boolean handleHomeItem(MenuItem item)
    {
        if (item.getItemId() == android.R.id.home)
        {
            toggle();
            return true;
        }
        return false;
    }

    public void toggle()
    {
        if (getOpened())
            close();
        else
            open();
    }

    public void open()
    {
        contentLayout.setIntercepting(true);
        contentLayout.setOnTouchListener(touchListener);
        // The content shifts by 70% of its width as read at call time. For example, a 720 px wide
        // layout slides 504 px.
        contentLayout.animate().translationX(contentLayout.getWidth() * 0.7f).setDuration(500).start();
        opened = true;
    }

    public void close()
    {
        contentLayout.setIntercepting(false);
        contentLayout.setOnTouchListener(null);
        contentLayout.animate().translationX(0).setDuration(500).start();
        opened = false;
    }

    /**
     * Returns true only when a close actually happened, so callers can fall back to their own
     * handling otherwise.
     */
    public boolean closeIfOpen()
    {
        if (getOpened())
        {
            close();
            return true;
        } else
            return false;
    }

    private class GestureTouchListener implements View.OnTouchListener
    {

        private final GestureDetectorCompat gestureDetector;

        public GestureTouchListener(final SideMenuHelper helper, Context context)
        {
            gestureDetector = new GestureDetectorCompat(context, new GestureDetector.SimpleOnGestureListener()
            {
                @Override
                public boolean onSingleTapUp(MotionEvent e)
                {
                    helper.toggle();
                    return true;
                }
            });
        }

        @Override
        public boolean onTouch(View v, MotionEvent event)
        {
            gestureDetector.onTouchEvent(event);
            // Returning true claims every event, so the detector sees each full down/up sequence.
            // A single tap-up then calls toggle, which closes the open menu.
            return true;
        }
    }
}
