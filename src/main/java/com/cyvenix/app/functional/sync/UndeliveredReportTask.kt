/*
 * Resends every stored undelivered error report through reportError and deletes its row only after
 * that request succeeds. A failed send or delete is swallowed for that report alone, so its row
 * stays for a later run. Afterwards one empty TaskResult is emitted, even when the table is empty.
 */
package com.cyvenix.app.functional.sync

import com.cyvenix.app.R
import com.cyvenix.app.database.undelivered.UndeliveredReport
import com.cyvenix.app.database.undelivered.UndeliveredReport_Table
import com.cyvenix.app.functional.rest.Rest
import com.cyvenix.app.models.reportError.ReportErrorRequestDto
import com.raizlabs.android.dbflow.sql.language.SQLite
import io.reactivex.Completable
import io.reactivex.Observable

class UndeliveredReportTask : SyncTask(R.string.process_sync_misc, IgnoreType.ALWAYS) {

    override fun createTask(): Observable<TaskResult<Any>> {
        // Starting from just(Unit) runs the query at subscription time, not when createTask is
        // called.
        return Observable.just(Unit)
            .flatMap {
                Observable.fromIterable(SQLite
                    .select()
                    .from(UndeliveredReport::class.java)
                    .queryList())
            }
            .flatMapCompletable { report ->
                Rest.appsoupApi.reportError(ReportErrorRequestDto(report.name, report.email, report.data))
                    .andThen(Completable.fromCallable {
                        SQLite
                            .delete()
                            .from(UndeliveredReport::class.java)
                            .where(UndeliveredReport_Table.id.eq(report.id))
                            .execute()
                    })
                    .onErrorComplete()
            }
            .andThen(Observable.just(TaskResult()))
    }
}
