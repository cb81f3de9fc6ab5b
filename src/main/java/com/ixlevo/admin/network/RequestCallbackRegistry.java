/*
 * Keeps parked tasks in one static SparseArray keyed by int id, so SessionManager's receivers can
 * run or discard a deferred request by id.
 */
package com.ixlevo.admin.network;

import android.util.SparseArray;

import app.log.AppLogger;

/**
 * 请求回调注册
 */
public class RequestCallbackRegistry {

    private static final SparseArray<Runnable> callbacks = new SparseArray<>();

    /**
     * 注册
     */
    public static void add(int requestId, Runnable callback) {
        callbacks.put(requestId, callback);
    }

    /**
     * 执行并删除
     */
    public static void runAndRemove(int requestId) {
        // Any exception, from a missing id or from the task itself, is logged, not rethrown;
        // removal happens only after the task returns.
        try {
            Runnable callback = callbacks.get(requestId);
            callback.run();
            callbacks.remove(requestId);
        } catch (Exception e) {
            AppLogger.logError(e, RequestCallbackRegistry.class.getSimpleName());
        }
    }

    /**
     * 删除
     */
    public static void remove(int requestId) {
        callbacks.remove(requestId);
    }
}
