/*
 * Adds to the TrackedItem fields the Food itself, the chosen portion id and a sequence id. In
 * EntryUploadTest, portion 42 and sequence 9 come out as ServingSize Id 42 and SequenceId 9.
 */
package com.belvarex.mobile.db.model;

public class TrackedFood extends TrackedItem {

    private final Food food;
    private final long portionId;
    private final long sequenceId;

    public TrackedFood(Food food, long itemId, boolean express, long portionId, String recordDate, float servings, long sequenceId, int timeOfDay, float points) {
        super(itemId, express, recordDate, servings, timeOfDay, points);
        this.food = food;
        this.portionId = portionId;
        this.sequenceId = sequenceId;
    }

    public Food getFood() {
        return food;
    }

    public long getPortionId() {
        return portionId;
    }

    public long getSequenceId() {
        return sequenceId;
    }
}
