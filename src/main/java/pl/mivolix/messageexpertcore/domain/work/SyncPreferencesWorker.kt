/*
 * Syncs stored preferences with the server as one-time background work. run enqueues a single
 * unique request that needs a network connection. startWork waits on
 * preferencesManager.syncPreferencesWithServer and succeeds only when the result is exactly true;
 * otherwise it retries with a linear 15-second backoff. cancel removes any queued or running job
 * through its tag.
 */
package pl.mivolix.messageexpertcore.domain.work

import android.content.Context

import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.ListenableWorker
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters

import com.google.common.util.concurrent.ListenableFuture

import java.util.concurrent.TimeUnit

import pl.mivolix.messageexpertcore.MessageExpert
import pl.mivolix.messageexpertcore.domain.util.concurrency.Executor
import pl.mivolix.messageexpertcore.domain.util.concurrency.getOrNull

internal class SyncPreferencesWorker(
    appContext: Context,
    workerParams: WorkerParameters
) : ListenableWorker(appContext, workerParams) {

    override fun startWork(): ListenableFuture<Result> = Executor.createListenableFuture { completer ->
        Executor.onBackground {
            // Comparing with true sends both false and a null from getOrNull to the retry branch.
            if (
                MessageExpert.instance.preferencesManager.syncPreferencesWithServer().getOrNull() == true
            ) {
                completer.set(Result.success())
            } else {
                completer.set(Result.retry())
            }
        }
    }

    companion object {

        private const val WORK_TAG = "sync_preferences_worker"

        /**
         * ExistingWorkPolicy.REPLACE drops a pending or running sync, so only the latest request
         * runs.
         */
        fun run(context: Context) {
            val reportTagsWorkRequest = OneTimeWorkRequestBuilder<SyncPreferencesWorker>()
                .setConstraints(
                    Constraints.Builder()
                        .setRequiredNetworkType(NetworkType.CONNECTED)
                        .build()
                )
                .setBackoffCriteria(BackoffPolicy.LINEAR, 15L, TimeUnit.SECONDS)
                .addTag(WORK_TAG)
                .build()

            WorkManager.getInstance(context).enqueueUniqueWork(
                WORK_TAG,
                ExistingWorkPolicy.REPLACE,
                reportTagsWorkRequest
            )
        }

        /**
         * Cancels every work request tagged WORK_TAG, including the one enqueued by run and any
         * backoff retries it has pending.
         */
        fun cancel(context: Context) {
            WorkManager.getInstance(context).cancelAllWorkByTag(WORK_TAG)
        }
    }
}
