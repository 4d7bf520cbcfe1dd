/*
 * Builds upload entries from tracked foods, meals and recipes and compares the exact JSON that
 * toJson(true) writes, so key order and number forms matter. Each entry then goes through an XML
 * write and read to show which fields survive.
 */
package com.belvarex.mobile.net.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.belvarex.mobile.Globals.DirtyState;
import com.belvarex.mobile.db.model.Food;
import com.belvarex.mobile.db.model.Item;
import com.belvarex.mobile.db.model.MealItem;
import com.belvarex.mobile.db.model.Recipe;
import com.belvarex.mobile.db.model.TrackedFood;
import com.belvarex.mobile.db.model.TrackedMeal;
import com.belvarex.mobile.db.model.TrackedRecipe;

import java.io.StringWriter;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.simpleframework.xml.core.Persister;

@RunWith(RobolectricTestRunner.class)
public class EntryUploadTest {

    private static final Food APPLE = new Food(7, "Apple", true, false, 2);
    private static final Recipe CHILI = new Recipe(11, "Chili", false, 33);
    /**
     * IsExpress is "true" here from the tracked entry's flag, not APPLE's false. DirtyState 1 is
     * ADDED, and the record date gains T00:00:00.
     */
    private static final String FOOD_JSON = "{\"@type\":\"FoodItemEntry\",\"TimeDay\":1,"
            + "\"FoodItem\":{\"@type\":\"FoodItem\",\"Name\":\"Apple\",\"Id\":0,\"IsCore\":\"true\",\"IsExpress\":\"true\",\"FoodSource\":2},"
            + "\"ServingCount\":1.5,\"ServingSize\":{\"@type\":\"Portion\",\"Id\":42},\"RecordDate\":\"2026-12-17T00:00:00\","
            + "\"DirtyState\":1,\"PointsValue\":{\"@type\":\"PointsUnit\",\"Value\":2.7},\"SequenceId\":9}";
    /**
     * The name is written as a CDATA object and SequenceId 33 is CHILI's sequence. DirtyState 3 is
     * DELETED, and a date that already ends in T00:00:00 is not padded again.
     */
    private static final String RECIPE_JSON = "{\"@type\":\"RecipeEntry\","
            + "\"FoodItem\":{\"@type\":\"Recipe\",\"IsCore\":\"false\",\"IsExpress\":\"true\",\"Id\":0,\"Name\":{\"#cdata-section\":\"Chili\"}},"
            + "\"ServingCount\":2.0,\"TimeDay\":3,\"PointsValue\":{\"@type\":\"PointsUnit\",\"Value\":6.0},\"SequenceId\":33,"
            + "\"RecordDate\":\"2026-12-16T00:00:00\",\"DirtyState\":3}";

    private static FoodItemEntry food() {
        return new FoodItemEntry(new TrackedFood(APPLE, -5, true, 42, "2026-12-17", 1.5f, 9, 1, 2.7f), DirtyState.ADDED);
    }

    private static MealEntry meal() {
        // The lines are out of sequence order and the middle line holds neither a food nor a
        // recipe, so the checks can show foods coming first and that empty line left out.
        MealItem recipeItem = new MealItem(null, CHILI, 0, 1f, 2, 5f);
        MealItem neither = new MealItem(null, null, 0, 1f, 3, 1f);
        MealItem foodItem = new MealItem(APPLE, null, 4, 2f, 1, 3f);
        TrackedMeal meal = new TrackedMeal(new Item(3, "Lunch", false),
                Arrays.asList(recipeItem, neither, foodItem), 12, false, "2026-12-17", 1.9f, 8, 2, 8f);
        return new MealEntry(meal, DirtyState.UPDATED);
    }

    private static RecipeEntry recipe() {
        return new RecipeEntry(new TrackedRecipe(CHILI, -1, true, "2026-12-16T00:00:00", 2f, 3, 6f), DirtyState.DELETED);
    }

    /**
     * Reads back a new object of the entry's runtime class, so the checks see only fields that
     * Simple XML binds both ways.
     */
    private static <T> T writeAndRead(T entry) throws Exception {
        StringWriter xml = new StringWriter();
        new Persister().write(entry, xml);
        @SuppressWarnings("unchecked")
        T read = (T) new Persister().read(entry.getClass(), xml.toString());
        return read;
    }

    @Test
    public void trackedFoodUploadsSlimJsonAndXml() throws Exception {
        assertEquals(FOOD_JSON, food().toJson(true));
        FoodItemEntry xml = writeAndRead(food());
        assertEquals(42, xml.getSelectedPortion().getId());
        assertEquals("2026-12-17T00:00:00", xml.getRecordDate());
        // A points value of 2.7 reads back equal to 2.
        assertEquals(2, xml.getPointsValue().getValue());
    }

    @Test
    public void trackedMealSendsFoodsThenRecipesAndDropsOtherItems() throws Exception {
        MealEntry entry = meal();
        entry.setNote("no salt");
        String json = entry.toJson(true);
        assertEquals(1, entry.getServingCount());
        // Meal lines are written as one FoodItemEntry array inside MealEntryItems. The food line,
        // with sequence 1, comes first and the recipe line follows it.
        assertTrue(json, json.contains("\"MealEntryItems\":{\"FoodItemEntry\":[{\"@type\":\"FoodItemEntry\""));
        assertTrue(json, json.contains("\"SequenceId\":1},{\"@type\":\"RecipeEntry\""));
        assertTrue(json, json.endsWith("\"SequenceId\":8,\"Note\":{\"#cdata-section\":\"no salt\"}}"));

        MealEntry xml = writeAndRead(entry);
        // After the XML round trip, the recipe line is back under RecipeEntry and one food line
        // remains.
        assertEquals("Chili", xml.getMealEntryItems().RecipeEntry.get(0).getFoodItem().getName());
        assertEquals(1, xml.getMealEntryItems().FoodItemEntry.size());
        assertEquals("no salt", xml.getNote());
        assertEquals("Meal", xml.getFoodItem().type);
    }

    @Test
    public void trackedRecipeUploadsWithTheRecipesSequence() throws Exception {
        assertEquals(RECIPE_JSON, recipe().toJson(true));
        RecipeEntry xml = writeAndRead(recipe());
        assertEquals(33, xml.getSequenceId());
        assertEquals("Chili", xml.getFoodItem().getName());
    }

    @Test
    public void daysEntriesGoInOneArrayThroughTheRegisteredSerializer() {
        FoodEntryCollection day = new FoodEntryCollection();
        day.FoodItemEntry = Arrays.asList(food());
        day.RecipeEntry = Arrays.asList(recipe());
        // With no meals, the day's JSON is the food JSON followed by the recipe JSON in one array.
        assertEquals("{\"FoodItemEntry\":[" + FOOD_JSON + "," + RECIPE_JSON + "]}", day.toJson(true));

        day.MealEntry = Arrays.asList(meal());
        String json = day.toJson(true);
        // An added meal lands between the food and the recipe, following getSerializer's order.
        assertTrue(json, json.startsWith("{\"FoodItemEntry\":[" + FOOD_JSON + ",{\"@type\":\"MealEntry\""));
        assertTrue(json, json.endsWith("}," + RECIPE_JSON + "]}"));
    }
}
