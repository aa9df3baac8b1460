/*
 * A getter whose key holds another type returns its default silently here, while Play services'
 * DataMap also logs a warning.
 */
package com.google.android.gms.wearable;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for Google Play services' DataMap: the typed key/value content of a data item. */
public final class DataMap {
    private final Map<String, Object> values = new HashMap<>();

    public DataMap() {
    }

    DataMap(DataMap other) {
        values.putAll(other.values);
    }

    public void putBoolean(String key, boolean value) {
        values.put(key, value);
    }

    public void putString(String key, String value) {
        values.put(key, value);
    }

    public void putInt(String key, int value) {
        values.put(key, value);
    }

    public void putLong(String key, long value) {
        values.put(key, value);
    }

    public void putAsset(String key, Asset value) {
        values.put(key, value);
    }

    public boolean getBoolean(String key) {
        return values.get(key) instanceof Boolean b && b;
    }

    public String getString(String key) {
        return values.get(key) instanceof String s ? s : null;
    }

    public int getInt(String key) {
        return values.get(key) instanceof Integer i ? i : 0;
    }

    public long getLong(String key) {
        return values.get(key) instanceof Long l ? l : 0L;
    }

    public Asset getAsset(String key) {
        return values.get(key) instanceof Asset a ? a : null;
    }
}
