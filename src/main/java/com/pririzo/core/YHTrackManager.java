/*
 * Loads a list of tracking services from JSON and fans every tracking event out to each of them.
 * onCreate first runs the base service setup and then parses the config array, turning each object
 * into a ServiceConfig. It keeps only entries that are open, report a successful config, and whose
 * class loads as a YHBaseAppTrack, keyed by type. Each kept tracker is then initialised and
 * created with its own config. Kept trackers are also placed in a list that is handed to the base
 * class through commonInterfaces.
 */
package com.pririzo.core;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.pririzo.baseservice.YHBaseAppTrack;
import com.pririzo.baseservice.YHBaseService;
import com.pririzo.config.ServiceConfig;
import com.pririzo.interfaces.YHAppTrackInterface;
import com.pririzo.interfaces.YHCommonInterface;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class YHTrackManager extends YHBaseService implements YHAppTrackInterface {
    private static String TAG = "YHTrackManager";
    /**
     * Trackers keyed by config type. Event calls iterate over its values, so the order in which
     * trackers receive an event is not fixed.
     */
    private Map<String,AppTrackServiceItem> appTrackMap = new HashMap<>();
    /**
     * Every tracker ever added, returned by commonInterfaces().
     */
    private List<YHCommonInterface> commonInterfaces = new ArrayList<>();
    Gson gson = new Gson();

    class AppTrackServiceItem{
        private YHBaseAppTrack appTrack;
        private ServiceConfig config;

        public AppTrackServiceItem(ServiceConfig config ,YHBaseAppTrack appTrack){
            this.appTrack = appTrack;
            this.config = config;
        }

        public YHBaseAppTrack getAppTrack() {
            return appTrack;
        }

        public void setAppTrack(YHBaseAppTrack appTrack) {
            this.appTrack = appTrack;
        }

        public ServiceConfig getConfig() {
            return config;
        }

        public void setConfig(ServiceConfig config) {
            this.config = config;
        }
    }


    @Override
    public void onCreate(Activity activity, Bundle savedInstanceState, JsonElement jsonElement) {
        Log.d(TAG,"onCreate");
        super.onCreate(activity,savedInstanceState,jsonElement);
        Log.d(TAG,"loadConfig");
        loadConfig(jsonElement);
        Log.d(TAG,"load item");
        // Each tracker gets initServiceConfig first, with its runtime class name, and then its own
        // onCreate. Both calls use the config object from that tracker's entry.
        for(AppTrackServiceItem item : appTrackMap.values()){
            item.getAppTrack().initServiceConfig(item.getAppTrack().getClass().getName(),item.getConfig().getConfig());
            item.getAppTrack().onCreate(activity,savedInstanceState,item.getConfig().getConfig());
        }
    }

    @Override
    protected List<YHCommonInterface> commonInterfaces() {
        return commonInterfaces;
    }

    @Override
    public void AddProgressionEvent(int status, String scheme, String level, String score) {
        for(AppTrackServiceItem item : appTrackMap.values()){
            item.getAppTrack().AddProgressionEvent(status,scheme,level,score);
        }
    }

    @Override
    public void TrackWithEventToken(String token, String value) {
        for(AppTrackServiceItem item : appTrackMap.values()){
            item.getAppTrack().TrackWithEventToken(token,value);
        }
    }

    @Override
    public void Track(String eventName) {
        for(AppTrackServiceItem item : appTrackMap.values()){
            item.getAppTrack().Track(eventName);
        }
    }

    @Override
    public void Track(String eventName, String value) {
        for(AppTrackServiceItem item : appTrackMap.values()){
            item.getAppTrack().Track(eventName,value);
        }
    }

    @Override
    public void Track(String eventName, HashMap<String, String> properties) {
        for(AppTrackServiceItem item : appTrackMap.values()){
            item.getAppTrack().Track(eventName,properties);
        }
    }

    /**
     * Example: an array holding a valid open object of type "a", a bare string, and an object with
     * open set to false yields one tracker, "a". The string is logged and skipped, and the closed
     * object is dropped without a log. A config that is not an array leaves no trackers at all.
     */
    private void loadConfig(JsonElement jsonElement) {
        if(!jsonElement.isJsonArray()){
            Log.e(TAG,"track config is not array");
            return;
        }
        JsonArray jsonArray = jsonElement.getAsJsonArray();
        for(JsonElement element:jsonArray){
            if(!element.isJsonObject()){
                Log.e(TAG,"element is not object " + element);
                continue;
            }
            AppTrackServiceItem item = loadService(element.getAsJsonObject());
            if(item==null||!item.getConfig().isOpen()){
                continue;
            }
            addService(item.getConfig().getType(),item);
        }
    }
    /**
     * If two entries share a type, the map keeps only the later one, while the list keeps both.
     */
    private void addService(String type, AppTrackServiceItem item) {
        appTrackMap.put(type,item);
        commonInterfaces.add(item.appTrack);
    }

    private AppTrackServiceItem loadService(JsonObject object) {
        // Gson maps the object's fields onto a ServiceConfig before the open and success checks
        // read it.
        ServiceConfig serviceConfig = gson.fromJson(object,ServiceConfig.class);
        if(!serviceConfig.isOpen()){
            return null;
        }
        if(!serviceConfig.isConfigSuccess()){
            Log.e(TAG,"config is not success " + serviceConfig);
            return null;
        }
        // Resolves the configured class name through the base service loader, requiring a
        // YHBaseAppTrack; a null result drops the entry.
        YHBaseAppTrack service = loadService(serviceConfig.getClassName(), YHBaseAppTrack.class);
        if(service==null){
            return null;
        }
        return new AppTrackServiceItem(serviceConfig,service);
    }
}
