/*
 * Volley request that POSTs a request object as JSON, parses the reply with Gson into the given
 * result class, and routes it to a ResponseCallback. Parsing runs on a Volley worker thread. The
 * two listeners in the constructor run on delivery and turn bodies and failures into onSuccess or
 * onError calls, each followed by onStart. Nothing is delivered once the owning Activity is
 * finishing.
 */
package com.ixlevo.admin.network;

import android.app.Activity;
import android.text.TextUtils;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.JsonRequest;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.ixlevo.admin.model.response.BaseResponse;
import com.ixlevo.admin.util.TimeUtils;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import app.log.AppLogger;

/**
 * HTTP 请求 Entity
 */
public class JsonVolleyRequest<T> extends JsonRequest<T> {
    /**
     * 将 JSON 数据转化为 Java Bean 的 Gson
     */
    private static final Gson GSON = new GsonBuilder().registerTypeAdapter(Date.class, new DateDeserializer()).setDateFormat("yyyy-MM-dd HH:mm:ss").create();

    /**
     * Shared marker: the error listener compares by identity, so only this instance maps to status
     * 500.
     */
    private static final VolleyError NETWORK_ERROR = new VolleyError("网络连接失败");

    /**
     * 结果类型 class
     */
    private Class<T> resultClass;

    public JsonVolleyRequest(String url, Object request, ResponseCallback<T> callback, Class<T> resultClass, Activity activity) {
        // Success listener: the result is read as a BaseResponse, whose code 10200 selects
        // onSuccess; any other code goes to onError with the server's message.
        super(Method.POST, url, GSON.toJson(request), result -> {
            if (activity != null && activity.isFinishing()) {
                return;
            }
            // 回调 HTTP 响应
            BaseResponse response = (BaseResponse) result;
            //success
            if (10200 == response.getCode()) {
                callback.onSuccess(result);
            } else {
                callback.onError(response.getCode(), response.getMessage());
            }
            callback.onStart();
        }, error -> {
            if (activity != null && activity.isFinishing()) {
                return;
            }
            int statusCode;
            String errorMsg;
            // Failure mapping: a null error gives 404; the NETWORK_ERROR marker from an empty or
            // undecodable body gives 500; an HTTP reply gives its own status, with the raw body as
            // the message; anything else, such as a timeout, gives 404.
            if (error == null) {
                statusCode = 404;
                errorMsg = "网络连接失败";
                AppLogger.log("HTTP_RESPONSE_ERROR_ERROR==NULL网络连接失败");
            } else if (error == NETWORK_ERROR) {
                statusCode = 500;
                errorMsg = "网络连接失败";
            } else if (error.networkResponse != null) {
                statusCode = error.networkResponse.statusCode;
                errorMsg = new String(error.networkResponse.data);
                AppLogger.log("HTTP_RESPONSE_ERROR->statusCode=%d & Message=%s", statusCode, errorMsg);
            } else {
                statusCode = 404;
                errorMsg = "网络连接失败";
                AppLogger.log("HTTP_RESPONSE_ERROR->NETWORK_ERROR==NULL网络连接失败");
            }
            callback.onError(statusCode, errorMsg);
            callback.onStart();
        });
        this.resultClass = resultClass;
    }

    @Override
    public byte[] getBody() {

        return super.getBody();
    }

    /**
     * Built fresh on each call, so the current session token and user id are sent even if login
     * finished after the request was created.
     */
    @Override
    public Map<String, String> getHeaders() {
        Map<String, String> header = new HashMap<>();
        header.put("token", SessionManager.getToken());
        header.put("userId", SessionManager.getUserId());
        return header;
    }

    @Override
    protected Response<T> parseNetworkResponse(NetworkResponse response) {
        // Returns null for a cancelled request without reading the body.
        if (isCanceled()) {
            return null;
        }
        try {
            String json = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
            // An empty body is reported as NETWORK_ERROR, which the error listener turns into
            // status 500.
            if (TextUtils.isEmpty(json)) {
                return Response.error(NETWORK_ERROR);
            }
            AppLogger.log("HTTP_RESPONSE->" + json);
            T result = GSON.fromJson(json, resultClass);
            return Response.success(result, HttpHeaderParser.parseCacheHeaders(response));
        } catch (UnsupportedEncodingException e) {
            AppLogger.logError(e, "");
            return Response.error(NETWORK_ERROR);
        }
    }

    /**
     * 反序列化时间
     */
    static class DateDeserializer implements JsonDeserializer<Date> {
        /**
         * Tried in array order; the first format whose parse does not throw wins.
         */
        final SimpleDateFormat[] formats = new SimpleDateFormat[]{
                TimeUtils.SECOND_FORMAT,
                TimeUtils.MINUTE_FORMAT,
                TimeUtils.DATE_FORMAT,
        };

        public Date parseDate(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
            String value = json.getAsString();
            // Empty strings and values that no format accepts both deserialize to null rather than
            // failing.
            if (TextUtils.isEmpty(value)) {
                return null;
            }
            for (SimpleDateFormat format : formats) {
                try {
                    // 每次用副本解析：共享的格式不是线程安全的，而响应在多个网络线程上解析
                    return ((SimpleDateFormat) format.clone()).parse(value);
                } catch (ParseException ignore) {
                }
            }
            return null;
        }

        @Override
        public Date deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
            return parseDate(json, typeOfT, context);
        }
    }
}
