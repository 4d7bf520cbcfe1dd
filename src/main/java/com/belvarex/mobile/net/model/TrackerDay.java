/*
 * Full tracker day that adds food, activity, healthy-item and comfort-zone collections to
 * LightTrackerDay, each an optional element left null when absent.
 */
package com.belvarex.mobile.net.model;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;
import org.simpleframework.xml.Transient;

@Root(strict = false)
public class TrackerDay extends LightTrackerDay {
    @Element(required = false)
    public FoodEntryCollection FoodItems;

    @Element(required = false)
    public ActivityItems ActivityItems;

    @Element(required = false)
    public HealthyItems HealthyItems;

    @Transient
    @Element(required = false)
    public ComfortZoneItems ComfortZoneItems;

    public TrackerDay() {
        super();
        // Replaces the inherited type tag so that this class is tagged TrackerDay instead of the
        // base value.
        type = "TrackerDay";
    }
}
