/*
 * Adds only the Recipe to the TrackedItem fields. It has no sequence of its own, so its upload
 * carries the recipe's sequence.
 */
package com.belvarex.mobile.db.model;

public class TrackedRecipe extends TrackedItem {

    private final Recipe recipe;

    public TrackedRecipe(Recipe recipe, long itemId, boolean express, String recordDate, float servings, int timeOfDay, float points) {
        super(itemId, express, recordDate, servings, timeOfDay, points);
        this.recipe = recipe;
    }

    public Recipe getRecipe() {
        return recipe;
    }
}
