/*
 * Holds HealthCheckEntry elements inline, directly under the parent element, with no wrapper
 * element.
 */
package com.belvarex.mobile.net.model;

import java.util.List;

import org.simpleframework.xml.ElementList;

public class HealthyItems {

    @ElementList(entry = "HealthCheckEntry", inline = true, required = false)
    public List<HealthCheckEntry> HealthCheckEntry;
}
