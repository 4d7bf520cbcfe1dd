/*
 * Maps one food record two ways. Simple XML reads and writes it as elements with a "type"
 * attribute, and Gson writes its @Expose fields under the same names with the type as "@type".
 * Uploads fill it through the setters.
 */
package com.belvarex.mobile.net.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * The food record of a FoodItemEntry, and the parent of Meal.
 */
@Root(strict = false)
public class FoodItem {

    /**
     * Defaults to "FoodItem". It is protected so a subclass can put its own type here, which
     * EntryUploadTest reads back as "Meal".
     */
    @Attribute(required = false)
    @Expose
    @SerializedName("@type")
    protected String type = "FoodItem";

    @Element(required = false)
    @Expose
    private String Name;

    /**
     * Id is primitive, so an entry that never calls setId writes 0, as FOOD_JSON shows.
     */
    @Element(required = false)
    @Expose
    private long Id;

    /**
     * Text such as "true", written through Boolean.toString.
     */
    @Element(required = false)
    @Expose
    private String IsCore;

    @Element(required = false)
    @Expose
    private String IsExpress;

    @Element(required = false)
    @Expose
    private int FoodSource;

    public void setName(String name) {
        Name = name;
    }

    public void setId(long id) {
        Id = id;
    }

    public void setIsCore(String isCore) {
        IsCore = isCore;
    }

    public void setIsExpress(String isExpress) {
        IsExpress = isExpress;
    }

    public void setFoodSource(int foodSource) {
        FoodSource = foodSource;
    }
}
