/*
 * Wire model for one logged food, mapped to XML by Simple XML and to JSON by Gson. The @Expose
 * marks decide which fields the slim JSON form in JsonModel keeps. One constructor builds it from
 * a tracked food, with a dirty state and a padded record date. The other builds it from a meal
 * component and leaves TimeDay, RecordDate and DirtyState at 0/null. Both wrap the name, id and
 * flags in a new FoodItem and set only the id on a new Portion. As a MealEntryItem it is grouped
 * into MealEntryItems inside a MealEntry.
 */
package com.belvarex.mobile.net.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.belvarex.mobile.Globals;
import com.belvarex.mobile.db.model.Food;
import com.belvarex.mobile.db.model.MealItem;
import com.belvarex.mobile.db.model.TrackedFood;
import com.belvarex.mobile.net.WWWebServices;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(strict = false)
public class FoodItemEntry extends MealEntryItem {

    @Attribute(required = false)
    @Expose
    @SerializedName("@type")
    protected String type = "FoodItemEntry";

    @Element(required = false)
    @Expose
    private int TimeDay;

    @Element(required = false)
    @Expose
    private FoodItem FoodItem;

    @Element(required = false)
    @Expose
    private float ServingCount;

    /**
     * The XML element and the JSON key are both "ServingSize", so renaming this Java field leaves
     * the wire format unchanged.
     */
    @Element(name = "ServingSize", required = false)
    @Expose
    @SerializedName("ServingSize")
    private Portion selectedPortion;

    @Element(required = false)
    @Expose
    private String RecordDate;

    /**
     * Holds the int from Globals.DirtyState.getValue(), not the enum, so the wire carries only the
     * number.
     */
    @Element(required = false)
    @Expose
    private int DirtyState;

    @Element(required = false)
    @Expose
    private PointsValue PointsValue;

    @Element(required = false)
    @Expose
    private long SequenceId;

    public int getTimeDay() {
        return TimeDay;
    }

    public void setTimeDay(int timeDay) {
        this.TimeDay = timeDay;
    }

    public FoodItem getFoodItem() {
        return FoodItem;
    }

    public void setFoodItem(FoodItem foodItem) {
        this.FoodItem = foodItem;
    }

    public float getServingCount() {
        return ServingCount;
    }

    public void setServingCount(float servingCount) {
        this.ServingCount = servingCount;
    }

    public Portion getSelectedPortion() {
        return selectedPortion;
    }

    public void setSelectedPortion(Portion selectedPortion) {
        this.selectedPortion = selectedPortion;
    }

    public String getRecordDate() {
        return RecordDate;
    }

    public void setRecordDate(String recordDate) {
        this.RecordDate = recordDate;
    }

    public int getDirtyState() {
        return DirtyState;
    }

    public void setDirtyState(int dirtyState) {
        this.DirtyState = dirtyState;
    }

    public PointsValue getPointsValue() {
        return PointsValue;
    }

    public void setPointsValue(PointsValue points) {
        this.PointsValue = points;
    }

    public long getSequenceId() {
        return SequenceId;
    }

    public void setSequenceId(long sequenceId) {
        this.SequenceId = sequenceId;
    }

    public FoodItemEntry() {
        super();
    }

    /**
     * Calls trackedFood.getFood() several times, so a tracked food without a food throws
     * NullPointerException here.
     */
    public FoodItemEntry(TrackedFood trackedFood, Globals.DirtyState dirtyState) {
        super();
        FoodItem foodItem = new FoodItem();
        Portion portion = new Portion();

        foodItem.setName(trackedFood.getFood().getName());
        // Negative ids are clamped to 0, e.g. an item id of -5 is sent as 0 while 42 stays 42.
        foodItem.setId(Math.max(0, trackedFood.getItemId()));
        // IsCore and IsExpress travel as the strings "true"/"false". Here the express flag comes
        // from the tracked food, not from the food.
        foodItem.setIsCore(Boolean.toString(trackedFood.getFood().isCore()));
        foodItem.setIsExpress(Boolean.toString(trackedFood.isExpress()));
        foodItem.setFoodSource(trackedFood.getFood().getFoodSource());
        // Only the portion id is filled in; the other Portion fields keep their defaults, and only
        // Id is exposed in Portion anyway.
        portion.setId(trackedFood.getPortionId());

        setFoodItem(foodItem);
        setDirtyState(dirtyState.getValue());
        setRecordDate(WWWebServices.padDate(trackedFood.getRecordDate()));
        setServingCount(trackedFood.getServings());
        setSequenceId(trackedFood.getSequenceId());
        setSelectedPortion(portion);
        setTimeDay(trackedFood.getTimeOfDay());
        // Points are stored as a float; PointsValue.getValue later truncates them to an int.
        setPointsValue(new PointsValue(trackedFood.getPoints()));
    }

    /**
     * A meal component has no dirty state, record date or time of day, so those fields stay at 0
     * or null.
     */
    public FoodItemEntry(MealItem mealItem) {
        super();
        Food food = mealItem.getFood();
        FoodItem foodItem = new FoodItem();
        Portion portion = new Portion();

        foodItem.setName(food.getName());
        // Unlike the tracked-food constructor, the id comes from the food itself, with the same
        // clamp to 0.
        foodItem.setId(Math.max(0, food.getId()));
        foodItem.setIsCore(Boolean.toString(food.isCore()));
        // The express flag is read from the food here, whereas the tracked-food path reads it from
        // the tracked entry.
        foodItem.setIsExpress(Boolean.toString(food.isExpress()));
        foodItem.setFoodSource(food.getFoodSource());
        portion.setId(mealItem.getPortionId());

        setFoodItem(foodItem);
        setServingCount(mealItem.getQuantity());
        setSequenceId(mealItem.getSequence());
        setSelectedPortion(portion);
        setPointsValue(new PointsValue(mealItem.getPoints()));
    }
}
