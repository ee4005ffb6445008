/*
 * Fans each ad request out to the ad services listed in the config's "ad" section. onCreate builds
 * the list through loadServices. The inherited lifecycle methods and every show, hide and layout
 * call then go to each service in config order. The availability checks stop at the first service
 * that answers true. With no services loaded, show calls do nothing and every check returns false.
 */
package com.pririzo.core;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;
import android.widget.FrameLayout;

import com.google.gson.JsonElement;
import com.pririzo.baseservice.YHBaseService;
import com.pririzo.interfaces.YHAdInterface;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the ad services of the config's "ad" section and forwards every ad call to all of them.
 */
public class YHAdManager extends YHBaseService implements YHAdInterface {
    private static String TAG = "YHAdManager";

    /**
     * Starts empty, so calls made before onCreate loop over nothing. onCreate swaps in a new list
     * rather than adding to this one.
     */
    private List<YHAdInterface> adServices = new ArrayList<>();

    @Override
    protected List<YHAdInterface> commonInterfaces() {
        return adServices;
    }

    /**
     * Replaces the services of an earlier activity with the ones that this section names.
     */
    @Override
    public void onCreate(Activity activity, Bundle savedInstanceState, JsonElement jsonElement) {
        Log.d(TAG, "onCreate");
        // Does not call the inherited onCreate, so the previous list is dropped without being
        // told. An empty or invalid section leaves an empty list.
        adServices = loadServices(activity, savedInstanceState, jsonElement, YHAdInterface.class);
    }

    @Override
    public void setFrameLayout(FrameLayout frameLayout) {
        for (YHAdInterface service : adServices) {
            service.setFrameLayout(frameLayout);
        }
    }

    @Override
    public void showBanner(boolean onTop, String adName, Activity activity) {
        for (YHAdInterface service : adServices) {
            service.showBanner(onTop, adName, activity);
        }
    }

    @Override
    public void hideBanner(Activity activity) {
        for (YHAdInterface service : adServices) {
            service.hideBanner(activity);
        }
    }

    @Override
    public void showInterstitialAdForTag(String adName, Activity activity) {
        for (YHAdInterface service : adServices) {
            service.showInterstitialAdForTag(adName, activity);
        }
    }

    @Override
    public boolean isInterstitialAdAvailableForTag(String adName, Activity activity) {
        // Returns true as soon as one service has an ad, and later services are not asked. With
        // services A (false) then B (true), both are asked and the result is true. With none
        // loaded, the result is false.
        for (YHAdInterface service : adServices) {
            if (service.isInterstitialAdAvailableForTag(adName, activity)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void showIncentivizedAdForTag(String adName, Activity activity) {
        for (YHAdInterface service : adServices) {
            service.showIncentivizedAdForTag(adName, activity);
        }
    }

    @Override
    public boolean isIncentivizedAdAvailableForTag(String adName, Activity activity) {
        for (YHAdInterface service : adServices) {
            if (service.isIncentivizedAdAvailableForTag(adName, activity)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void showNativeAd(int y, Activity activity) {
        for (YHAdInterface service : adServices) {
            service.showNativeAd(y, activity);
        }
    }

    @Override
    public boolean isNativeAdReady(Activity activity) {
        for (YHAdInterface service : adServices) {
            if (service.isNativeAdReady(activity)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void hideNativeAd(Activity activity) {
        for (YHAdInterface service : adServices) {
            service.hideNativeAd(activity);
        }
    }

    @Override
    public void ShowAdDebugger() {
        for (YHAdInterface service : adServices) {
            service.ShowAdDebugger();
        }
    }
}
