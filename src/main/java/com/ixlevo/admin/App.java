package com.ixlevo.admin;

import android.app.Application;

import com.common.app.AppContext;
import com.ixlevo.admin.util.PrefsUtils;

/**
 * The Application named in the manifest. It hands itself to AppContext and opens the preferences
 * before any activity reads the session.
 */
public class App extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        AppContext.init(this);
        PrefsUtils.init(this);
    }
}
