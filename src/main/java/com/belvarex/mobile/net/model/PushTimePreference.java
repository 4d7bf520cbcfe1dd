/*
 * Treats a push preference's value as an hour of day stored as HH:mm in UTC, and converts it to
 * and from the device's default time zone when reading, writing and displaying it.
 */
package com.belvarex.mobile.net.model;

import android.text.format.Time;

import com.coredroid.util.LogIt;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.TimeZone;

public class PushTimePreference extends PushPreference {
    private static final long serialVersionUID = 2L;
    private static final SimpleDateFormat UTC_FORMAT = new SimpleDateFormat("HH:mm");
    private static final TimeZone UTC = TimeZone.getTimeZone("UTC");

    static {
        UTC_FORMAT.setTimeZone(UTC);
    }

    public PushTimePreference(PushPreference pref) {
        super(pref.key, pref.value);
    }

    /**
     * Parses the stored UTC hour, builds today at that hour in UTC and switches it to local time;
     * for example 14:00 in a UTC+2 zone gives 16. Minutes are dropped, and on a parse error it
     * logs and returns the current local hour.
     */
    public int getHour() {
        Time time = new Time();
        time.setToNow();

        try {
            UTC_FORMAT.parse(value);
            time = getUTCTime(UTC_FORMAT.getCalendar().get(Calendar.HOUR_OF_DAY));
        } catch (ParseException e) {
            LogIt.e(PushTimePreference.class, e);
        }

        time.switchTimezone(TimeZone.getDefault().getID());
        return time.hour;
    }

    public void setHour(int hour) {
        // The inverse of getHour: local hour 16 in a UTC+2 zone is stored as 14:00.
        value = UTC_FORMAT.format(getLocalTime(hour).toMillis(true));
    }

    public String getDisplayTime() {
        return DateFormat.getTimeInstance(DateFormat.SHORT).format(getLocalTime(getHour()).toMillis(true));
    }

    private Time getTime(String tz, int hour) {
        // Today's date in the given zone, with the hour set and minutes and seconds zeroed.
        Time time = new Time(tz);
        time.setToNow();
        time.hour = hour;
        time.minute = 0;
        time.second = 0;
        return time;
    }

    private Time getLocalTime(int hour) {
        return getTime(TimeZone.getDefault().getID(), hour);
    }

    private Time getUTCTime(int hour) {
        return getTime(UTC.getID(), hour);
    }
}
