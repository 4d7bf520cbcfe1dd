/*
 * FoodItem subtype adding text fields and course and diet categories. Its constructor runs
 * FoodItem's constructor first and then sets the inherited type to "Meal".
 */
package com.belvarex.mobile.net.model;

import org.simpleframework.xml.Element;

public class Meal extends FoodItem {

    @Element(required = false)
    public String Abstract;

    @Element(required = false)
    public String RestaurantTip;

    @Element(required = false)
    public String Swap;

    @Element(required = false)
    public CourseDietCategory Course;

    @Element(required = false)
    public CourseDietCategory DietaryPreference;

    @Element(required = false)
    public String FlavorBoosts;

    public Meal() {
        super();
        type = "Meal";
    }
}
