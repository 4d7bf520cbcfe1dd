package com.belvarex.mobile.net.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Holds a text that XML carries as a CDATA section. JSON names it "#cdata-section", in the same
 * XML-to-JSON form that names attributes "@type".
 */
public class CDATA {

    @Expose
    @SerializedName("#cdata-section")
    public String cdata;
}
