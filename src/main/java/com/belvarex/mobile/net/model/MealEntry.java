/*
 * Wire model for one logged meal, mapped by Simple XML and Gson. Its components go into
 * MealEntryItems as FoodItemEntry or RecipeEntry objects. The main constructor copies a
 * TrackedMeal: it wraps name, id and flags in a new Meal, turns each valid meal item into an
 * entry, and stores the dirty state, padded date, servings, sequence, time of day and points. Note
 * is kept in a CDATA wrapper and reaches XML only through its annotated getter and setter.
 */
package com.belvarex.mobile.net.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.belvarex.mobile.Globals;
import com.belvarex.mobile.db.model.MealItem;
import com.belvarex.mobile.db.model.TrackedMeal;
import com.belvarex.mobile.net.WWWebServices;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * The XML root element is named MealEntry explicitly; unknown child elements are ignored because
 * strict is false.
 */
@Root(name="MealEntry", strict = false)
public class MealEntry extends ItemEntry {

    @Attribute(required = false)
    @Expose
    @SerializedName("@type")
    protected String type = "MealEntry";

    @Element(required = false)
    @Expose
    private int TimeDay;

    @Element(required = false)
    @Expose
    private Meal FoodItem;

    @Element(required = false)
    @Expose
    private MealEntryItems MealEntryItems;

    /**
     * An int, unlike FoodItemEntry's float serving count, so fractional servings are cut when a
     * tracked meal is copied.
     */
    @Element(required = false)
    @Expose
    private int ServingCount;

    @Element(required = false)
    @Expose
    private String RecordDate;

    @Element(required = false)
    @Expose
    private int DirtyState;

    @Element(required = false)
    @Expose
    private PointsValue PointsValue;

    @Element(required = false)
    private PointsValue NoCountPointsValue;

    @Element(required = false)
    @Expose
    private long SequenceId;

    /**
     * Created at construction, so getNote and setNote never meet a null wrapper. Gson serializes
     * the wrapper object, while XML uses the String accessors below.
     */
    @Expose
    private CDATA Note = new CDATA();

    public MealEntryItems getMealEntryItems() {
        return MealEntryItems;
    }

    public void setMealEntryItems(MealEntryItems mealEntryItems) {
        MealEntryItems = mealEntryItems;
    }

    public Meal getFoodItem() {
        return FoodItem;
    }

    public void setFoodItem(Meal foodItem) {
        FoodItem = foodItem;
    }

    public int getServingCount() {
        return ServingCount;
    }

    public void setServingCount(int servingCount) {
        ServingCount = servingCount;
    }

    public int getTimeDay() {
        return TimeDay;
    }

    public void setTimeDay(int timeDay) {
        TimeDay = timeDay;
    }

    public PointsValue getPointsValue() {
        return PointsValue;
    }

    public void setPointsValue(PointsValue points) {
        PointsValue = points;
    }

    public PointsValue getNoCountPointsValue() {
        return NoCountPointsValue;
    }

    public void setNoCountPointsValue(PointsValue points) {
        NoCountPointsValue = points;
    }

    /**
     * Simple XML needs the getter and setter to be annotated as a pair with the same element name
     * to map Note.
     */
    @Element(name="Note", required = false)
    public String getNote() {
        return Note.cdata;
    }

    @Element(name="Note", required = false)
    public void setNote(String note) {
        Note.cdata = note;
    }

    public long getSequenceId() {
        return SequenceId;
    }

    public void setSequenceId(long sequenceId) {
        SequenceId = sequenceId;
    }

    public String getRecordDate() {
        return RecordDate;
    }

    public void setRecordDate(String recordDate) {
        RecordDate = recordDate;
    }

    public int getDirtyState() {
        return DirtyState;
    }

    public void setDirtyState(int dirtyState) {
        DirtyState = dirtyState;
    }

    public MealEntry() {
        super();
    }

    /**
     * Calls trackedMeal.getMeal() and getMealItems(), so both must be non-null.
     */
    public MealEntry(TrackedMeal trackedMeal, Globals.DirtyState dirtyState) {
        super();

        Meal meal = new Meal();
        // Sized to the number of meal items, which is an upper bound because invalid items are
        // skipped.
        List<MealEntryItem> mealEntryItems = new ArrayList<>(trackedMeal.getMealItems().size());

        meal.setName(trackedMeal.getMeal().getName());
        // Negative ids become 0, e.g. -3 is sent as 0. Unlike FoodItemEntry, no food source is set
        // on the meal.
        meal.setId(Math.max(0, trackedMeal.getItemId()));
        meal.setIsCore(Boolean.toString(trackedMeal.getMeal().isCore()));
        meal.setIsExpress(Boolean.toString(trackedMeal.isExpress()));

        for (MealItem mealItem : trackedMeal.getMealItems()) {
            // Food wins when an item is valid as both a food and a recipe; items valid as neither
            // are left out.
            if (mealItem.isFoodValid()) {
                mealEntryItems.add(new FoodItemEntry(mealItem));
            } else if (mealItem.isRecipeValid()) {
                mealEntryItems.add(new RecipeEntry(mealItem));
            }
        }

        setFoodItem(meal);
        setDirtyState(dirtyState.getValue());
        setRecordDate(WWWebServices.padDate(trackedMeal.getRecordDate()));
        // The cast truncates, e.g. 1.5 servings are sent as 1 and 0.9 as 0.
        setServingCount((int)trackedMeal.getServings());
        setSequenceId(trackedMeal.getSequenceId());
        setTimeDay(trackedMeal.getTimeOfDay());
        setPointsValue(new PointsValue(trackedMeal.getPoints()));
        // MealEntryItems splits this mixed list back into separate food and recipe lists.
        setMealEntryItems(new MealEntryItems(mealEntryItems));
    }
}
