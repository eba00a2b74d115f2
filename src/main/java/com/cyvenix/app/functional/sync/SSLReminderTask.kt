/*
 * Checks the certificates of two backend hosts and reports those that expire soon, skipping any
 * host reported within the last three days. Each remaining host is checked concurrently with a
 * 15-second cap. A positive result is posted as an error report, and the host's report time is
 * saved only after that post succeeds. Any failure is swallowed, so the task always ends by
 * emitting one empty result.
 */
package com.cyvenix.app.functional.sync

import com.cyvenix.app.BuildConfig
import com.cyvenix.app.R
import com.cyvenix.app.functional.localStorage.SharedPrefLocalStorage
import com.cyvenix.app.functional.rest.Rest
import com.cyvenix.app.functional.rest.SSLDateChecker
import com.cyvenix.app.models.reportError.ReportErrorRequestDto
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import java.util.Calendar
import java.util.concurrent.TimeUnit

class SSLReminderTask: SyncTask(R.string.process_sync_misc, IgnoreType.ALWAYS) {
  companion object {
    private val items = listOf(
      BuildConfig.CMS_SERVER.host to Rest.appsoupClient,
      BuildConfig.FORCOM_SERVER.host to Rest.userClient
    )
  }

  override fun createTask(): Observable<TaskResult<Any>> {
    return Observable.fromIterable(items)
        .observeOn(Schedulers.io())
        .subscribeOn(Schedulers.io())
        .filter { (it, _) -> SharedPrefLocalStorage.getHostReportTime(it).before(getLimitDate()) }
        .flatMap(
          {
            // Setting maxConcurrency to items.size lets every host's check run in parallel.
            val (host, client) = it
            Observable.fromCallable { host to SSLDateChecker.expiresSoon(host, client) }
                .timeout(15, TimeUnit.SECONDS)
                .onErrorReturn { host to false } // - on timeout or exception return "false"
          },
          false,
          items.size
        )
        .filter { (_, expiresSoon) -> expiresSoon }
        .map { (host, _) -> host to ReportErrorRequestDto.sslExpiresSoon(host) }
        .flatMapCompletable { (host, dto) ->
          Rest.appsoupApi.reportError(dto).andThen(Completable.fromCallable { SharedPrefLocalStorage.setHostReportTime(host, Calendar.getInstance().time) })
        }
        .onErrorComplete()
        .andThen(Observable.just(TaskResult()))
  }

  /**
   * Three days before now; a host whose saved report time is not before this is filtered out.
   */
  private fun getLimitDate() = Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, -3) }.time
}
