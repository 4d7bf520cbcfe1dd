/*
 * Wraps one optional WeightEntry element, which stays null when absent.
 */
package com.belvarex.mobile.net.model;

import org.simpleframework.xml.Element;

public class WeightChange {
    @Element(required = false)
    public WeightEntry WeightEntry;
}
