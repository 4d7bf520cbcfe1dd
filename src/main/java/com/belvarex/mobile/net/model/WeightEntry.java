/*
 * Records a weigh-in: date and note as raw strings, location and dirty state as int codes
 * defaulting to 0, and the weight as a MassMeasure, all optional elements.
 */
package com.belvarex.mobile.net.model;

import org.simpleframework.xml.Element;

public class WeightEntry {
    @Element(required = false)
    public String DateEntered;
    @Element(required = false)
    public String Note;
    @Element(required = false)
    public int WeighInLocation;
    @Element(required = false)
    public int DirtyState;
    @Element(required = false)
    public MassMeasure Weight;
}
