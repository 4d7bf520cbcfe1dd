/*
 * Reads a sample week from XML, checks its header and days, then builds a LightTrackerWeek view on
 * it and sends both through JSON and back. It also checks day dates in the device locale with
 * fallbacks for bad input. Last, it checks that a reply converted from XML to JSON binds its week
 * and the "?xml" header.
 */
package com.belvarex.mobile.net.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.Context;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.simpleframework.xml.core.Persister;

@RunWith(RobolectricTestRunner.class)
public class TrackerWeekTest {

    /**
     * The first day holds one entry of each food kind, an ActivityItems element whose contents are
     * passed over, and a health check. The second day holds only its date.
     */
    private static final String WEEK = "<TrackerWeek>"
            + "<WeekHeader type=\"TrackerWeekHeader\"><TrackedDaysCount>2</TrackedDaysCount>"
            + "<PointsBalance type=\"PointsUnit\"><Value>12.5</Value></PointsBalance>"
            + "<WeightChange><WeightEntry><Weight type=\"MassMeasure\"><WholeValue>80</WholeValue></Weight></WeightEntry></WeightChange>"
            + "</WeekHeader><Days>"
            + "<TrackerDay type=\"TrackerDay\"><ApplicableDate>2026-12-14T00:00:00</ApplicableDate>"
            + "<FoodItems><FoodItemEntry type=\"FoodItemEntry\"><ServingSize type=\"Portion\"><Id>42</Id></ServingSize></FoodItemEntry>"
            + "<MealEntry type=\"MealEntry\"><Note><![CDATA[lunch]]></Note></MealEntry>"
            + "<RecipeEntry type=\"RecipeEntry\"><FoodItem type=\"Recipe\"><Name><![CDATA[Chili]]></Name></FoodItem></RecipeEntry></FoodItems>"
            + "<ActivityItems><ActivityEntry/></ActivityItems>"
            + "<HealthyItems><HealthCheckEntry type=\"HealthCheckEntry\"><Value>1</Value><Id>3</Id></HealthCheckEntry></HealthyItems>"
            + "</TrackerDay>"
            + "<TrackerDay type=\"TrackerDay\"><ApplicableDate>2026-12-15T00:00:00</ApplicableDate></TrackerDay>"
            + "</Days></TrackerWeek>";

    @Test
    public void readsAWeekAndFindsItsDays() throws Exception {
        TrackerWeek week = new Persister().read(TrackerWeek.class, WEEK);
        assertEquals(2, week.WeekHeader.TrackedDaysCount);
        // PointsBalance 12.5 reads equal to 12.
        assertEquals(12, week.WeekHeader.PointsBalance.getValue());
        assertEquals(80, week.WeekHeader.WeightChange.WeightEntry.Weight.WholeValue);
        // getDay matches a date with or without T00:00:00 and gives null for a day that is not in
        // the week.
        TrackerDay monday = week.Days.getDay("2026-12-14");
        assertEquals(42, monday.FoodItems.FoodItemEntry.get(0).getSelectedPortion().getId());
        assertEquals("lunch", monday.FoodItems.MealEntry.get(0).getNote());
        assertEquals("Chili", monday.FoodItems.RecipeEntry.get(0).getFoodItem().getName());
        assertEquals(3, monday.HealthyItems.HealthCheckEntry.get(0).Id);
        assertSame(week.Days.TrackerDay.get(1), week.Days.getDay("2026-12-15T00:00:00"));
        assertNull(week.Days.getDay("2026-12-16"));

        // The light week shares the header and the day objects but keeps its own day list, so
        // removing a day from it leaves the week's two days.
        LightTrackerWeek light = new LightTrackerWeek(week);
        assertSame(week.WeekHeader, light.WeekHeader);
        assertSame(monday, light.LightDays.getDay("2026-12-14"));
        light.LightDays.LightTrackerDay.remove(0);
        assertEquals(2, week.Days.TrackerDay.size());
        assertNull(light.LightDays.getDay("2026-12-14T00:00:00"));

        // Both toJson(false) and toString produce JSON that fromJson reads back with the nested
        // health-check Id and meal note.
        TrackerWeek back = JsonModel.fromJson(week.toJson(false), TrackerWeek.class);
        assertEquals(3, back.Days.getDay("2026-12-14").HealthyItems.HealthCheckEntry.get(0).Id);
        assertEquals("lunch", back.Days.getDay("2026-12-14").FoodItems.MealEntry.get(0).getNote());
        LightTrackerWeek lightBack = JsonModel.fromJson(light.toString(), LightTrackerWeek.class);
        assertEquals(2, lightBack.WeekHeader.TrackedDaysCount);
        assertEquals("2026-12-15T00:00:00", lightBack.LightDays.LightTrackerDay.get(0).ApplicableDate);
    }

    @Test
    public void dayDatesFollowTheDeviceLocaleAndFallBackToToday() {
        Context context = RuntimeEnvironment.getApplication();
        LightTrackerDay day = new LightTrackerDay();
        day.ApplicableDate = "2026-12-14T00:00:00";
        // The date is shown in the long style of the context's current locale, so switching the
        // qualifiers to German changes the text. getShortDate drops the time part.
        assertEquals("December 14, 2026", day.getFormattedDate(context));
        assertEquals("2026-12-14", day.getShortDate());
        RuntimeEnvironment.setQualifiers("de");
        assertEquals("14. Dezember 2026", day.getFormattedDate(context));

        // An unparsable date falls back to today in the long style. A null date gives today as
        // yyyy-MM-dd in the short form.
        day.ApplicableDate = "bad";
        assertEquals(DateFormat.getDateInstance(DateFormat.LONG, Locale.GERMAN).format(new Date()), day.getFormattedDate(context));
        day.ApplicableDate = null;
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(new Date()), day.getShortDate());
    }

    @Test
    public void setTrackerEntriesReplyBindsItsWeek() {
        // The day's type still reads "TrackerDay" although the JSON omits it, and a reply without
        // TrackerWeek leaves that field null.
        SetTrackerEntriesResponse reply = JsonModel.fromJson("{\"?xml\":{\"@version\":\"1.0\"},\"TrackerWeek\":"
                + "{\"WeekHeader\":{\"TrackedDaysCount\":3},\"Days\":{\"TrackerDay\":[{\"ApplicableDate\":\"2026-12-14T00:00:00\"}]}}}",
                SetTrackerEntriesResponse.class);
        assertEquals(3, reply.TrackerWeek.WeekHeader.TrackedDaysCount);
        assertEquals("TrackerDay", reply.TrackerWeek.Days.getDay("2026-12-14").type);
        assertEquals("1.0", reply.xmlHeader.get("@version").getAsString());
        assertNull(JsonModel.fromJson("{\"?xml\":{\"@version\":\"1.0\"}}", SetTrackerEntriesResponse.class).TrackerWeek);
    }
}
