/*
 * Abstract base for meal entries and meal entry items; adds nothing to JsonModel.
 */
package com.belvarex.mobile.net.model;

public abstract class ItemEntry extends JsonModel {
}
