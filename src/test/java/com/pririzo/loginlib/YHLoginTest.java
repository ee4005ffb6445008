/*
 * Tests YHLogin's quick login against a local LoginServer. The class setup starts that server with
 * app key "key1" and sets the yhlogin.baseUrl and yhlogin.baseDebugUrl properties to its address.
 * Before each test, the YHLogin singleton is cleared by reflection. The tests cover the created
 * and cached account, the errors that reach the callback, and how the sign is formed. The quick
 * helper waits for the asynchronous callback, so each test can read the result in order.
 */
package com.pririzo.loginlib;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.pririzo.standin.LoginServer;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class YHLoginTest {
    private static LoginServer server;
    private Context context;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new LoginServer("key1");
        String url = server.start();
        System.setProperty("yhlogin.baseUrl", url);
        // The debug host has no login path, so a debug request gets 404.
        System.setProperty("yhlogin.baseDebugUrl", url + "/debug");
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void newLogin() throws Exception {
        context = RuntimeEnvironment.getApplication();
        // Sets the static yhLogin field to null so that getInstance builds a new instance. Without
        // this, an init from one test would carry into the next; quickReportsErrors needs no init
        // at all for its first check.
        instanceField("yhLogin").set(null, null);
    }

    @Test
    public void quickCreatesTheAccountAndCachesIt() throws Exception {
        YHLogin.getInstance().init("app1", "key1", context);
        YHLoginResponse response = (YHLoginResponse) quick();

        // LoginServer makes the uid from the first 16 hex characters of the SHA-1 of app plus aid.
        assertEquals(16, response.getUid().length());
        assertNotNull(response.getToken());
        JsonObject posted = JsonParser.parseString(server.getLastRequest()).getAsJsonObject();
        for (String key : new String[]{"app", "os", "imei", "aid", "mac", "timestamp", "sign"}) {
            assertTrue(key, posted.has(key));
        }
        // The app key goes into the sign only and must never be posted on its own.
        assertFalse(posted.has("appKey"));
        String cached = context.getSharedPreferences("userInfo", Context.MODE_PRIVATE).getString("loginResponse", "");
        assertTrue(cached.contains(response.getUid()));

        // With the in-memory response set to null, the next init must restore the same uid, which
        // the "userInfo" preferences written above hold.
        Field loginResponse = instanceField("loginResponse");
        loginResponse.set(YHLogin.getInstance(), null);
        YHLogin.getInstance().init("app1", "key1", context);
        assertEquals(response.getUid(), ((YHLoginResponse) loginResponse.get(YHLogin.getInstance())).getUid());
    }

    @Test
    public void quickReportsErrors() throws Exception {
        // Without init, quick still calls onError and does not throw, so the error shows up as the
        // future's value.
        assertEquals("not call int function", ((Exception) quick()).getMessage());

        // The server knows only "key1", so a sign made with another key gets code 1001 and the
        // message "sign error", which arrives as the exception message.
        YHLogin.getInstance().init("app1", "wrong-key", context);
        assertEquals("sign error", ((Exception) quick()).getMessage());

        YHLogin.getInstance().init("app1", "key1", context);
        // Debug mode sends the request to the debug base URL set above, where the path is missing;
        // the expected message is the 404 reason text.
        YHLogin.getInstance().setDebug(true);
        assertEquals("Not Found", ((Exception) quick()).getMessage());
    }

    @Test
    public void signIsSha1OfSortedValuesThenKeySkippingNullFields() throws Exception {
        YHLoginRequest request = new YHLoginRequest("app1", "key1", context);
        request.setImei("imei-1");
        request.setMac(null);
        request.create();

        // The sign takes the values in sorted key order: aid, app, imei, os, timestamp. The null
        // mac is left out and the key comes last, for example aid + "app1" + "imei-1" + "Android"
        // + timestamp + "key1".
        String signed = request.getAid() + "app1" + "imei-1" + "Android" + request.getTimestamp() + "key1";
        assertEquals(request.sha1(signed), request.getSign());
    }

    /** Runs quick and returns what reached the callback: the response or the error. */
    private static Object quick() throws Exception {
        CompletableFuture<Object> result = new CompletableFuture<>();
        YHLogin.getInstance().quick(new YHLoginCallback() {
            @Override
            public void onSuccess(YHLoginResponse response) {
                result.complete(response);
            }

            @Override
            public void onError(Exception e) {
                result.complete(e);
            }
        });
        // A callback that never comes fails the test with a TimeoutException after 20 seconds
        // instead of hanging.
        return result.get(20, TimeUnit.SECONDS);
    }

    private static Field instanceField(String name) throws Exception {
        // getDeclaredField plus setAccessible gives access to YHLogin fields that need not be
        // public.
        Field field = YHLogin.class.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }
}
