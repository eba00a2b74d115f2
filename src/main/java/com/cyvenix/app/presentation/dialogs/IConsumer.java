package com.cyvenix.app.presentation.dialogs;

/**
 * Represents an operation that accepts a single input argument and returns no
 * result.
 *
 * @param <T> the type of the input to the operation
 */
interface IConsumer<T> {
    /**
     * InfoDialog passes itself here from its dismiss and cancel hooks.
     */
    void accept(T t);
}
