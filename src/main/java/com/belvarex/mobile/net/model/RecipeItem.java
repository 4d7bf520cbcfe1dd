/*
 * Describes a recipe as the web service sends it: identity, name, timing strings, servings, points
 * values, yes/no flags kept as strings, categories, rating and authoring data. Simple XML maps
 * each annotated field to a same-named optional element. Name, Note and Description live in CDATA
 * holders and are mapped through annotated getter/setter pairs. Few fields carry @Expose, so
 * expose-only Gson output holds just type, IsCore, IsExpress, Id and the Name holder.
 */
package com.belvarex.mobile.net.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(strict = false)
public class RecipeItem {

    @Expose
    @SerializedName("@type")
    @Attribute(required = false)
    protected String type = "Recipe";

    /**
     * The constructor sets this to an empty list, so a recipe without images returns an empty list
     * rather than null unless null is set later.
     */
    @ElementList(required = false)
    private List<ImageReference> RecipeImages;

    public RecipeItem() {
        RecipeImages = new ArrayList<ImageReference>();
    }

    public List<ImageReference> getRecipeImages() {
        return RecipeImages;
    }

    public void setRecipeImages(List<ImageReference> recipeImages) {
        this.RecipeImages = recipeImages;
    }


    @Element(required = false)
    private int ItemSeq;

    /**
     * Unlike RecipeImages, this list has no initial value and stays null when the element is
     * absent.
     */
    @ElementList(required = false)
    private List<String> Instructions;

    /**
     * The holder keeps the text; XML reaches it only through getNote and setNote.
     */
    private CDATA Note = new CDATA();

    /**
     * CookTime, PrepTime and TotalTime are kept as received strings and are never parsed here.
     */
    @Element(required = false)
    private String CookTime;

    @Element(required = false)
    private String PrepTime;

    @Element(required = false)
    private String TotalTime;

    /**
     * Like Note, it is reached by XML only through its annotated accessors.
     */
    private CDATA Description = new CDATA();

    /**
     * Defaults to 1 when the element is absent.
     */
    @Element(required = false)
    private float NumberOfServings = 1;

    @Element(required = false)
    private PointsValue PointsValue;

    /**
     * Kept apart from PointsValue; this class never chooses between the two.
     */
    @Element(required = false)
    private PointsValue PointsValuePV2;

    /**
     * This and the other Is/Has flags are strings, not booleans, so their values are compared as
     * text by callers.
     */
    @Element(required = false)
    private String IsMemberFood;

    /**
     * RecipeEntry fills this with Boolean.toString, that is true or false.
     */
    @Expose
    @Element(required = false)
    private String IsCore;

    @Element(required = false)
    private String IsZeroPointFood;

    /**
     * Numeric fields such as this one read 0 when the element is absent.
     */
    @Element(required = false)
    private int SatisfactionIndicator;

    /**
     * RecipeEntry always sets false when building from a meal item, and the tracked recipe's flag
     * otherwise.
     */
    @Expose
    @Element(required = false)
    private String IsExpress;

    @Element(required = false)
    private String IsPV2Converted;

    @Element(required = false)
    private String IsRestaurant;

    @Element(required = false)
    private String HasSetPoints;

    @ElementList(required = false)
    private List<CourseDietCategory> CourseList;

    @Element(required = false)
    private Rating Rating;

    @Element(required = false)
    private int PrimaryContentId;

    @Element(required = false)
    private String OriginatedFromWW;

    @Element(required = false)
    private UserRecipe UserRecipe;

    @Element(required = false)
    private String IsWWRecipe;

    @Element(required = false)
    private String HasImage;

    /**
     * setId accepts any value; RecipeEntry clamps negative ids to 0 before calling it.
     */
    @Expose
    @Element(required = false)
    private long Id;

    @Expose
    private CDATA Name = new CDATA();

    @Element(required = false)
    private String IsObsolete;

    @Element(required = false)
    private String IsDirty;

    @Element(required = false)
    private int DifficultyLevel;

    public List<String> getInstructions() {
        return Instructions;
    }

    public void setInstructions(List<String> instructions) {
        this.Instructions = instructions;
    }

    /**
     * Annotated on both getter and setter with the same name so Simple XML reads and writes one
     * Note element; the same holds for Description and Name.
     */
    @Element(name = "Note", required = false)
    public String getNote() {
        return Note.cdata;
    }

