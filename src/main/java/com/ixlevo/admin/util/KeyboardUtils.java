/*
 * Hides the soft keyboard for a view's window and clears that view's focus. Also places an
 * EditText's cursor after its last character.
 */
package com.ixlevo.admin.util;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.common.app.AppContext;

public class KeyboardUtils {
	
	public static void hideKeyboard(View view) {
		if (view == null) {
			return;
		}
		InputMethodManager imm = (InputMethodManager) AppContext.getSystemService(Context.INPUT_METHOD_SERVICE);
		// HIDE_NOT_ALWAYS leaves the keyboard open if the user opened it explicitly.
		imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
		view.clearFocus();
	}

	public static void moveCursorToEnd(View view) {
		// Views that are not EditText are ignored.
		if (view instanceof EditText) {
			((EditText) view).setSelection(((EditText) view).getText().toString().length());
		}
	}
}
