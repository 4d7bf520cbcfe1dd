/*
 * List of LightTrackerDay entries, read inline by Simple XML or copied from TrackerDays, with a
 * lookup that matches a day by its ApplicableDate string.
 */
package com.belvarex.mobile.net.model;

import com.coredroid.util.CollectionUtil;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.ElementList;

public class LightTrackerDays {

    @ElementList(entry = "LightTrackerDay", inline = true, required = false)
    public List<LightTrackerDay> LightTrackerDay;

    @SuppressWarnings("unused")
    public LightTrackerDays() {
    }

    public LightTrackerDays(TrackerDays trackerDays) {
        // Builds a new list holding the same day objects, so later adds or removes do not touch
        // trackerDays.
        LightTrackerDay = new ArrayList<>(trackerDays.TrackerDay);
    }

    /**
     * Appends "T00:00:00" when missing, so "D" and "DT00:00:00" find the same day. It returns the
     * first exact match, and every stored day must have a non-null ApplicableDate, or equals
     * throws.
     */
    public LightTrackerDay getDay(final String date) {
        final String searchDate = date.endsWith("T00:00:00") ?
                date :
                date + "T00:00:00";

        return CollectionUtil.filterFirst(LightTrackerDay, new CollectionUtil.Predicate<LightTrackerDay>() {
            public boolean apply(LightTrackerDay day) {
                return day.ApplicableDate.equals(searchDate);
            }
        });
    }
}
