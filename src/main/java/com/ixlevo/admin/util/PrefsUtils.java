/*
 * Wraps one private SharedPreferences file, named after the app, that stores string values and the
 * saved UserInfo. UserInfo is kept as Gson JSON under its class's simple name. init must run
 * first, because every other method uses the static prefs and editor that it sets.
 */
package com.ixlevo.admin.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.ixlevo.admin.R;
import com.ixlevo.admin.network.SessionManager;

import app.log.AppLogger;

public class PrefsUtils {

	private static SharedPreferences prefs;
	/**
	 * init creates one editor, and every write reuses it.
	 */
	private static SharedPreferences.Editor editor;

	public static String getString(String key) {
		// A missing key returns the empty string rather than null.
		return prefs.getString(key, "");
	}

	public static SessionManager.UserInfo getSavedEntity() {
		String json = prefs.getString(SessionManager.UserInfo.class.getSimpleName(), null);
		// A missing key, an empty string and JSON that cannot be parsed all give null.
		if (TextUtils.isEmpty(json)) {
			return null;
		} else {
			try {
				return new Gson().fromJson(json, SessionManager.UserInfo.class);
			} catch (Exception e) {
				AppLogger.logError(e, "");
				return null;
			}
		}
	}

	@SuppressLint("CommitPrefEdits")
	public static void init(Context context) {
		prefs = context.getSharedPreferences(context.getString(R.string.app_name), Context.MODE_PRIVATE);
		editor = prefs.edit();
	}

	public static void saveEntity(SessionManager.UserInfo user) {
		editor.putString(SessionManager.UserInfo.class.getSimpleName(), new Gson().toJson(user));
		commit();
	}

	public static void putString(String key, String value) {
		editor.putString(key, value);
		commit();
	}

	/**
	 * apply writes to disk asynchronously; commit, used only below API 9, writes synchronously.
	 */
	private static void commit() {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
			editor.apply();
		} else {
			editor.commit();
		}
	}

}
