package com.belvarex.mobile.db.model;

/**
 * A food of the app's tracked data.
 */
public class Food {

    private final long id;
    private final String name;
    private final boolean core;
    private final boolean express;
    private final int foodSource;

    public Food(long id, String name, boolean core, boolean express, int foodSource) {
        this.id = id;
        this.name = name;
        this.core = core;
        this.express = express;
        this.foodSource = foodSource;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isCore() {
        return core;
    }

    public boolean isExpress() {
        return express;
    }

    public int getFoodSource() {
        return foodSource;
    }
}
