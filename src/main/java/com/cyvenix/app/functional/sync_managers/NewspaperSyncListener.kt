package com.cyvenix.app.functional.sync_managers

import com.cyvenix.app.functional.sync.SyncListener

/**
 * Adds no members to SyncListener; it is the type NewspaperSyncGroupManager.listenerClass
 * returns.
 */
interface NewspaperSyncListener : SyncListener
