/*
 * Stand-in for the outside library com.coredroid.util, which no registry serves: only the members
 * that the app calls.
 */
package com.coredroid.util;

import java.util.Collection;

public final class CollectionUtil {

    private CollectionUtil() { }

    public interface Predicate<T> {
        boolean apply(T item);
    }

    /** The first item that the predicate accepts, or null when none does or there are none. */
    public static <T> T filterFirst(Collection<T> items, Predicate<T> predicate) {
        if (items != null) {
            for (T item : items) {
                if (predicate.apply(item)) {
                    return item;
                }
            }
        }
        return null;
    }
}
