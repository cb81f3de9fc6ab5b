/*
 * Holds one application-wide Volley queue, created when the class loads, to which all requests are
 * added and from which they are cancelled by tag.
 */
package com.ixlevo.admin.network;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

import com.common.app.AppContext;

/**
 * 获取 RequestQueue 对象
 */
public class VolleyQueueHolder {
    public static final RequestQueue requestQueue = Volley.newRequestQueue(AppContext.getApplication());

    static {
        requestQueue.start();
    }

    public static void addRequest(Request request) {
        requestQueue.add(request);
    }

    /**
     * ApiCaller passes an Activity hash code, matching the tag that it sets on each request.
     */
    public static void cancelRequests(Object tag){
        requestQueue.cancelAll(tag);
    }
}
