/*
 * Represents a recipe tracked in a meal, exchanged with the tracker web service as XML through
 * Simple XML and as JSON through Gson. @Expose marks the fields Gson includes when it is built to
 * require that annotation. The two constructors build an entry from local database models, one
 * from a MealItem and one from a TrackedRecipe with a dirty state. Both wrap the recipe name, id
 * and core flag in a new RecipeItem.
 */
package com.belvarex.mobile.net.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.belvarex.mobile.Globals;
import com.belvarex.mobile.db.model.MealItem;
import com.belvarex.mobile.db.model.Recipe;
import com.belvarex.mobile.db.model.TrackedRecipe;
import com.belvarex.mobile.net.WWWebServices;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

@Root(strict = false)
public class RecipeEntry extends MealEntryItem {

    @Expose
    @SerializedName("@type")
    @Attribute(required = false)
    protected String type = "RecipeEntry";

    @Expose
    @Element(required = false)
    private RecipeItem FoodItem;

    /**
     * Defaults to 1, so an entry that omits the element counts as a single serving.
     */
    @Expose
    @Element(required = false)
    private float ServingCount = 1;

    @Expose
    @Element(required = false)
    private int TimeDay;

    @Expose
    @Element(required = false)
    private PointsValue PointsValue;

    @Element(required = false)
    private PointsValue NoCountPointsValue;

    /**
     * Not annotated itself; XML reaches it through the getNote/setNote pair, which read and write
     * the holder's cdata. It is created up front so those accessors always have a holder.
     */
    private CDATA Note = new CDATA();

    @Expose
    @Element(required = false)
    private long SequenceId;

    @Expose
    @Element(required = false)
    private String RecordDate;

    @Expose
    @Element(required = false)
    private int DirtyState;

    @Element(required = false)
    private RecipeEntryItems RecipeEntryItems;

    public RecipeEntry() {
    }

    /**
     * Requires item.getRecipe() to be non-null. A negative recipe id is clamped to 0 (for example
     * -5 becomes 0), IsExpress is always false, and TimeDay, RecordDate and DirtyState keep their
     * defaults of 0, null and 0.
     */
    public RecipeEntry(MealItem item) {
        RecipeItem recipeItem = new RecipeItem();
        Recipe recipe = item.getRecipe();

        recipeItem.setName(recipe.getName());
        recipeItem.setId(Math.max(0, recipe.getId()));
        recipeItem.setIsCore(Boolean.toString(recipe.isCore()));
        recipeItem.setIsExpress(Boolean.toString(false));
        setFoodItem(recipeItem);
        setServingCount(item.getQuantity());
        setSequenceId(item.getSequence());
        setPointsValue(new PointsValue(item.getPoints()));
    }

    /**
     * Takes the id from the tracked item rather than from its recipe, but the sequence from the
     * recipe. The record date is padded by WWWebServices.padDate, and the dirty state is stored as
     * its int value.
     */
    public RecipeEntry(TrackedRecipe trackedRecipe, Globals.DirtyState dirtyState) {
        RecipeItem recipeItem = new RecipeItem();
        recipeItem.setName(trackedRecipe.getRecipe().getName());
        recipeItem.setId(Math.max(0, trackedRecipe.getItemId()));

        recipeItem.setIsCore(Boolean.toString(trackedRecipe.getRecipe().isCore()));
        recipeItem.setIsExpress(Boolean.toString(trackedRecipe.isExpress()));

        setFoodItem(recipeItem);
        setDirtyState(dirtyState.getValue());
        setRecordDate(WWWebServices.padDate(trackedRecipe.getRecordDate()));
        setServingCount(trackedRecipe.getServings());
        setSequenceId(trackedRecipe.getRecipe().getSequence());
        setTimeDay(trackedRecipe.getTimeOfDay());
        setPointsValue(new PointsValue(trackedRecipe.getPoints()));
    }

    public RecipeItem getFoodItem() {
        return FoodItem;
    }

    public void setFoodItem(RecipeItem item) {
        FoodItem = item;
    }

    public float getServingCount() {
        return ServingCount;
    }

    public void setServingCount(float count) {
        ServingCount = count;
    }

    public int getTimeDay() {
        return TimeDay;
    }

    public void setTimeDay(int day) {
        TimeDay = day;
    }

    public PointsValue getPointsValue() {
        return PointsValue;
    }

    public void setPointsValue(PointsValue value) {
        PointsValue = value;
    }

    public PointsValue getNoCountPointsValue() {
        return NoCountPointsValue;
    }

    public void setNoCountPointsValue(PointsValue value) {
        NoCountPointsValue = value;
    }

    /**
     * Getter and setter carry the same element name, so Simple XML treats them as one read/write
     * Note element; renaming only one of them breaks the mapping.
     */
    @Element(name = "Note", required = false)
    public String getNote() {
        return Note.cdata;
    }

    @Element(name = "Note", required = false)
    public void setNote(String note) {
        Note.cdata = note;
    }

    public long getSequenceId() {
        return SequenceId;
    }

    public void setSequenceId(long id) {
        SequenceId = id;
    }

    public String getRecordDate() {
        return RecordDate;
    }

    public void setRecordDate(String date) {
        RecordDate = date;
    }

    public int getDirtyState() {
        return DirtyState;
    }

    public void setDirtyState(int state) {
        DirtyState = state;
    }

    public RecipeEntryItems getRecipeEntryItems() {
        return RecipeEntryItems;
    }

    public void setRecipeEntryItems(RecipeEntryItems items) {
        RecipeEntryItems = items;
    }
}
