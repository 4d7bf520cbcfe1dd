/*
 * Week view holding a header and light day list; converting from TrackerWeek shares the header
 * object and copies the day list into LightTrackerDays.
 */
package com.belvarex.mobile.net.model;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(strict = false)
public class LightTrackerWeek extends JsonModel {

    @Element(required = false)
    public TrackerWeekHeader WeekHeader;

    @Element(required = false)
    public LightTrackerDays LightDays;

    public LightTrackerWeek() {
    }


    public LightTrackerWeek(TrackerWeek trackerWeek) {

        WeekHeader = trackerWeek.WeekHeader;
        LightDays = new LightTrackerDays(trackerWeek.Days);
    }
}
