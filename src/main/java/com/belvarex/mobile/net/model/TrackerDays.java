package com.belvarex.mobile.net.model;

import com.coredroid.util.CollectionUtil;

import java.util.List;

import org.simpleframework.xml.ElementList;

public class TrackerDays {
    @ElementList(entry = "TrackerDay", inline = true, required = false)
    public List<TrackerDay> TrackerDay;

    /**
     * Matches ApplicableDate by exact string. Input without the midnight suffix gets it appended,
     * e.g. "X" becomes "XT00:00:00". Other times are not stripped, so "XT12:00:00" becomes
     * "XT12:00:00T00:00:00".
     */
    public TrackerDay getDay(String applicableDate) {
        //if the string doesn't have the midnight time, add it
        if(!applicableDate.endsWith("T00:00:00"))
            applicableDate = applicableDate + "T00:00:00";

        //make it final to use it in the inner class
        final String finalApplicableDate = applicableDate;

        return CollectionUtil.filterFirst(TrackerDay, new CollectionUtil.Predicate<TrackerDay>() {
            @Override
            public boolean apply(TrackerDay item) {
                return item.ApplicableDate.equals(finalApplicableDate);
            }
        });

    }

}
