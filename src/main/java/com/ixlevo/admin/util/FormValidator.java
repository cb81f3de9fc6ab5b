/*
 * Checks that each given text view holds text. It stops at the first empty one, shows that view's
 * hint as a toast and returns false; an empty argument list returns true.
 */
package com.ixlevo.admin.util;

import android.text.TextUtils;
import android.widget.TextView;

public class FormValidator {

	private static final Integer DEFAULT_COUNT = 2;

    public static boolean checkFilled (TextView... views) {
	    for (TextView view : views) {
	        if (TextUtils.isEmpty(view.getText())) {
	            ToastUtils.show(view.getHint());
	            return false;
	        }
	    }
        return true;
    }
}
