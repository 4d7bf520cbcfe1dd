/*
 * Points amount stored as a float and exposed to slim JSON along with its "PointsUnit" type.
 */
package com.belvarex.mobile.net.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(strict = false)
public class PointsValue {

    @Attribute(required = false)
    @Expose
    @SerializedName("@type")
    protected String type = "PointsUnit";

    @Element(required = false)
    @Expose
    private float Value;

    /**
     * Truncates toward zero, e.g. 3.7 reads as 3 and -2.5 as -2. The fraction stays in the field
     * and is still serialized.
     */
    public int getValue() {
        return (int)Value;
    }

    public void setValue(float value) {
        Value = value;
    }

    public PointsValue() {
        super();
    }

    public PointsValue(float value) {
        super();
        this.Value = value;
    }
}
