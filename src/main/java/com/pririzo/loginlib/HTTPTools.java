/*
 * Sends JSON bodies by HTTP POST through one shared OkHttp client and reports the outcome to an
 * HttpDataResponse. The String overload builds and enqueues the request, and the Object overload
 * serializes its argument with the shared Gson before delegating to it. A successful reply is
 * decoded into the type argument that the callback's class declares for its first interface. A
 * failure, a non-success status or a decoding error goes to onError.
 */
package com.pririzo.loginlib;

import com.google.gson.Gson;
import com.pririzo.tracklib.YHFactory;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * http 访问的工具类
 */
public final class HTTPTools {
    /**
     * Content type attached to every request body.
     */
    private static final MediaType mediaType
            = MediaType.parse(
            "application/json;charset=utf8");

    private static ExecutorService service =
            Executors.newCachedThreadPool();
    private static Gson gson = new Gson();
    private static OkHttpClient okHttpClient;

    private static String TAG = HTTPTools.class.getSimpleName();

    static {
        okHttpClient =
                new OkHttpClient
                        .Builder()
                        .build();
    }

    /**
     * Returns at once, and the callback runs later on an OkHttp dispatcher thread rather than the
     * caller's thread. A null callback is allowed; the reply is then discarded.
     */
    public static void post(final String url,
                            final String json,
                            final HttpDataResponse callback) {
        Request.Builder builder = new
                Request.Builder();
        builder.url(url);
        YHFactory.getLogger().debug(
                json
        );
        builder.post(RequestBody.create(
                mediaType,
                json
        ));
        final Request request = builder.build();
        okHttpClient.newCall(
                request
        ).enqueue(new Callback() {
            @Override
            public void onFailure(Call call,
                                  IOException e) {
                YHFactory.getLogger().error(e.getMessage());
                if (callback != null)
                    callback.onError(e);
            }

            @Override
            public void onResponse(Call call,
                                   Response response)
                    throws IOException {
                // With no callback the response is closed unread, which frees its connection.
                if (callback == null) {
                    response.close();
                    return;
                }
                // string() reads the whole body into memory and closes it, so the body is logged
                // even when the status is not a success.
                String result =
                        response.body().string();
                YHFactory
                        .getLogger()
                        .debug(result);
                try {
                    // Statuses 200 to 299 count as success; any other status is reported as an
                    // Exception carrying the reason phrase.
                    if (response.isSuccessful()) {
                        // 根据回调接口的泛型参数反序列化返回数据
                        ParameterizedType p =
                                (ParameterizedType) callback
                                        .getClass()
                                        .getGenericInterfaces()[0];
                        // For the anonymous HttpDataResponse<Result<YHLoginResponse>> in YHLogin,
                        // this yields Result<YHLoginResponse>, so Gson builds that type. If the
                        // callback's first interface carries no type argument, the cast fails and
                        // the catch below passes that exception to onError.
                        Type[] targs =
                                p.getActualTypeArguments();
                        if (targs.length > 0) {
                            Object data =
                                    gson.fromJson(result,
                                            targs[0]);
                            callback
                                    .onSuccess(data);
                        }else {
                            callback.onSuccess(result);
                        }
                    } else
                        callback.onError(
                                new Exception(
                                        response.message())
                        );
                } catch (Exception e) {
                    // Also catches exceptions thrown by onSuccess itself, so one callback can see
                    // onSuccess begin and then onError.
                    callback.onError(e);
                }
            }
        });

    }

    public static void post(final String url,
                            final Object params,
                            final HttpDataResponse callback) {
        // A String argument binds to the other overload at compile time and is sent unchanged;
        // other objects are turned into JSON here.
        post(url, gson.toJson(params), callback);
    }


}
