/*
 * Robolectric tests of XmApi's launch: after onLauncherCreate they check whether the agreement
 * dialog appears and whether the ad back end is created. setUp writes XmApi's static fields
 * through setStatic, so each test starts from a first launch with no config and no ad, whatever
 * earlier tests left, and then it builds a fresh Activity. Each test polls by idling the main
 * looper and sleeping 25 ms, for at most 400 rounds (about 10 seconds), until its sign appears.
 */
package com.xiaomi.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class XmApiTest {
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        setStatic("mFirstLaunch", true);
        setStatic("config", null);
        setStatic("mAd", null);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** No config server answers, so the shipped config.json asks for the agreement; accepting starts the ads. */
    @Test
    public void shippedConfigShowsAgreementThenStartsAds() throws Exception {
        XmApi.onLauncherCreate(activity);
        Dialog dialog = null;
        for (int i = 0; i < 400 && dialog == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            dialog = ShadowDialog.getLatestDialog();
            Thread.sleep(25);
        }
        assertNotNull("agreement dialog", dialog);
        assertFalse(XmApi.isVideoReady());

        // The id is looked up by name at run time; a missing id gives 0, findViewById then gives
        // null, and performClick throws NullPointerException.
        int yes = activity.getResources().getIdentifier("xmapi_privacy_yes", "id", activity.getPackageName());
        View yesButton = dialog.findViewById(yes);
        yesButton.performClick();
        // Idling once more runs whatever the click posted to the main looper before the asserts.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, XmApi.getPrivacySetting());
        assertTrue("ad back end created", XmApi.isVideoReady());
        assertFalse(dialog.isShowing());
    }

    /** A served config without "common" starts neither the agreement nor the ads. */
    @Test
    public void configWithoutCommonStartsNothing() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 8080), 0);
        server.createContext("/config.json", exchange -> {
            byte[] body = "{\"ads\":[\"mi\"],\"mi\":{\"app_id\":\"1\"}}".getBytes(StandardCharsets.UTF_8);
            // The length given is the UTF-8 byte count, which a fixed-length response must match
            // exactly.
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        try {
            XmApi.onLauncherCreate(activity);
            // Reads XmApi's config field by reflection each round and stops once it is set.
            for (int i = 0; i < 400 && getStatic("config") == null; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(25);
            }
        } finally {
            // stop(0) closes the server at once, and the finally block stops it even when the wait
            // throws.
            server.stop(0);
        }
        // One more idle after the config arrived lets anything it posted run, so a dialog or ad
        // back end created late would still be seen by the asserts.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull("served config read", getStatic("config"));
        assertNull(ShadowDialog.getLatestDialog());
        assertFalse(XmApi.isVideoReady());
    }

    private static void setStatic(String name, Object value) throws Exception {
        Field field = XmApi.class.getDeclaredField(name);
        field.setAccessible(true);
        // The owner is null because the field is static. For a primitive field the value is
        // unboxed, and a null value then throws IllegalArgumentException.
        field.set(null, value);
    }

    private static Object getStatic(String name) throws Exception {
        Field field = XmApi.class.getDeclaredField(name);
        field.setAccessible(true);
        return field.get(null);
    }
}
