/*
 * Shows toast messages through one shared Toast. show(text) posts to a Handler, which reuses the
 * existing toast by changing its text and duration and creates one only the first time. cancel
 * hides whichever toast is current.
 */
package com.ixlevo.admin.util;

import android.os.Handler;
import android.view.Gravity;
import android.widget.Toast;

import com.common.app.AppContext;

public class ToastUtils {

    private static Toast toast;

    /**
     * The Handler built with no arguments binds to the looper of the thread that loads this class,
     * so posted toasts run on that thread.
     */
    private static final Handler handler = new Handler();

    public static void show(CharSequence text) {
        postShow(text, Toast.LENGTH_SHORT);
    }

    /**
     * Runs on the caller's thread and replaces the shared toast with a new, centered one.
     */
    public static void show(CharSequence text, int duration) {
        toast = Toast.makeText(AppContext.getApplication(), text, duration);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }
    
    /**
     * 显示消息
     */
    public static void postShow(final CharSequence text, final int duration) {
        handler.post(new Runnable() {
            @Override
            public void run() {
            	if (toast == null) {
            		show(text, duration);
            	} else {
            		toast.setText(text);
            		toast.setDuration(duration);
                    toast.show();
            	}
            }
        });
    }
    
    /**
     * The toast is kept after cancelling, so the next postShow reuses it.
     */
    public static void cancel() {
        if (toast != null) {
            toast.cancel();
        }
    }
}
