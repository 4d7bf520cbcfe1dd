/*
 * Stand-in for the outside library com.coredroid.util, which no registry serves: writes to
 * android.util.Log, tagged with the caller's class name (a Class stands for itself).
 */
package com.coredroid.util;

import android.util.Log;

public final class LogIt {

    private LogIt() { }

    public static void d(Object caller, String message) {
        Log.d(tag(caller), message);
    }

    public static void w(Object caller, String message) {
        Log.w(tag(caller), message);
    }

    public static void e(Object caller, Throwable error) {
        e(caller, error, error.getMessage());
    }

    public static void e(Object caller, Throwable error, String message) {
        Log.e(tag(caller), message, error);
    }

    /** The caller is the class of the method that called this one. */
    public static void e(Throwable error, String message) {
        Log.e(tag(new Throwable().getStackTrace()[1].getClassName()), message, error);
    }

    private static String tag(Object caller) {
        return tag((caller instanceof Class ? (Class<?>) caller : caller.getClass()).getName());
    }

    private static String tag(String className) {
        return className.substring(className.lastIndexOf('.') + 1);
    }
}
