/*
 * Models one push-notification setting as a key/value string pair, with Y and N as the on and off
 * values. A static table links the displayable alert keys to title and description string
 * resources, so only those keys are shown and get localized text. Instances sort by key, and find
 * relies on that order to binary-search an array; getTimePref uses find to fetch the companion
 * entry whose key ends in _time.
 */
package com.belvarex.mobile.net.model;

import android.util.Pair;

import com.coredroid.util.MapBuilder;
import com.google.gson.annotations.SerializedName;
import com.belvarex.mobile.WWApplication;
import com.belvarex.mobile.de.R;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Map;

public class PushPreference implements Serializable, Comparable<PushPreference> {
    /**
     * Not a key of PUSH_KEY_MAP, so shouldShow returns false for an entry with this key.
     */
    public static final String PUSH_OPTEDIN_KEY = "alert_optedin";
    public static final String PUSH_ENABLED_VALUE = "Y";
    public static final String PUSH_DISABLED_VALUE = "N";

    private static final long serialVersionUID = 1L;
    /**
     * Maps each displayable key to a pair of string resource ids: first the title, second the
     * description.
     */
    private static final Map<String, Pair<Integer, Integer>> PUSH_KEY_MAP = new MapBuilder<String, Pair<Integer, Integer>>()
            .put(new Object[][] {
                    { "alert_track_food", Pair.create(R.string.alert_track_food_title, R.string.alert_track_food_desc) },
                    { "alert_track_weight", Pair.create(R.string.alert_track_weight_title, R.string.alert_track_weight_desc) }
            }).toMap();

    @SerializedName("Key")
    protected String key = "";
    @SerializedName("Value")
    protected String value = "";

    public PushPreference() {
        super();
    }

    public PushPreference(String key, String value) {
        this.key = key;
        this.value = value;
    }

    public PushPreference(String key, boolean value) {
        this.key = key;
        this.value = value ? PUSH_ENABLED_VALUE : PUSH_DISABLED_VALUE;
    }

    @Override
    public int compareTo(PushPreference another) {
        // Orders by key alone, and a null argument ranks below this one; for example
        // alert_track_food sorts before alert_track_food_time because it is a prefix of it.
        return another == null ? 1 : key.compareTo(another.key);
    }

    public String getKey() {
        return key;
    }

    public String getValue() {
        return value;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public boolean isEnabled() {
        // Only an exact Y counts as on; N, y or an empty value all read as off.
        return value.equals(PUSH_ENABLED_VALUE);
    }

    public void setEnabled(boolean enabled) {
        this.value = enabled ? PUSH_ENABLED_VALUE : PUSH_DISABLED_VALUE;
    }

    public String getTitle() {
        Pair<Integer, Integer> pair = PUSH_KEY_MAP.get(key);
        // A key missing from the table falls back to the raw key as its title.
        return pair != null ? WWApplication.getInstance().getString(pair.first) : key;
    }

    public String getDescription() {
        Pair<Integer, Integer> pair = PUSH_KEY_MAP.get(key);
        return pair != null ? WWApplication.getInstance().getString(pair.second) : "";
    }

    public boolean shouldShow() {
        return PUSH_KEY_MAP.containsKey(key);
    }

    @Override
    public String toString() {
        return getKey() + " / " + getValue();
    }

    public PushTimePreference getTimePref(PushPreference[] prefs) {
        // For alert_track_food this looks up alert_track_food_time, and the result is null when no
        // such entry exists.
        PushPreference pref = find(prefs, key + "_time");
        PushTimePreference timePref = null;

        if(pref != null) {
            timePref = new PushTimePreference(pref);
        }

        return timePref;
    }

    public static PushPreference find(PushPreference[] prefs, String key) {
        // Sorting a clone leaves the caller's array order as it was; the probe's null value is
        // never read because compareTo compares keys only, and a negative search result means the
        // key is absent.
        PushPreference[] sortedPrefs = prefs.clone();
        Arrays.sort(sortedPrefs);
        int i = Arrays.binarySearch(sortedPrefs, new PushPreference(key, null));
        return i > -1 ? sortedPrefs[i] : null;
    }
}
