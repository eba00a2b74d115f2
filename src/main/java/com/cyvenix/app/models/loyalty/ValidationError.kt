/*
 * Enumerates validation error kinds, each paired with its string form in value.
 */
package com.cyvenix.app.models.loyalty

enum class ValidationError(val value: String) {
    MISSING("Missing"),
    INVALID("Invalid"),
    INVALID_READ_ONLY_PROPERTY("InvalidReadOnlyProperty"),
    OVERRIDING_READ_ONLY_PROPERTY("OverridingReadOnlyProperty");

}
