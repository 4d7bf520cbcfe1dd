/*
 * Holds one line of a meal: a Food or a Recipe reference, the portion id, quantity, sequence and
 * points, all fixed at construction. The constructor checks neither reference, so both may be null
 * or both may be set, and isFoodValid and isRecipeValid report which ones are present.
 */
package com.belvarex.mobile.db.model;

/**
 * One item of a tracked meal: a food or a recipe, whichever is set.
 */
public class MealItem {

    private final Food food;
    private final Recipe recipe;
    private final long portionId;
    private final float quantity;
    private final long sequence;
    private final float points;

    public MealItem(Food food, Recipe recipe, long portionId, float quantity, long sequence, float points) {
        this.food = food;
        this.recipe = recipe;
        this.portionId = portionId;
        this.quantity = quantity;
        this.sequence = sequence;
        this.points = points;
    }

    public Food getFood() {
        return food;
    }

    public Recipe getRecipe() {
        return recipe;
    }

    public long getPortionId() {
        return portionId;
    }

    public float getQuantity() {
        return quantity;
    }

    public long getSequence() {
        return sequence;
    }

    public float getPoints() {
        return points;
    }

    /**
     * EntryUploadTest builds a line where this and isRecipeValid are both false, and that line
     * does not appear in the meal's upload.
     */
    public boolean isFoodValid() {
        return food != null;
    }

    public boolean isRecipeValid() {
        return recipe != null;
    }
}
