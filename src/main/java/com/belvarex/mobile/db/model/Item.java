package com.belvarex.mobile.db.model;

/**
 * A food, recipe or meal of the app's tracked data: what they hold alike.
 */
public class Item {

    private final long id;
    private final String name;
    private final boolean core;

    public Item(long id, String name, boolean core) {
        this.id = id;
        this.name = name;
        this.core = core;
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
}
