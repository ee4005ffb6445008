/*
 * Logs a device into an account service and keeps the last login reply in Android shared
 * preferences. Callers get the singleton, call init with the app id, key and a Context (which
 * restores any stored reply), and then call quick. quick first tries tokenLogin, and when that
 * reports an error it signs a YHLoginRequest and posts it to the account-create path through
 * HTTPTools. A successful result is kept in memory, saved, and passed to the caller's callback.
 */
package com.pririzo.loginlib;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.pririzo.tracklib.YHFactory;

import java.security.NoSuchAlgorithmException;

public final class YHLogin {

    private static String TAG = YHLogin.class.getSimpleName();

    /**
     * The system properties yhlogin.baseDebugUrl and yhlogin.baseUrl point these at another
     * server, such as one on this machine; unset, the URLs below are used.
     */
    private static String BaseDebugUrl = System.getProperty("yhlogin.baseDebugUrl",
            "https://pub-test.login.example");
    private static String BaseUrl = System.getProperty("yhlogin.baseUrl",
            "https://app.login.example");
    /**
     * Read each time a URL is built, so changing it affects only later requests.
     */
    private boolean debug = false;

    private static YHLogin yhLogin;

    private String appId;
    private String appKey;
    private Context context;
    private boolean isInit = false;
    /**
     * Last successful login reply: restored by init from preferences and replaced after each
     * successful account request.
     */
    private YHLoginResponse loginResponse;

    private YHLogin() {
    }

    /**
     * context is assigned before loadLoginResponse because that method reads preferences through
     * it, and isInit is set last so quick rejects calls until loading is done. Calling init again
     * replaces the ids; the reply in memory is replaced only when preferences hold one.
     */
    public void init(String appId,
                     String appKey,
                     Context context) {
        this.appId = appId;
        this.appKey = appKey;
        this.context = context;
        loadLoginResponse();
        this.isInit = true;
    }


    /**
     * Synchronized so that concurrent first calls create a single instance, which is never
     * replaced.
     */
    public static synchronized YHLogin getInstance() {

        if (yhLogin == null) {
            yhLogin = new YHLogin();
        }


        return yhLogin;

    }

    public boolean isDebug() {
        return debug;
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }


    /**
     * A null callback makes the call a silent no-op. tokenLogin reports its error synchronously,
     * so the YHLoginRequest and its device lookups are built on the caller's thread, while the
     * result arrives later on an HTTP thread.
     */
    public void quick(final YHLoginCallback callback) {
        if (callback == null) return;
        if (!isInit) {
            callback.onError(new Exception("not call int function"));
            return;
        }

        this.tokenLogin(new YHLoginCallback() {
            @Override
            public void onSuccess(YHLoginResponse response) {

                callback.onSuccess(response);
            }

            @Override
            public void onError(Exception e) {
                YHLoginRequest loginRequest =
                        new YHLoginRequest(
                                appId,
                                appKey,
                                context
                        );
                doHttp(loginRequest, getLoginUrl(), callback);


            }
        });


    }

    /**
     * create() sets the timestamp and sign before serialization, so the JSON carries both, while
     * the transient appKey stays out of the body. A reply is stored and passed on only when its
     * Result reports success; otherwise its message becomes the error.
     */
    private void doHttp(YHLoginBaseRequest request,
                        String url,
                        final YHLoginCallback callback) {
        try {
            request.create();
        } catch (NoSuchAlgorithmException e) {
            callback.onError(e);
            e.printStackTrace();
            return;
        }

        Gson gson = new Gson();
        String json = gson.toJson(request);

        YHFactory
                .getLogger()
                .debug(url);

        YHFactory
                .getLogger()
                .debug(json);
        HTTPTools.post(
                url,
                json,
                new HttpDataResponse<Result<YHLoginResponse>>() {
                    @Override
                    public void onError(Exception e) {
                        callback.onError(e);
                    }

                    @Override
                    public void onSuccess(Result<YHLoginResponse> data) {
                        if (data.isSuccess()) {

                            loginResponse = data.getData();
                            // Saves the reply before notifying, so a callback that reads
                            // preferences sees it.
                            writeLoginResponse();
                            callback
                                    .onSuccess(data.getData());
                        } else {
                            callback.onError(
                                    new Exception(
                                            data.getMsg()
                                    )
                            );
                        }
                    }
                }
        );
    }

    /**
     * Returns the current base URL followed directly by the path; when debug is on, the base is
     * the yhlogin.baseDebugUrl value or its default.
     */
    protected String getLoginUrl() {

        return String.format(
                "%s%s",
                this.getBaseUrl(),
                "/api/game/v1/account/create"
        );
    }

    protected String getTokenUrl() {
        return String.format(
                "%s%s",
                this.getBaseUrl(),
                "/api/game/v1/token/validate"
        );
    }

    /**
     * 写入 loginResponse
     */
    private void writeLoginResponse() {
        // Before the first successful login there is nothing to save.
        if (this.loginResponse == null) return;
        SharedPreferences sharedPreferences =
                context
                        .getSharedPreferences(
                                "userInfo",
                                Context.MODE_PRIVATE
                        );
        SharedPreferences.Editor edit =
                sharedPreferences.edit();
        String json = new Gson().toJson(loginResponse);
        edit.putString("loginResponse", json);
        // commit writes synchronously, so the value is on disk before the caller's onSuccess runs.
        edit.commit();
    }

    /**
     * 初始化加载
     */
    private void loadLoginResponse() {
        SharedPreferences sharedPreferences =
                context
                        .getSharedPreferences(
                                "userInfo",
                                Context.MODE_PRIVATE
                        );

        String json =
                sharedPreferences
                        .getString("loginResponse", null);

        // With no stored reply, loginResponse keeps whatever value it already had.
        if (json == null) return;
        Gson gson = new Gson();
        this.loginResponse =
                gson.fromJson(json,
                        YHLoginResponse.class);

    }

    /**
     * token 登录，目前总是返回 no token 错误
     */
    private void tokenLogin(final YHLoginCallback callback) {

        callback.onError(new Exception("no token"));
    }

    private String getBaseUrl() {
        if (debug) return BaseDebugUrl;
        return BaseUrl;
    }

}
