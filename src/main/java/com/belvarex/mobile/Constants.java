package com.belvarex.mobile;

import java.text.SimpleDateFormat;
import java.util.Locale;

public final class Constants {

    /**
     * The service's date, e.g. "2026-12-17". Tracker dates carry "T00:00:00" after it, which parse
     * leaves unread.
     */
    public static final SimpleDateFormat SIMPLE_DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

    private Constants() { }
}
