package com.obridex.mod.v2.core.configuration;

/**
 * A {@link SharedValue} stored as a Boolean.
 */
public class SharedBoolValue extends SharedValue<Boolean> {

    public SharedBoolValue(Boolean initial, String name) {
        super(initial, name);
    }
}
