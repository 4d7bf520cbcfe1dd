/*
 * Stand-in for the outside library com.coredroid.util, which no registry serves: only the member
 * that the app calls.
 */
package com.coredroid.util;

public final class StringUtil {

    private StringUtil() { }

    public static boolean isEmpty(String value) {
        return value == null || value.isEmpty();
    }
}
