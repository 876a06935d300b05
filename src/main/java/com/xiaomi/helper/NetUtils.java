/*
 * Holds a connectivity check and a fire-and-forget HTTP GET. get starts a thread that runs
 * request, which opens the connection, checks for HTTP 200 and reads the body through
 * getStringFromInputStream. It then posts the body, or null, to the main looper for the callback.
 */
package com.xiaomi.helper;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public class NetUtils {

    public interface Callback {
        /** Called on the main thread with the response body, or null on any failure. */
        void onResponse(String result);
    }

    public static boolean isNetWorkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        // With no active network, or one that is still connecting, the network counts as
        // unavailable.
        return info != null && info.isConnected();
    }

    /** Reads the whole stream as UTF-8 and closes it. */
    public static String getStringFromInputStream(InputStream in) throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            // The body is gathered as bytes and decoded once at the end, so a multi-byte UTF-8
            // character split across two 4096-byte reads still decodes whole.
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } finally {
            // The stream is closed even when a read throws.
            in.close();
        }
    }

    /**
     * HTTP GET on a background thread. The callback runs on the main looper, because callers show
     * dialogs from it. It gets the body for HTTP 200 and null for any other status or error.
     */
    public static void get(final String url, final Callback cb) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                final String result = request(url);
                // cb must not be null: it is first used here, on the main thread, after the
                // request has already run.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        cb.onResponse(result);
                    }
                });
            }
        }).start();
    }

    private static String request(String url) {
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setRequestMethod("GET");
            // Connecting and reading each give up after 5 seconds, which surfaces as an exception
            // and so as a null result.
            conn.setConnectTimeout(5000);
            conn.setReadTimeout(5000);
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            return getStringFromInputStream(conn.getInputStream());
        } catch (Exception e) {
            return null;
        } finally {
            if (conn != null) {
                // The connection is released on every path, including the early return on a
                // non-200 status.
                conn.disconnect();
            }
        }
    }
}
