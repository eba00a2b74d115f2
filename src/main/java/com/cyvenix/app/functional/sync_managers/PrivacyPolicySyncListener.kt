package com.cyvenix.app.functional.sync_managers

import com.cyvenix.app.functional.sync.SyncListener

/**
 * Adds no members to SyncListener; it is the type PrivacyPolicySyncGroupManager.getListenerClass
 * returns.
 */
interface PrivacyPolicySyncListener : SyncListener
