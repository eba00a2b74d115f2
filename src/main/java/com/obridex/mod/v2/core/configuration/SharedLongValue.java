package com.obridex.mod.v2.core.configuration;

/**
 * A {@link SharedValue} stored as a Long.
 */
public class SharedLongValue extends SharedValue<Long> {

    public SharedLongValue(Long initial, String name) {
        super(initial, name);
    }
}
