package com.belvarex.mobile.util;

import android.content.Context;

import java.text.DateFormat;

public final class LocaleUtil {

    private LocaleUtil() { }

    /**
     * The long date format of the device locale, e.g. "December 17, 2026" in English.
     */
    public static DateFormat getLongDateFormat(Context context) {
        return DateFormat.getDateInstance(DateFormat.LONG, context.getResources().getConfiguration().locale);
    }
}
