/*
 * Callbacks that ApiCaller implements and JsonVolleyRequest calls when a request finishes.
 */
package com.ixlevo.admin.network;

/**
 * 响应回调
 */
public interface ResponseCallback<Result> {
    void onStart();

    void onError(int code, String message);

    void onSuccess(Result result);
}
