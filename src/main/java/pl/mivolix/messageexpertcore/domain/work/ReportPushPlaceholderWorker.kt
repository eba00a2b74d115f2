/*
 * Sends the current push placeholders to the REST API as a background WorkManager job. run
 * enqueues a one-time request that needs a network connection. It uses a unique name, so a new
 * request replaces any earlier one. When the job starts, startWork moves to the background
 * executor and turns the placeholder map into a JSON string. It posts that string with the
 * subscriber id and ends the job with success only on HTTP 200. Any other status ends the job with
 * failure rather than retry.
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

import org.json.JSONArray
import org.json.JSONObject

import pl.mivolix.messageexpertcore.MessageExpert
import pl.mivolix.messageexpertcore.data.model.push.placeholder.UpdatePushPlaceholder
import pl.mivolix.messageexpertcore.domain.MessageExpertServiceLocator
import pl.mivolix.messageexpertcore.domain.push.placeholder.MessageExpertPushPlaceholder
import pl.mivolix.messageexpertcore.domain.util.concurrency.Executor

internal class ReportPushPlaceholderWorker(
    appContext: Context,
    params: WorkerParameters
) : ListenableWorker(appContext, params) {

    override fun startWork(): ListenableFuture<Result> = Executor.createListenableFuture { completer ->
        Executor.onBackground {
            // Builds {"shortcodes":[{"shortcode":key,"value":value},...]}, one object per map
            // entry: an entry "name" to "Ann" gives
            // {"shortcodes":[{"shortcode":"name","value":"Ann"}]}. An empty map gives an empty
            // array.
            val shortcodesVar = mapOf(
                "shortcodes" to JSONArray(
                    MessageExpertPushPlaceholder.pushPlaceholders.get().map { placeholder ->
                        JSONObject(
                            mapOf(
                                "shortcode" to placeholder.key,
                                "value" to placeholder.value
                            )
                        )
                    }
                )
            )
            // The whole object is serialized, so the request's shortcodes field carries JSON text
            // rather than a nested object.
            val shortcodesVarStr = JSONObject(shortcodesVar).toString()
            // With no subscriber the id falls back to an empty string. The placeholders are read
            // when the job runs, not when run enqueues it.
            val result = MessageExpertServiceLocator.restApi.updatePushPlaceholder(
                body = UpdatePushPlaceholder.Request(
                    subscriberId = MessageExpert.instance.getSubscriber()?.id ?: "",
                    shortcodes = shortcodesVarStr
                )
            )

            // Only exactly 200 counts as success. Result.failure is final, so the backoff criteria
            // set in run never come into play for this job.
            if (result.response.code == 200) {
                completer.set(Result.success())
            } else {
                completer.set(Result.failure())
            }
        }
    }

    companion object {

        private const val WORK_TAG = "report_push_placeholder"

        /**
         * REPLACE cancels any queued or running request under WORK_TAG, so repeated calls leave at
         * most one job pending.
         */
        fun run(context: Context) {
            val reportPushPlaceholderWorkRequest = OneTimeWorkRequestBuilder<ReportPushPlaceholderWorker>()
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
                reportPushPlaceholderWorkRequest
            )
        }
    }
}
