/*
 * Feeds hand-written XML to Simple XML's Persister and checks what RecipeItem, Meal and Portions
 * bind, including CDATA text, nested lists, type attributes and defaults. Elements that the models
 * do not bind, such as Unknown, are skipped without making the read fail.
 */
package com.belvarex.mobile.net.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.simpleframework.xml.core.Persister;

@RunWith(RobolectricTestRunner.class)
public class RecipeMealPortionsTest {

    @Test
    public void readsARecipe() throws Exception {
        // CDATA keeps "&" and "<b>" as plain text, and Instructions is a list of string elements.
        // Author and CourseDietCategory bind no children, so their elements are read over.
        RecipeItem recipe = new Persister().read(RecipeItem.class, "<Recipe type=\"Recipe\">"
                + "<Name><![CDATA[Chili & Beans]]></Name><Description><![CDATA[<b>Hot</b>]]></Description>"
                + "<Note><![CDATA[Serve warm]]></Note><Id>11</Id>"
                + "<RecipeImages><ImageReference type=\"ImageReference\"><ImageUrl>http://img/1.jpg</ImageUrl>"
                + "<Height>100</Height><IsMultimedia>true</IsMultimedia></ImageReference></RecipeImages>"
                + "<Instructions><string>Chop</string><string>Cook</string></Instructions>"
                + "<Rating><RatingAverage>4.5</RatingAverage><Stars>5</Stars></Rating>"
                + "<UserRecipe type=\"UserRecipe\"><Author><Name>Ann</Name></Author><OriginalRecipeId>5</OriginalRecipeId></UserRecipe>"
                + "<CourseList><CourseDietCategory><Id>2</Id></CourseDietCategory></CourseList>"
                + "<Unknown>x</Unknown></Recipe>");
        assertEquals("Chili & Beans", recipe.getName());
        assertEquals("<b>Hot</b>", recipe.getDescription());
        assertEquals("Serve warm", recipe.getNote());
        assertEquals(11, recipe.getId());
        ImageReference image = recipe.getRecipeImages().get(0);
        assertEquals("http://img/1.jpg", image.getImageUrl());
        assertEquals(100, image.getHeight());
        assertTrue(image.isMultimedia());
        assertEquals(Arrays.asList("Chop", "Cook"), recipe.getInstructions());
        assertEquals(4.5f, recipe.getRating().getRatingAverage(), 0);
        assertEquals(5, recipe.getUserRecipe().getOriginalRecipeId());
        // Author is still created even though none of its children are bound.
        assertNotNull(recipe.getUserRecipe().getAuthor());
        assertEquals(1, recipe.getCourseList().size());
        // The XML has no servings element, and the recipe reports 1.
        assertEquals(1f, recipe.getNumberOfServings(), 0);
    }

    @Test
    public void readsAMealAndPortions() throws Exception {
        // Meal picks up Abstract and Course and keeps "Meal" as its type attribute.
        Meal meal = new Persister().read(Meal.class, "<Meal type=\"Meal\"><Name>Pasta</Name><Abstract>Quick</Abstract>"
                + "<Course><Id>1</Id><Name>Dinner</Name></Course></Meal>");
        assertEquals("Quick", meal.Abstract);
        assertNotNull(meal.Course);
        assertEquals("Meal", meal.type);

        // Portion elements are nested in one Portion wrapper. The first has no DefaultQuantity and
        // reads as 1, while the second reads 2.5.
        Portions portions = new Persister().read(Portions.class, "<Portions><Portion>"
                + "<Portion type=\"Portion\"><Id>1</Id><Name>cup</Name></Portion>"
                + "<Portion type=\"Portion\"><Id>2</Id><DefaultQuantity>2.5</DefaultQuantity></Portion>"
                + "</Portion></Portions>");
        assertEquals("cup", portions.Portion.get(0).getName());
        assertEquals(1f, portions.Portion.get(0).getDefaultQuantity(), 0);
        assertEquals(2.5f, portions.Portion.get(1).getDefaultQuantity(), 0);
    }
}
