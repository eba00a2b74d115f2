/*
 * Groups sync tasks under a title, and each task takes this group as its parent.
 */
package com.cyvenix.app.functional.sync

class SyncGroup internal constructor(val title: String, val tasks: List<SyncTask>) {
  init {
    tasks.forEach { it.parent = this }
  }

  constructor(vararg tasks: SyncTask): this("", tasks.toList())
}
