/*
 * Wraps a synchronous callback as a sync task, running it once per subscription and emitting its
 * result.
 */
package com.cyvenix.app.functional.sync

import io.reactivex.Observable

class ProcessingTask(title: Int, ignoreType: IgnoreType = IgnoreType.UNSPECIFIED, val postProcess: () -> TaskResult<Any>) : SyncTask(title, ignoreType) {
    override fun createTask(): Observable<TaskResult<Any>> {
        return Observable.just(Unit).map { postProcess() }
    }
}
