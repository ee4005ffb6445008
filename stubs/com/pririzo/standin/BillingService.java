// Stand-in for a billing service, named in the config's "payment" section: it keeps the synced
// product ids and answers every purchase unpaid, to the game.
package com.pririzo.standin;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.google.gson.JsonElement;
import com.pririzo.BaseActivity;
import com.pririzo.baseservice.YHBaseService;
import com.pririzo.interfaces.YHCommonInterface;
import com.pririzo.interfaces.YHPaymentInterface;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class BillingService extends YHBaseService implements YHPaymentInterface {
    private static final String TAG = "Billing";
    private BaseActivity activity;
    private List<String> products = Collections.emptyList();

    @Override
    protected List<YHCommonInterface> commonInterfaces() {
        return Collections.emptyList();
    }

    @Override
    public void onCreate(Activity activity, Bundle savedInstanceState, JsonElement jsonElement) {
        this.activity = (BaseActivity) activity;
    }

    @Override
    public void SyncNetIapProducts(String goodInfo) {
        products = Arrays.asList(goodInfo.split("#%#"));
        Log.i(TAG, "products " + products);
    }

    @Override
    public void RequestBuy(String goodObjectId) {
        String answer = products.contains(goodObjectId) ? "unpaid" : "unknown product";
        Log.i(TAG, "RequestBuy " + goodObjectId + ": " + answer);
        activity.SendMessageToUnity("purchaseFailed", goodObjectId + "#%#" + answer);
    }
}
