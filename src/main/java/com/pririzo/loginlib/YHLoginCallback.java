/*
 * Receives the outcome of YHLogin.quick: the login reply or the error.
 */
package com.pririzo.loginlib;

public interface YHLoginCallback {
    void onSuccess(YHLoginResponse response);
    void onError(Exception e);
}
