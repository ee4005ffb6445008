// Stand-in for the login server, on 127.0.0.1 at a free port: creates an account for a device
// when the request's sign matches the app key that the server was given.
package com.pririzo.standin;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class LoginServer {
    /** The signed fields, in sorted order. */
    private static final String[] SIGNED = {"aid", "app", "imei", "mac", "os", "timestamp"};

    private final String appKey;
    private HttpServer server;
    private volatile String lastRequest;

    public LoginServer(String appKey) {
        this.appKey = appKey;
    }

    /** Starts the server and returns its base URL. */
    public String start() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/api/game/v1/account/create", this::createAccount);
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** The body of the last account request. */
    public String getLastRequest() {
        return lastRequest;
    }

    private void createAccount(HttpExchange exchange) throws IOException {
        lastRequest = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        JsonObject request = JsonParser.parseString(lastRequest).getAsJsonObject();
        Map<String, Object> result = new LinkedHashMap<>();
        StringBuilder signed = new StringBuilder();
        for (String field : SIGNED) {
            if (request.has(field)) {
                signed.append(request.get(field).getAsString());
            }
        }
        String device = request.get("app").getAsString() + request.get("aid").getAsString();
        if (request.has("sign") && sha1(signed + appKey).equals(request.get("sign").getAsString())) {
            Map<String, String> account = new LinkedHashMap<>();
            account.put("uid", sha1(device).substring(0, 16));
            account.put("token", UUID.randomUUID().toString());
            result.put("code", 0);
            result.put("msg", "ok");
            result.put("data", account);
        } else {
            result.put("code", 1001);
            result.put("msg", "sign error");
        }
        byte[] body = new Gson().toJson(result).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static String sha1(String value) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-1").digest(value.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
