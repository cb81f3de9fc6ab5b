/*
 * Reads the path from a class's runtime-retained ApiPath annotation, returning an empty string
 * when the class has none.
 */
package com.ixlevo.admin.network;

/**
 * 根据 {@link ApiPath} 注解获取地址
 */
public class ApiPathResolver {

    /**
     * 获取请求或响应 class 对应的地址
     */
    public static String getApiPath(Class clazz) {
        if (clazz.isAnnotationPresent(ApiPath.class)) {
            ApiPath annotation = (ApiPath) clazz.getAnnotation(ApiPath.class);
            return annotation.path();
        }
        return "";
    }
}
