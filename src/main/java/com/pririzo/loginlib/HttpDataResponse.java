/*
 * Callback pair for HTTPTools.post; T is the type that successful replies are decoded into.
 */
package com.pririzo.loginlib;

/**
 * 网络返回的数据
 */
public interface HttpDataResponse<T> {
    void onError(Exception e);
    void onSuccess(T data);
}
