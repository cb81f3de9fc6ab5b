/*
 * Base for one API call: a subclass supplies the request and its Activity. execute() checks
 * connectivity, ties cancellation to the Activity's finish, then builds a task that sends a
 * JsonVolleyRequest to the shared queue. Login requests go at once; others wait in SessionManager
 * until a session exists. Results come back through the ResponseCallback methods.
 */
package com.ixlevo.admin.network;

import android.app.Activity;

import com.android.volley.DefaultRetryPolicy;
import com.ixlevo.admin.base.BaseActivity;
import com.ixlevo.admin.model.request.BaseRequest;
import com.ixlevo.admin.model.response.BaseResponse;
import com.ixlevo.admin.util.ToastUtils;

import app.log.AppLogger;

/**
 * HTTP 请求调用
 */
public abstract class ApiCaller<Result extends BaseResponse> implements ResponseCallback<Result> {
    /**
     * 等待执行的请求
     */
    private Runnable pendingTask;

    @Override
    public void onStart() {

    }

    /**
     * HTTP 请求回调错误处理
     * 1. 强制下线，清除 session，拉起登录页
     * 2. 弹出 toast
     */
    @Override
    public void onError(int code, String message) {
        // Code 999 clears the session and opens the login screen, with no toast.
        if (999 == code) {
            SessionManager.handleForcedLogout(code);
            return;
        }

        // Only these three codes show the server message; any other code is ignored unless a
        // subclass overrides this.
        if (10201 == code ||
                10500 == code ||
                10401 == code) {
            // 显示错误信息
            ToastUtils.show(message);
            return;
        }
    }

    @Override
    public void onSuccess(Result result) {

    }

    /**
     * 发起 HTTP 请求
     * 1. 当前网络是否可用
     * 2. 请求创建
     */
    public void execute() {
        if (!NetworkUtil.isNetworkAvailable()) {
            onNoNetwork();
            return;
        }

        // 请求对象
        BaseRequest request = createRequest();

        Activity activity = getActivity();
        if (activity instanceof BaseActivity) {
            // Captured now so that the finish callback cancels exactly the requests tagged with
            // this value below.
            final int hashCode = activity.hashCode();
            ((BaseActivity) activity).addFinishCallback(() -> {
                // 取消与当前 Activity 相关的请求
                VolleyQueueHolder.cancelRequests(hashCode);
            });
        }

        // Stored in pendingTask and replaced on each execute(); init() and the URL lookup happen
        // only when the task runs.
        pendingTask = () -> {
            // 可能延迟到登陆后执行，此时网络可能已不可用
            if (!NetworkUtil.isNetworkAvailable()) {
                onNoNetwork();
                return;
            }

            request.init();
            Class requestClass = request.getClass();
            String url = ApiConfig.getUrl(requestClass);
            Class responseClass = ApiConfig.getResponseClass(requestClass);
            AppLogger.log("HTTP_REQUEST->%s", url);
            JsonVolleyRequest requestEntity = new JsonVolleyRequest(url, request, this, responseClass, activity);
            // Ten-second timeout and one retry; Volley grows the timeout by itself times 1.0, so
            // the retry allows 20 seconds.
            requestEntity.setRetryPolicy(new DefaultRetryPolicy(10 * 1000, 1, 1.0f));
            if (activity != null) {
                requestEntity.setTag(activity.hashCode());
            }
            onBeforeRequest();
            VolleyQueueHolder.addRequest(requestEntity);
        };
        if (ApiConfig.isLoginRequest(request)) {
            // 无需登录可请求，如登录
            pendingTask.run();
        } else {
            // 登陆后才可请求
            SessionManager.runAfterLogin(pendingTask);
        }
    }

    /**
     * 在发送 HTTP 请求前回调
     */
    public void onBeforeRequest() {

    }

    /**
     * 当前网络不可用回调方法
     */
    public void onNoNetwork() {
        ToastUtils.show("无可用网络");
    }

    /**
     * May be null; then no finish callback or tag is set.
     */
    protected abstract Activity getActivity();

    /**
     * 创建一个请求对象
     */
    protected abstract BaseRequest createRequest();
}
