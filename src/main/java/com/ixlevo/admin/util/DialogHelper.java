/*
 * Builds standard dialogs. The two showDialog overloads and showAlert create an AlertDialog,
 * display it at once and return it. createLoadingDialog only builds a loading dialog from a layout
 * and a style and leaves showing it to the caller.
 */
package com.ixlevo.admin.util;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnClickListener;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.ixlevo.admin.R;

public class DialogHelper {
	
	/**
	 * The Cancel button only dismisses the dialog; just the OK button runs the caller's listener.
	 */
	public static Dialog showDialog(Context context, CharSequence message, OnClickListener okListener) {
		return new AlertDialog.Builder(context).setMessage(message)
				.setNegativeButton(android.R.string.cancel, new OnClickListener() {
            		@Override
					public void onClick(DialogInterface dialog, int which) {
            			dialog.dismiss();
					}
            	}).setPositiveButton(android.R.string.ok, okListener)
				.show();
	}
	
	/**
	 * Both listeners come from the caller, so pressing Cancel does whatever cancelListener does.
	 */
	public static Dialog showDialog(Context context, CharSequence message,
									OnClickListener cancelListener,
                                    OnClickListener okListener) {
		return new AlertDialog.Builder(context).setMessage(message)
				.setNegativeButton(android.R.string.cancel, cancelListener)
				.setPositiveButton(android.R.string.ok, okListener)
				.show();
	}
	
	/**
	 * The dialog is not shown here: the caller must call show() and later dismiss().
	 */
	public static Dialog createLoadingDialog(Context context, String msg, boolean cancelable) {
		// use a layout to inflate the view
		View view = LayoutInflater.from(context).inflate(R.layout.layout_loading, null);

		// create dialog
		Dialog dialog = new Dialog(context, R.style.loadDialog);
		// cancelable only decides whether a tap outside the dialog closes it. setCancelable is not
		// called, so the back key keeps the Dialog default.
		dialog.setCanceledOnTouchOutside(cancelable);
		dialog.setContentView(view, new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT));
		return dialog;
	}

	/**
	 * setCancelable(false) blocks dismissal by the back key or by an outside tap, which leaves OK
	 * as the only way out.
	 */
	public static Dialog showAlert(Context context, CharSequence message, DialogInterface.OnClickListener listener) {
		return new AlertDialog.Builder(context).setMessage(message)
				.setCancelable(false)
				.setPositiveButton(android.R.string.ok, listener)
				.show();
	}
}
