/*
 * Lists coupon activation modes; defaultMode returns the name "disabled".
 */
package com.cyvenix.app.models.sync

enum class ActivationMode {
    local,
    forcom,
    disabled;

    companion object {
        fun defaultMode(): String {
            return disabled.name
        }
    }
}
