package com.belvarex.mobile;

public final class Globals {

    private Globals() { }

    /**
     * Sync state of a tracked item. getValue is the int sent to the service.
     */
    public enum DirtyState {
        CLEAN(0), ADDED(1), UPDATED(2), DELETED(3);

        private final int value;

        DirtyState(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }
}
