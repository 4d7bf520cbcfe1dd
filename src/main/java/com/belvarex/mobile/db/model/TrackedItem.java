/*
 * Holds the fields that every tracked food, meal and recipe shares: the item id, express flag,
 * record date, servings, time of day and points. Each field is final and is set through a subclass
 * constructor.
 */
package com.belvarex.mobile.db.model;

/**
 * What a tracked food, meal or recipe holds alike.
 */
public abstract class TrackedItem {

    private final long itemId;
    private final boolean express;
    private final String recordDate;
    private final float servings;
    private final int timeOfDay;
    private final float points;

    /**
     * recordDate is stored as given. EntryUploadTest passes "2026-12-17" and
     * "2026-12-16T00:00:00", and both reach the service ending in T00:00:00.
     */
    protected TrackedItem(long itemId, boolean express, String recordDate, float servings, int timeOfDay, float points) {
        this.itemId = itemId;
        this.express = express;
        this.recordDate = recordDate;
        this.servings = servings;
        this.timeOfDay = timeOfDay;
        this.points = points;
    }

    public long getItemId() {
        return itemId;
    }

    public boolean isExpress() {
        return express;
    }

    /**
     * The day it was tracked on, e.g. "2026-12-17".
     */
    public String getRecordDate() {
        return recordDate;
    }

    public float getServings() {
        return servings;
    }

    public int getTimeOfDay() {
        return timeOfDay;
    }

    public float getPoints() {
        return points;
    }
}
