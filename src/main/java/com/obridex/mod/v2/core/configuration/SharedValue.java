package com.obridex.mod.v2.core.configuration;

import android.content.Context;
import android.content.SharedPreferences;

import com.obridex.mod.v2.core.IM;

import kotlin.reflect.KProperty;

/**
 * A value kept in SharedPreferences under {@code name}; {@code initial} is returned until a value
 * is stored. Written in Java so Kotlin sees both {@code x.value} and {@code x.getValue()}, can
 * override {@code getValue()/setValue(v)}, and can use it as a property delegate ({@code by}).
 * The stored type follows {@code initial}'s class: Boolean, Long or String.
 */
public class SharedValue<T> {

    /**
     * One preference file for all values; the key keeps values apart.
     */
    private static final String PREFERENCES = "com.obridex.mod.v2.shared_values";

    protected final T initial;
    private final String name;

    public SharedValue(T initial, String name) {
        this.initial = initial;
        this.name = name;
    }

    /**
     * Resolved on each access, not in the constructor, because values are often created in
     * objects initialised before {@code IM.init} has run.
     */
    private static SharedPreferences preferences() {
        return IM.context().getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    @SuppressWarnings("unchecked")
    public T getValue() {
        SharedPreferences prefs = preferences();
        if (!prefs.contains(name)) return initial;
        if (initial == null) return (T) prefs.getAll().get(name);
        if (initial instanceof Boolean) return (T) (Boolean) prefs.getBoolean(name, (Boolean) initial);
        if (initial instanceof Long) return (T) (Long) prefs.getLong(name, (Long) initial);
        if (initial instanceof String) return (T) prefs.getString(name, (String) initial);
        throw new IllegalStateException("Unsupported type of " + name + ": " + initial);
    }

    /**
     * A null value removes the key, so the next read returns {@code initial} again.
     */
    public void setValue(T value) {
        SharedPreferences.Editor editor = preferences().edit();
        if (value == null) editor.remove(name);
        else if (value instanceof Boolean) editor.putBoolean(name, (Boolean) value);
        else if (value instanceof Long) editor.putLong(name, (Long) value);
        else if (value instanceof String) editor.putString(name, (String) value);
        else throw new IllegalArgumentException("Unsupported type of " + name + ": " + value);
        editor.apply();
    }

    public T getValue(Object thisRef, KProperty<?> property) {
        return getValue();
    }

    public void setValue(Object thisRef, KProperty<?> property, T value) {
        setValue(value);
    }
}
