/*
 * Mass value kept as separate whole and fractional ints with a measure type, a
 * NewFactorCuttOffDate string and an AllowNegative flag; only the type field is exposed to slim
 * JSON.
 */
package com.belvarex.mobile.net.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(strict = false)
public class MassMeasure {

    @Attribute(required = false)
    @Expose
    @SerializedName("@type")
    protected String type = "MassMeasure";

    @Element(required = false)
    public int FractionalValue;

    @Element(required = false)
    public int WholeValue;

    @Element(required = false)
    public int MeasureType;

    @Element(required = false)
    public String NewFactorCuttOffDate;

    @Element(required = false)
    public boolean AllowNegative;

}
