package com.obridex.mod.v2.core.configuration;

/**
 * A {@link SharedValue} stored as a String.
 */
public class SharedStringValue extends SharedValue<String> {

    public SharedStringValue(String initial, String name) {
        super(initial, name);
    }
}
