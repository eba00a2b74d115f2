/*
 * Sync states from NewspaperSyncGroupManager; FINISHED is also returned before any sync runs.
 */
package com.cyvenix.app.functional.sync_managers

enum class NewspaperSyncState{
    IN_PROGRESS,
    FINISHED,
    FAILED
}
