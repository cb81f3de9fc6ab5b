/*
 * Maps each request class to its URL path and its response class, and marks which requests may be
 * sent without a login. The static block fills these tables once at class load, reading paths from
 * ApiPath annotations. getUrl also caches the path of any unregistered class on first use.
 * ApiCaller consults these lookups before sending each request.
 */
package com.ixlevo.admin.network;

import com.ixlevo.admin.model.request.BaseRequest;
import com.ixlevo.admin.model.request.LoginRequest;
import com.ixlevo.admin.model.request.check.CheckConfirmRequest;
import com.ixlevo.admin.model.request.check.CheckDetailRequest;
import com.ixlevo.admin.model.request.check.CheckListRequest;
import com.ixlevo.admin.model.request.check.CheckResultRequest;
import com.ixlevo.admin.model.request.check.CheckUpDataRequest;
import com.ixlevo.admin.model.request.goods.GoodsDetailRequest;
import com.ixlevo.admin.model.request.goods.GoodsListRequest;
import com.ixlevo.admin.model.request.report.ReportRequest;
import com.ixlevo.admin.model.request.store.StoreRequest;
import com.ixlevo.admin.model.request.swap.SwapAddRequest;
import com.ixlevo.admin.model.request.swap.SwapStockRequest;
import com.ixlevo.admin.model.response.BaseResponse;
import com.ixlevo.admin.model.response.LoginResponse;
import com.ixlevo.admin.model.response.check.CheckConfirmResponse;
import com.ixlevo.admin.model.response.check.CheckDetailResponse;
import com.ixlevo.admin.model.response.check.CheckListResponse;
import com.ixlevo.admin.model.response.check.CheckResultResponse;
import com.ixlevo.admin.model.response.check.CheckUpDataResponse;
import com.ixlevo.admin.model.response.goods.GoodsDetailResponse;
import com.ixlevo.admin.model.response.goods.GoodsListResponse;
import com.ixlevo.admin.model.response.report.ReportResponse;
import com.ixlevo.admin.model.response.store.StoreResponse;
import com.ixlevo.admin.model.response.swap.SwapAddResponse;
import com.ixlevo.admin.model.response.swap.SwapStockResponse;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class ApiConfig {
    /**
     * The back end's root comes from the system property pos.server (such as
     * http://127.0.0.1:8090/) when it is set.
     */
    public static String baseUrl = System.getProperty("pos.server", "http://pos.store.example/") + "pos-mobile/";

    /**
     * Same server root as baseUrl, followed by pos-fs/ instead of pos-mobile/.
     */
    public static String fileBaseUrl = System.getProperty("pos.server", "http://pos.store.example/") + "pos-fs/";

    /**
     * Keyed by raw Class so that getUrl can cache classes that were never registered.
     */
    private static final LinkedHashMap<Class, String> pathByClass = new LinkedHashMap<>();
    private static final LinkedHashMap<Class<? extends BaseRequest>, Class<? extends BaseResponse>> responseByRequest = new LinkedHashMap<>();
    private static final List<Class<? extends BaseRequest>> loginRequests = new ArrayList<>();

    static {
        // Only LoginRequest skips the login wait; every class registered below needs an active
        // session.
        loginRequests.add(LoginRequest.class);

        register(LoginRequest.class, LoginResponse.class);
        register(ReportRequest.class, ReportResponse.class);
        register(StoreRequest.class, StoreResponse.class);
        register(CheckListRequest.class, CheckListResponse.class);
        register(CheckDetailRequest.class, CheckDetailResponse.class);
        register(CheckConfirmRequest.class, CheckConfirmResponse.class);
        register(CheckUpDataRequest.class, CheckUpDataResponse.class);
        register(CheckResultRequest.class, CheckResultResponse.class);
        register(GoodsListRequest.class, GoodsListResponse.class);
        register(GoodsDetailRequest.class, GoodsDetailResponse.class);
        register(SwapStockRequest.class, SwapStockResponse.class);
        register(SwapAddRequest.class, SwapAddResponse.class);
    }

    /**
     * Registering a class twice keeps its first position in the map but takes the newer response
     * class.
     */
    private static void register(Class<? extends BaseRequest> requestClass, Class<? extends BaseResponse> responseClass) {
        responseByRequest.put(requestClass, responseClass);
        pathByClass.put(requestClass, ApiPathResolver.getApiPath(requestClass));
    }

    /**
     * Unregistered request classes fall back to BaseResponse, so Gson parses their body as a
     * BaseResponse and callers get no subclass.
     */
    public static Class getResponseClass(Class<? extends BaseRequest> requestClass) {
        if (responseByRequest.containsKey(requestClass)) {
            return responseByRequest.get(requestClass);
        }
        return BaseResponse.class;
    }

    public static boolean isLoginRequest(BaseRequest request) {
        // Matches the exact class, so a subclass of LoginRequest still waits for a login.
        return loginRequests.contains(request.getClass());
    }

    /**
     * Example: a request annotated with path a/b yields baseUrl + a/b; a class without the
     * annotation gets an empty path and so the bare baseUrl.
     */
    public static String getUrl(Class requestClass) {
        if (pathByClass.containsKey(requestClass)) {
            return baseUrl + pathByClass.get(requestClass);
        }
        // Cached so that later calls skip the reflective lookup.
        String apiPath = ApiPathResolver.getApiPath(requestClass);
        pathByClass.put(requestClass, apiPath);
        return baseUrl + apiPath;
    }
}
