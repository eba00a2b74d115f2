/*
 * Runs device registration as WorkManager work once a network is connected, and retries until
 * registration returns a success value. run enqueues a single unique request; cancel drops
 * registration work only after the SDK reports the device as registered.
 */
package pl.mivolix.messageexpertcore.domain.work

import android.annotation.SuppressLint
import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.ListenableWorker
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.TimeUnit
import pl.mivolix.messageexpertcore.MessageExpert
import pl.mivolix.messageexpertcore.data.model.successOrNull
import pl.mivolix.messageexpertcore.domain.util.concurrency.Executor
import pl.mivolix.messageexpertcore.domain.util.concurrency.addUiListener

internal class RegisterDeviceWorker(appContext: Context, params: WorkerParameters) :
    ListenableWorker(appContext, params) {

    companion object {
        private const val WORK_TAG = "register_device"

        @SuppressLint("EnqueueWork")
        fun run(context: Context) {
            val request = OneTimeWorkRequest
                .Builder(RegisterDeviceWorker::class.java)
                .setConstraints(
                    Constraints.Builder()
                        .setRequiredNetworkType(NetworkType.CONNECTED)
                        .build()
                )
                .setBackoffCriteria(BackoffPolicy.LINEAR, 15L, TimeUnit.SECONDS)
                .addTag(WORK_TAG)
                .build()
            // REPLACE cancels any pending or running registration request and starts this one in
            // its place.
            WorkManager.getInstance(context)
                .enqueueUniqueWork(WORK_TAG, ExistingWorkPolicy.REPLACE, request)
        }

        fun cancel(context: Context) {
            // The check completes on the main thread; a false or failed result, which arrives as
            // null, cancels nothing.
            MessageExpert.instance.isRegistered().addUiListener { registered ->
                if (registered == true) WorkManager.getInstance(context).cancelAllWorkByTag(WORK_TAG)
            }
        }
    }

    override fun startWork(): ListenableFuture<Result> =
        Executor.createListenableFuture { completer ->
            Executor.onBackground {
                // Blocks this pool thread until registration finishes. Only a non-null success
                // value ends the work; anything else retries with a 15-second linear backoff.
                val token = MessageExpert.instance.registerDeviceWithoutRetry().get().successOrNull()
                if (token == null) {
                    completer.set(Result.retry())
                } else {
                    completer.set(Result.success())
                }
            }
        }
}
