package com.belvarex.mobile.db.model;

/**
 * A recipe of the app's tracked data.
 */
public class Recipe extends Item {

    private final long sequence;

    public Recipe(long id, String name, boolean core, long sequence) {
        super(id, name, core);
        this.sequence = sequence;
    }

    public long getSequence() {
        return sequence;
    }
}
