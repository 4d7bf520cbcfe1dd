/*
 * Public-field record for one health check value, read and written by Simple XML; its type starts
 * as "HealthCheckEntry" and is also the Gson "@type" key.
 */
package com.belvarex.mobile.net.model;

import com.google.gson.annotations.SerializedName;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;

public class HealthCheckEntry {

    @Attribute(required = false)
    @SerializedName("@type")
    protected String type = "HealthCheckEntry";

    @Element(required = false)
    public String RecordDate;

    @Element(required = false)
    public int DirtyState;

    @Element(required = false)
    public int Value;

    @Element(required = false)
    public int Id;

    @Element(required = false)
    public long SequenceId;
}
