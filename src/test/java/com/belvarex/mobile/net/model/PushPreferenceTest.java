/*
 * Checks PushPreference and PushTimePreference with Robolectric's English resources: how known
 * keys map to titles, descriptions and visibility, how a preference finds its "_time" sibling, and
 * how a reminder hour is stored in UTC and shown in local time.
 */
package com.belvarex.mobile.net.model;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.TimeZone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystem;

@RunWith(RobolectricTestRunner.class)
public class PushPreferenceTest {

    @Test
    public void knownKeysShowTheirStringsAndOtherKeysHide() {
        // The constructor takes the value either as a boolean, as here, or as text such as "Y".
        PushPreference food = new PushPreference("alert_track_food", true);
        assertEquals("Track your food", food.getTitle());
        assertEquals("Remind me to track what I eat", food.getDescription());
        assertEquals("Track your weight", new PushPreference("alert_track_weight", "Y").getTitle());
        assertTrue(food.shouldShow());
        assertTrue(food.isEnabled());
        food.setEnabled(false);
        // Disabling stores PUSH_DISABLED_VALUE as the value, after which isEnabled reads false.
        assertEquals(PushPreference.PUSH_DISABLED_VALUE, food.getValue());
        assertFalse(food.isEnabled());

        // A key without known strings shows the key itself as its title, has an empty description
        // and stays hidden.
        PushPreference other = new PushPreference("alert_other", "Y");
        assertEquals("alert_other", other.getTitle());
        assertEquals("", other.getDescription());
        assertFalse(other.shouldShow());
    }

    @Test
    public void findsTheTimeSiblingInAnUnsortedArray() {
        PushPreference food = new PushPreference("alert_track_food", "Y");
        PushPreference weight = new PushPreference("alert_track_weight", "N");
        // The time entry sits before its owner and the opted-in key is mixed in, so the lookup
        // cannot rely on position. order is a copy used to show the array is not reordered.
        PushPreference[] prefs = { weight, new PushPreference("alert_track_food_time", "14:00"), food, new PushPreference(PushPreference.PUSH_OPTEDIN_KEY, "Y") };
        PushPreference[] order = prefs.clone();

        PushTimePreference time = food.getTimePref(prefs);
        assertEquals("alert_track_food_time", time.getKey());
        assertEquals("14:00", time.getValue());
        assertSame(food, PushPreference.find(prefs, "alert_track_food"));
        // The array has no "alert_track_weight_time" entry, so this lookup gives null.
        assertNull(weight.getTimePref(prefs));
        assertArrayEquals(order, prefs);
    }

    @Test
    public void reminderHourIsStoredInUtcAndShownInTheDeviceZone() {
        TimeZone saved = TimeZone.getDefault();
        // Tokyo is UTC+9 with no daylight saving, so 16:00 local time is stored as "07:00". The
        // finally block restores the default zone for later tests.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Tokyo"));
        try {
            PushTimePreference pref = new PushTimePreference(new PushPreference("alert_track_food_time", ""));
            pref.setHour(16);
            assertEquals("07:00", pref.getValue());
            assertEquals(16, pref.getHour());
            Calendar four = Calendar.getInstance();
            four.set(Calendar.HOUR_OF_DAY, 16);
            four.set(Calendar.MINUTE, 0);
            assertEquals(DateFormat.getTimeInstance(DateFormat.SHORT).format(four.getTime()), pref.getDisplayTime());

            // For an unparsable value, getHour falls back to the current hour of the shadowed
            // clock.
            pref.setValue("bad");
            Calendar now = Calendar.getInstance();
            now.setTimeInMillis(ShadowSystem.currentTimeMillis());
            assertEquals(now.get(Calendar.HOUR_OF_DAY), pref.getHour());
        } finally {
            TimeZone.setDefault(saved);
        }
    }
}
