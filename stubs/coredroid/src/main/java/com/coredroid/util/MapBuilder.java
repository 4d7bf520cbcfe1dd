/*
 * Stand-in for the outside library com.coredroid.util, which no registry serves: only the members
 * that the app calls.
 */
package com.coredroid.util;

import java.util.HashMap;
import java.util.Map;

public class MapBuilder<K, V> {

    private final Map<K, V> map = new HashMap<>();

    /** Adds each { key, value } pair. */
    @SuppressWarnings("unchecked")
    public MapBuilder<K, V> put(Object[][] pairs) {
        for (Object[] pair : pairs) {
            map.put((K) pair[0], (V) pair[1]);
        }
        return this;
    }

    public Map<K, V> toMap() {
        return map;
    }
}
