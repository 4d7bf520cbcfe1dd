/*
 * Holds a food for tracking: Item supplies its id, name and core flag, and this class adds an
 * express flag and a food-source number, all fixed at construction.
 */
package com.belvarex.mobile.db.model;

/**
 * A food of the app's tracked data.
 */
public class Food extends Item {

    private final boolean express;
    private final int foodSource;

    public Food(long id, String name, boolean core, boolean express, int foodSource) {
        super(id, name, core);
        this.express = express;
        this.foodSource = foodSource;
    }

    public boolean isExpress() {
        return express;
    }

    public int getFoodSource() {
        return foodSource;
    }
}
