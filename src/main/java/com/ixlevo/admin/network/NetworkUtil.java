/*
 * Asks the system ConnectivityManager for the active network and treats the device as online only
 * when one exists and reports connected; no active network means offline.
 */
package com.ixlevo.admin.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.common.app.AppContext;

public class NetworkUtil {
    /**
     * 当前网络是否可用
     */
    public static boolean isNetworkAvailable() {
        NetworkInfo activeNetwork = getActiveNetwork();
        return activeNetwork != null && activeNetwork.isConnected();
    }

    /**
     * 激活的网络信息
     */
    public static NetworkInfo getActiveNetwork() {
        ConnectivityManager systemService = (ConnectivityManager) AppContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        return systemService.getActiveNetworkInfo();
    }
}
