package com.belvarex.mobile.net.model;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.annotations.Expose;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * A day's food entries. Each inline list is null when the day has none of its kind.
 */
@Root(strict = false)
public class FoodEntryCollection extends JsonModel {

    @ElementList(entry = "FoodItemEntry", inline = true, required = false)
    @Expose
    public List<FoodItemEntry> FoodItemEntry;

    @ElementList(entry = "MealEntry", inline = true, required = false)
    @Expose
    public List<MealEntry> MealEntry;

    @ElementList(entry = "RecipeEntry", inline = true, required = false)
    @Expose
    public List<RecipeEntry> RecipeEntry;

    /**
     * Serializes all entries together into a single "FoodItemEntry" array, as MealEntryItems does:
     * foods first, then meals, then recipes, each marked by its "@type".
     */
    public static JsonSerializer<FoodEntryCollection> getSerializer() {
        return new JsonSerializer<FoodEntryCollection>() {

            public JsonElement serialize(FoodEntryCollection src, Type typeOfSrc, JsonSerializationContext context) {
                List<ItemEntry> entries = new ArrayList<>();
                addAll(entries, src.FoodItemEntry);
                addAll(entries, src.MealEntry);
                addAll(entries, src.RecipeEntry);

                JsonObject jsonObject = new JsonObject();
                jsonObject.add("FoodItemEntry", context.serialize(entries));
                return jsonObject;
            }
        };
    }

    private static void addAll(List<ItemEntry> entries, List<? extends ItemEntry> some) {
        if (some != null) {
            entries.addAll(some);
        }
    }
}
