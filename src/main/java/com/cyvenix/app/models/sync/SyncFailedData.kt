/*
 * Empty class with no fields or methods, so any meaning lies in its type alone.
 */
package com.cyvenix.app.models.sync

class SyncFailedData
