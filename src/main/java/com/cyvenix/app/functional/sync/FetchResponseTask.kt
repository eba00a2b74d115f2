/*
 * Base for sync tasks that fetch a raw response body from the shared server API and leave parsing
 * to subclasses through processResponse. The secondary constructors build the call as a GET of a
 * URL, or as a POST whose body is produced each time createTask runs.
 */
package com.cyvenix.app.functional.sync

import androidx.annotation.StringRes
import com.cyvenix.app.functional.rest.AppServers
import com.cyvenix.app.functional.rest.Rest
import io.reactivex.Observable
import okhttp3.ResponseBody

abstract class FetchResponseTask(
    @StringRes title: Int,
    val call: (s: AppServers) -> Observable<ResponseBody>
) : SyncTask(title) {
    override fun createTask(): Observable<TaskResult<Any>> {
        return call(Rest.api).map(::processResponse)
    }

    abstract fun processResponse(b: ResponseBody): TaskResult<Any>

    constructor(
        @StringRes title: Int,
        url: String
    ) : this(title, call = { it.get(url) })

    constructor(
        @StringRes title: Int,
        url: String,
        postBody: () -> Any
    ) : this(title, call = { it.post(url, postBody()) })
}
