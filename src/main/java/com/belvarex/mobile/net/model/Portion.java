/*
 * Serving-size description: id, name, default quantity, nutrient amounts, weight details, a points
 * flag, preparation style and a note. Only Id and type carry @Expose, so slim JSON sends just the
 * portion id. That matches FoodItemEntry and MealEntry, which fill in nothing but the id. Absent
 * XML elements leave fields at their initial values.
 */
package com.belvarex.mobile.net.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(strict = false)
public class Portion {

    @Attribute(required = false)
    @Expose
    @SerializedName("@type")
    protected String type = "Portion";

    /**
     * The only exposed data field, so it is the sole portion value a slim request carries.
     */
    @Element(required = false)
    @Expose
    private long Id;

    @Element(required = false)
    private String Name;

    /**
     * Starts at 1 rather than 0, so a portion read without this element, or built with new
     * Portion(), keeps a quantity of 1.
     */
    @Element(required = false)
    private float DefaultQuantity = 1;

    /**
     * Nutrient fields default to 0 when absent, so a missing value cannot be told apart from a
     * real zero.
     */
    @Element(required = false)
    private float Energy;

    @Element(required = false)
    private float Fiber;

    @Element(required = false)
    private float TotalLipid;

    /**
     * Kept as an int, not a boolean; it is passed through unchanged.
     */
    @Element(required = false)
    private int ShowPortionWeight;

    @Element(required = false)
    private float Weight;

    @Element(required = false)
    private String WeightType;

    @Element(required = false)
    private boolean SetPointsFlag;

    @Element(required = false)
    private float SugarAlcohol;

    @Element(required = false)
    private float Protein;

    @Element(required = false)
    private float TotalCarb;

    @Element(required = false)
    private float Alcohol;

    /**
     * The element name follows the field spelling PreperationStyle exactly; renaming the field
     * changes the XML name.
     */
    @Element(required = false)
    private String PreperationStyle;

    @Element(required = false)
    private String Note;

    public long getId() {
        return Id;
    }

    public void setId(long id) {
        Id = id;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public float getDefaultQuantity() {
        return DefaultQuantity;
    }

    public void setDefaultQuantity(float defaultQuantity) {
        DefaultQuantity = defaultQuantity;
    }

    public float getEnergy() {
        return Energy;
    }

    public void setEnergy(float energy) {
        Energy = energy;
    }

    public float getFiber() {
        return Fiber;
    }

    public void setFiber(float fiber) {
        Fiber = fiber;
    }

    public float getTotalLipid() {
        return TotalLipid;
    }

    public void setTotalLipid(float totalLipid) {
        TotalLipid = totalLipid;
    }

    public int getShowPortionWeight() {
        return ShowPortionWeight;
    }

    public void setShowPortionWeight(int showPortionWeight) {
        ShowPortionWeight = showPortionWeight;
    }

    public float getWeight() {
        return Weight;
    }

    public void setWeight(float weight) {
        Weight = weight;
    }

    public String getWeightType() {
        return WeightType;
    }

    public void setWeightType(String weightType) {
        WeightType = weightType;
    }

    /**
     * The getter keeps the field's name, hence getSetPointsFlag rather than an is-prefix.
     */
    public boolean getSetPointsFlag() {
        return SetPointsFlag;
    }

    public void setSetPointsFlag(boolean setPointsFlag) {
        SetPointsFlag = setPointsFlag;
    }

    public float getSugarAlcohol() {
        return SugarAlcohol;
    }

    public void setSugarAlcohol(float sugarAlcohol) {
        SugarAlcohol = sugarAlcohol;
    }

    public float getProtein() {
        return Protein;
    }

    public void setProtein(float protein) {
        Protein = protein;
    }

    public float getTotalCarb() {
        return TotalCarb;
    }

    public void setTotalCarb(float totalCarb) {
        TotalCarb = totalCarb;
    }

    public float getAlcohol() {
        return Alcohol;
    }

    public void setAlcohol(float alcohol) {
        Alcohol = alcohol;
    }

    public String getPreperationStyle() {
        return PreperationStyle;
    }

    public void setPreperationStyle(String preperationStyle) {
        PreperationStyle = preperationStyle;
    }

    public String getNote() {
        return Note;
    }

    public void setNote(String note) {
        Note = note;
    }
}
