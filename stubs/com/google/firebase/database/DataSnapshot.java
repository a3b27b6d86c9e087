// Stand-in for Firebase Realtime Database's DataSnapshot: the value at one node when an event fired.
package com.google.firebase.database;

public final class DataSnapshot {
    private final String key;
    private final Object value;

    public DataSnapshot(String key, Object value) {
        this.key = key;
        this.value = value;
    }

    /** Last path segment of the node, null at the root. */
    public String getKey() {
        return key;
    }

    /** String, Boolean, Long, Double, or an unmodifiable Map of children; null when the node is empty. */
    public Object getValue() {
        return value;
    }

    public boolean exists() {
        return value != null;
    }

    @Override
    public String toString() {
        return "DataSnapshot { key = " + key + ", value = " + value + " }";
    }
}
