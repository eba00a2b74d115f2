/*
 * Reports locally stored tag additions and removals to the server as hourly periodic work. run
 * schedules the job to need a network connection, and each call replaces the existing schedule.
 * startWork first checks registration on the background executor and asks for a retry while the
 * app is unregistered. reportTags reads the pending tags from tagDao and hands them to
 * MessageExpertTagReporter. It maps a MeResult.Success to success and any other result to retry,
 * which uses a linear 15-second backoff.
 */
package pl.mivolix.messageexpertcore.domain.work

import android.content.Context

import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.ListenableWorker
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters

import com.google.common.util.concurrent.ListenableFuture

import java.util.concurrent.TimeUnit

import pl.mivolix.messageexpertcore.MessageExpert
import pl.mivolix.messageexpertcore.data.model.MeResult
import pl.mivolix.messageexpertcore.domain.MessageExpertServiceLocator
import pl.mivolix.messageexpertcore.domain.tag.MessageExpertTagReporter
import pl.mivolix.messageexpertcore.domain.util.concurrency.Executor

internal class ReportTagsWorker(
    appContext: Context,
    params: WorkerParameters
) : ListenableWorker(appContext, params) {

    override fun startWork(): ListenableFuture<Result> = Executor.createListenableFuture { completer ->
        Executor.onBackground {
            when {
                // get() blocks the background thread until the registration status is known. Tags
                // are only read once registration is confirmed.
                MessageExpert.instance.isRegistered().get() -> reportTags(completer)
                else -> completer.set(Result.retry())
            }
        }
    }

    private fun reportTags(
        completer: CallbackToFutureAdapter.Completer<Result>
    ) {
        val reportTags = MessageExpertServiceLocator.database.tagDao.getAllToReport()
        val removeTags = MessageExpertServiceLocator.database.tagDao.getAllToRemove()

        // When there is nothing to add or remove, the job succeeds without any network call and
        // waits for the next hourly run.
        if (reportTags.isEmpty() && removeTags.isEmpty()) {
            completer.set(Result.success())
            return
        }

        // get() blocks until the report finishes. Every non-Success MeResult leads to a retry
        // after 15 s, 30 s and so on under the linear backoff.
        val result =
            when (MessageExpertTagReporter.report(toReport = reportTags, toRemove = removeTags).get()) {
                is MeResult.Success -> Result.success()
                else -> Result.retry()
            }
        completer.set(result)
    }

    companion object {

        private const val WORK_TAG = "report_tags"

        fun run(context: Context) {
            // ExistingPeriodicWorkPolicy.REPLACE cancels the current periodic work and enqueues
            // this one. Each call therefore restarts the one-hour schedule.
            val reportTagsWorkRequest = PeriodicWorkRequestBuilder<ReportTagsWorker>(1, TimeUnit.HOURS)
                .setConstraints(
                    Constraints.Builder()
                        .setRequiredNetworkType(NetworkType.CONNECTED)
                        .build()
                )
                .setBackoffCriteria(BackoffPolicy.LINEAR, 15L, TimeUnit.SECONDS)
                .addTag(WORK_TAG)
                .build()

            WorkManager.getInstance(context).enqueueUniquePeriodicWork(
                WORK_TAG,
                ExistingPeriodicWorkPolicy.REPLACE,
                reportTagsWorkRequest
            )
        }
    }
}
