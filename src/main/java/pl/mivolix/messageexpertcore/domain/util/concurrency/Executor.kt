package pl.mivolix.messageexpertcore.domain.util.concurrency

import android.os.Handler
import android.os.Looper
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.core.os.HandlerCompat
import com.google.common.util.concurrent.ListenableFuture
import java.util.concurrent.BlockingQueue
import java.util.concurrent.LinkedBlockingDeque
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

object Executor {

    private const val idleThreadAliveTime = 1L
    /**
     * Core and maximum size are both equal to the processor count.
     */
    private val processors = Runtime.getRuntime().availableProcessors()
    /**
     * This queue is unbounded, so the pool never grows past the processor count and extra tasks
     * wait here.
     */
    private val workQueue: BlockingQueue<Runnable> = LinkedBlockingDeque()
    private val idleThreadAliveTimeUnit = TimeUnit.SECONDS
    /**
     * An async handler's messages are not held back by the main looper's sync barriers.
     */
    private val mainThreadHandler: Handler = HandlerCompat.createAsync(Looper.getMainLooper())

    internal val backgroundExecutor: ThreadPoolExecutor = ThreadPoolExecutor(
        processors, processors, idleThreadAliveTime, idleThreadAliveTimeUnit, workQueue
    )
    internal val uiExecutor: java.util.concurrent.Executor =
        java.util.concurrent.Executor { mainThreadHandler.post(it) }

    fun onBackground(runnable: Runnable) {
        backgroundExecutor.execute(runnable)
    }

    fun onUi(runnable: Runnable) {
        mainThreadHandler.post(runnable)
    }

    /**
     * The task must call set, setException or setCancelled on the completer, or the returned
     * future never completes.
     */
    fun <T> createListenableFuture(
        task: (CallbackToFutureAdapter.Completer<T>) -> Unit
    ): ListenableFuture<T> {
        return CallbackToFutureAdapter.getFuture { completer ->
            task.invoke(completer)
        }
    }
}
