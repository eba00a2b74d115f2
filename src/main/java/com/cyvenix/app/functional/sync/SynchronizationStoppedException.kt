package com.cyvenix.app.functional.sync

/**
 * Thrown when task was cancelled.
 */
class SynchronizationStoppedException : Exception("Cancelled")
