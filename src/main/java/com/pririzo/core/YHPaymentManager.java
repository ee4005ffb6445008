package com.pririzo.core;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.google.gson.JsonElement;
import com.pririzo.baseservice.YHBaseService;
import com.pririzo.interfaces.YHPaymentInterface;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the payment services of the config's "payment" section and forwards every purchase call
 * to all of them.
 */
public class YHPaymentManager extends YHBaseService implements YHPaymentInterface {
    private static String TAG = "YHPaymentManager";

    /**
     * Empty until onCreate; buy requests made before then do nothing.
     */
    private List<YHPaymentInterface> paymentServices = new ArrayList<>();

    @Override
    protected List<YHPaymentInterface> commonInterfaces() {
        return paymentServices;
    }

    /**
     * Replaces the services of an earlier activity with the ones that this section names.
     */
    @Override
    public void onCreate(Activity activity, Bundle savedInstanceState, JsonElement jsonElement) {
        Log.d(TAG, "onCreate");
        paymentServices = loadServices(activity, savedInstanceState, jsonElement, YHPaymentInterface.class);
    }

    @Override
    public void RequestBuy(String goodObjectId) {
        // Every payment service receives the same request, so with two services one purchase
        // request reaches both.
        for (YHPaymentInterface service : paymentServices) {
            service.RequestBuy(goodObjectId);
        }
    }

    @Override
    public void SyncNetIapProducts(String goodInfo) {
        for (YHPaymentInterface service : paymentServices) {
            service.SyncNetIapProducts(goodInfo);
        }
    }
}
