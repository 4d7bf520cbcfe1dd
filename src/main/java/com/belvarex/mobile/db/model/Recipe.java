package com.belvarex.mobile.db.model;

/**
 * A recipe of the app's tracked data.
 */
public class Recipe {

    private final long id;
    private final String name;
    private final boolean core;
    private final long sequence;

    public Recipe(long id, String name, boolean core, long sequence) {
        this.id = id;
        this.name = name;
        this.core = core;
        this.sequence = sequence;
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

    public long getSequence() {
        return sequence;
    }
}
