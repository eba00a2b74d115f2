/*
 * Sends an HTTP POST to a callback URL through WorkManager once a network is connected. run stores
 * the URL as input data and enqueues the request as unique work. startWork later posts to that URL
 * on the background pool and maps the call result to success or retry.
 */
package pl.mivolix.messageexpertcore.domain.work

import android.annotation.SuppressLint
import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.ListenableWorker
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkQuery
import androidx.work.WorkerParameters
import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.TimeUnit
import pl.mivolix.messageexpertcore.domain.MessageExpertServiceLocator
import pl.mivolix.messageexpertcore.domain.rest.model.HttpCallResult
import pl.mivolix.messageexpertcore.domain.util.concurrency.Executor

internal class CallbackUrlWorker(appContext: Context, params: WorkerParameters) :
    ListenableWorker(appContext, params) {

    companion object {
        /**
         * Added to every request; the unique work name comes from run's tag or from the URL
         * instead.
         */
        private const val WORK_TAG = "invoke callback url"
        private const val PARAM_CALLBACK_URL = "PARAM_CALLBACK_URL"

        @SuppressLint("EnqueueWork")
        private fun create(callbackUrl: String): OneTimeWorkRequest {
            // With a linear backoff of 15 seconds, WorkManager waits 15, 30, 45 seconds and so on
            // between retries.
            val request = OneTimeWorkRequest
                .Builder(CallbackUrlWorker::class.java)
                .setConstraints(
                    Constraints.Builder()
                        .setRequiredNetworkType(NetworkType.CONNECTED)
                        .build()
                )
                .setInputData(
                    Data.Builder().putString(PARAM_CALLBACK_URL, callbackUrl).build()
                )
                .setBackoffCriteria(
                    BackoffPolicy.LINEAR,
                    15L, TimeUnit.SECONDS
                )
                .addTag(WORK_TAG)
                .build()
            return request
        }

        /**
         * A null URL enqueues nothing. Under KEEP, a second call with the same unique name, which
         * is the URL itself by default, is dropped while the first request is unfinished.
         */
        fun run(context: Context, callbackUrl: String?, tag: String? = null) {
            callbackUrl ?: return
            val request = create(callbackUrl)
            WorkManager.getInstance(context)
                .enqueueUniqueWork(tag ?: callbackUrl, ExistingWorkPolicy.KEEP, request)
        }

        fun hasWork(context: Context, tag: String): Boolean {
            val query = WorkQuery.Builder.fromUniqueWorkNames(listOf(tag)).build()
            // Blocks the caller for up to 15 seconds. Any WorkInfo under the name counts,
            // including finished ones WorkManager still keeps, and a timeout or error gives false.
            return try {
                WorkManager
                    .getInstance(context)
                    .getWorkInfos(query)
                    .get(15, TimeUnit.SECONDS)
                    .isNotEmpty()
            } catch (e: Exception) {
                false
            }
        }
    }

    override fun startWork(): ListenableFuture<Result> =
        Executor.createListenableFuture { completer ->
            Executor.onBackground {
                val callbackUrl = inputData.getString(PARAM_CALLBACK_URL)
                // A missing URL fails for good, since a retry cannot change the input data.
                if (callbackUrl == null) {
                    completer.set(Result.failure())
                } else {
                    // Any result other than Success, whatever its cause, is retried with the
                    // backoff set in create.
                    val result = when (MessageExpertServiceLocator.restApi.post(callbackUrl)) {
                        is HttpCallResult.Success -> Result.success()
                        else -> Result.retry()
                    }
                    completer.set(result)
                }
            }
        }
}
