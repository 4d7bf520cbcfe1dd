package com.belvarex.mobile.net.model;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

/**
 * A reply converted from XML to JSON, which carries the XML declaration as a "?xml" object at its
 * top, e.g. {"@version":"1.0","@encoding":"utf-8"}.
 */
public abstract class XmlHeaderedJsonModel extends JsonModel {

    @SerializedName("?xml")
    public JsonObject xmlHeader;
}
