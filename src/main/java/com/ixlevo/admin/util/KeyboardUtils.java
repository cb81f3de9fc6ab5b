package com.ixlevo.admin.util;

import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class KeyboardUtils {
	
	public static void hideKeyboard(View view) {
		if (view == null) {
			return;
		}
		// Throws NullPointerException if the returned service is null.
		InputMethodManager imm = (InputMethodManager) com.common.app.AppContext.getSystemService("input_method");
		// HIDE_NOT_ALWAYS leaves a keyboard that the user opened explicitly on screen.
		imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
		view.clearFocus();
	}

	public static void moveCursorToEnd(View view) {
		if (view instanceof EditText) {
			((EditText) view).setSelection(((EditText) view).getText().toString().length());
		}
	}
}
