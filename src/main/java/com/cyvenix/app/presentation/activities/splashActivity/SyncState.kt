package com.cyvenix.app.presentation.activities.splashActivity

/**
 * Enumeration used to set each possible state of synchronization.
 */
enum class SyncState {

    /**
     * In progress state.
     */
    IN_PROGRESS,

    /**
     * Error state.
     */
    ERROR,
}