    @Element(name = "Note", required = false)
    public void setNote(String note) {
        Note.cdata = note;
    }

    public String getCookTime() {
        return CookTime;
    }

    public void setCookTime(String value) {
        CookTime = value;
    }

    public String getPrepTime() {
        return PrepTime;
    }

    public void setPrepTime(String value) {
        PrepTime = value;
    }

    public String getTotalTime() {
        return TotalTime;
    }

    public void setTotalTime(String value) {
        TotalTime = value;
    }

    @Element(name = "Description", required = false)
    public String getDescription() {
        return Description.cdata;
    }

    @Element(name = "Description", required = false)
    public void setDescription(String description) {
        Description.cdata = description;
    }

    public float getNumberOfServings() {
        return NumberOfServings;
    }

    public void setNumberOfServings(float value) {
        NumberOfServings = value;
    }

    public int getItemSeq() {
        return ItemSeq;
    }

    public void setItemSeq(int seq) {
        ItemSeq = seq;
    }

    public PointsValue getPointsValue() {
        return PointsValue;
    }

    public void setPointsValue(PointsValue value) {
        PointsValue = value;
    }

    public PointsValue getPointsValuePV2() {
        return PointsValuePV2;
    }

    public void setPointsValuePV2(PointsValue value) {
        PointsValuePV2 = value;
    }

    public String getIsMemberFood() {
        return IsMemberFood;
    }

    public void setIsMemberFood(String value) {
        IsMemberFood = value;
    }

    public String getIsCore() {
        return IsCore;
    }

    public void setIsCore(String value) {
        IsCore = value;
    }

    public String getIsZeroPointFood() {
        return IsZeroPointFood;
    }

    public void setIsZeroPointFood(String value) {
        IsZeroPointFood = value;
    }

    public int getSatisfactionIndicator() {
        return SatisfactionIndicator;
    }

    public void setSatisfactionIndicator(int value) {
        SatisfactionIndicator = value;
    }

    public String getIsExpress() {
        return IsExpress;
    }

    public void setIsExpress(String value) {
        IsExpress = value;
    }

    public String getIsPV2Converted() {
        return IsPV2Converted;
    }

    public void setIsPV2Converted(String value) {
        IsPV2Converted = value;
    }

    public String getIsRestaurant() {
        return IsRestaurant;
    }

    public void setIsRestaurant(String value) {
        IsRestaurant = value;
    }

    public String getHasSetPoints() {
        return HasSetPoints;
    }

    public void setHasSetPoints(String value) {
        HasSetPoints = value;
    }

    public List<CourseDietCategory> getCourseList() {
        return CourseList;
    }

    public void setCourseList(List<CourseDietCategory> list) {
        CourseList = list;
    }

    public Rating getRating() {
        return Rating;
    }

    public void setRating(Rating rating) {
        Rating = rating;
    }

    public int getPrimaryContentId() {
        return PrimaryContentId;
    }

    public void setPrimaryContentId(int id) {
        PrimaryContentId = id;
    }

    public String getOriginatedFromWW() {
        return OriginatedFromWW;
    }

    public void setOriginatedFromWW(String value) {
        OriginatedFromWW = value;
    }

    public UserRecipe getUserRecipe() {
        return UserRecipe;
    }

    public void setUserRecipe(UserRecipe recipe) {
        UserRecipe = recipe;
    }

    public String getIsWWRecipe() {
        return IsWWRecipe;
    }

    public void setIsWWRecipe(String value) {
        IsWWRecipe = value;
    }

    public String getHasImage() {
        return HasImage;
    }

    public void setHasImage(String value) {
        HasImage = value;
    }

    public long getId() {
        return Id;
    }

    public void setId(long id) {
        Id = id;
    }

    /**
     * Returns the holder's cdata, which is null until a name is set or read.
     */
    @Element(name = "Name", required = false)
    public String getName() {
        return Name.cdata;
    }

    @Element(name = "Name", required = false)
    public void setName(String value) {
        Name.cdata = value;
    }

    public String getIsObsolete() {
        return IsObsolete;
    }

    public void setIsObsolete(String value) {
        IsObsolete = value;
    }

    public String getIsDirty() {
        return IsDirty;
    }

    public void setIsDirty(String value) {
        IsDirty = value;
    }

    public int getDifficultyLevel() {
        return DifficultyLevel;
    }

    public void setDifficultyLevel(int value) {
        DifficultyLevel = value;
    }

}
