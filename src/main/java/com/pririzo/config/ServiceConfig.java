package com.pririzo.config;

import com.google.gson.JsonElement;

/**
 * One entry of a service section, read by Gson: the service type, the class that implements it,
 * whether it is open, and the service's own config.
 */
public class ServiceConfig {
    private String type;
    private String className;
    /**
     * Gson leaves open false when the key is absent, so an entry must say "open": true to load.
     */
    private boolean open;
    private JsonElement config;

    public String getType() {
        return type;
    }

    public String getClassName() {
        return className;
    }

    public boolean isOpen() {
        return open;
    }

    public JsonElement getConfig() {
        return config;
    }

    /**
     * An entry is usable when it names its type and class and carries a config object.
     */
    public boolean isConfigSuccess() {
        // type may be empty but className may not; a config that is an array or a primitive also
        // fails.
        return type != null && className != null && !className.isEmpty()
                && config != null && config.isJsonObject();
    }

    @Override
    public String toString() {
        return "ServiceConfig{type=" + type + ", className=" + className + ", open=" + open + ", config=" + config + "}";
    }
}
