/*
 * Holds a tracker week's summary totals as public fields that Simple XML maps to same-named
 * optional elements, with type sent as an XML attribute and as the Gson key @type. Points figures
 * are PointsValue objects that remain null when absent. Counts and codes default to 0 and the
 * adjustment flags to false.
 */
package com.belvarex.mobile.net.model;

import com.google.gson.annotations.SerializedName;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;

public class TrackerWeekHeader {

    @SerializedName("@type")
    @Attribute(required = false)
    protected String type = "TrackerWeekHeader";

    @Element(required = false)
    public int TrackedDaysCount;

    @Element(required = false)
    public int PointsSwapping;

    @Element(required = false)
    public PointsValue PointsBalance;

    @Element(required = false)
    public PointsValue ActivityPointsSwapped;

    /**
     * Reads false when the element is absent, as does IS_DPT_Adjusted.
     */
    @Element(required = false)
    public boolean IS_WPA_Adjusted;

    @Element(required = false)
    public PointsValue WPA_Adjustment;

    @Element(required = false)
    public boolean IS_DPT_Adjusted;

    @Element(required = false)
    public PointsValue DPT_Adjustment;

    @Element(required = false)
    public PointsValue ProgramPointsAllowance;

    @Element(required = false)
    public PointsValue PointsAllowanceUsed;

    /**
     * An int code whose meanings are not defined in this class.
     */
    @Element(required = false)
    public int FoodSystem;

    @Element(required = false)
    public PointsValue ActivityPointsBalance;

    @Element(required = false)
    public PointsValue ActivityPointsEarned;

    @Element(required = false)
    public PointsValue PointsTarget;

    @Element(required = false)
    public WeightChange WeightChange;

    /**
     * Kept as the received string, with no duration parsing.
     */
    @Element(required = false)
    public String TotalActivityDuration;

}
