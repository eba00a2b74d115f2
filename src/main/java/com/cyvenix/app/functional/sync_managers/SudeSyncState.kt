package com.cyvenix.app.functional.sync_managers

/**
 * Values of getSyncState; FAILED only after a run that failed.
 */
enum class SudeSyncState {
    IN_PROGRESS,
    FINISHED,
    FAILED
}
