package com.belvarex.mobile.db.model;

/**
 * A meal of the app's tracked data: its items are held by TrackedMeal.
 */
public class Meal {

    private final String name;
    private final boolean core;

    public Meal(String name, boolean core) {
        this.name = name;
        this.core = core;
    }

    public String getName() {
        return name;
    }

    public boolean isCore() {
        return core;
    }
}
