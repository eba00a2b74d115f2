/*
 * A sync task built from two functions: a call against the shared appsoup client that yields an
 * Observable, and a mapper that turns each emitted response into a task result.
 */
package com.cyvenix.app.functional.sync

import androidx.annotation.StringRes
import com.cyvenix.app.functional.rest.Rest
import com.cyvenix.app.functional.rest.interfaces.AppsoupApi
import io.reactivex.Observable

class AppsoupFetchModelTask<T>(@StringRes title: Int, ignoreType: IgnoreType = IgnoreType.UNSPECIFIED,
                               val call: (AppsoupApi) -> Observable<T>,
                               val processResponse: (T) -> TaskResult<Any>) : SyncTask(title, ignoreType) {
    override fun createTask(): Observable<TaskResult<Any>> {
        // Errors from the call pass through map unchanged.
        return call(Rest.appsoupApi).map(processResponse)
    }
}
