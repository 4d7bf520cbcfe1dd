/*
 * Response model that adds a TrackerWeek field to what XmlHeaderedJsonModel provides.
 */
package com.belvarex.mobile.net.model;

public class SetTrackerEntriesResponse extends XmlHeaderedJsonModel {
    public TrackerWeek TrackerWeek;
}
