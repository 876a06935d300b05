/*
 * Thin static pass-through to android.util.Log, so game code logs errors and verbose messages
 * through one class.
 */
package com.melsalia.utils;

import android.util.Log;

/**
 * Log wrapper used by the game code.
 */
public class TLog {

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void v(String tag, String msg) {
        Log.v(tag, msg);
    }
}
