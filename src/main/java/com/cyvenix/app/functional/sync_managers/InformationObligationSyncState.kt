/*
 * Values getSyncState reports for the information obligation sync's current or last run.
 */
package com.cyvenix.app.functional.sync_managers

enum class InformationObligationSyncState {
    IN_PROGRESS,
    FINISHED,
    FAILED
}
