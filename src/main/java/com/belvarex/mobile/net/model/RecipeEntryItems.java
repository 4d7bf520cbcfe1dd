/*
 * Wraps the FoodItemEntry elements of a recipe entry as an inline Simple XML list, with each item
 * sitting directly under the parent element. The list is null when none are present, and setItems
 * stores the given list as is.
 */
package com.belvarex.mobile.net.model;

import com.google.gson.annotations.Expose;

import java.util.List;

import org.simpleframework.xml.ElementList;

public class RecipeEntryItems {
    @Expose
    @ElementList(entry = "FoodItemEntry", inline = true, required = false)
    private List<FoodItemEntry> FoodItemEntry;

    public RecipeEntryItems() {
    }

    public RecipeEntryItems(List<FoodItemEntry> items) {
        setItems(items);
    }

    public List<FoodItemEntry> getItems() {
        return FoodItemEntry;
    }

    public void setItems(List<FoodItemEntry> items) {
        FoodItemEntry = items;
    }

}
