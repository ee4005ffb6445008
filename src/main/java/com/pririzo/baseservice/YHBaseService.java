/*
 * Base of the managers that fan lifecycle and SDK calls out to a list of services. A subclass
 * supplies that list through commonInterfaces(), usually filled by loadServices from a config
 * section when the activity is created. Each forwarding method then calls the same method on every
 * listed service in list order, which is the order of the config entries. Calls made before the
 * list is filled reach nothing.
 */
package com.pririzo.baseservice;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.pririzo.config.ServiceConfig;
import com.pririzo.interfaces.YHCommonInterface;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the service managers: every lifecycle call is passed on to the services that
 * commonInterfaces() returns.
 */
public abstract class YHBaseService implements YHCommonInterface {
    private static String TAG = "YHBaseService";

    /**
     * Read afresh on each forwarded call, so a list replaced in onCreate is seen by every later
     * lifecycle call. It must not be null, since every loop iterates it directly.
     */
    protected abstract List<? extends YHCommonInterface> commonInterfaces();

    /**
     * Creates a service of the given type by its class name; returns null when the class is
     * missing, is not of that type or cannot be created.
     */
    protected <T> T loadService(String className, Class<T> type) {
        try {
            // Needs an accessible no-argument constructor. Every failure, from a missing class to
            // a class of the wrong type, lands in the catch. For example, "java.lang.String" asked
            // for as an ad service is built, then type.cast throws ClassCastException, and null is
            // returned.
            return type.cast(Class.forName(className).getDeclaredConstructor().newInstance());
        } catch (Exception e) {
            Log.e(TAG, "loadService: cannot load " + className, e);
            return null;
        }
    }

    /**
     * Loads the open and successful entries of a config section that is an array, and creates
     * each service with its own "config"; a section that is not an array loads nothing.
     */
    protected <T extends YHCommonInterface> List<T> loadServices(Activity activity, Bundle savedInstanceState,
                                                                JsonElement section, Class<T> type) {
        List<T> services = new ArrayList<>();
        // A missing section (null), an object or a primitive all give an empty list rather than an
        // error, so the manager then holds no services.
        if (section == null || !section.isJsonArray()) {
            Log.e(TAG, "config is not array " + section);
            return services;
        }
        Gson gson = new Gson();
        for (JsonElement element : section.getAsJsonArray()) {
            // A non-object item such as a bare number is skipped on its own, and the rest of the
            // array is still read.
            if (!element.isJsonObject()) {
                Log.e(TAG, "element is not object " + element);
                continue;
            }
            // Fields absent from the entry keep Java defaults, so a missing "open" reads as false
            // and the entry is skipped below.
            ServiceConfig serviceConfig = gson.fromJson(element, ServiceConfig.class);
            // A closed entry, or one without a type, a class name or an object config, never
            // reaches loadService.
            if (!serviceConfig.isOpen() || !serviceConfig.isConfigSuccess()) {
                Log.e(TAG, "skip " + serviceConfig);
                continue;
            }
            T service = loadService(serviceConfig.getClassName(), type);
            if (service != null) {
                // Each service gets its own entry's "config" object, not the whole section, and it
                // runs onCreate before it is added to the list.
                service.onCreate(activity, savedInstanceState, serviceConfig.getConfig());
                services.add(service);
            }
        }
        return services;
    }

    @Override
    public void onCreate(Activity activity, Bundle savedInstanceState, JsonElement jsonElement) {
        // Forwards the argument unchanged. YHAdManager and YHPaymentManager override this method
        // to load their lists instead of forwarding.
        for (YHCommonInterface service : commonInterfaces()) {
            service.onCreate(activity, savedInstanceState, jsonElement);
        }
    }

    @Override
    public void onStart(Activity activity) {
        for (YHCommonInterface service : commonInterfaces()) {
            service.onStart(activity);
        }
    }

    @Override
    public void onRestart(Activity activity) {
        for (YHCommonInterface service : commonInterfaces()) {
            service.onRestart(activity);
        }
    }

    @Override
    public void onResume(Activity activity) {
        for (YHCommonInterface service : commonInterfaces()) {
            service.onResume(activity);
        }
    }

    @Override
    public void onPause(Activity activity) {
        for (YHCommonInterface service : commonInterfaces()) {
            service.onPause(activity);
        }
    }

    @Override
    public void onStop(Activity activity) {
        for (YHCommonInterface service : commonInterfaces()) {
            service.onStop(activity);
        }
    }

    @Override
    public void onDestroy(Activity activity) {
        for (YHCommonInterface service : commonInterfaces()) {
            service.onDestroy(activity);
        }
    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        for (YHCommonInterface service : commonInterfaces()) {
            service.onActivityResult(activity, requestCode, resultCode, data);
        }
    }

    @Override
    public void onSDKInit(Activity activity) {
        for (YHCommonInterface service : commonInterfaces()) {
            service.onSDKInit(activity);
        }
    }

    @Override
    public void doDealRealNameVerified(Activity activity) {
        for (YHCommonInterface service : commonInterfaces()) {
            service.doDealRealNameVerified(activity);
        }
    }

    @Override
    public void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        for (YHCommonInterface service : commonInterfaces()) {
            service.onRequestPermissionsResult(activity, requestCode, permissions, grantResults);
        }
    }
}
