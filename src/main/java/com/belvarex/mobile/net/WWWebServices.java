package com.belvarex.mobile.net;

import java.util.List;

import org.apache.http.message.BasicNameValuePair;

public class WWWebServices {

    private static final String MIDNIGHT = "T00:00:00";

    /**
     * The PSQA server's Basic credentials (base64 of user:password), from the system property
     * "belvarex.psqa.auth". Empty when it is unset.
     */
    public static String wirelessAuthHeader = System.getProperty("belvarex.psqa.auth", "");

    /**
     * The record date as the service takes it, with the time part that tracker dates carry, e.g.
     * "2026-12-17" becomes "2026-12-17T00:00:00".
     */
    public static String padDate(String date) {
        return date.endsWith(MIDNIGHT) ? date : date + MIDNIGHT;
    }

    public static void addAuthorizationHeader(List<BasicNameValuePair> headers) {
        headers.add(new BasicNameValuePair("Authorization", "Basic " + wirelessAuthHeader));
    }
}
