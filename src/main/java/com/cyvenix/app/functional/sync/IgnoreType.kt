/*
 * Setting handed to a sync task, and AppsoupFetchModelTask defaults it to UNSPECIFIED.
 */
package com.cyvenix.app.functional.sync

enum class IgnoreType {
    NEVER,
    ALWAYS,
    UNSPECIFIED
}
