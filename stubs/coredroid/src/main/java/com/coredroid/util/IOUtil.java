/*
 * Stand-in for the outside library com.coredroid.util, which no registry serves: only the member
 * that the app calls.
 */
package com.coredroid.util;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public final class IOUtil {

    private IOUtil() { }

    /** The whole stream, read to its end, as UTF-8 text. */
    public static String readAsString(InputStream in) throws IOException {
        return new String(in.readAllBytes(), StandardCharsets.UTF_8);
    }
}
