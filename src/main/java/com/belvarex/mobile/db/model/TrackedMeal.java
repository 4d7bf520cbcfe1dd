/*
 * Adds to the TrackedItem fields the meal Item, its MealItem lines and a sequence id. The list is
 * stored as passed, without a copy, so later changes made through the caller's reference also show
 * through getMealItems.
 */
package com.belvarex.mobile.db.model;

import java.util.List;

public class TrackedMeal extends TrackedItem {

    private final Item meal;
    private final List<MealItem> mealItems;
    private final long sequenceId;

    public TrackedMeal(Item meal, List<MealItem> mealItems, long itemId, boolean express, String recordDate, float servings, long sequenceId, int timeOfDay, float points) {
        super(itemId, express, recordDate, servings, timeOfDay, points);
        this.meal = meal;
        this.mealItems = mealItems;
        this.sequenceId = sequenceId;
    }

    public Item getMeal() {
        return meal;
    }

    public List<MealItem> getMealItems() {
        return mealItems;
    }

    public long getSequenceId() {
        return sequenceId;
    }
}
