/*
 * Pairs a week's summary header with its tracker days; both are optional elements that stay null
 * when absent.
 */
package com.belvarex.mobile.net.model;

import org.simpleframework.xml.Element;

public class TrackerWeek extends JsonModel {
    @Element(required = false)
    public TrackerWeekHeader WeekHeader;
    @Element(required = false)
    public TrackerDays Days;
}
