/*
 * Abstract base for components a meal entry can hold.
 */
package com.belvarex.mobile.net.model;

public abstract class MealEntryItem extends ItemEntry {
}
