/*
 * Gives every subclass JSON conversion through three shared static Gson instances. The full form
 * writes nulls. The pretty form backs toString. The slim form keeps only @Expose fields and
 * applies custom serializers.
 */
package com.belvarex.mobile.net.model;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public abstract class JsonModel {


    private static final Gson gson = new GsonBuilder().serializeNulls().create();
    private static final Gson prettyGson = new GsonBuilder().
            serializeNulls().
            setPrettyPrinting().create();
    /**
     * The slim form registers serializers, so FoodEntryCollection and MealEntryItems control their
     * own JSON shape (MealEntryItems merges its two lists).
     */
    private static final Gson slimGson = new GsonBuilder().
            excludeFieldsWithoutExposeAnnotation().
            registerTypeAdapter(FoodEntryCollection.class, FoodEntryCollection.getSerializer()).
            registerTypeAdapter(MealEntryItems.class, MealEntryItems.getSerializer()).
            create();

    public String toJson(boolean slim) {
        return slim ? slimGson.toJson(this) : gson.toJson(this);
    }

    public String toString() {
        return prettyGson.toJson(this);
    }

    public static <T extends JsonModel> T fromJson(String json, Class<T> classOfT) {
        return gson.fromJson(json, classOfT);
    }

}
