/*
 * Holds a meal's components as two lists: FoodItemEntry and RecipeEntry. Simple XML reads both
 * inline from repeated elements. The list constructor sorts a mixed list into the two by runtime
 * type. For slim JSON the custom serializer merges both back into one "FoodItemEntry" array.
 */
package com.belvarex.mobile.net.model;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.annotations.Expose;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.ElementList;

public class MealEntryItems {

    @ElementList(entry = "FoodItemEntry", inline = true, required = false)
	@Expose
    public List<FoodItemEntry> FoodItemEntry;

    @ElementList(entry = "RecipeEntry", inline = true, required = false)
	@Expose
    public List<RecipeEntry> RecipeEntry;

    public MealEntryItems() {}

    /**
     * Items that are neither FoodItemEntry nor RecipeEntry are dropped. Order within each kind is
     * kept, but the interleaving between kinds is lost.
     */
    public MealEntryItems(List<MealEntryItem> mealEntryItems) {
        this.FoodItemEntry = new ArrayList<>();
        this.RecipeEntry = new ArrayList<>();

        for(MealEntryItem item : mealEntryItems) {
            if(item instanceof FoodItemEntry) {
                this.FoodItemEntry.add((FoodItemEntry) item);
            } else if(item instanceof RecipeEntry) {
                this.RecipeEntry.add((RecipeEntry) item);
            }
        }
    }

    /**
     * Serializes food and recipe entries together into a single "FoodItemEntry" array.
     */
    public static JsonSerializer<MealEntryItems> getSerializer() {
        return new JsonSerializer<MealEntryItems>() {

            // Food entries come first, then recipes, e.g. [food A, recipe B, food C] is written as
            // [A, C, B]. Both lists must be non-null: serializing null yields JsonNull, and
            // getAsJsonArray throws on it.
            public JsonElement serialize(MealEntryItems src, Type typeOfSrc, JsonSerializationContext context) {
                JsonObject jsonObject = new JsonObject();
                JsonArray jsonArray = new JsonArray();
                JsonArray foodItemEntryJsonArray = context.serialize(src.FoodItemEntry).getAsJsonArray();
                JsonArray recipeEntryJsonArray = context.serialize(src.RecipeEntry).getAsJsonArray();

                jsonArray.addAll(foodItemEntryJsonArray);
                jsonArray.addAll(recipeEntryJsonArray);
                jsonObject.add("FoodItemEntry", jsonArray);

                return jsonObject;
            }
        };
    }
}
